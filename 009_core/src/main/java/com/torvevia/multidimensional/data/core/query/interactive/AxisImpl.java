package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.CubeHelper;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaDataSort;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilterGroup;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;
import com.torvevia.multidimensional.data.tom.MemberCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * An Axis consists of a collection of AxisHierarchies which in turn consists of
 * other non aggregated properties.
 */
public class AxisImpl implements OdaAxis {

    // Our logger
    private static Logger systemLogger = Logger.getLogger(AxisImpl.class);

    // resource message constants...
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

    // unique name of the axis
    private String uniqueName;

    // name of the axis
    private String name;

    // type of the axis (ROWS/COLUMNS/PAGES)
    private AxisType axisType;

    // are null tuple's filtered
    private boolean filterNulls;

    // the axis hierarchies forming the axis
    private List<OdaAxisHierarchy> axisHierarchies;

    // the filter groups on this axis
    private List<OdaFilterGroup> filterGroups;

    private List<SubTotal> axisSubTotals;

    // sort data for the axis
    private OdaDataSort axisSort;

    // reference to the owning cube
    private OdaCube cube;

    // used to validate our position (orientation) in the view matrix
    private OrientationValidator orientationValidator;

    /**
     * Creates a new axis with the specified axis type.
     *
     * @param cube owning cube.
     * @param uniqueName unique name of this axis.
     * @param axisType type of the axis (Rows/Cols/Pages).
     * @param orientationValidator an object to validate orientations of the axis
     */
    private AxisImpl(OdaCube cube, String uniqueName, AxisType axisType, OrientationValidator orientationValidator) {
        this.uniqueName = uniqueName;
        this.name = "";
        this.axisType = axisType;
        this.filterNulls = false;
        this.axisHierarchies = new ArrayList<OdaAxisHierarchy>();
        this.filterGroups = new ArrayList<OdaFilterGroup>();
        this.axisSubTotals = new ArrayList<SubTotal>();
        this.axisSort = DataSortImpl.getInstance();
        this.cube = cube;
        this.orientationValidator = orientationValidator;
    }

    /**
     * Creates a new axis in the view.
     *
     * @param cube owning cube.
     * @param uniqueName unique name for this axis.
     * @param axisType type of the axis (Rows/Cols/Pages).
     * @param orientationValidator an object to validate orientations of the axis
     */
    public static AxisImpl getInstance(OdaCube cube, String uniqueName, AxisType axisType,
            OrientationValidator orientationValidator) {
        return new AxisImpl(cube, uniqueName, axisType, orientationValidator);
    }

    /**
     * Sets the OrientationValidator for this Axis object.
     */
    @Override
    public void setOrientationValidator(OrientationValidator orientationValidator) {
        this.orientationValidator = orientationValidator;
    }

