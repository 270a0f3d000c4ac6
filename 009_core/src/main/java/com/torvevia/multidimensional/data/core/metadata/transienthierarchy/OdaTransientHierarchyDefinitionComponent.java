package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;

/**
 * Implementation of the TransientHierarchyDefinitionComponent interface. Parts
 * of a transient hierarchy's definition constitute individual components.
 *
 * @see TransientHierarchyDefinitionComponent
 */
public abstract class OdaTransientHierarchyDefinitionComponent implements TransientHierarchyDefinitionComponent
{
    /**
     * Shared state for every component kind. Only operation and source hierarchy name take part in
     * equals and hashCode. The default member name and aggregate name are ignored, so components
     * differing only in those compare equal.
     */
    private TransientHierarchyDefinitionOperation operation;
    private String sourceHierarchyUniqueName;
    private String sourceHierarchyDefaultMemberUniqueName;
    private String aggregateUniqueName;


    /**
     * Only subclasses create instances.
     */
    protected OdaTransientHierarchyDefinitionComponent(){}

    @Override
    public abstract TransientHierarchyDefinitionComponentType getType();

    @Override
    public TransientHierarchyDefinitionOperation getOperation()
    {
        return this.operation;
    }

    /**
     * Sets the operation for this component.
     *
     * @param operation the operation to set this component to.
     */
    public void setOperation(TransientHierarchyDefinitionOperation operation)
    {
        this.operation = operation;
    }

    @Override
    public String getSourceHierarchyUniqueName()
    {
        return this.sourceHierarchyUniqueName;
    }

    /**
     * Sets the source hierarchy name from which this definition component
     * will map to a hierarchy in the underlying cube.
     *
     * @param uniqueName the unique name of the hierarchy in the cube from which
     *                   this component is derived.
     */
    public void setSourceHierarchyUniqueName(String uniqueName)
    {
        this.sourceHierarchyUniqueName = uniqueName;
    }

    /**
     * Gets the unique name of the default member of the hierarchy from which 
     * this definition component will map to a hierarchy in the underlying cube.
     *
     * @return the unique name of the hierarchy's default member in the cube from which
     *                   this component is derived.
     */
	public String getSourceHierarchyDefaultMemberUniqueName() {
		return sourceHierarchyDefaultMemberUniqueName;
	}

	
	/**
     * Sets the default member name of the hierarchy from which this definition component
     * will map to a hierarchy in the underlying cube.
     *
     * @param uniqueName the unique name of the hierarchy's default member in the cube from which
     *                   this component is derived.
     */
	public void setSourceHierarchyDefaultMemberUniqueName(String uniqueName){
		sourceHierarchyDefaultMemberUniqueName = uniqueName;
	}
	
	@Override
    public String getAggregateUniqueName()
    {
        return aggregateUniqueName;
    }

	@Override
    public void setAggregateUniqueName(String uniqueName){
    	aggregateUniqueName = uniqueName;
    }
	
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        // Accepts any subclass, so the subclasses add their own instanceof check before calling
        // this.
        if (!(other instanceof OdaTransientHierarchyDefinitionComponent))
        {
            return false;
        }

        OdaTransientHierarchyDefinitionComponent otherDef = (OdaTransientHierarchyDefinitionComponent)other;

        final boolean hierarchyNameAreEqual = (otherDef.sourceHierarchyUniqueName == null && this.sourceHierarchyUniqueName == null ) ||
        									  (this.sourceHierarchyUniqueName != null && this.sourceHierarchyUniqueName.equals(otherDef.sourceHierarchyUniqueName));
        
        // Operations are compared by identity, which assumes TransientHierarchyDefinitionOperation
        // values are singletons such as enum constants.
        return otherDef.operation == this.operation && hierarchyNameAreEqual; 
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, combined in the 17/31 style that subclasses continue
        // from.
        int hash = 17;
        hash = 31 * hash + (this.sourceHierarchyUniqueName == null ? 0 : this.sourceHierarchyUniqueName.hashCode());
        hash = 31 * hash + (this.operation == null ? 0 : this.operation.hashCode());
        return hash;
    }
}
