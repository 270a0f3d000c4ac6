package com.torvevia.multidimensional.data.provider.queryview.synchronization.conditions;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ConditionsManager;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaUniqueNameResolver;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.AxisHierarchyFinder;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaLevelAccess;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvConditionLevelRestrictionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Synchronizes provider conditions into filters of an ODA cube view.
 *
 */
public class ConditionSynchronizer {

    /** The logger. */
    private static final Logger logger = Logger.getLogger(ConditionSynchronizer.class);
    
    /** The messages class. */
    private static final ProviderMessages messages = ProviderMessages.getInstance();
    
    /** The CubeView formula synchronizer. */
    private FormulaSynchronizer formulaSynchronizer;
    
    /**
     * Private constructor. 
     * @param formulaSynchronizer The formula synchronizer.
     */
    private ConditionSynchronizer(FormulaSynchronizer formulaSynchronizer) {
        // The formula synchronizer supplies the map from BICS formula names to ODA unique names,
        // so it must already have synchronized formulas before conditions are synchronized.
        this.formulaSynchronizer = formulaSynchronizer;
    }
    
    /**
     * Creates a new instance of this class.
     * @param formulaSynchronizer The formulaSynchronizer instance that will be used.
     * @return A new instance of the ConditionSynchronizer class.
     */
    public static ConditionSynchronizer getInstance(FormulaSynchronizer formulaSynchronizer) {
        // A fresh instance on every call, unlike the other synchronizers, because each one is
        // bound to its own formula synchronizer.
        return new ConditionSynchronizer(formulaSynchronizer);
    }

    /**
     * Synchronizes condition against ODA cube view. Removes all filters from the hierarchies
     * of the view axis before the conditions are applied.
     * @param cubeView The cube view to synchronize against.
     * @param conditions  The conditions to synchronize with.
     */
    public void synchronize(CubeView cubeView, ConditionsManager conditions) {
        /*
         * Clear out the filters of the hierarchies on the view axis and reset
         * their logical operator to OR.
         */
        List<Axis> axes = cubeView.getAxes();
        for (Axis axis : axes) {
            if (axis.getAxisType() == AxisType.VIEW) {
                for (AxisHierarchy axisHierarchy : axis.getAxisHierarchies()) {
                    // Filters are removed by unique name while the list is being walked; this
                    // relies on getFilters returning a list that removeFilter does not change
                    // during the loop.
                    for (Filter filter : axisHierarchy.getFilters()) {
                        axisHierarchy.removeFilter(filter.getUniqueName());
                    }
                    // Resetting to OR is required because a hierarchy switched to AND in an
                    // earlier run would otherwise keep AND even when only one condition now
                    // filters it.
                    axisHierarchy.setOperator(LogicalOperator.OR);
                }
            }
        }

        // A list rather than a set, so membership uses equals on AxisHierarchy; a hierarchy is
        // switched to AND on the second condition that touches it and stays AND for any further
        // ones.
        List<AxisHierarchy> axisHierarchiesSeen = new ArrayList<AxisHierarchy>();
        for (IProviderQvCondition condition : conditions.getConditions()) {
            Set<AxisHierarchy> hiers = synchronizeCondition(cubeView, condition);

            // A hierarchy filtered by more than one condition combines its filters with AND
            for (AxisHierarchy axisHierarchy : hiers) {
                // Within one condition the returned set holds each hierarchy once, so only filters
                // from different conditions are joined with AND; filters from one condition keep
                // OR.
                if (axisHierarchiesSeen.contains(axisHierarchy)) {
                    axisHierarchy.setOperator(LogicalOperator.AND);
                } else {
                    axisHierarchiesSeen.add(axisHierarchy);
                }
            }
        }
    }

    /**
     * Synchronizes a condition with an ODA cube view. Returns the hierarchies filters were applied to.
     * @param cubeView The cube view.
     * @param condition The condition to transform into a filter.
     * @return The {@link AxisHierarchy} instances where the filter is applied.
     */
    private Set<AxisHierarchy> synchronizeCondition(CubeView cubeView, IProviderQvCondition condition) {
        Set<AxisHierarchy> axisHierarchies = new HashSet<AxisHierarchy>();
        /*
         * For each combination of data cell and characteristic in drill
         * context of condition, create a filter object
         */
        List<IProviderQvCharacteristic> drillContextCharacteristics = condition.getDrillContextCharacteristics();
        AxisHierarchyFinder axisHierarchyFinder = AxisHierarchyFinder.getInstance();

        List<IProviderQvDataCellCondition> dataCellConditions = condition.getDataCellConditions();
        for (IProviderQvDataCellCondition dataCellCondition : dataCellConditions) {
            // The structure member is requested with a null argument, and each data cell is
            // expected to resolve to either a formula or a cube measure.
            IProviderQvStructureMember member = dataCellCondition.getDataCell().getStructureMember(null);
            String measureUniqueName;
            if (member instanceof IProviderQvFormula) {
                String uniqueBicsName = ProviderQvFormulaUniqueNameResolver.resolveUniqueName(member);
                // Formula measures live under ODA names produced by the formula synchronizer, so
                // the BICS unique name must be translated; a formula not yet synchronized yields
                // whatever the map returns for an unknown name.
                measureUniqueName = formulaSynchronizer.getUniqueNameMap().getOdaUniqueName(uniqueBicsName);
            } else {
                // Plain measures are looked up in the cube by their provider name.
                measureUniqueName = cubeView.getCube().getMeasure(member.getName()).getUniqueName();
            }

            // One filter is added per pair of data cell condition and drill context
            // characteristic; e.g. 2 data cells and 3 characteristics add up to 6 filters.
            for (IProviderQvCharacteristic drillContextCharacteristic : drillContextCharacteristics) {

                // Each drill context characteristic must also implement IProviderHierarchySupport,
                // or this cast throws ClassCastException.
                IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) drillContextCharacteristic;
                String hierarchyName = hierarchySupport.getHierarchy().getName();

                // The condition must implement level restriction support; every drill context
                // characteristic needs a level, and a missing one aborts the whole
                // synchronization.
                IProviderQvConditionLevelRestrictionSupport levelRestrictions = (IProviderQvConditionLevelRestrictionSupport) condition;
                IProviderLevel providerLevel = levelRestrictions
                        .getHierarchyLevelRestriction(drillContextCharacteristic);
                if (providerLevel == null) {
                    logger.error("Unable to create filter for Hierarchy " + hierarchyName);
                    throw new IllegalStateException(messages.getStringWithErrorCode(
                            "ProviderQvCondition.unableToCreateFilter", new Object[] {hierarchyName}));
                }

                // The provider level must be an ODA-backed level to reach the underlying ODA
                // level.
                Level odaLevel = ((OdaLevelAccess) providerLevel).getOdaLevel();
                FilterOperator operator = FilterOperatorMap.getOperator(dataCellCondition);
                // Operator and operands are computed before the hierarchy lookup, so an
                // unsupported operator throws even when the hierarchy is not on any axis.
                Object[] operands = FilterOperandsMap.getOperands(dataCellCondition, operator);
                AxisHierarchy axisHierarchy = axisHierarchyFinder.findAxisHierarchy(cubeView, hierarchyName);
                // A hierarchy not found on the cube view is skipped silently, so no filter is
                // added and it is not reported as filtered.
                if (axisHierarchy != null) {
                    axisHierarchy.addFilter(measureUniqueName, odaLevel, operator, operands);
                    axisHierarchies.add(axisHierarchy);
                }
            }
        } 
        
        return axisHierarchies;
    }
}
