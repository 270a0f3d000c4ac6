/*
 * Keeps one hierarchy calculation manager per hierarchy, keyed by the hierarchy's unique name.
 * Each manager is created on first request and reused afterwards. getCalculations gathers the
 * calculations of every manager created so far. The nested manager uses empty strings for a
 * missing parent or sibling, and prefixes calculation names with the hierarchy's unique name and a
 * dot.
 */
package com.torvevia.multidimensional.data.metadata.essbase;

import com.torvevia.multidimensional.data.core.metadata.CalculationImpl;
import com.torvevia.multidimensional.data.core.metadata.HierarchyCalculationManager;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaScalarExpression;
import com.torvevia.multidimensional.data.metadata.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EssbaseCalculationManager {
    /**
     * Managers accumulate here and are never removed, so a hierarchy that was never requested
     * contributes no calculations.
     */
    private final HashMap<String, EssbaseHierarchyCalculationManager> hierarchyCalculationManagers = new HashMap();

    public HierarchyCalculationManager getHierarchyCalculationManger(OdaHierarchy hierarchy) {
        // The lookup is by unique name, so two hierarchy objects with the same name share one
        // manager, built from whichever one was passed first.
        EssbaseHierarchyCalculationManager hierarchyCalculationManager = this.hierarchyCalculationManagers.get(hierarchy.getUniqueName());
        if (hierarchyCalculationManager == null) {
            hierarchyCalculationManager = EssbaseCalculationManager.EssbaseHierarchyCalculationManager.getInstance(hierarchy);
            this.hierarchyCalculationManagers.put(hierarchy.getUniqueName(), hierarchyCalculationManager);
        }

        return hierarchyCalculationManager;
    }

    public List<OdaCalculation> getCalculations() {
        List<OdaCalculation> calculations = new ArrayList();
        // The result follows HashMap iteration order, not the order in which hierarchies were
        // requested.
        Iterator iterator = this.hierarchyCalculationManagers.values().iterator();

        while(iterator.hasNext()) {
            EssbaseHierarchyCalculationManager hierarchyCalculationManager = (EssbaseHierarchyCalculationManager)iterator.next();
            calculations.addAll(hierarchyCalculationManager.getCalculations());
        }

        return calculations;
    }

    public static class EssbaseHierarchyCalculationManager extends HierarchyCalculationManager {
        private EssbaseHierarchyCalculationManager(OdaHierarchy hierarchy) {
            super(hierarchy);
        }

        public static EssbaseHierarchyCalculationManager getInstance(OdaHierarchy hierarchy) {
            return new EssbaseHierarchyCalculationManager(hierarchy);
        }

        protected String getCalculationParentUniqueName(Member parent) {
            // A root-level calculation with no parent is keyed by the empty string.
            return parent == null ? "" : parent.getUniqueName();
        }

        protected CalculationImpl createCalculation(OdaScalarExpression expression, OdaHierarchy hierarchy, Member parent, Member sibling) {
            // For a hierarchy named H, the prefix is "H.", which is passed to the inherited name
            // builder.
            String prefix = hierarchy.getUniqueName() + ".";
            return new CalculationImpl(expression, hierarchy, this.createCalculationUniqueName(expression, prefix), parent != null ? parent.getUniqueName() : "", sibling != null ? sibling.getUniqueName() : "");
        }
    }
}
