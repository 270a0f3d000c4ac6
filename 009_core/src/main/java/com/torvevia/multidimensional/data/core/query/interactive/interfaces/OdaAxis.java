package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.OrientationValidator;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;

import java.util.List;

/**
 * An ODA axis.
 */
public interface OdaAxis
{
    /**
     * Gets a unique name for this object. This is different than getName() in the sense that
     * that may return an empty string and this method will always return a non-empty one.
     *
     * @return Unique name of the object as a String.
     */
    public String getUniqueName();

    /**
     * Gets the name set or generated for this axis. This may return an empty string if the
     * name was not set or if the name was not generated, as opposed to getUniqueName() which
     * will always return a non-empty name.
     *
     * @return Axis name as a String.
     */
    public String getName();

    /**
     * Sets the axis name.
     *
     * If the name is the same as one that already exists for a different axis, or is semantically invalid (such as "Filter"),
     * a {@link CubeViewStateException} will be thrown.
     *
     * This attribute is unaffected by a client API exception.
     *
     * @param name
     *            Name of the axis
     *
     * @exception CubeViewStateException
     *                if the name is already in use, or is semantically invalid (such as "Filter"), or is set when the axis is part of a
     *                query.
     */
    public void setName(String name);

    /**
     * Gets the type of axis (COLUMNS, ROWS, PAGESn).
     *
     * @return The axis type (as a {@link com.torvevia.multidimensional.data.query.AxisType} enum)
     */
    public AxisType getAxisType();

    /**
     * Adds an axis-hierarchy relationship to the axis.
     *
     * If the hierarchy is already present on <b>this</b> axis, the operation does nothing and returns the existing instance.
     *
     * If the hierarchy is present on <b>another</b> axis, a {@link CubeViewStateException} will be thrown.
     *
     * If the index is invalid, a {@link CubeViewStateException} will be thrown.
     *
     * @param hierarchy
     *            the hierarchy to add.
     * @param index
     *            the index.
     * @return the axis hierarchy.
     * @exception CubeViewStateException
     *                if the hierarchy is present on <b>another</b> axis or an invalid index is specified.
     */
    public OdaAxisHierarchy addAxisHierarchy(OdaHierarchy hierarchy, int index) throws CubeViewStateException;

    /**
     * Adds an axis-hierarchy relationship to the axis.
     *
     * If the hierarchy is already present on <b>this</b> axis, the operation does nothing and returns the existing instance.
     *
     * If the hierarchy is present on <b>another</b> axis, a {@link CubeViewStateException} will be thrown.
     *
     * If the index is invalid, a {@link CubeViewStateException} will be thrown.
     *
     * @param hierarchyName
     *            the hierarchy name to add.
     * @param index
     *            the index.
     * @return the axis hierarchy.
     * @exception CubeViewStateException
     *                if the hierarchy is present on <b>another</b> axis or an invalid index is specified.
     */
    public OdaAxisHierarchy addAxisHierarchy(String hierarchyName, int index) throws CubeViewStateException;

    /**
     * Removes an axis-hierarchy relationship from the axis.
     *
     * If the hierarchy has yet to be added, or was removed previously, a {@link CubeViewStateException} will be thrown.
     *
     * If the hierarchy is present on <b>another</b> axis, a {@link CubeViewStateException} will be thrown.
     *
     * @param axisHierarchy
     *            the axis hierarchy.
     * @exception CubeViewStateException
     *                if the hierarchy has yet to be added, or was removed previously.
     */
    public void removeAxisHierarchy(OdaAxisHierarchy axisHierarchy);

    /**
     * Gets the list of a hierarchies associated with the axis
     *
     * @return An unmodifiable List of the AxisHierarchies defined for this axis. If the axis has no hierarchies, an empty list is returned.
     */
    public List<OdaAxisHierarchy> getAxisHierarchies();

    /**
     * Gets the axis hierarchy for the specified hierarchy. Returns null if the axis-hierarchy relationship does not exist.
     *
     * @param hierarchyUniqueName
     *            the hierarchy unique name.
     *
     * @return the axis hierarchy or null.
     */
    public OdaAxisHierarchy getAxisHierarchy(String hierarchyUniqueName);

