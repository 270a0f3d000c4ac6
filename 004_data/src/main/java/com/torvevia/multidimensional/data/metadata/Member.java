package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.result.MemberPropertyValues;

/**
* A member of a hierarchy. <BR/>
*/
public interface Member {  
  /**
   * Returns the parent member of this member in its hierarchy. Its depth comes from getDepth, its
   * level from getLevel; getType tells server-provided members from calculations and subtotals,
   * and getAncestors returns the chain above this member as a member set.
   */
  public Member getParent();
  /** 
   * Returns the level of this member.
   */
  public Level getLevel();
  /** 
   * Returns the depth of this member in its hierarchy.
   */
  public int getDepth();
  /**
   * Returns the properties of the member.
   */
  public Properties getProperties();
  /**
   * Returns the unique name of this member.
   */
  public String getUniqueName();
  /**
   * The name of this member.
   */
  public String getName();
  /**
   * The caption for displaying this member.
   */
  public String getCaption();
  /**
   * A short description of the member 
   */
  public String getDescription();
  /**
   * The MemberType of this member.
   */
  public MemberType getType();
  /**
   * True if this member is the default member of its hierarchy 
   */
  public boolean isDefault();
  /**
   * True if this member has any child members
   */
  public boolean hasChildren();
  /**
   * Returns the ancestors of this member.
   */
  public MemberSet getAncestors();
  /**
   * Returns the set of member property values<BR/>
   */
  public MemberPropertyValues getMemberPropertyValues();

}
