package com.torvevia.multidimensional.data.core.query.interactive.snapshot;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.AxisCalculationImpl;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds the values of an axis within a view.
 */
class AxisSnapshot
{
    private static Logger logger = Logger.getLogger(AxisSnapshot.class);

    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

    private boolean isNullFiltered;
    private HierarchySnapshot[] hierarchies;

    private HierarchicalOrder hierarchicalOrder;

    // Map of calculations and sub-totals in the axis, keyed by the
    // unique name of the transient member, holding the snapshot of
    // its caption, name and member type.
    private Map<String, AxisCalcSnapshot> transientMemberSnapshot;

    /**
     * Construct an axis snapshot from a member set
     * @param viewMemberSet
     */
    public AxisSnapshot(OdaMemberSet viewMemberSet)
    {
        // Never a null filtered member set.
        this.isNullFiltered = false;
        // Only the OdaAxis constructor fills this map, so for a member-set snapshot every
        // transient lookup misses.
        this.transientMemberSnapshot = new HashMap<String, AxisCalcSnapshot>();

        // Populate the hierarchies array
        this.hierarchies = new HierarchySnapshot[1];
        // A member-set snapshot always holds exactly one hierarchy, whose attributes come from the
        // set itself.
        this.hierarchies[0] = new HierarchySnapshot(viewMemberSet);

        this.hierarchicalOrder = viewMemberSet.getHierarchicalOrder();
    }

    /**
     * Construct an axis snapshot from an OdaAxis
     * @param axis
     */
    public AxisSnapshot(OdaAxis axis)
    {
        this.isNullFiltered = axis.isNullFiltered();
        this.transientMemberSnapshot = new HashMap<String, AxisCalcSnapshot>();

        // Populate the hierarchies array
        List<OdaAxisHierarchy> hiers = axis.getAxisHierarchies();
        this.hierarchies = new HierarchySnapshot[hiers.size()];
        // An axis with no hierarchies leaves hierarchicalOrder null.
        for (int i = 0; i < hiers.size(); i++)
        {
            // If axis is view, then memberAttributes are present else its null.
            OdaAxisHierarchy axisHier = hiers.get(i);
            
            // Only one hierarchicalOrder per axis.
            hierarchicalOrder = axisHier.getViewMemberSet().getHierarchicalOrder();
            
            List<OdaMemberAttribute> memberAttributes = null;
            // Non-view axes pass null, which HierarchySnapshot turns into an empty list.
            if (axis.getAxisType() == AxisType.VIEW)
            {
                logger.info("Snapshotting view axis hierarchy " + axisHier.getHierarchy().getUniqueName());
                
                // Only the member attributes of the view member set are kept.
                memberAttributes = axisHier.getViewMemberSet().getMemberAttributes();
            }
            this.hierarchies[i] = new HierarchySnapshot(hiers.get(i), memberAttributes);
        }

        // Take the snapshot of AxisCalc (and sub-totals)
        takeAxisSubTotalsSnapshot(axis.getAxisSubTotals());
    }

    /**
     * Retrieve the isNullFiltered flag for the member set.
     * @return the isNullFiltered flag.
     */
    public boolean getIsNullFiltered()
    {
        return this.isNullFiltered;
    }

    /**
     * Retrieve the number of hierarchies in the axis.
     * @return the number of hierarchies in the axis.
     */
    public int getHierarchyCount()
    {
        return this.hierarchies.length;
    }
    
    /**
     * Check if axis has the given hier.
     */
    public boolean containsHierarchy(String hierarchy)
    {
        // This is a linear scan comparing names exactly; a null argument returns false instead of
        // throwing.
        for (int i = 0; i < hierarchies.length; ++i)
        {
            if (hierarchies[i].getUniqueName().equals(hierarchy))
                return true;
        }
        return false;
    }

    /**
     * Retrieve the unique name of the hierarchy.
     * @param index the zero-based index of the hierarchy.
     * @return the unique name of the hierarchy.
     */
    public String getHierarchyUniqueName(int index)
    {
        String result;
        // An out-of-range index is logged and rejected rather than left to raise
        // ArrayIndexOutOfBoundsException. For example, index 2 on a two-hierarchy axis is
        // rejected.
        if ((index >= 0) && (index < this.hierarchies.length))
        {
            result = this.hierarchies[index].getUniqueName();
        }
        else
        {
            logger.error("Hierarchy index [" + index + "] is invalid in this axis snapshot");
            throw new IllegalArgumentException(messages.getStringWithErrorCode(
                    "AxisSnapshot.invalidHierarchyIndex.error.arg",
                    new Object[] { Integer.toString(index) }));
        }
        return result;
    }

    /**
     * Retrieve the hierarchy with the given unique name.
     * @param uniqueName the unique name of the hierarchy to retrieve.
     * @return the hierarchy with the given unique name.
     */
    public OdaHierarchy getMetadataHierarchy(String uniqueName)
    {
        return getHierarchySnapshot(uniqueName).getMetadataHierarchy();
    }

