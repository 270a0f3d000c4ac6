/*
 * Defines the version 7.5 Extended Analytics driver, a lazily created singleton that accepts only
 * password authentication. It inherits all connection behaviour from the base driver, so its
 * custom data is a credentials token or null.
 */
package com.torvevia.multidimensional.data.ea.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;

import org.apache.log4j.Logger;

public class ExtendedAnalytics75Driver extends ExtendedAnalyticsDriver {
  //--- Constants ---

  public static final String VERSION = "7.5";

  /**
   * The set of authentication types supported by the driver.
   */
  private static final AuthenticationType[] AUTHENTICATION_TYPES = {
      AuthenticationType.PASSWORD
  };

  //--- Logging ---

  private static final Logger logger = Logger.getLogger(ExtendedAnalytics75Driver.class);

  //--- Singleton ---

  public static ExtendedAnalytics75Driver getInstance() {
    return Singleton.instance;
  }

  private static class Singleton {
    private static final ExtendedAnalytics75Driver instance = new ExtendedAnalytics75Driver();
  }

  private ExtendedAnalytics75Driver() {
    // Passing "7.5" gives the driver name "EA.7.5".
    super(VERSION, AUTHENTICATION_TYPES);
    logger.info("Initialising ODA driver " + getName() + "(" + getCaption() + ")");
  }

}
