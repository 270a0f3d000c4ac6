package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * This class groups the visualization axes object.
 */
public class VisualizationAxes implements Loggable
{
    /**
     * X axis.
     */
    private VisualizationAxis xAxis;

    /**
     * Y axis.
     */
    private VisualizationAxis yAxis;

    /**
     * Z axis.
     */
    private VisualizationAxis zAxis;

    /**
     * Class constructor.
     */
    public VisualizationAxes()
    {
        // Each axis starts as a default instance, so the getters return non-null values until a
        // setter stores null.
        this.xAxis = new VisualizationAxis();
        this.yAxis = new VisualizationAxis();
        this.zAxis = new VisualizationAxis();
    } // VisualizationAxes constructor

    /**
     * Gets the xAxis attribute of the VisualizationAxes object
     *
     * @return    The xAxis value
     */
    public VisualizationAxis getXAxis()
    {
        return xAxis;
    } // getXAxis()

    /**
     * Sets the xAxis attribute of the VisualizationAxes object
     *
     * @param axis    The new xAxis value
     */
    public void setXAxis(VisualizationAxis axis)
    {
        // A null value is accepted and stored, and toString then shows the axis as null.
        this.xAxis = axis;
    } // setXAxis(final VisualizationAxis)

    /**
     * Gets the yAxis attribute of the VisualizationAxes object
     *
     * @return    The yAxis value
     */
    public VisualizationAxis getYAxis()
    {
        return yAxis;
    } // getYAxis()

    /**
     * Sets the yAxis attribute of the VisualizationAxes object
     *
     * @param axis    The new yAxis value
     */
    public void setYAxis(VisualizationAxis axis)
    {
        this.yAxis = axis;
    } // setYAxis(final VisualizationAxis)

    /**
     * Gets the zAxis attribute of the VisualizationAxes object
     *
     * @return    The zAxis value
     */
    public VisualizationAxis getZAxis()
    {
        return zAxis;
    } // getZAxis()

    /**
     * Sets the zAxis attribute of the VisualizationAxes object
     *
     * @param axis    The new zAxis value
     */
    public void setZAxis(VisualizationAxis axis)
    {
        this.zAxis = axis;
    } // setZAxis(final VisualizationAxis)

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(VisualizationAxes.class, indent);
        
        helper.addAttribute("xAxis", xAxis);
        helper.addAttribute("yAxis", yAxis);
        helper.addAttribute("zAxis", zAxis);
        
        return helper.getResult();
    } // toString(int)
} // VisualizationAxes
