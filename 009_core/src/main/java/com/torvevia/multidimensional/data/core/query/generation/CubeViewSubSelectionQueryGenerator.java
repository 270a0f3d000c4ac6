/*
 * Generates the same single MDX query as CubeViewSelectionQueryGenerator, but overrides the
 * axis-set hook to always turn calculation positioning off, so no driver is consulted. Instances
 * come only from getInstance, because the constructor is private.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Overrides behavior for creating axes specifications so no calculation positioning is processed.
 *
 */
public class CubeViewSubSelectionQueryGenerator extends CubeViewSelectionQueryGenerator {

    /** Logger. */
    private static final Logger logger = Logger.getLogger(CubeViewSubSelectionQueryGenerator.class);

    /**
     * Each call returns a new instance. Because the constructor is private, this is the only way
     * to obtain one.
     */
    public static CubeViewSubSelectionQueryGenerator getInstance() {
        return new CubeViewSubSelectionQueryGenerator();
    }

    /**
     * Private constructor; instances are created through getInstance.
     */
    private CubeViewSubSelectionQueryGenerator() {
    }

    @Override
    protected AxesSpecificationWithNamedSet getAxesSpecificationWithNamedSet(Properties properties) 
            throws NoSuitableHierarchyException{
        logger.debug("Create sub cube (for static filtering), build axes specification without processing"
                + " calculation positioning.");
        // Passes false regardless of what the driver supports, so axis sets are built without
        // calculation positioning.
        return createViewAxesSetExpressions(properties, "", false);
    }

}
