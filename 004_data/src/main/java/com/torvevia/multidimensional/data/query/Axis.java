package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.core.Properties;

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
    AxisHierarchies
    getAxisHierarchies();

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
     * Returns properties of the axis.
     *
     * @return the properties of this Axis
     */
    Properties
    getProperties();

    /**
     * Returns whether null tuples should be filtered out from this axis at query-time.
     *
     * @return whether null tuples should be filtered out from this axis at query-time
     */
    boolean
    getFilterNullTuples();

    /**
     * Set the filter null tuples property on this Axis to indicate whether null tuples should be removed from this axis.
     * Set to true to remove null tuples from this axis at query-time.
     *
     * @param newFilterNullTuples Specifies whether null tuples should be removed from this axis
     */
    void
    setFilterNullTuples(boolean newFilterNullTuples);

    /**
     * Add new DynamicCalculation to the axis.
     *
     * @param measure DynamicCalculation measure
     * @param type DynamicCalculation type
     * @return new DynamicCalculation
     */
    DynamicCalculation
    addDynamicCalculation(Tuple   measure,
                          DynamicCalculationType  type);

    /**
     * Returns the DynamicCalculations belonging to this axis.
     *
     * @return DynamicCalculations for this axis
     */
    DynamicCalculations
    getDynamicCalculations();

    /**
     * Removes specified DynamicCalculation from this axis.
     *
     * @param dynamicCalculation the DynamicCalculation to remove
     */
    void
    removeDynamicCalculation(DynamicCalculation dynamicCalculation);

    /**
     * Returns the axis subtotals of this Axis
     *
     * @return the SubTotal s of this axis
     */
    SubTotals
    getAxisSubTotals();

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
}
