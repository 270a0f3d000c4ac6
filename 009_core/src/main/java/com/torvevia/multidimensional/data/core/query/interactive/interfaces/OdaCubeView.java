package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.axisextents.AxisExtentQueryException;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaCubeViewResultSet;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.CubeStructureChangedException;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;

import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * An ODA cube view.
 */
public interface OdaCubeView
{
    /**
     * Gets a unique identifier for the cube view.
     * @return the unique name.
     */
    public String getUniqueName();

    /**
     * Gets the cube for the cube view.
     *
     * @return Cube object associated with this cube view.
     */
    public OdaCube getCube();

    /**
     * Gets the connection for the cube view.
     *
     * @return Connection for the <code>CubeView</code>.
     */
    public OdaConnection getConnection();

    /**
     * Gets a list of the axes defined on the cube view.
     *
     * @return A clone copy of the List of the axis instances defined for this cube view. If the cube view has no axes, an empty list is returned.
     */
    public List<OdaAxis> getAxes();

    /**
     * Moves the axis hierarchy to the specified axis.
     *
     * @param axisHierarchy
     *            the axis hierarchy.
     * @param axis
     *            the new axis. It can be one of the existing axes or a new axis.
     * @param index
     *            the index for insertion. A value of -1 can be used to insert at the end.
     *
     * @exception CubeViewStateException
     *                if the axis hierarchy or axis is null OR if it is not valid OR the index is invalid
     */
    public void moveAxisHierarchy(OdaAxisHierarchy axisHierarchy, OdaAxis axis, int index);

    /**
     * Gets the cell properties for this cube view.
     *
     * @return A clone copy of the Set of the cell properties defined for this cube view. If no cell properties have been defined, an empty set is returned.
     */
    public Set<CellProperty> getCellProperties();

    /**
     * Adds a new CellProperty to be returned with this cube view's execution. If the cell property already exists, the add is ignored.
     *
     * @param property
     *            property (i.e. FORMATTED_VALUE) to be added.
     */
    public void addCellProperty(CellProperty property);

    /**
     * Removes the specified CellProperty from the properties returned with this cube view's execution.
     *
     * @param property
     *            property (i.e. FORMATTED_VALUE) to be removed.
     * @return true if the cell property was removed.
     */
    public boolean removeCellProperty(CellProperty property);

    /**
     * Removes all the cell properties associated with this cube view.
     */
    public void clearCellProperties();

    /**
     *
     * Runs this cube view and returns the <code>ResultSet</code> for the execution. Before running a cube, the cube view must not be currently running, the referenced cube must not have changed and the cube
     * view must satisfy the following criteria: <br>
     * <br>
     * <ul>
     * <li>At least one axis.</li>
     * <li>At least one measure.</li>
     * <li>At most the max allowed number of axes (defined by interactive data's maxAxisCount).</li>
     * <li>At most the max allowed number of heirarchies on an axis (defined by interactive data's maxAxisHierarchyCount).</li>
     * </ul>
     * <br>
     * If the above conditions are not satisfied, a CubeViewStateException will be thrown. <br>
     * <br>
     * Once the query has been executed, it can run to completion, be interrupted in which case a QueryInterruptedException is thrown, or fail. In either case, the query will no longer be considered running.
     * <br>
     * <br>
     * It is important to note that although the returned result is just a view on the cube objects, a ResultSet should always be held on its reference by the user. The result object data structure can
     * get flushed from the cache at anytime.
     *
     * @return The resultSet resulting from the cube view's execution.
     * @exception CubeViewStateException
     *                if the referenced cube view is not valid
     * @exception QueryTooLargeException
     *                if:
     *                <ul>
     *                <li>the query returned too many members;</li>
     *                <li>the user tried to return too many disjoint regions from a query that was configured to return disjoint regions; the size of disjoint regions is checked against server configuration of
     *                MAXROWS;</li>
     *                <li>the user tried to return too many cells (rows * columns, where for disjoint case each disjoint region's rows * columns value is added) than server configuration of MAXCELLS allows.</li>
     *                </ul>
     * @exception QueryInterruptedException
     *                if the query gets interrupted before it has a chance to finish.
     * @exception CubeStructureChangedException
     *                if the cube's structure has changed since the axis hierarchies and measures were selected on this cube view.
     * @exception ServerException
     *                if:
     *                <ul>
     *                <li>unexpected server error occurs;</li>
     *                <li>unsupported operation.</li>
     *                </ul>
     */
    public OdaCubeViewResultSet query() throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException;

