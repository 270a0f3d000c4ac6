package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryProducer;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyLevelVisibilitySupport;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevelVisibilitySupport;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Applies the hidden levels and members on the level to the cube view.
 * 
 */
public class LevelSynchronizer {
    private static final Logger LOGGER = Logger.getLogger(LevelSynchronizer.class);
    private final CubeView cubeView;
    private final ProviderQueryProducer queryProducer;

    /**
     * Creates a new instance of LevelSynchronizer.
     * 
     * @param cubeView
     *            The cube view to apply the hidden members and levels to.
     * @param providerQueryProducer
     *            The provider query producer from the service.
     * @return The new instance.
     */
    public static LevelSynchronizer getInstance(CubeView cubeView, ProviderQueryProducer providerQueryProducer) {
        return new LevelSynchronizer(cubeView, providerQueryProducer);
    }

    private LevelSynchronizer(CubeView cubeView, ProviderQueryProducer providerQueryProducer) {
        this.cubeView = cubeView;
        this.queryProducer = providerQueryProducer;
    }

    /**
     * Applies the hidden members and levels, per axis, to the cube view.
     */
    public void synchronize() {
        // Cube view axes are taken by position: index 0 must be the columns axis, 1 the rows and 2
        // the free characteristics, or settings land on the wrong axis.
        synchronizeAxes(cubeView.getAxes().get(0),
                queryProducer.getAxis(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.COLUMNS).getCharacteristics());
        synchronizeAxes(cubeView.getAxes().get(1),
                queryProducer.getAxis(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.ROWS).getCharacteristics());
        synchronizeAxes(cubeView.getAxes().get(2),
                queryProducer.getAxis(com.sap.ip.bi.bics.dataaccess.base.constants.Axis.FREE).getCharacteristics());
    }

