package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.admin.Strings;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.result.CubeViewResult;

/**
 * The CubeView object contains a single query definition,
 * and is used to perform the query on the server, and return the results.
 * It consists of Axis objects and various QueryProperty objects and
 * collections of Sort, Filter, and ExceptionSpecification objects.
 *
 * <br>All CubeView objects are tied to a Cube object,
 * which can be retrieved.
 *
 */
public interface CubeView
{
    /**
     * Returns the unique name of the CubeView.
     *
     * @return the unique name of the cube view
     */
    String
    getUniqueName();

    /**
     * Returns the cube underlying the cubeView.
     *
     * @return the cube underlying the cubeView
     */
    Cube
    getCube();

    /**
     * Returns an xml representation of the CubeView.
     *
     * @return the xml representation of the CubeView.
     */
    String
    toXML();

    /**
     * Performs the query and returns a CubeViewResult object.
     *
     * @return the {@link com.torvevia.multidimensional.data.result.CubeViewResult} for the query
     */
    CubeViewResult
    query() throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException;

    /**
     * This method may be called from another thread to interrupt the call
     * to query.  The interrupt mechanism is best effort - the query may or may
     * not receive the interrupt.
     */
    void
    interrupt();

    /**
     * Reverts the CubeView to its original state after a successful interrupt().
     */
    void
    revert()
    throws CubeViewStateException;

    /**
     * Returns the Axes in the CubeView.
     *
     * @return the Axes of the CubeView
     */
    Axes
    getAxes();

    /**
     * Adds the specified QueryProperty to the CubeView.
     *
     * @param queryProperty the new QueryProperty
     */
    void
    addQueryProperty(QueryProperty queryProperty);

    /**
     * Removes the specified query property on the CubeView.
     *
     * @param queryProperty the QueryProperty to remove
     */
    void
    removeQueryProperty(QueryProperty queryProperty);

    /**
     * Determines whether the specified query property is set on the CubeView.
     *
     * @param queryProperty the QueryProperty in question
     * @return whether the QueryProperty is set on the CubeView
     */
    boolean
    hasQueryProperty(QueryProperty queryProperty);

    /**
     * Returns the collection of Sort objects in the CubeView.
     *
     * @return the Sorts of the CubeView
     */
    Sorts
    getSorts();

    /**
     * Adds a sort to the CubeView.
     *
     * @param tuple the Tuple to use for the Sort
     * @param sortDirection the sort direction to use
     * @param breakHierarchy whether the new sort should break the hierarchy
     * @return the new Sort
     */
    Sort
    addSort(Tuple tuple,
            SortDirection sortDirection,
            boolean breakHierarchy);

    /**
     * Removes a sort from the CubeView.
     *
     * @param sort the Sort to remove
     */
    void
    removeSort(Sort sort);

    /**
     * Returns the Filters for the CubeView.
     *
     * @return the Filters for the CubeView
     */
    Filters
    getFilters();

    /**
     * Adds the specified filter to the CubeView.
     *
     * @param tuple the Tuple to use for the Filter
     * @param expression the Expression object representing the filter to create.
     * @return the new Filter
     * @throws InvalidExpressionException if this is not a filter expression
     */
    Filter
    addFilter(Tuple tuple,
              Expression expression)
    throws InvalidExpressionException;

    /**
     * Removes the specified filter from the CubeView.
     *
     * @param filter the Filter to remove
     */
    void
    removeFilter(Filter filter);

    /**
     * Returns the ExceptionSpecifications that are currently in effect in this CubeView.
     *
     * @return the ExceptionSpecifications of the CubeView
     */
    ExceptionSpecifications
    getExceptionSpecifications();

    /**
     * Adds the specified ExceptionSpecification to the CubeView.
     *
     * @param tuple the Tuple to use for the new ExceptionSpecification
     * @param expression the Expression that determines the rule for the Exception
     * @param evaluationBanding the value that governs in which cases this ExceptionSpecification should be evaluated against the associated data
     * @return the new ExceptionSpecification
     * @throws InvalidExpressionException if the expression is not a rule expression
     */
    ExceptionSpecification
    addExceptionSpecification(Tuple tuple,
                              Expression expression,
                              int evaluationBanding)
    throws InvalidExpressionException;

    /**
     * Removes an ExceptionSpecification from the CubeView.
     *
     * @param exceptionSpecification the ExceptionSpecification to remove
     */
    void
    removeExceptionSpecification(ExceptionSpecification exceptionSpecification);


    /**
     * Moves the AxisHierarchy with the specified unique hierarchy name to the specified position in the specified axis.
     *
     * @param hierUniqueName the unique name of the hierarchy
     * @param newAxis the Axis that the Hierarchy should now be in
     * @param newPosition the new position of the Hierarchy
     */
    void
    moveAxisHierarchy(String hierUniqueName,
                      Axis newAxis,
                      int newPosition);

    /**
     * Moves the specified AxisHierarchy to the specified position in the specified axis.
     *
     * @param axisHierarchy the AxisHierarchy to move
     * @param newAxis the Axis that the Hierarchy should now be in
     * @param newPosition the new position of the Hierarchy
     */
    void
    moveAxisHierarchy(AxisHierarchy axisHierarchy,
                      Axis newAxis,
                      int newPosition);

    /**
     * Swaps two AxisHierarchies with the specified unique names.
     *
     * @param hierUniqueName the unique name of one hierarchy
     * @param otherHierUniqueName the unique name of the other hierarchy
     * @throws CubeViewStateException if the hierarchies cannot be swapped
     */
    void
    swapAxisHierarchies(String hierUniqueName,
                        String otherHierUniqueName)
    throws CubeViewStateException;

    /**
     * Swaps two AxisHierarchies.
     *
     * @param hier one AxisHierarchy
     * @param otherAxisHierarchy the other AxisHierarchy
     */
    void
    swapAxisHierarchies(AxisHierarchy hier,
                        AxisHierarchy otherAxisHierarchy);

    /**
     * Swaps two Axes.
     *
     * @param axis one Axis
     * @param otherAxis the other Axis
     */
    void
    swapAxes(Axis axis,
             Axis otherAxis);

    /**
     * Create a new Tuple for this cubeView with no members specified.
     *
     * @return the new Tuple
     */
    Tuple
    createTuple();

    /**
     * Indicates whether a repair is performed on the CubeView object.
     *
     * @return whether a repair is performed on the CubeView object
     */
    boolean
    repaired();

    /**
     * Returns the repair details of this CubeView.
     *
     * @return a Strings object containing repair information for this CubeView
     */
    Strings
    getRepairDetails();
}
