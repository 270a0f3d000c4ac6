package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;
import java.util.List;


/**
* A member of a hierarchy. <BR/>
*/
public interface Member {
  
  /**
   * Returns the parent member of this member in its hierarchy. Its depth comes from getDepth, its
   * level number from getLevel; getType tells server-provided members from calculations and
   * subtotals.
   */
  public Member getParent();
  /** 
   * Returns the level number of this member.
   */
  public int getLevel();
  /** 
   * Returns the depth of this member in its hierarchy.
   */
  public int getDepth();
  /**
   * Returns the properties of the member.
   */
  public List<Property> getProperties();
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

  public Hierarchy getHierarchy();

  public Property getProperty(String propertyName);

  public List<MemberAttributeResult> queryMemberAttributes();

  public int getChildCount();
}