    /**
     * Returns a flag indicating if null data points should be filtered out from the axis.
     *
     * @return true if the nulls should be filtered out; false otherwise.
     */
    public boolean isNullFiltered();

    /**
     * Sets the flag indicating if null title cells should be filtered from the result set returned from this query.
     *
     * @param nullFiltered
     *            true if the nulls should be filtered out; false otherwise.
     */
    public void setNullFiltered(boolean nullFiltered);

    /**
     * Creates a filter group for the axis.
     *
     * @return OdaFilterGroup
     */
    public OdaFilterGroup addFilterGroup();

    /**
     * Gets the list of all the filter group instances associated with this axis.
     *
     * @return An unmodifiable list of the filter group item instances. If there are no filter groups, an empty list is returned.
     */
    public List<OdaFilterGroup> getFilterGroups();

    /**
     * Removes the specified filter group.
     *
     * @param filterGroupUniqueName
     *            the filter group to remove.
     */
    public void removeFilterGroup(String filterGroupUniqueName);

    /**
     * Removes all the filter groups.
     */
    public void clearFilterGroups();

    /**
     * Adds subtotal(s) on the axis.
     *
     * @param position
     *            the position.
     * @param type
     *            the type.
     * @param operation
     *            the operation.
     *
     * @return the added subtotal.
     */
    public SubTotal addAxisSubTotal(SubTotalPosition position, SubTotalType type, SubTotalOperation operation);

    /**
     * Gets the list of all the subtotal(s) associated with the axis.
     *
     * @return an unmodifiable list of the axis subtotal(s). If the axis has no subtotals, an empty list is returned.
     */
    public List<SubTotal> getAxisSubTotals();

    /**
     * Removes the specified subtotal from the axis.
     *
     * @param subTotal
     *            the specified subtotal.
     */
    public void removeAxisSubTotal(SubTotal subTotal);

    /**
     * Removes the AxisState information dealing with the specified member ID .
     *
     * @param memberUniqueName
     *            the member for which the state is being removed.
     */
    public void removeAxisStateBasedOnMember(String memberUniqueName);

    /**
     * Sets the ordered list of all the axis-hierarchy relationships for this axis. This is equivalent to calling removeAxisHierarchy() for all the pre-existing hierarchies and addAxisHierarchy() for
     * the passed in hierarchies. The passed in hierarchies are added in the order that they are encountered in the axisHierarchies list.
     *
     * @param axisHierarchies
     *            the hierarchies for this axis.
     */
    public void setAxisHierarchies(List<OdaAxisHierarchy> axisHierarchies);

    /**
     * Adds an axis-hierarchy relationship.
     */
    public void addAxisHierarchy(OdaAxisHierarchy newAxis, int position);

    /**
     * Gets the OdaDataSort for the data sort present on the axis. Returns null if there is no data sort present.
     *
     * @return OdaDataSort
     */
    public OdaDataSort getDataSort();

    /**
     * Sets the OrientationValidator object for the axis, used to validate whether an axis is a row or a column.
     *
     * @param aValidator
     *            the validator.
     */
    public void setOrientationValidator(OrientationValidator aValidator);

    /**
     * Returns true if this axis contains the axis hierarchy.
     *
     * @param name
     *            the axis hierarchy name.
     * @return true if the axis contains the axis hierarchy, false if otherwise.
     */
    public boolean containsAxisHierarchy(String name);

    /**
     * Sets the sub totals.
     *
     * @param subtotals
     *            the subtotals.
     */
    public void setSubTotals(List<SubTotal> subtotals);

    /**
     * Sets the filter group.
     *
     * @param newFilterGroups
     *            the list of filter group.
     */
    public void setFilterGroups(List<OdaFilterGroup> newFilterGroups);

    /**
     * Get the cube corresponding to this axis.
     * @return the cube.
     */
    public OdaCube getCube();
}
