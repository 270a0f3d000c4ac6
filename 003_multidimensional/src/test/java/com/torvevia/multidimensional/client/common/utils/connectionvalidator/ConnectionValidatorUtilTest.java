/*
 * Checks ConnectionValidatorUtil.validate against connections kept as property maps. MapConnection
 * starts from a base set of name, server, server type, authentication type, provider and protocol,
 * and sap adds the host and client properties of an SAP application server. Name and value pairs
 * passed to either one overwrite those entries, a null value included, so each test changes one
 * property and sees whether the connection is still accepted.
 */
package com.torvevia.multidimensional.client.common.utils.connectionvalidator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.torvevia.multidimensional.client.common.interfaces.IConnection;

/** Connection properties are checked per provider. */
public class ConnectionValidatorUtilTest {

    /** A stored connection whose properties are a map. */
    private static final class MapConnection implements IConnection {
        final Map<String, String> properties = new HashMap<String, String>();

        MapConnection(String provider, String... nameValues) {
            properties.put("SI_NAME", "conn");
            properties.put("SI_SERVER", "127.0.0.1");
            properties.put("SERVERTYPE", "SERVER");
            properties.put("AUTHENTYPE", "1");
            properties.put("PROVIDER", provider);
            properties.put("PROTOCOL", "xmla");
            // Arguments are read as name, value pairs; an odd count throws
            // ArrayIndexOutOfBoundsException on the last name.
            for (int i = 0; i < nameValues.length; i += 2) {
                properties.put(nameValues[i], nameValues[i + 1]);
            }
        }

        public String getProvider() { return properties.get("PROVIDER"); }
        public Map<String, String> getPropertiesAsMap() { return properties; }
        public String getTitle() { return properties.get("SI_NAME"); }
        /**
         * These getters return fixed null or 0; only the provider, title and property map carry
         * data.
         */
        public String getServerProperty() { return null; }
        public String getUniverseProperty() { return null; }
        public String getCubeProperty() { return null; }
        public String getAuthenticationType() { return null; }
        public String getCatalogPropertyName() { return null; }
        public String getCUID() { return null; }
        public String getDescription() { return null; }
        public int getID() { return 0; }
        public String getKind() { return null; }
        public Object getWrappedObject() { return null; }
    }

    private static MapConnection sap(String... nameValues) {
        MapConnection connection = new MapConnection("SAPBW7.0", "ASHOST", "127.0.0.1", "SYSNR", "00",
            "SYSID", "BW1", "CLIENT", "800");
        for (int i = 0; i < nameValues.length; i += 2) {
            connection.properties.put(nameValues[i], nameValues[i + 1]);
        }
        return connection;
    }

    @Test
    public void acceptsCompleteConnectionsOfEachProvider() {
        // The base properties alone are enough for SSAS2008 and ESSBASE9.0, and for SAPBW7.0 once
        // sap has added its host and client entries.
        assertTrue(ConnectionValidatorUtil.validate(sap()));
        assertTrue(ConnectionValidatorUtil.validate(new MapConnection("SSAS2008")));
        assertTrue(ConnectionValidatorUtil.validate(new MapConnection("ESSBASE9.0")));
    }

    @Test
    public void sapNeedsTheHostPropertiesOfItsServerTypeAndAClient() {
        // An empty string and a null value are both rejected, here for the system number and the
        // client.
        assertFalse(ConnectionValidatorUtil.validate(sap("SYSNR", "")));
        assertFalse(ConnectionValidatorUtil.validate(sap("CLIENT", null)));
        // a message server needs MSHOST and SYSID, or R3NAME in place of SYSID
        assertFalse(ConnectionValidatorUtil.validate(sap("SERVERTYPE", "MSG")));
        // Here SYSID maps to null, and R3NAME alone satisfies the message server's need for a
        // system id.
        assertTrue(ConnectionValidatorUtil.validate(sap("SERVERTYPE", "MSG", "MSHOST", "127.0.0.1", "SYSID", null,
            "R3NAME", "BW1")));
    }

    @Test
    public void singleSignOnIsAcceptedOnlyWhereTheProviderSupportsIt() {
        // The same AUTHENTYPE value 2 passes for SSAS2008 but fails for SSAS2000, so the check
        // depends on the provider as well as the value.
        assertTrue(ConnectionValidatorUtil.validate(new MapConnection("SSAS2008", "AUTHENTYPE", "2")));
        assertFalse(ConnectionValidatorUtil.validate(new MapConnection("SSAS2000", "AUTHENTYPE", "2")));
        assertTrue(ConnectionValidatorUtil.validate(new MapConnection("EPMMDX.5", "AUTHENTYPE", "5")));
        assertFalse(ConnectionValidatorUtil.validate(sap("AUTHENTYPE", "prompt")));
    }

    @Test
    public void rejectsMissingMandatoryPropertiesAndUnknownProviders() {
        // An empty PROTOCOL is rejected, and a null provider is rejected even though all the other
        // base properties are set.
        assertFalse(ConnectionValidatorUtil.validate(new MapConnection("ESSBASE9.0", "PROTOCOL", "")));
        assertFalse(ConnectionValidatorUtil.validate(new MapConnection(null)));
    }
}
