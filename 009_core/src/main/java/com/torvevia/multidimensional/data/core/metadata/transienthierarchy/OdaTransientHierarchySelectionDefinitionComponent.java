/*
 * Holds one selection step of a transient hierarchy definition as two set expressions, plus a
 * search flag. One expression is for standalone mode and one is for calculated member mode.
 * Callers set each expression separately and read it back with getExpression, which picks by mode.
 * The type is fixed to SELECTION, and equality builds on the inherited comparison of operation and
 * source hierarchy name.
 */
package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchySelectionDefinitionComponent;
import com.torvevia.multidimensional.data.query.SetExpression;

/**
 * Selection (set) component for Transient Hierarchies.
 */
public class OdaTransientHierarchySelectionDefinitionComponent extends OdaTransientHierarchyDefinitionComponent
    implements TransientHierarchySelectionDefinitionComponent
{
    private SetExpression calcMemberSet;
    private SetExpression standaloneMemberSet;
    /**
     * The search flag is only stored and returned. It is left out of equals and hashCode, so two
     * components that differ only in this flag are equal.
     */
    private boolean isSearch = false;

    /**
     * Creates a new instance.
     */
    public static OdaTransientHierarchySelectionDefinitionComponent getInstance(){
    	return new OdaTransientHierarchySelectionDefinitionComponent();
    }
    
    /**
     * Don't allow the creation of new instances outside this class.
     */
    private OdaTransientHierarchySelectionDefinitionComponent(){}

    @Override
	public TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType getType() {
		return TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.SELECTION;
	}
    
    /**
     * Gets the expression for the standalone or the calculated member mode.
     *
     * @return the expression's value.
     */
    public SetExpression getExpression(boolean isStandaloneMode){
    	// true returns the standalone expression and false the calculated member expression; each
    	// is null until its setter has been called.
    	if(isStandaloneMode){
    		return this.standaloneMemberSet;
    	}
    	return this.calcMemberSet;

    }

    /**
     * Sets the standalone expression.
     *
     * @param set the SetExpression to register as the value.
     */
    public void setStandaloneExpression(SetExpression set){
    	this.standaloneMemberSet = set;
    }
    
    /**
     * Sets the calculated member expression.
     *
     * @param set the SetExpression to register as the value.
     */
    public void setCalcExpression(SetExpression set){
    	this.calcMemberSet = set;
    }
    
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        // super.equals must hold as well as the type test, so operation and source hierarchy name
        // are compared before the two expressions.
        if (!(other instanceof OdaTransientHierarchySelectionDefinitionComponent && super.equals(other)))
        {
            return false;
        }

        OdaTransientHierarchySelectionDefinitionComponent otherDef =
                (OdaTransientHierarchySelectionDefinitionComponent)other;
        
        final boolean calcExpressionsAreEquals = (this.calcMemberSet == null && otherDef.calcMemberSet == null) || 
        								 		 (this.calcMemberSet != null && this.calcMemberSet.equals(otherDef.calcMemberSet));
        
        final boolean standaloneExpressionsAreEquals = (this.standaloneMemberSet == null && otherDef.standaloneMemberSet == null) || 
				 		 							   (this.standaloneMemberSet != null && this.standaloneMemberSet.equals(otherDef.standaloneMemberSet));

        return calcExpressionsAreEquals && standaloneExpressionsAreEquals;
    }

    @Override
    public int hashCode()
    {
        // Starts from the inherited hash of source hierarchy name and operation. It then folds in
        // the calculated and standalone expressions in that order, each 0 when null, matching the
        // fields that equals compares.
        int hash = super.hashCode();
        hash = 31 * hash + (this.calcMemberSet == null ? 0 : this.calcMemberSet.hashCode());
        hash = 31 * hash + (this.standaloneMemberSet == null ? 0 : this.standaloneMemberSet.hashCode());
        return hash;
    }

	public void setSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	public boolean isSearch() {
		return isSearch;
	}
}