    @Override
    public String getUniqueName() {
        return uniqueName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public AxisType getAxisType() {
        return axisType;
    }

    @Override
    public  List<OdaAxisHierarchy> getAxisHierarchies() {
        return Collections.unmodifiableList(axisHierarchies);
    }

    @Override
    public OdaAxisHierarchy getAxisHierarchy(String uniqueName) {
        // go through the list of AxisHierarchies on this axis and return the
        // matching one
        OdaAxisHierarchy axisHierarchy = null;
        Iterator<OdaAxisHierarchy> iter = axisHierarchies.iterator();

        // The loop stops at the first match, so if two axis hierarchies share a unique name only
        // the earlier one is returned.
        while (iter.hasNext() && axisHierarchy == null) {
            OdaAxisHierarchy curAxisHierarchy = iter.next();
            if (curAxisHierarchy.getHierarchy().getUniqueName().equals(uniqueName)) {
                axisHierarchy = curAxisHierarchy;
            }
        }

        // Unlike containsAxisHierarchy, an unknown name here is treated as a caller error and
        // throws instead of returning null.
        if (axisHierarchy == null) {
            // programming error
            throw new IllegalArgumentException(messages.getStringWithErrorCode("AxisImpl.hierarchyNotFound.error.arg",
                    new Object[]{uniqueName, getUniqueName()}));
        }

        return axisHierarchy;
    }

    @Override
    public boolean isNullFiltered() {
        return this.filterNulls;
    }

    @Override
    public void setNullFiltered(boolean isNullTupleFilteringEnabled) {
        this.filterNulls = isNullTupleFilteringEnabled;
    }

    @Override
    public OdaFilterGroup addFilterGroup() {
        final OdaFilterGroup filterGroup = new FilterGroupImpl();
        filterGroups.add(filterGroup);
        return filterGroup;
    }

    @Override
    public List<OdaFilterGroup> getFilterGroups() {
        return Collections.unmodifiableList(filterGroups);
    }

    @Override
    public void removeFilterGroup(String uniqueName) {
        final OdaFilterGroup group = findFilterGroup(uniqueName);
        if (group == null) {
            // Removing by name fails loudly when the name is absent, while removing by object only
            // logs a warning.
            throw new IllegalArgumentException(messages.getStringWithErrorCode("AxisImpl.noSuchFilterGroup.error.arg",
                    new Object[]{uniqueName}));
        }
        removeFilterGroup(group);
    }

    /**
     * Finds a filter group.
     *
     * @param uniqueName unique name of the filter group to find.
     * @return an instance of the filter, <code>null</code> if the group could not be found.
     */
    private OdaFilterGroup findFilterGroup(String uniqueName) {
        OdaFilterGroup theGroup = null;
        for (OdaFilterGroup group : filterGroups) {
            // The first group with a matching unique name is taken; any later duplicates stay on
            // the axis.
            if (group.getUniqueName().equals(uniqueName)) {
                theGroup = group;
                break;
            }
        }
        return theGroup;
    }

    /**
     * Removes the filter group specified.
     *
     * @param filterGroup filter group to remove.
     */
    private void removeFilterGroup(OdaFilterGroup filterGroup) {
        final boolean removed = filterGroups.remove(filterGroup);
        if (!removed) {
            systemLogger.info(LogUtil.makeWarning("FilterGroup was not found on this axis and could not be removed."));
        }
    }

    @Override
    public void clearFilterGroups() {
        filterGroups.clear();
    }

    @Override
    public SubTotal addAxisSubTotal(SubTotalPosition position, SubTotalType type, SubTotalOperation operation) {
        // Position, type and operation must be non-null, because toString is called on each of
        // them before the subtotal is created.
        systemLogger.info("Creating new Axis SubTotal with position [" + position.toString() + "], type [" + type.toString() + "], operation [" + operation.toString() + "]");
        AxisSubTotalImpl st = AxisSubTotalImpl.create(position, type, operation);
        // Subtotals are kept in insertion order and duplicates are not checked.
        axisSubTotals.add(st);
        systemLogger.info("Axis SubTotal has been created and assigned unique name [" + st.getUniqueName() + "]");
        return st;
    }

    @Override
    public List<SubTotal> getAxisSubTotals() {
        return Collections.unmodifiableList(axisSubTotals);
    }

    @Override
    public void removeAxisSubTotal(SubTotal subTotal) {
        systemLogger.info("Removing Axis SubTotal [" + subTotal.getUniqueName() + "]");
        // List.remove uses equals, so a subtotal that is not on this axis is only logged and the
        // axis is left unchanged.
        if (!axisSubTotals.remove(subTotal)) {
            systemLogger.info(LogUtil.makeWarning("Axis SubTotal [" + subTotal.getUniqueName() + "] was not found on this axis"));
        }
    }

    public void removeAxisSubTotals() {
        this.axisSubTotals.clear();
    }

    @Override
    public OdaAxisHierarchy addAxisHierarchy(OdaHierarchy hierarchy, int index) throws CubeViewStateException {

        OdaAxisHierarchy axisHierarchy;

        // A false result from the validator means the hierarchy is rejected and nothing is added
        // to the axis.
        if (orientationValidator.validateAddHierarchy(hierarchy)) {

            // Is the hierarchy being added a TransientHierarchy?
            if (hierarchy instanceof OdaTransientHierarchy) {
                // Create an AxisTransientHierarchy
                axisHierarchy = AxisTransientHierarchy.getInstance((OdaTransientHierarchy) hierarchy);
            }
            else {
                // Create a normal AxisHierarchy
                axisHierarchy = AxisHierarchyImpl.getInstance(hierarchy);
            }
        } else {
            throw new CubeViewStateException(messages, "AxisImpl.HierarchyExistOnAxis.error.arg",
                    new Object[]{hierarchy.getUniqueName(), getUniqueName()});
        }

        // The index is checked only here, after the wrapper has been built, so a bad index still
        // creates the wrapper before the call throws.
        addAxisHierarchy(axisHierarchy, index);

        return axisHierarchy;
    }

    /**
     * This method adds an axis hierarchy using the hierarchyUniqueName passed.
     *
     * @param uniqueName - the name of the hierarchy to add to the view.
     * @return the AxisHierarchy that was added.
     */
    @Override
    public OdaAxisHierarchy addAxisHierarchy(String uniqueName, int index)
            throws CubeViewStateException {
        final OdaHierarchy hierarchy = CubeHelper.findPermanentOrTransientHierarchy(cube, uniqueName);
        return addAxisHierarchy(hierarchy, index);
    }

    public void addAxisHierarchy(OdaAxisHierarchy hierarchy){
        axisHierarchies.add(hierarchy);
     }

    @Override
    public void addAxisHierarchy(OdaAxisHierarchy axisHierarchy, int index) {

        try {
            // List.add accepts index values from 0 to size inclusive, so an axis with 3
            // hierarchies accepts index 3 and places the new one at the end.
            axisHierarchies.add(index, axisHierarchy);
        } catch (IndexOutOfBoundsException e) {
            // programming error
            throw new IllegalArgumentException(messages.getStringWithErrorCode("AxisImpl.IndexOutOfBounds.error.arg",
                    new Object[]{Integer.valueOf(index), Integer.valueOf(axisHierarchies.size())}), e);
        }
    }

    @Override
    public void removeAxisHierarchy(OdaAxisHierarchy axisHierarchy) {
        // Removal uses the equals of the axis hierarchy, and an absent entry is ignored without
        // any warning.
        axisHierarchies.remove(axisHierarchy);
    }

    @Override
    public boolean containsAxisHierarchy(String uniqueName) {
        // go through the list of AxisHierarchies on this axis and return if the unique name exists
        boolean contains = false;

        Iterator<OdaAxisHierarchy> iter = axisHierarchies.iterator();

        while (iter.hasNext()) {
            OdaAxisHierarchy hier = iter.next();
            if (hier.getHierarchy().getUniqueName().equals(uniqueName)) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    @Override
    public boolean equals(Object object) {
        // Identity is based only on the unique name, so two axes with different content but the
        // same name are equal; hashCode matches this.
        return object != null && object instanceof AxisImpl && this.uniqueName.equals(((AxisImpl) object).uniqueName);
    }

    @Override
    public int hashCode() {
        return this.uniqueName.hashCode();
    }

    /**
     * Removes any Axis State that is based on a member.
     * Currently this is any Tuple in the DataSort, and any Filter that uses a member in the filter terms.
     */
    @Override
    public void removeAxisStateBasedOnMember(String memberUniqueName) {
        // Is the sort currently applied to the Cube?
        if (axisSort.isActive()) {
            OdaTupleExpression expr = axisSort.getDataContext();
            List<String> tupleMembers = MemberCollector.getMemberNamesInExpression(expr.getExpressionTree());
            Iterator<String> namesIterator = tupleMembers.iterator();

            // The loop keeps going after a match, but the sort is only cleared and deactivated
            // once in effect.
            while (namesIterator.hasNext()) {
                String tupleMember = namesIterator.next();
                if (tupleMember.equals(memberUniqueName)) {
                    // The data context is cleared and the sort is also turned off, so that no
                    // inactive sort is left pointing at a member that is gone.
                    axisSort.setDataContext(null);
                    axisSort.setActive(false);
                }
            }
        }

        // Remove any Filters based on the Member.
        List<OdaFilterGroup> toRemove = new ArrayList<OdaFilterGroup>();
        // Emptied groups are collected first and removed after the loop, since removing during the
        // for-each would throw ConcurrentModificationException.
        for (OdaFilterGroup filterGroup : filterGroups) {
            filterGroup.removeFiltersContainingTerm(memberUniqueName);
            if (filterGroup.isEmpty()) {
                toRemove.add(filterGroup);
            }
        }
        filterGroups.removeAll(toRemove);
    }

    /**
     * Sets the filter groups for this axis.
     *
     * @param filterGroups filter groups
     */
    @Override
    public void setFilterGroups(List<OdaFilterGroup> filterGroups) {
        // The caller's list is copied, so later changes to that list do not affect the axis and
        // its contents stay mutable here.
        this.filterGroups = new ArrayList<OdaFilterGroup>(filterGroups);
    }

    /**
     * Sets the axis hierarchies for this axis.
     *
     * @param axisHierarchies axis hierarchies
     */
    @Override
    public void setAxisHierarchies(List<OdaAxisHierarchy> axisHierarchies) {
        // This is a copy of the caller's list, and it replaces the current hierarchies without
        // running the orientation validator.
        this.axisHierarchies = new ArrayList<OdaAxisHierarchy>(axisHierarchies);
    }

    /**
     * Sets the axis subtotals for this axis.
     *
     * @param subTotals subtotals for this axis
     */
    @Override
    public void setSubTotals(List<SubTotal> subTotals) {
        // The subtotals are copied from the caller's list in the same way as the filter groups and
        // axis hierarchies.
        this.axisSubTotals = new ArrayList<SubTotal>(subTotals);
    }

    @Override
    public OdaCube getCube() {
        return this.cube;
    }

    @Override
    public OdaDataSort getDataSort() {
        return this.axisSort;
    }

}
