/*
 * Holds one condition step of a transient hierarchy definition: a list of filters built through
 * addFilter, plus a logical operator set by the caller. The type is fixed to CONDITION. The
 * inherited operation and source hierarchy name take part in equality through super.equals.
 * Filters are only appended, and callers see them through a read-only view, so addFilter is the
 * only way to change the list.
 */
package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyConditionDefinitionComponent;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Condition component for Transient Hierarchies.
 */
public class OdaTransientHierarchyConditionDefinitionComponent extends OdaTransientHierarchyDefinitionComponent implements TransientHierarchyConditionDefinitionComponent
{
    /**
     * Created empty with the instance and never reassigned; insertion order is kept and counts in
     * equality.
     */
    private List<Filter> filters = new ArrayList<Filter>();
    private int levelRestriction;
    private boolean isRestrictedToLeafs;
    private LogicalOperator logicalOperator;

    /**
     * Create a new instance. 
     */
    public static OdaTransientHierarchyConditionDefinitionComponent getInstance(){
    	return new OdaTransientHierarchyConditionDefinitionComponent();
    }
    
    /**
     * Don't allow the creation of new instances outside this class.
     */
    private OdaTransientHierarchyConditionDefinitionComponent() { }

    
    @Override
	public TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType getType() {
		return TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.CONDITION;
	}

    public List<Filter> getFilters()
    {
        return Collections.unmodifiableList(filters);
    }

    /**
     * Wraps the arguments in a new filter with its own generated unique name, appends it and
     * returns it so the caller can refer to it. Adding the same arguments twice gives two entries.
     */
    public Filter addFilter(String measureUniqueName, Level level, FilterOperator operator,
                            Object... operands)
    {
        Filter filter = OdaTransientHierarchyFilter.getInstance( measureUniqueName,  level,  operator,
                                 operands);
        filters.add(filter);
        return filter;
    }
 
	public void setLogicalOperator(LogicalOperator logicalOperator) {
		this.logicalOperator = logicalOperator;
	}

	public LogicalOperator getLogicalOperator() {
		return this.logicalOperator;
	}
	
	@Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        // Both the instanceof test and the inherited comparison of operation and source hierarchy
        // name must pass before this class's own fields are compared.
        if (!(other instanceof OdaTransientHierarchyConditionDefinitionComponent && super.equals(other)))
        {
            return false;
        }

        OdaTransientHierarchyConditionDefinitionComponent otherDef =
                (OdaTransientHierarchyConditionDefinitionComponent)other;
        
        final boolean filtersAreEqual = (this.filters == null && otherDef.filters == null ) ||
        								(this.filters != null && this.filters.equals(otherDef.filters));

        return otherDef.levelRestriction == this.levelRestriction
               && otherDef.isRestrictedToLeafs == this.isRestrictedToLeafs &&
               	  filtersAreEqual;
        
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode();
        hash = 31 * hash + (this.filters == null ? 0 : this.filters.hashCode());
        // Follows the fields equals compares. When restricted to leafs this term is 0, otherwise
        // levelRestriction + 1, so an unrestricted level 0 contributes 1.
        hash = 31 * hash + (this.isRestrictedToLeafs ? 0 : this.levelRestriction + 1);
        return hash;
    }

}
