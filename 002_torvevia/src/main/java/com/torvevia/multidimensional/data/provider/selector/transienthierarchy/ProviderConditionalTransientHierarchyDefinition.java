/*
 * Holds a conditional transient hierarchy definition for one dimension: a source hierarchy name, a
 * logical operator and a mutable list of conditions. Callers build conditions with
 * createCondition, then add or remove them. Only validate reads the dimension. It passes only when
 * the dimension resolves the source hierarchy name, at least one condition exists, and all
 * conditions agree on both level restriction and leaf restriction. The logical operator is stored
 * and returned but never checked here.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;

import java.util.ArrayList;
import java.util.List;

public class ProviderConditionalTransientHierarchyDefinition implements IProviderConditionalTransientHierarchyDefinition {
    private final Dimension dimension;
    private final List<IProviderTransientHierarchyCondition> conditions;
    private String sourceHierarchyName;
    /**
     * Stays null until setLogicalOperator is called, and validate does not require it.
     */
    private IConditionalTransientHierarchyDefinition.LogicalOperator logicalOperator;


    public static ProviderConditionalTransientHierarchyDefinition getInstance(Dimension dimension) {
        return new ProviderConditionalTransientHierarchyDefinition(dimension);
    }


    private ProviderConditionalTransientHierarchyDefinition(Dimension dimension) {
        this.dimension = dimension;
        this.conditions = new ArrayList<>();
    }

    public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType() {
        return TransientHierarchyDefinitionType.CONDITIONAL;
    }

    public boolean validate() {
        String sourceHierarchy = this.getSourceHierarchyName();
        if(this.dimension.getHierarchy(sourceHierarchy) == null) {
            return false;
        } else if(this.getConditions().isEmpty()) {
            return false;
        } else {
            // All conditions must share the same level and leaf restriction
            int levelRestriction = this.conditions.get(0).getHierarchyLevelRestriction();
            boolean isLeafRestriction = this.conditions.get(0).isRestrictedToLeaves();

            // Each later condition is compared with the first. For example, levels 2, 2, 3 fail at
            // index 2 even when the leaf flags match. A single condition skips the loop and
            // passes.
            for(int i = 1; i < this.conditions.size(); ++i) {
                if(levelRestriction != this.conditions.get(i).getHierarchyLevelRestriction() || isLeafRestriction != this.conditions.get(i).isRestrictedToLeaves()) {
                    return false;
                }
            }

            return true;
        }
    }

    public void addCondition(IProviderTransientHierarchyCondition condition) {
        this.conditions.add(condition);
    }

    public void removeCondition(IProviderTransientHierarchyCondition condition) {
        // List.remove drops only the first entry equal to condition, so a condition added twice
        // needs two removals.
        this.conditions.remove(condition);
    }

    public List<IProviderTransientHierarchyCondition> getConditions() {
        // Returns the live list, so changes made through it affect validate and the add/remove
        // methods.
        return this.conditions;
    }

    public IProviderTransientHierarchyCondition createCondition() {
        // The new condition is not part of this definition until it is passed to addCondition.
        return ProviderTransientHierarchyCondition.getInstance();
    }

    public String getSourceHierarchyName() {
        return this.sourceHierarchyName;
    }

    public void setSourceHierarchyName(String sourceHierarchyName) {
        this.sourceHierarchyName = sourceHierarchyName;
    }

    public void setLogicalOperator(IConditionalTransientHierarchyDefinition.LogicalOperator logicalOperator) {
        this.logicalOperator = logicalOperator;
    }

    public IConditionalTransientHierarchyDefinition.LogicalOperator getLogicalOperator() {
        return this.logicalOperator;
    }
}
