/*
 * Defines the version 10.0 Extended Analytics driver, a lazily created singleton that accepts
 * password and enterprise authentication. It adds enterprise handling on top of the base driver.
 * Enterprise connections get an SSO token built from the enterprise info. Every other connection
 * falls through to the base class, which yields a credentials token for password logins and null
 * otherwise.
 */
package com.torvevia.multidimensional.data.ea.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaCustomData;
import com.torvevia.multidimensional.data.xmla.admin.security.FpmSsoSecurityToken;

import org.apache.log4j.Logger;

public class ExtendedAnalytics100Driver
    extends ExtendedAnalyticsDriver
{

  // ---------- logging

  private static final Logger logger = Logger.getLogger(ExtendedAnalytics100Driver.class);

  // ---------- public constants

  public static final String VERSION = "10.0";

  /**
   * The set of authentication types supported by the driver.
   */
  private static final AuthenticationType[] AUTHENTICATION_TYPES = {
      AuthenticationType.PASSWORD,
      AuthenticationType.ENTERPRISE
  };

  /**
   * The JVM initialises the nested holder class only on the first call, so the driver is built
   * once, on demand.
   */
  public static ExtendedAnalytics100Driver getInstance() {
    return Singleton.instance;
  }

  // ---------- inner classes

  private static class Singleton {
    private static final ExtendedAnalytics100Driver instance = new ExtendedAnalytics100Driver();
  }

  // ---------- constructors

  private ExtendedAnalytics100Driver() {
    // Passing "10.0" gives the driver name "EA.10.0".
    super(VERSION, AUTHENTICATION_TYPES);
    logger.info("Initialising ODA driver " + getName() + "(" + getCaption() + ")");
  }

  // ---------- overriding superclass behaviour

  /** {@inheritDoc} */
  @Override
  public XmlaCustomData createCustomData(final OdaConnectionSpecification cxnSpec) {
    OdaAuthenticationSpecification authentication = cxnSpec.getAuthenticationSpecification();

    // A null authentication spec also goes to the base class, which then returns null.
    if (authentication != null && authentication.getAuthenticationType() == AuthenticationType.ENTERPRISE) {
      return FpmSsoSecurityToken.getSsoTokenWithSerializedSession(authentication.getEnterpriseInfo());
    } else {
      return super.createCustomData(cxnSpec);
    }
  }

}
