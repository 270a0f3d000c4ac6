package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import java.util.List;


/**
 *   The Axis object represents an axis definition within a CubeView. It contains a set of AxisHierarchy
 *   objects, and also various properties, configurations and settings for the axis.
 */
public interface Axis
{
    /**
     * Returns the identifier for this Axis.
     *
     * @return the unique name for this Axis
     */
    String
    getUniqueName();

    /**
     * Sets the name of the Axis.
     *
     * @param newName the new name
     */
    void
    setName(String newName);

    /**
     * Returns the name of the Axis.
     *
     * @return the name of the Axis
     */
    String
    getName();

    /**
     * Returns the AxisHierarchies in the Axis.
     *
     * @return the AxisHierarchies that belong to this Axis
     */
    public List<AxisHierarchy> getAxisHierarchies();

    /**
     * Return the AxisHierarchy object for a hierarchy.
     *
     * @param hierUniqueName the unique name of the Hierarchy
     * @return the AxisHierarchy object representing the hierarchy
     */
    AxisHierarchy
    getAxisHierarchy(String hierUniqueName);

    /**
     * Returns the type for this Axis.
     *
     * @return the type for this Axis
     */
    AxisType
    getAxisType();

    /**
     * Returns the axis subtotals of this Axis
     *
     * @return the SubTotal s of this axis
     */
    public List<SubTotal> getAxisSubTotals();

    /**
     * Add a new axis subtotal
     *
     * @param position the position for this subtotal
     * @param type the line or cell subtotal type
     * @param operation the subtotal operation
     * @return the new subtotal
     */
    SubTotal
    addAxisSubTotal(SubTotalPosition position,
                    SubTotalType type,
                    SubTotalOperation operation);

    /**
     * Removes specified SubTotal from this axis.
     *
     * @param subTotal the SubTotal to remove
     */
    void
    removeAxisSubTotal(SubTotal subTotal);

    public boolean isNullFiltered();

    public void setNullFiltered(boolean filter);

    public AxisHierarchy addAxisHierarchy(Hierarchy hierarchy, int index) throws CubeViewStateException;

    public void removeAxisHierarchy(AxisHierarchy h);

    public FilterGroup addFilterGroup();

    public List<FilterGroup> getFilterGroups();

    public void removeFilterGroup(FilterGroup filterGroup);

    public void clearFilterGroups();

    public DataSort getDataSort();
}
