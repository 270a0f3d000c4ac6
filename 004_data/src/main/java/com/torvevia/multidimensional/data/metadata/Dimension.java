package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchy;
import java.util.List;


/**
* A dimension of a cube; it provides access to other OLAP metadata objects. <BR/>
*/
public interface Dimension {
  /**
   * Returns the unique name of this dimension.
   */
  public String getUniqueName();
  /**
   * Returns the name of the dimension.
   */
  public String getName();
  /**
   * Returns the caption of the dimension.
   */
  public String getCaption();
  /**
   * A short description of the Dimension 
   */
  public String getDescription();
  /**
   * Returns the cube that uses the dimension
   */
  public Cube getCube() ;

  /**
   * Returns the hierarchy with the given name.
   */
  public Hierarchy getHierarchy(String name);
  /**
   * Returns the default hierarchy of the dimension.
   */
  public Hierarchy getDefaultHierarchy();
  /** 
   * Returns the hierarchies of the dimension.
   */
 public List<Hierarchy> getHierarchies();

  /**
   * Returns the type of dimension, one of the DimensionType enum values.
   */
  public DimensionType getDimensionType();

  /**
   * Returns the properties of the dimension.
   */
  public List<Property> getProperties();

  public Property getProperty( String propertyName);

  public TransientHierarchy addTransientHierarchy( String uniqueName);

  public boolean removeTransientHierarchy( String uniqueName);

  public TransientHierarchy getTransientHierarchy( String uniqueName);

  public List<TransientHierarchy> getTransientHierarchies();
}
