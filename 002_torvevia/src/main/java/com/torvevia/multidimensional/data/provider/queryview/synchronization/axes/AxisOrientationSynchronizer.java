package com.torvevia.multidimensional.data.provider.queryview.synchronization.axes;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAttributeAccess;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class enables hierarchies from client characteristic information to be
 * added to the Cube View axis.
 *
 */
public class AxisOrientationSynchronizer
{
    private static final Logger logger = Logger.getLogger(AxisOrientationSynchronizer.class);

    private final IServiceBase service;
    /**
     * Ordinals keep increasing across every synchronize call on this instance;
     * OrientationSynchronizer creates a new instance for each axis, so each axis starts at 0.
     */
    private int ordinal;

    /**
     * Returns an instance of a synchronizer.
     * @param service The service reference used for posting messages.
     * @return an instance of AxisOrientationSynchronizer
     */
    public static AxisOrientationSynchronizer getInstance(IServiceBase service)
    {
        return new AxisOrientationSynchronizer(service);
    }

    /**
     * Constructor, saves the provider service.
     * @param service The service reference.
     */
    private AxisOrientationSynchronizer(IServiceBase service)
    {
        this.service = service;
        ordinal = 0;
    }

    /**
     * Called to synchronize hierarchies from the query view to the axis
     * in the client to the Cube View axis in the driver.
     * @param hierarchies       The hierarchies to be synchronized with cube view.
     * @param axis              The cube view axis to which hierarchies get added.
     */
    public void synchronize(HierarchyEnumerator hierarchies, Axis axis)
    {
        while (hierarchies.hasNext())
        {
            addHierarchy(hierarchies.next(), axis);
        }
    }

    /**
     * Adds a hierarchy to the cube view axis and processes attributes if on
     * the view axis.
     * @param hierarchy         The hierarchy representing client selections.
     * @param axis              The Cube view axis to which it is to be added
     */
    private void addHierarchy(IProviderHierarchy hierarchy,
                              Axis axis)
    {
        // The provider hierarchy must be an OdaHierarchyAccess, because the ODA hierarchy can only
        // be reached through it.
        OdaHierarchyAccess hier = (OdaHierarchyAccess) hierarchy;
        Hierarchy odaHier = hier.getOdaHierarchy();
        AxisHierarchy axisHier = null;
        // Add the source characteristics to the view axis.
        try
        {
            // The ordinal is consumed even when the add fails, so a rejected hierarchy leaves a
            // gap; for example, with ordinals 0, 1 and 2 tried and 1 failing, the hierarchies end
            // up at 0 and 2.
            axisHier = axis.addAxisHierarchy(odaHier, ordinal++);
        }
        catch (CubeViewStateException e)
        {
            logger.warn("AxisOrientationSynchronizer::addHierarchy " +
                    "The Hierarchy already exists on this or another Axis, or a " +
                    "Hierarchy from the same Dimension already exists on this or another Axis " +
                    "and the driver does not support querying multiple Hierarchies from a " +
                    "single Dimension.");
            ProviderMessage.postMessage(service,
                Level.WARNING,
                "AxisOrientationSynchronizer.moveToAxisError",
                e.getMessage());
            // Without an axis hierarchy there is nowhere to put the attributes; the remaining
            // hierarchies are still processed.
            return;
        }
        // Result set attributes are moved only for the view axis; for other axis types they are
        // ignored.
        if (axis.getAxisType() == AxisType.VIEW && hierarchy instanceof IProviderQvAttributeContainer)
        {
            moveAttributesToAxisHier((IProviderQvAttributeContainer) hierarchy, axisHier);
        }
    }


    /**
     * This moves result set attributes into member set of Hierarchy axis.
     *
     * @param attContainer attribute container holding attributes to move.
     * @param axisHierarchy the axis hierarchy.
     */
    private void moveAttributesToAxisHier(IProviderQvAttributeContainer attContainer, AxisHierarchy axisHierarchy)
    {
        List resultSetAttributes = attContainer.getResultSetAttributes();
        if (resultSetAttributes.isEmpty() == false)
        {
            MemberSet viewMemSet = axisHierarchy.getViewMemberSet();
            for (Object obj : resultSetAttributes)
            {
                // Each attribute must be an OdaMemberAttributeAccess, otherwise the cast throws
                // partway through and the attributes added before it remain on the view member
                // set.
                OdaMemberAttributeAccess providerAtt = (OdaMemberAttributeAccess) obj;
                viewMemSet.addMemberAttribute(providerAtt.getOdaMemberAttribute());
            }
        }
    }

}
