package com.torvevia.multidimensional.data.provider.selector.measures;

/**
 * Interface to determine wether the selector must show virtual nodes for measure groups or display folders.
 */
public interface ProviderStructureNodeSupport
{

    /**
     * Is true if the selector must display the measure group nodes
     * @return true if the selector must display the measure group nodes
     */
    boolean hasMeasureGroups();


    /**
     * Is true if the selector must display the measure display folder nodes
     * @return true if the selector must display the measure display folder nodes
     */
    boolean hasDisplayFolders();

}
