/*
 * Connection manager for Extended Analytics. On construction it registers both versioned drivers,
 * each wrapped by DriverAdaptor, and it opens every connection as an SSAS connection. When
 * properties are configured, it copies only the keys listed in CUSTOM_PROPERTIES from the supplied
 * properties onto the connection specification.
 */
package com.torvevia.multidimensional.data.ea.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.adaptors.DriverAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.ssas.admin.SsasConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionManager;

import java.util.Properties;

import org.apache.log4j.Logger;

public class ExtendedAnalyticsConnectionManager extends XmlaConnectionManager {

  //--- Logging ---

  private static Logger logger = Logger.getLogger(ExtendedAnalyticsConnectionManager.class);

  //--- Custom Properties ---

  private static String[] CUSTOM_PROPERTIES = {
      "APPLICATION_NAME"
  };

  //--- Constructor ---

  public ExtendedAnalyticsConnectionManager() {
    logger.info("Getting driver implementations from the Extended Analytics driver library");
    // Each driver comes from its own singleton, so every manager instance registers the same two
    // driver objects.
    addDriver(DriverAdaptor.getInstance(ExtendedAnalytics75Driver.getInstance()));
    addDriver(DriverAdaptor.getInstance(ExtendedAnalytics100Driver.getInstance()));
  }

  @Override
  public OdaConnection createOdaConnection(
      final OdaConnectionSpecification spec,
      final Properties perfHints)
      throws ConfigurationException, ConnectionException {
    // perfHints is ignored, so the spec alone decides the connection.
    return SsasConnection.getInstance(spec);
  }

  @Override
  protected void configureProperties(
      final ConnectionSpecification spec,
      final Properties properties) {
    for (String propKey : CUSTOM_PROPERTIES) {
      // A key that is absent from properties leaves the spec unchanged, and keys outside the list
      // are never copied.
      if (properties.containsKey(propKey)) {
        spec.setProperty(propKey, properties.getProperty(propKey));
      }
    }
  }

}
