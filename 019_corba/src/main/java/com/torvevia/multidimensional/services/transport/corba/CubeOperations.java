package com.torvevia.multidimensional.services.transport.corba;

/**
 * Operations a Cube servant must implement. Every method may raise the transport runtime
 * exception, and all but getCubeProperties may also raise the communication exception.
 */
public interface CubeOperations {
  /**
   * Creates a query for the cube from the given descriptor.
   */
  public com.torvevia.multidimensional.services.transport.corba.Query createQuery(QueryDescriptor queryDescriptor) throws MdasTransportRuntimeException, MdasTransportCommunicationException;
  /**
   * Loads a query by its identifier.
   */
  public Query loadQuery(String queryId) throws MdasTransportRuntimeException, MdasTransportCommunicationException;
  /**
   * Gets available metadata of the cube, from a high level.
   */
  public MetadataBrowser browseMetadata(boolean includeExtendedObjects) throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Gets the variables and parameters of the cube
   */
  public CubeParameters getParameters() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Get the server-side properties of the cube.
   */
  public CubeProperties getCubeProperties() throws MdasTransportRuntimeException;
  /**
   * Gets the dimension information of the cube.
   */
  public DimensionInfo[] getDimensionInfo() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Sets a server-side property of the cube.
   */
  public void setCubeProperty(String propertyName, String propertyValue) throws MdasTransportRuntimeException, MdasTransportCommunicationException;
  /**
   * Closes the cube.
   */
  public void close() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Closes the cube itself only.
   */
  public void closeSelfOnly() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Gets the structural information for the cube.
   */
  public StructureInfoDescriptor getStructureInfo() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Gets the condition comparison operators supported for the hierarchy.
   */
  public ConditionCriteriaComparisonOperatorEnum[] getSupportedConditionCriteriaComparisonOperatorsForHierarchy(String hierarchyUniqueName) throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Check if the model has any variables defined.
   */
  public boolean hasVariables() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Check if the model has any state variables defined.
   */
  public boolean hasStateVariables() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Retrieves the Variant Context Identifier for the cube.
   */
  public String getVariantContextIdentifier() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
  /**
   * Materializes a set of transient hierarchies.
   */
  public String materializeTransientHierarchies(TransientHierarchyDescriptor[] hierarchies) throws MdasTransportCommunicationException, MdasTransportRuntimeException;
}
