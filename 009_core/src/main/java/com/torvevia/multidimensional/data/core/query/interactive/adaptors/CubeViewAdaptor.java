/*
 * Wraps an internal OdaCubeView behind the public CubeView interface. Most calls run propagate
 * first, then delegate, wrapping the cube, axes and query results in public adaptors. Public axes
 * and axis hierarchies passed in are resolved back to internal ones by matching unique names
 * across the view's axes. Axis-extent and query-text calls translate between plain int arrays and
 * dataset range specifications, and the internal extent failure is turned into a ServerException.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.adaptors.CubeAdaptor;
import com.torvevia.multidimensional.data.core.query.axisextents.AxisExtentQueryException;
import com.torvevia.multidimensional.data.core.query.interactive.CubeViewImpl;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.result.adaptors.CubeViewResultSetAdaptor;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecificationFactory;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.CubeStructureChangedException;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.receivers.IReceiverForCube;
import com.torvevia.multidimensional.data.result.CubeViewResultSet;
import com.torvevia.multidimensional.data.result.IProviderRawResultSet;

import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The class is an adaptor for the interactive CubeView.
 */
public class CubeViewAdaptor implements CubeView
{
    /**
     * Fetched once per adaptor and invoked at the start of most methods, before the wrapped view
     * is used.
     */
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    /**
     * Supplies the localized, error-coded message used when a hierarchy move cannot be resolved.
     */
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    private static Logger logger = Logger.getLogger(CubeViewImpl.class);

    /**
     * All state lives in this wrapped view. The adaptor adds no state of its own.
     */
    private final OdaCubeView cubeView;

    private CubeViewAdaptor(OdaCubeView cubeView)
    {
        this.cubeView = cubeView;
    }

    public static CubeViewAdaptor getInstance(OdaCubeView cubeView)
    {
        return new CubeViewAdaptor(cubeView);
    }

    /**
     * Each internal axis is wrapped in a new AxisAdaptor, keeping the view's axis order.
     */
    public List<Axis> getAxes()
    {
        return AxisAdaptor.makeList(cubeView.getAxes());
    }

    public Cube getCube()
    {
        threadLocalPropagator.propagate();
        return CubeAdaptor.getInstance(cubeView.getCube());
    }

    public String getUniqueName()
    {
        threadLocalPropagator.propagate();
        return cubeView.getUniqueName();
    }

    /**
     * A single pass over the internal axes finds two things. The target axis is the one whose
     * unique name equals that of to, and the hierarchy is taken from an axis that contains it. The
     * loop stops as soon as both are known. For example, with axes ROWS and COLUMNS, a hierarchy
     * on ROWS and to set to COLUMNS, the first pass finds the hierarchy and the second finds the
     * target, then breaks. If either is never found, nothing moves and a RuntimeException naming
     * the hierarchy is thrown.
     */
    public void moveAxisHierarchy(AxisHierarchy axisHierarchy, Axis to, int index)
    {
        threadLocalPropagator.propagate();
        OdaAxis axis = null;
        OdaAxisHierarchy axisHier = null;
        String hierUniqueName = axisHierarchy.getHierarchy().getUniqueName();

        List<OdaAxis> axes = cubeView.getAxes();
        for (OdaAxis a : axes) {

            if (a.getUniqueName().equals(to.getUniqueName())){
                axis = a;
            }
            if (a.containsAxisHierarchy(hierUniqueName)){
                axisHier = a.getAxisHierarchy(hierUniqueName);
            }

            if (axis != null && axisHier != null){
                break;
            }
        }


        if (axisHier != null && axis != null){
            cubeView.moveAxisHierarchy(axisHier, axis, index);
        } else {
            throw new RuntimeException(messages.getStringWithErrorCode("CubeViewAdaptor.noHierarchy.error", new Object[]{hierUniqueName}));
        }


    }