    /**
     * Retrieve the hierarchy with the given unique name.
     * @param uniqueName the unique name of the hierarchy to retrieve.
     * @return the hierarchy with the given unique name.
     */
    private HierarchySnapshot getHierarchySnapshot(String uniqueName)
    {
        for (int i = 0; i < this.hierarchies.length; i++)
        {
            if (this.hierarchies[i].getUniqueName().equals(uniqueName))
            {
                return this.hierarchies[i];
            }
        }
        // This point is reached only when no hierarchy matches. The miss is reported as
        // IllegalArgumentException, unlike getMemberAttributes, which returns an empty list
        // instead.
        logger.error("Hierarchy [" + uniqueName + "] does not exist in this axis snapshot");
        throw new IllegalArgumentException(messages.getStringWithErrorCode(
                "AxisSnapshot.missingHierarchy.error.arg", new Object[] { uniqueName }));
    }

    /**
     * Interrogate if axis member is transient.
     * @param uniqueName the unique name of the member to interrogate
     * @return true if the axis member is transient else false
     */
    public boolean memberIsTransient(String uniqueName)
    {
        return this.transientMemberSnapshot.containsKey(uniqueName);
    }

    /**
     * Retrieve the caption of the given transient member on the axis.
     * @param uniqueName the unique name of the member
     * @return the caption of the given transient member on the axis
     */
    public String getTransientMemberCaption(String uniqueName)
    {
        AxisCalcSnapshot snap = this.transientMemberSnapshot.get(uniqueName);
        // An unknown name gives an empty caption instead of an exception, so callers cannot tell a
        // miss from a real empty caption.
        if (null == snap)
        {
            logger.error("No SubTotal snapshot for member with unique name " + uniqueName);
            return "";
        }
        
        return snap.getCaption();
    }

    /**
     * Retrieve the name of the given transient member on the axis.
     * @param uniqueName the unique name of the member
     * @return the name of the given transient member on the axis
     */
    public String getTransientMemberName(String uniqueName)
    {
        AxisCalcSnapshot snap = this.transientMemberSnapshot.get(uniqueName);
        // An unknown name gives an empty string instead of an exception, as with the caption
        // lookup.
        if (null == snap)
        {
            logger.error("No SubTotal snapshot for member with unique name " + uniqueName);
            return "";
        }

        return snap.getName();
    }
    
    private void takeAxisSubTotalsSnapshot(List<SubTotal> subTotals)
    {
        for (SubTotal subTotal : subTotals)
        {
            // The cast assumes every sub-total is an AxisCalculationImpl; any other implementation
            // raises ClassCastException here.
            takeAxisCalcSnapshot((AxisCalculationImpl)subTotal, 
                    getMemberTypeFromSubtotalType(subTotal.getType()));
        }
    }
    
    private static MemberType getMemberTypeFromSubtotalType(SubTotalType subTotalType)
    {
        MemberType memberType = null;
        
        switch (subTotalType)
        {
            case ALL:
                memberType = MemberType.SUB_TOTAL;
                break;
            case VISIBLE:
                memberType = MemberType.SUB_TOTAL_VISIBLE;
                break;
            case HIDDEN:
                memberType = MemberType.SUB_TOTAL_HIDDEN;
                break;
            // Any sub-total type other than the three mapped ones is recorded as UNKNOWN instead
            // of failing.
            default:
                memberType = MemberType.UNKNOWN;
                break;
        }
        
        return memberType;
    }
    
    /**
     * Take AxisCalculation snapshot
     * @param ac
     */
    private void takeAxisCalcSnapshot(AxisCalculationImpl ac, MemberType type)
    {
        // Add transient member to the snapshot
        List<String> uniqueNames = ac.getCalculationUniqueNames();
        Iterator<String> nameIter = uniqueNames.iterator();
        while (nameIter.hasNext())
        {
            // Each unique name of the calculation gets its own entry, and all of them share the
            // same caption, name and type. A name already in the map is overwritten by the later
            // calculation.
            transientMemberSnapshot.put(nameIter.next(), new AxisCalcSnapshot(ac, type));
        }
    }

    /**
     * This returns false both for a name that is not transient and for one recorded under a
     * different type.
     */
    public boolean getIsTransientType(String uniqueName, MemberType type)
    {
        AxisCalcSnapshot snap = transientMemberSnapshot.get(uniqueName);
        return (snap != null) && (snap.getType() == type);
    }

    /**
     * Returns the list of member attributes for the requested hierarchy.
     * @param hierarchyUniqueName the unique name of the axis hierarchy to look at.
     * @return the list of member attributes for the requested hierarchy, or an empty
     *         unmodifiable list if the hierarchy is not in this axis.
     */
    public List<OdaMemberAttribute> getMemberAttributes(String hierarchyUniqueName)
    {
        for (int i = 0; i < this.hierarchies.length; i++)
        {
            if (this.hierarchies[i].getUniqueName().equals(hierarchyUniqueName))
                return hierarchies[i].getMemberAttributes();
        }
        
        logger.error("Axis snapshot does not contain a hierarchy with the specified unique name [" + 
                hierarchyUniqueName + "].");
        // A missing hierarchy yields an empty unmodifiable list, so callers cannot add to it.
        return Collections.unmodifiableList(new ArrayList<OdaMemberAttribute>());
    }
    
    public HierarchicalOrder getHierarchicalOrder()
    {
        return hierarchicalOrder;
    }
    
}
