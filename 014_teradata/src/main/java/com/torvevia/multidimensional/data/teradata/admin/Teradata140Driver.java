/*
 * Registers the Teradata release 14 driver: it passes caption "Teradata" and release "14" to the
 * base driver, which names it "TeradataMDXProvider.14", and offers one shared instance.
 */
package com.torvevia.multidimensional.data.teradata.admin;

import org.apache.log4j.Logger;

public class Teradata140Driver extends TeradataDriver
{
    private static final Logger logger = Logger.getLogger(Teradata140Driver.class);
    
    public static Teradata140Driver getInstance() {
        return Singleton.instance;
    }    

    /**
     * Holder class: the shared instance is built, and its log line written, only when getInstance
     * first touches it.
     */
    private static class Singleton {
        private static final Teradata140Driver instance = new Teradata140Driver();
    }    
    
    public Teradata140Driver()
    {
        super(CAPTION_PREFIX, RELEASE);
        logger.info("Initialising ODA driver " + getName() + "(" + getCaption() + ")");
    }
    
    public static final String VERSION = "14.0";
    public static final String RELEASE = "14";
}
