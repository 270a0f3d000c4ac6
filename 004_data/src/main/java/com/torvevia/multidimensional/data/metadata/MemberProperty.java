package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.core.DataType;

/**
* Metadata of a member property. <BR/>
*/
public interface MemberProperty {
  /**
   * Returns the unique name of this MemberProperty.
   */
  public String getUniqueName();
  /**
   * Returns the name of the MemberProperty.
   */
  public String getName();
  /**
   * A short caption for the MemberProperty.
   */   
  public String getCaption();
  /**
   * Returns the data type of the property.
   */
  public DataType getDataType();
}
