package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * Chart properties that determine the size of the picture and the resolution.
 */
public class VisualizationSize implements Loggable
{
    /**
     * Width of the picture.
     */
    private int width;

    /**
     * Height of the picture.
     */
    private int height;

    /**
     * Resolution of the picture.
     */
    private int resolution;

    /**
     * Class constructor.
     *
     * @param width        The width of the picture
     * @param height       The height of the picture
     */
    public VisualizationSize(int width, int height)
    {
        this.width = width;
        this.height = height;
        // No resolution was requested, so the best overview size is asked for.
        this.resolution = ChartViewSpec.VISUALIZATION_USE_BEST_OVERVIEW_SIZE;
    }

    /**
     * Class constructor.
     *
     * @param width        The width of the picture
     * @param height       The height of the picture
     * @param resolution   The resolution of the picture
     */
    public VisualizationSize(int width, int height, int resolution)
    {
        // Goes through the two-argument constructor, which sets resolution to -1 before it is
        // overwritten.
        this(width, height);
        // Any int is stored as given, including -1, which requests the best overview size.
        this.resolution = resolution;
    } // VisualizationSize

    /**
     * Gets the width attribute of the VisualizationSize object
     *
     * @return    The width value
     */
    public int getWidth()
    {
        return width;
    } // getWidth()

    /**
     * Gets the height attribute of the VisualizationSize object
     *
     * @return    The height value
     */
    public int getHeight()
    {
        return height;
    } // getHeight()

    /**
     * Gets the resolution attribute of the VisualizationSize object
     *
     * @return    The resolution value
     */
    public int getResolution()
    {
        return resolution;
    } // getResolution()

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(VisualizationSize.class, indent);
        
        helper.addAttribute("width", width);
        helper.addAttribute("height", height);
        helper.addAttribute("resolution", resolution);

        return helper.getResult();
    } // toString(int)
} // VisualizationSize
