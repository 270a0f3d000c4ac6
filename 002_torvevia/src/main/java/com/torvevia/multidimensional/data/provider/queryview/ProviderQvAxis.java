/*
 * Holds the state of one query-view axis: its name, a mutable list of the characteristics placed
 * on it, a hierarchy flag with a drill level, and a zero-suppression target. The characteristics
 * list is handed out directly, so callers fill and reorder the axis by editing that list.
 * Symmetric drilling is always reported as supported, and NULL is the only zero-suppression target
 * accepted.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisSymmetricDrillSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisZeroSuppressionTargetSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Provider QueryView: simple implementation for QvAxis.
 */
public class ProviderQvAxis
    implements IProviderQvAxis,
               IProviderQvAxisHierarchySupport,
               IProviderQvAxisSymmetricDrillSupport,
               IProviderQvAxisZeroSuppressionTargetSupport { 
        
    private static final Logger logger = Logger.getLogger(ProviderQvAxis.class);
    
    private static final ProviderMessages messages = ProviderMessages.getInstance();
    
    /**
     * setZeroSuppressionTarget checks against this list, and
     * getSupportedZeroTupleSuppressionTargets hands out the same immutable one-element list.
     */
    private static final List<ZeroSuppressionTarget> SUPPORTED_SUPPRESSION_TARGETS
        = Collections.singletonList(ZeroSuppressionTarget.NULL);
    
    /**
     * Starts empty and is returned as-is by getCharacteristics, so changes made through the
     * returned list change the axis itself.
     */
    private List characteristics = new ArrayList();
    private Axis axisName;
    /**
     * The hierarchy flag and the drill level are stored independently and never validated; a level
     * can be set while the hierarchy is inactive, and negative levels are kept.
     */
    private boolean isActive = false;
    private ZeroSuppressionTarget zeroSuppressionTarget;
    private int drillLevel = 0;
    
    
    public ProviderQvAxis(Axis axisName) {
        this.axisName = axisName;
    }
        
        
    /**
     * {@inheritDoc}
     */
    public Axis getAxisName() {
        return axisName;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public List getCharacteristics() {
        return characteristics;
    }
    
    
    // -----------------------------------------------------------------------------
    // Implementation of IProviderQvAxisHierarchySupport methods
    // -----------------------------------------------------------------------------

    /**
     *  @see IProviderQvAxisHierarchySupport
     */
    public boolean isHierarchyActive() {
        return isActive;
    }
    
    /**
     * @see IProviderQvAxisHierarchySupport
     */
    public void setHierarchyDrillLevel(int level) {
        drillLevel = level;
    }
    
    /**
     * @see IProviderQvAxisHierarchySupport
     */
    public int getHierarchyDrillLevel() {
        return drillLevel;
    }
    
    /**
     * @see IProviderQvAxisHierarchySupport
     */
    public void setHierarchyState(boolean state) {
        isActive = state;        
    }
    
    
    // -----------------------------------------------------------------------------
    // Implementation of IProviderQvAxisSymmetricDrillSupport methods
    // -----------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    public boolean supportsSymmetricDrill() {
        return true;
    }
    
    
    // -----------------------------------------------------------------------------
    // Implementation of IProviderQvAxisZeroSuppressionTargetSupport methods
    // -----------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    public List<ZeroSuppressionTarget> getSupportedZeroTupleSuppressionTargets() {
        return SUPPORTED_SUPPRESSION_TARGETS;
    }

    /**
     * {@inheritDoc}
     */
    public void setZeroSuppressionTarget(ZeroSuppressionTarget targetCellType) {
        // A null target is allowed and clears the setting. An unsupported target is logged and
        // rejected with IllegalArgumentException, and the previous target stays in place.
        if ((targetCellType != null) && (!SUPPORTED_SUPPRESSION_TARGETS.contains(targetCellType))) {
            // Target cell type not supported.
            logger.error("Suppression of cell type '" + targetCellType + "' is not supported.");
            throw new IllegalArgumentException(messages.getStringWithErrorCode(
                    "ProviderQvAxis.unsupportedSuppressionTarget", new Object[]{targetCellType}));
        }

        zeroSuppressionTarget = targetCellType;
    }

    /**
     * {@inheritDoc}
     */
    public ZeroSuppressionTarget getZeroSuppressionTarget() {
        return zeroSuppressionTarget;
    }
}
