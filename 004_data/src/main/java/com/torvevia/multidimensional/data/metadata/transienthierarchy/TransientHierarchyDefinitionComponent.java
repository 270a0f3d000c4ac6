package com.torvevia.multidimensional.data.metadata.transienthierarchy;

/**
 * One piece of a transient hierarchy definition. It is either a selection or a condition, and it
 * is combined with the rest by an operation.
 */
public interface TransientHierarchyDefinitionComponent {

    /**
     * Tells which subinterface an instance is, selection or condition.
     */
    public static enum TransientHierarchyDefinitionComponentType {
        SELECTION,
        CONDITION;
    }

    /**
     * How this component's members combine with those of the other components.
     */
    public static enum TransientHierarchyDefinitionOperation {
        INTERSECTION,
        COMPLEMENT;
    }
    
    /**
     * Return the type of this definition component
     *
     * @return The type of this definition component
     */
    TransientHierarchyDefinitionComponentType getType();

    /**
     * Return the type of this definition operation
     *
     * @return The type of this definition operation
     */
    TransientHierarchyDefinitionOperation getOperation();

    /**
     * Set the type of this definition operation
     *
     * @param operation The operation type to set on this definition component
     */
    void setOperation(TransientHierarchyDefinitionOperation operation);

    /**
      * Set the uniqueName of the source hierarchy for this definition component
      *
      * @param uniqueName The uniqueName of the source hierarchy for this definition component
      */
    void setSourceHierarchyUniqueName(String uniqueName);

    /**
     * Return the uniqueName of the source hierarchy for this definition
     * component
     *
     * @return The uniqueName of the source hierarchy for this definition
     * component
     */
    String getSourceHierarchyUniqueName();

    /**
      * Set the uniqueName of the default member of the source hierarchy for
      * this definition component
      *
      * @param uniqueName The uniqueName of the default member of the source
      * hierarchy for this definition component
      */
    void setSourceHierarchyDefaultMemberUniqueName(String uniqueName);

    /**
     * Return the uniqueName of the default member of the source hierarchy
     * for this definition component
     *
     * @return The uniqueName of the default member of the source hierarchy
     * for this definition component
     */
    String getSourceHierarchyDefaultMemberUniqueName();

    /**
     * Sets the unique name used for the aggregate of this component.
     */
    void setAggregateUniqueName(String aggregateUniqueName);

   /**
    * Returns the unique name set by setAggregateUniqueName.
    */
   String getAggregateUniqueName();
}
