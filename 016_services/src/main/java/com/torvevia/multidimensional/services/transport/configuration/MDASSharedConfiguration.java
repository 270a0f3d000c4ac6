package com.torvevia.multidimensional.services.transport.configuration;

import com.torvevia.multidimensional.services.ConfigurationException;
import com.torvevia.multidimensional.services.TransportTraceLevel;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds the configuration for the MDAS service implementation
 */
public class MDASSharedConfiguration
{


    /**
     * Constructs a new instance of this class.
     *
     * @param MDSconfigFileBundle
     *               resource bundle containing transport layer configuration
     *
     * @throws com.torvevia.multidimensional.services.ConfigurationException
     *          if there are problems reading the configuration data
     *          from the configuration resource bundle
     */
    public MDASSharedConfiguration(ResourceBundle MDSconfigFileBundle) throws ConfigurationException
    {
        // All configuration is read here, so a missing required key fails construction and no
        // half-initialised instance is ever returned.
        loadMdsConfig(MDSconfigFileBundle);
    }

    /**
    * @return the MDAS service name
    */
    public String getMDASServiceName()
    {
        // A fixed constant; it is never read from the configuration bundle.
        return MDS_SERVICE_NAME;
    }

    /**
    * @return the MDAS server type
    */
    public String getMDASServerType()
    {
        return MDS_SERVER_TYPE;
    }

    /**
    * @return the Transport Trace Level
    */
    public TransportTraceLevel getTransportTraceLevel()
    {
        return transportTraceLevel;
    }

    /**
     * Load the mds specific configuration properties.
     *
     * @param configFileBundle  resource bundle containing interface configuration
     * @throws com.torvevia.multidimensional.services.ConfigurationException
     *          if there are problems reading the configuration data
     */
    private void loadMdsConfig(ResourceBundle configFileBundle) throws ConfigurationException
    {
        // The trace level is required: a bundle without this key makes construction fail rather
        // than fall back to a default.
        String transportTraceLevelStr = loadRequiredProperty(
                MDS_TRANSPORT_TRACE_LEVEL_PROPERTY,
                configFileBundle);
        // Only presence of the key is checked here; how an unrecognised value is handled is left
        // to TransportTraceLevel.fromString.
        transportTraceLevel = TransportTraceLevel.fromString(transportTraceLevelStr);
    }

    /**
     * @param propertyName      system property to be read
     * @param configFileBundle  resource bundle containing system configuration properties
     * @return the property's value
     * @throws ConfigurationException
     *          if the property is missing from the bundle
     */
    private String loadRequiredProperty(
            String propertyName,
            ResourceBundle configFileBundle) throws ConfigurationException
    {
        // Only a missing key is translated; ResourceBundle.getString also throws
        // ClassCastException when the value is not a String, and that propagates unchanged.
        String propertyValue;
        try
        {
            // The lookup follows the bundle's parent chain, so a key defined only in a parent
            // bundle still counts as present.
            propertyValue = configFileBundle.getString(propertyName);
        }
        catch(MissingResourceException e)
        {
            // throw an appropriate exception
            throw new ConfigurationException(
                    TransportMessages.getMessage(
                    "client.configuration.property.load.error",
                            propertyName,
                            MDASSharedConfiguration.class.getSimpleName()),
                    e);
        }

        // The value is returned exactly as stored, without trimming, so surrounding whitespace
        // reaches the caller.
        return propertyValue;
    }

    /**
     * Name for the MDAS_SERVICE of the Enterprise system.
     */
    private static final String MDS_SERVICE_NAME = "MDAS";

    /**
     * Name for the MDAS_SERVER_TYPE of the Enterprise system.
     */
    private static final String MDS_SERVER_TYPE = "pjs";

    /**
     * Key name for the Transport Trace Level Property
     */
    private static final String MDS_TRANSPORT_TRACE_LEVEL_PROPERTY = "multidimensional.services.transport.trace.level";

    /**
    * Transport trace level
    */
    private TransportTraceLevel transportTraceLevel;

}
