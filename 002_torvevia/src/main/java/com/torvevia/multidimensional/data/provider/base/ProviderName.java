/*
 * Resolves a dimension's provider name by walking from dimension to cube to connection
 * specification and returning that specification's provider string. A missing link at any step is
 * logged, then raised as an IllegalStateException. Its text comes from the shared ProviderMessages
 * table, under a separate key for each failure.
 */
package com.torvevia.multidimensional.data.provider.base;

import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;

import org.apache.log4j.Logger;

/**
 * 
 * Defines the provider name such as ODA, UNIVERSE, etc.
 * 
 */
public class ProviderName {
    
    
    /** Logger for the class. */
    private static final Logger logger = Logger.getLogger(ProviderName.class);
    
    /** 
     * Handle to access messages table.
     */
    private static final ProviderMessages messages = ProviderMessages.getInstance();
    
    
    /**
     * Empty constructor.
     */
    public ProviderName() {
    }
    
    /**
     * Get provider name from the dimension.
     * @param dimension
     * @return provider name
     */
    public static String get(Dimension dimension) {
        
        // A null dimension is checked first, and its message takes no arguments because there is
        // no name to report.
        if (dimension==null) {            
            logger.error("Null argument to get method.");
            throw new IllegalStateException(messages.getStringWithErrorCode("ProviderName.nullDimensionRef",
                    new Object[0]));
        }
        
        Cube cube = dimension.getCube();
        
        // The message carries the dimension's unique name so the dimension without a cube can be
        // identified.
        if (cube==null) {
            
            logger.error("The dimension has a null reference for cube. Provider name is not returned.");
            throw new IllegalStateException(messages.getStringWithErrorCode("ProviderName.nullCubeRef",
                    new Object[]{dimension.getUniqueName()}));
        }
        
        ConnectionSpecification spec = cube.getConnectionSpecification();
        // Here the cube's unique name goes into the message instead.
        if (spec==null) {
            logger.error("The cube has a null ConnectionSpecification reference. Provider name is not returned.");
            throw new IllegalStateException(messages.getStringWithErrorCode("ProviderName.nullSpecRef",
                    new Object[]{cube.getUniqueName()}));
        }
        // The provider string is returned as is, with no null check of its own.
        return spec.getProvider();
    }
    
    
}
