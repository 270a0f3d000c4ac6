package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * Properties of a single chart axis.
 */
public class VisualizationAxis implements Loggable
{
    /**
     * Scale exponent of the axis.
     */
    private int scaleExponent;

    /**
     * Scale symbol of the axis.
     */
    private String scaleSymbol;

    /**
     * Title of the axis.
     */
    private String title;

    /**
     * Class constructor.
     */
    public VisualizationAxis()
    {
        // A zero exponent with empty symbol and title stands for an axis with no scaling and no
        // label.
        scaleExponent = 0;
        scaleSymbol = "";
        title = "";
    } // VisualizationAxis constructor

    /**
     * Gets the Title of the axis
     *
     * @return    The title of the axis
     */
    public String getTitle()
    {
        return this.title;
    } // getTitle()

    /**
     * Sets the Title of the axis
     *
     * @param title    The new title of the axis
     */
    public void setTitle(String title)
    {
        // Null is stored as given; only the constructor guarantees an empty string.
        this.title = title;
    } // setTitle(final String)

    /**
     * Gets the scaleExponent of the axis
     *
     * @return    The scaleExponent value
     */
    public int getScaleExponent()
    {
        return scaleExponent;
    } // getScaleExponent()

    /**
     * Sets the scaleExponent of the axis (Integer)
     *
     * @param scaleExponent    The new scaleExponent of the axis
     */
    public void setScaleExponent(int scaleExponent)
    {
        this.scaleExponent = scaleExponent;
    } // setScaleExponent(int)

    /**
     * Gets the scaleSymbol of the axis
     *
     * @return    The scaleSymbol value
     */
    public String getScaleSymbol()
    {
        return scaleSymbol;
    } // getScaleSymbol()

    /**
     * Sets the scaleSymbol of the axis
     *
     * @param scaleSymbol    The new scaleSymbol of the axis
     */
    public void setScaleSymbol(String scaleSymbol)
    {
        this.scaleSymbol = scaleSymbol;
    } // setScaleSymbol(final String)

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(VisualizationAxis.class, indent);
        
        helper.addAttribute("scaleExponent", scaleExponent);
        helper.addAttribute("scaleSymbol", scaleSymbol);
        helper.addAttribute("title", title);

        return helper.getResult();
    } // toString(int)
} // VisualizationAxis
