package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.core.Property;
import java.util.List;

/**
* A level of a hierarchy; it provides access to other OLAP metadata objects. <BR/>
*/
public interface Level {
  /**
   * Returns the unique name of this level.
   */
  public String getUniqueName();
  /**
   * Returns the name of the level.
   */
  public String getName();
  /**
   * A short caption for the level.
   */   
  public String getCaption();
  /**
   * A short description of the Level.
   */
  public String getDescription();
  /**
   * The number of members in the level.
   */
  public int getCardinality();  
  /** 
   * The index of this level in its hierarchy.
   */
  public int getIndex();
  /**
   * Returns the hierarchy that owns this level
   */
  public Hierarchy getHierarchy();

  /** 
   * Creates a member set on this level from the given definition.
   */
  public MemberSet createMemberSet(CreateSet definition);

  /**
   * Returns the properties of the level. getIndex gives this level's position in its hierarchy and
   * getCardinality the number of its members, so both are whole numbers; member properties are
   * looked up by their XML name, not by caption, through getMemberProperty.
   */
  public List<Property> getProperties();

  public List<MemberAttribute> getMemberAttributes();

  public MemberAttribute getMemberAttribute( String uniqueName);

  public Property getProperty( String propertyName);
}
