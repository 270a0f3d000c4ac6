/*
 * Checks the client configuration. The shipped bundle, read through
 * MDASEnterpriseClientConfiguration, must give trace level INFO, server type pjs and service name
 * MDAS. A MDASSharedConfiguration built from an empty ResourceBundle must fail with a
 * ConfigurationException that names the missing trace level key.
 */
package com.torvevia.multidimensional.services.client.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ListResourceBundle;

import org.junit.Test;

import com.torvevia.multidimensional.services.ConfigurationException;
import com.torvevia.multidimensional.services.TransportTraceLevel;
import com.torvevia.multidimensional.services.transport.configuration.MDASSharedConfiguration;

public class MDASEnterpriseClientConfigurationTest
{
    @Test
    public void readsTheShippedClientConfiguration()
    {
        // The expected values are those of the shipped client configuration, so changing that file
        // means changing these assertions.
        final MDASSharedConfiguration shared = MDASEnterpriseClientConfiguration.getInstance().getSharedConfiguration();

        assertEquals(TransportTraceLevel.INFO, shared.getTransportTraceLevel());
        assertEquals("pjs", shared.getMDASServerType());
        assertEquals("MDAS", shared.getMDASServiceName());
    }

    @Test
    public void missingTraceLevelIsAConfigurationError()
    {
        try
        {
            // An anonymous ListResourceBundle with no entries stands for a configuration that
            // defines nothing, and the constructor itself throws.
            new MDASSharedConfiguration(new ListResourceBundle()
            {
                protected Object[][] getContents()
                {
                    return new Object[0][];
                }
            });
            fail("the trace level is required");
        }
        catch (final ConfigurationException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("multidimensional.services.transport.trace.level"));
        }
    }
}