    /**
     * Applies hidden levels/members to an axis.
     * 
     * @param axis
     *            The axis to apply the hidden levels/members to.
     * @param qvCharacteristics
     *            The list of characteristics on the axis for which the hidden
     *            levels/members are to be applied.
     */
    private void synchronizeAxes(Axis axis, List<IProviderQvCharacteristic> qvCharacteristics) {
        for (IProviderQvCharacteristic qvCharacteristic : qvCharacteristics) {
            // Each characteristic must implement IProviderHierarchySupport; otherwise the cast
            // throws.
            IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) qvCharacteristic;
            AxisHierarchy axisHierarchy = findAxisHierarchy(axis, hierarchySupport.getHierarchy().getName());
            if (axisHierarchy != null) {
                synchronizeHierarchy(axisHierarchy, qvCharacteristic);
            }

        }
    }

    /**
     * Finds the axis hierarchy that corresponds to the dimension of the characteristic.
     * @param axis The axis
     * @param uniqueName The dimension unique name.
     * @return The axis hierarchy, or null if there is not axis hierarchy on the axis 
     * that has the same dimension as the characteristic.
     */
    private AxisHierarchy findAxisHierarchy(Axis axis, String uniqueName) {
        AxisHierarchy match = null;
        List<AxisHierarchy> axisHierarchies = axis.getAxisHierarchies();
        // Returns the first axis hierarchy whose unique name equals the given name, or null when
        // none does.
        for (AxisHierarchy axisHierarchy : axisHierarchies) {
            if (axisHierarchy.getHierarchy().getUniqueName().equals(uniqueName)) {
                match = axisHierarchy;
                break;
            }
        }
        return match;
    }

    /**
     * Removes the hidden levels from the member set.
     * 
     * @param levels
     *            List of levels on the hierarchy.
     * @param viewMemberSet
     *            The member set to remove the hidden levels from.
     * @param keepLeavesAtLevel
     *            true to keep the leaves at the level.
     */
    private void removeHiddenLevelsFromMemberSet(List<IProviderLevel> levels, MemberSet viewMemberSet, boolean keepLeavesAtLevel) {
        for (IProviderLevel level : levels) {
            // Levels that do not report visibility are treated as visible and never removed.
            if (level instanceof IProviderLevelVisibilitySupport) {
                IProviderLevelVisibilitySupport levelSupport = (IProviderLevelVisibilitySupport) level;
                if (!levelSupport.isVisible()) {
                    viewMemberSet.removeLevel(level.getLevelNumber(), keepLeavesAtLevel);
                }
            }
        }
    }

    /**
     * Sets the hidden levels as read from the provider hierarchy on the axis
     * hierarchy.
     * 
     * @param axisHierarchy
     *            The axis hierarchy to set the hidden levels on.
     * @param characteristic
     *            The provider characteristic where the hidden level information
     *            is stored.
     */
    private void synchronizeHierarchy(AxisHierarchy axisHierarchy, IProviderQvCharacteristic characteristic) {
        MemberSet viewMemberSet = axisHierarchy.getViewMemberSet();
        IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) characteristic;
        IProviderHierarchy hierarchy = hierarchySupport.getHierarchy();
        List<IProviderLevel> levels = hierarchy.getLevels();
        // Hierarchies that don't implement the visibility interface are not skipped here; their
        // levels are still checked one by one.
        if (hierarchy instanceof ProviderHierarchyLevelVisibilitySupport) {
            ProviderHierarchyLevelVisibilitySupport levelSupport = (ProviderHierarchyLevelVisibilitySupport) hierarchy;
            if (!levelSupport.supportsLevelAndLeafVisibility()) {
                // If this hierarchy does not support level and leaf visibility,
                // there are no hidden levels to apply.
                return;
            }
        }

        // Check setting preference for the storing of leaf hiding in OLAP
        // connections.
        boolean leafHidingEnabled = false;
        // Leaf hiding is opt-in per connection: a missing property, or any value other than "true"
        // ignoring case, leaves it off.
        Properties props = cubeView.getCube().getConnectionSpecification().getConnectionProperties();
        String value = props.getProperty("ENABLE_LEAF_MEMBERS_HIDING");
        if (value != null) {
            leafHidingEnabled = Boolean.parseBoolean(value);
        }

        if (leafHidingEnabled) {

            // Check if all the levels are hidden, before any level is removed.
            boolean areAllLevelsHidden = true;
            // This has to run before any removal, because removing levels changes the member set
            // the check depends on; a non-visibility-aware level counts as visible. An empty level
            // list counts as all hidden.
            for (IProviderLevel level : levels) {
                if (!(level instanceof IProviderLevelVisibilitySupport)) {
                    areAllLevelsHidden = false;
                    break;
                }

                IProviderLevelVisibilitySupport levelSupport = (IProviderLevelVisibilitySupport) level;
                if (levelSupport.isVisible()) {
                    areAllLevelsHidden = false;
                    break;
                }
            }

            MemberSet originalMemberSet = null;
            // When every level is hidden, removing them empties the set of leaves, so a copy is
            // kept to put the leaves back afterwards.
            if (areAllLevelsHidden) {
                // Keep a copy of the member set so that its leaves can be
                // added back after the levels are removed.
                originalMemberSet = viewMemberSet.duplicate();
            }
            // If the hierarchy does not support
            // ProviderHierarchyLevelVisibilitySupport, we assume that it supports
            // leaf visibility.
            boolean keepLeaves = true;
            if (hierarchy instanceof ProviderHierarchyLevelVisibilitySupport) {
                ProviderHierarchyLevelVisibilitySupport leafSupport = (ProviderHierarchyLevelVisibilitySupport) hierarchy;
                if (leafSupport.supportsLevelAndLeafVisibility() && !leafSupport.areLeafsVisible()) {
                    keepLeaves = false;
                }
            }

            // Example: leaves visible and only level 2 hidden gives true, so leaves at level 2
            // stay; if all levels are hidden it gives false, and the leaves come back from the
            // copy.
            boolean keepLeavesAtLevel = keepLeaves && !areAllLevelsHidden;

            // If keepLeaves is true AND areAllLevelsHidden is false, we want to keep the
            // leaves at the
            // individual levels.
            removeHiddenLevelsFromMemberSet(levels, viewMemberSet, keepLeavesAtLevel);

            // If the leaves are hidden, we want to remove them.
            if (!keepLeaves) {
                // Hidden leaves are removed after the levels, so leaves kept at a level are still
                // taken out.
                viewMemberSet.removeLeaves();
            } else if (areAllLevelsHidden) {
                // originalMemberSet is non-null here because it is only reached when
                // areAllLevelsHidden is true.
                viewMemberSet.addLeavesFromSet(originalMemberSet);
            }


        } else {
            // Leaf hiding not enabled.
            removeHiddenLevelsFromMemberSet(levels, viewMemberSet, false);

        }
    }

}
