package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.receivers.IReceiverForCube;
import com.torvevia.multidimensional.data.result.CubeViewResultSet;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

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
    public CubeViewResultSet query() throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException;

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
    public List<Axis> getAxes();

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

    public CubeViewResultSet query(Properties performanceHints) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException;

    public void addCellProperty(CellProperty cellProperty);

    public boolean removeCellProperty(CellProperty cellProperty);

    public void clearCellProperties();

    public Set<CellProperty> getCellProperties();

    public int[] getAxisExtents(Properties props, boolean isTransposed) throws ServerException;

    public String toQueryText(Properties perfHints, int[] starts, int[] ends);

    public IProviderRawResultSet queryDrillthrough(Properties performanceHints) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException;

    public List<IReceiverForCube> getRRIReceivers();

    public boolean isDrillthroughSupported();
}