    /**
     * The internal result set is wrapped for the public API. The checked exceptions come straight
     * from the internal query.
     */
    public CubeViewResultSet query() throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException
    {
        threadLocalPropagator.propagate();
        return CubeViewResultSetAdaptor.getInstance(cubeView.query());
    }

    /**
     * Same as query() but forwards the caller's performance hints unchanged.
     */
    public CubeViewResultSet query(Properties performanceHints) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException, CubeStructureChangedException, ServerException
    {
        threadLocalPropagator.propagate();
        return CubeViewResultSetAdaptor.getInstance(cubeView.query(performanceHints));
    }

    public void interrupt()
    {
        threadLocalPropagator.propagate();
        cubeView.interrupt();
    }

    public void revert() throws CubeViewStateException
    {
        threadLocalPropagator.propagate();
        cubeView.revert();
    }

    public String toXML()
    {
        threadLocalPropagator.propagate();
        return cubeView.toXML();
    }

    public boolean equals(Object obj)
    {
        threadLocalPropagator.propagate();
        return obj instanceof CubeViewAdaptor && cubeView.equals(((CubeViewAdaptor)obj).cubeView);
    }

    public int hashCode()
    {
        threadLocalPropagator.propagate();
        return cubeView.hashCode();
    }

    public void addCellProperty(CellProperty cellProperty)
    {
        threadLocalPropagator.propagate();
        cubeView.addCellProperty(cellProperty);
    }

    public boolean removeCellProperty(CellProperty cellProperty)
    {
        threadLocalPropagator.propagate();
        return cubeView.removeCellProperty(cellProperty);
    }

    public void clearCellProperties()
    {
        threadLocalPropagator.propagate();
        cubeView.clearCellProperties();
    }

    public Set<CellProperty> getCellProperties()
    {
        threadLocalPropagator.propagate();
        return cubeView.getCellProperties();
    }

    public String toString()
    {
        threadLocalPropagator.propagate();
        return cubeView.toString();
    }

    /**
     * Always returns two entries. Normally index 0 holds the length of range axis 0 and index 1
     * the length of range axis 1. With isTransposed they swap: lengths 10 and 4 give 10, 4
     * normally and 4, 10 when transposed. An axis-extent failure is logged and rethrown as a
     * ServerException wrapping the cause.
     */
    public int[] getAxisExtents(Properties props, boolean isTransposed) throws ServerException
    {
        threadLocalPropagator.propagate();

        int[] result = new int[2];
        try {
            DatasetRangeSpecification range = cubeView.getAxisExtents(props);
            if (isTransposed) {
                result[1] = range.getAxisLength(0);
                result[0] = range.getAxisLength(1);
            } else {
                result[0] = range.getAxisLength(0);
                result[1] = range.getAxisLength(1);
            }
        } catch (AxisExtentQueryException e) {
            logger.error(e);
            throw new ServerException(e);
        }

        return result;
    }

    /**
     * The parallel starts and ends arrays are turned into a dataset range specification through
     * the factory before the text is generated.
     */
    public String toQueryText(Properties perfHints, int[] starts, int[] ends)
    {
        threadLocalPropagator.propagate();
        return cubeView.toQueryText(perfHints, DatasetRangeSpecificationFactory.createDatasetRangeSpecification(starts, ends));
    }

    /**
     * The drillthrough result is returned as the raw provider result set, without wrapping.
     */
    public IProviderRawResultSet queryDrillthrough(Properties performanceHints) throws CubeViewStateException, QueryTooLargeException, QueryInterruptedException,
            CubeStructureChangedException, ServerException
    {
        threadLocalPropagator.propagate();
        return cubeView.queryDrillthrough(performanceHints);
    }

    /**
     * Read straight from the view's internal cube, without propagation or wrapping.
     * isDrillthroughSupported below does the same.
     */
    public List<IReceiverForCube> getRRIReceivers()
    {
        return cubeView.getCube().getRRIReceivers();
    }

    public boolean isDrillthroughSupported()
    {
        return cubeView.getCube().isDrillthroughSupported();
    }
}
