package com.torvevia.multidimensional.data.provider.queryview.synchronization.cellproperties;

import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.CubeView;

import org.apache.log4j.Logger;

/**
 * Cube view cell property synchronizer.
 *
 */
public class CellPropertySynchronizer {

    /** The Logger. */
    private static final Logger logger = Logger.getLogger(CellPropertySynchronizer.class);

    /** A list of cell properties to set on the cube view. */
    private static CellProperty[] CELL_PROPERTIES = {
        CellProperty.VALUE, 
        CellProperty.LANGUAGE, 
        CellProperty.FORMAT_STRING
    };

    /**
     * Private constructor.
     */
    private CellPropertySynchronizer() {
    }

    /**
     * Gets the singleton instance of this class.
     * @return The singleton instance of the class.
     */
    public static CellPropertySynchronizer getInstance() {
        // The holder class is loaded only on first call, so the instance is created lazily and the
        // JVM's class initialization makes that creation thread-safe without locking.
        return Singleton.instance;
    }

    /**
     * Singleton object holder.
     */
    private static final class Singleton {
        /**
         * The singleton instance.
         */
        private static final CellPropertySynchronizer instance = new CellPropertySynchronizer();
    }

    /**
     * Adds properties required by provider API to the cube view.
     * 
     * @param cubeView The cube view to add the cell properties to.
     */
    public void synchronize(CubeView cubeView) {
        // Adds the same three properties on every call; whether repeated calls on one cube view
        // create duplicates depends on addCellProperty.
        for (int i = 0; i < CELL_PROPERTIES.length; i++) {
            cubeView.addCellProperty(CELL_PROPERTIES[i]);
        }
    }
}
