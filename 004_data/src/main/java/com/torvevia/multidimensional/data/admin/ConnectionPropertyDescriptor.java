package com.torvevia.multidimensional.data.admin;

/**
 * This descriptor describes a property used to initialize a connection to a data source set as a connection
 * specification.
 *
 * @see ConnectionSpecification#getConnectionPropertyDescriptors(java.util.Properties)
 */
public interface ConnectionPropertyDescriptor {

  /**
   * Returns a caption of this property.
   *
   * @return a caption of this property.
   */
  String getCaption();

  /**
   * Returns a list of possible values of this property.
   *
   * @return a list of possible values of this property.
   */
  String[] getChoices();

  /**
   * Returns a name of this property. A name is used in
   * {@link ConnectionSpecification#setProperty(String, String)}.
   *
   * @return a name of this property.
   */
  String getName();

  /**
   * Returns <code>true</code> if this property is required.
   *
   * @return <code>true</code> if this property is required.
   */
  boolean isRequired();

  /**
   * Returns a value of this property.
   *
   * @return a value of this property.
   */
  String getValue();
}
