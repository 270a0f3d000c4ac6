/*
 * A value holder for one transient hierarchy condition: key figure name, number operator, a
 * low/high value pair, a hierarchy level restriction and a leaf-only flag. setValue and getValue
 * share the low value field, so a single value and the lower interval bound use the same storage.
 * Nothing here checks that the operator and values fit together.
 */
package com.torvevia.multidimensional.data.provider.selector.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;

public class ProviderTransientHierarchyCondition implements IProviderTransientHierarchyCondition {
    private String keyfigureName;
    private NumberOperator operator;
    /**
     * Doubles as the single value for setValue and getValue.
     */
    private double lowValue;
    private double highValue;
    /**
     * These two default to 0 and false. ProviderConditionalTransientHierarchyDefinition.validate
     * requires every condition in one definition to agree on both.
     */
    private int levelRestriction;
    private boolean isRestrictedToLeaves;

    public static ProviderTransientHierarchyCondition getInstance() {
        return new ProviderTransientHierarchyCondition();
    }

    private ProviderTransientHierarchyCondition() {
    }

    public void setKeyfigureName(String name) {
        this.keyfigureName = name;
    }

    public String getKeyfigureName() {
        return this.keyfigureName;
    }

    public void setOperator(NumberOperator operator) {
        this.operator = operator;
    }

    public NumberOperator getOperator() {
        return this.operator;
    }

    /**
     * Writes only the low value. A high value from an earlier setInterval stays, and getHighValue
     * still returns it.
     */
    public void setValue(double value) {
        this.lowValue = value;
    }

    public void setInterval(double lowValue, double highValue) {
        this.lowValue = lowValue;
        // The bounds are not ordered: setInterval(10, 5) stores low 10 and high 5 as given.
        this.highValue = highValue;
    }

    public double getValue() {
        return this.lowValue;
    }

    public double getLowValue() {
        return this.lowValue;
    }

    public double getHighValue() {
        return this.highValue;
    }

    public void setHierarchyLevelRestriction(int level) {
        this.levelRestriction = level;
    }

    public int getHierarchyLevelRestriction() {
        return this.levelRestriction;
    }

    public boolean isRestrictedToLeaves() {
        return this.isRestrictedToLeaves;
    }

    public void setRestrictionOnLeaves(boolean restrictToLeaves) {
        this.isRestrictedToLeaves = restrictToLeaves;
    }
}