    /**
     * Runs this cube view and returns the <code>ResultSet</code> for the execution. Checks the CellSet returned by the analytical server element against row and column sizes as well as total number of
     * disjoint regions (for the disjoint cell set request) before creating the ResultSet. Before running a cube, the cube view must not be currently running, the referenced cube must not have changed and
     * the cube view must satisfy the following criteria: <br>
     * <br>
     * <ul>
     * <li>At least one axis.</li>
     * <li>At least one measure.</li>
     * <li>At most the max allowed number of axes (defined by interactive data's maxAxisCount).</li>
     * <li>At most the max allowed number of heirarchies on an axis (defined by interactive data's maxAxisHierarchyCount).</li>
     * </ul>
     * <br>
     * If the above conditions are not satisfied, a CubeViewStateException will be thrown. <br>
     * <br>
     * Once the query has been executed, it can run to completion, be interrupted in which case a QueryInterruptedException is thrown, or fail. In either case, the query will no longer be considered running.
     * <br>
     * <br>
     * It is important to note that although the returned result is just a view on the cube objects, a ResultSet should always be held on its reference by the user. The result object data structure can
     * get flushed from the cache at anytime.
     *
     * @param parameters
     *            a <code>Properties</code> object containing parameters that can be passed to the server while retrieving the cellset.
     * @return The resultSet resulting from the cube view's execution.
     * @exception CubeViewStateException
     *                if the referenced cube view is not valid.
     * @exception QueryTooLargeException
     *                if:
     *                <ul>
     *                <li>the query returned too many members;</li>
     *                <li>the user tried to return too many disjoint regions from a query that was configured to return disjoint regions; the size of disjoint regions is checked against server configuration of
     *                MAXROWS;</li>
     *                <li>the user tried to return too many cells (rows * columns, where for disjoint case each disjoint region's rows * columns value is added) than server configuration of MAXCELLS allows.</li>
     *                </ul>
     * @exception QueryInterruptedException
     *                if the query gets interrupted before it has a chance to finish.
     * @exception CubeStructureChangedException
     *                if the cube's structure has changed since the axis hierarchies and measures were selected on this cube view.
     * @exception ServerException
     *                if:
     *                <ul>
     *                <li>unexpected server error occurs;</li>
     *                <li>unsupported operation.</li>
     *                </ul>
     */
    public OdaCubeViewResultSet query(Properties parameters) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException;

    /**
     * Queries for drill through data.
     *
     * Runs this cube view and returns the <code>RawResultSet</code> for the execution. Before running a cube, the cube view must not be currently running, the referenced cube must not have changed and the
     * cube view must satisfy the following criteria: <br>
     * <br>
     * <ul>
     * <li>At least one axis.</li>
     * <li>At least one measure.</li>
     * <li>At most the max allowed number of axes (defined by interactive data's maxAxisCount).</li>
     * <li>At most the max allowed number of heirarchies on an axis (defined by interactive data's maxAxisHierarchyCount).</li>
     * </ul>
     * <br>
     * If the above conditions are not satisfied, a CubeViewStateException will be thrown. <br>
     * <br>
     * Once the query has been executed, it can run to completion, be interrupted in which case a QueryInterruptedException is thrown, or fail. In either case, the query will no longer be considered running.
     * <br>
     * <br>
     * It is important to note that although the returned result is just a view on the cube objects, a ResultSet should always be held on its reference by the user. The result object data structure can
     * get flushed from the cache at anytime.
     *
     * @param parameters
     *            a <code>Properties</code> object containing parameters that can be passed to the server while retrieving the raw result.
     * @return The resultSet resulting from the cube view's execution.
     * @exception CubeViewStateException
     *                if the referenced cube view is not valid
     * @exception QueryTooLargeException
     *                if:
     *                <ul>
     *                <li>the query returned too many members;</li>
     *                <li>the user tried to return too many disjoint regions from a query that was configured to return disjoint regions; the size of disjoint regions is checked against server configuration of
     *                MAXROWS;</li>
     *                <li>the user tried to return too many cells (rows * columns, where for disjoint case each disjoint region's rows * columns value is added) than server configuration of MAXCELLS allows.</li>
     *                </ul>
     * @exception QueryInterruptedException
     *                if the query gets interrupted before it has a chance to finish.
     * @exception ServerException
     *                if:
     *                <ul>
     *                <li>unexpected server error occurs;</li>
     *                <li>unsupported operation.</li>
     *                </ul>
     * @exception CubeStructureChangedException
     *                if the cube's structure has changed since the axis hierarchies and measures were selected on this cube view.
     */
    public IProviderRawResultSet queryDrillthrough(Properties parameters) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException,
            ServerException;

    /**
     * Interrupts the current running query for this cube view. It is the responsibility of the thread that is running the query to notify the server and pass the interruption to the client calling
     * method by throwing a QueryInterruptedException.
     */
    public void interrupt();

    /**
     * Reverts back to the last existing member set for each axis. This should be done in case of a query exception.
     *
     *@exception CubeViewStateException
     *              if there is no saved state to revert to.
     */
    public void revert() throws CubeViewStateException;

    /**
     * Gets the object information as an XML documentation representation.
     *
     * @return An XML document in string form corresponding to the object and below.
     */
    public String toXML();

    /**
     * Gets the xml query text corresponding to this cube view.
     *
     * @param properties
     *            XMLA properties object
     * @param spec
     *            DatasetRangeSpecification object
     *
     * @return The XML MDX expression corresponding to this cube view.
     */
    public String toQueryText(Properties properties, DatasetRangeSpecification spec);

    /**
     * Sets the axes for this view.
     *
     * @param axes
     *            the axes.
     */
    public void setAxes(List<OdaAxis> axes);

    /**
     * Gets the axis extents of this cube view.
     *
     * @param properties
     *            the query properties.
     * @return the axis extents.
     * @throws ServerException
     *             if a server error occurs.
     * @throws AxisExtentQueryException
     *             if the axis extent query fails.
     */
    public DatasetRangeSpecification getAxisExtents(Properties properties) throws ServerException, AxisExtentQueryException;
}
