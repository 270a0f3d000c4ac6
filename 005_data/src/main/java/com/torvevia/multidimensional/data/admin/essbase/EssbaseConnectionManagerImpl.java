/*
 * Connects callers to Essbase. The constructor registers the Essbase driver only when the driver
 * library check passes. The create methods turn a URI or a generic connection specification into
 * an Essbase specification, and then into a connection. createConnection re-parses the public
 * specification from its string form, adds a Kerberos credential when one is requested, and
 * delegates to createOdaConnection, which validates server, user and password before building the
 * connection. Results are wrapped in adaptor types for the public API, and
 * createConnectionSpecification sets API and viewing locales on ProductLocales before wrapping.
 */
package com.torvevia.multidimensional.data.admin.essbase;

import com.torvevia.multidimensional.data.admin.AuthenticationSpecification;
import com.torvevia.multidimensional.data.admin.AuthenticationType;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.UsernamePasswordAuthenticationInfo;
import com.torvevia.multidimensional.data.core.admin.adaptors.ConnectionAdaptor;
import com.torvevia.multidimensional.data.core.admin.adaptors.ConnectionSpecificationAdaptor;
import com.torvevia.multidimensional.data.core.admin.adaptors.DriverAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.internal.ConnectionManagerBase;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.internal.ProductLocales;

import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Logger;

public class EssbaseConnectionManagerImpl
    extends ConnectionManagerBase {

  /**
   * Message source for the keys passed to ConnectionException when validation fails.
   */
  private static final EssbaseMessages messages = EssbaseMessages.getInstance();

  private static Logger logger = Logger.getLogger(EssbaseConnectionManagerImpl.class);

  /**
   * If the driver check fails, no driver is added, but construction still succeeds and the create
   * methods remain callable.
   */
  public EssbaseConnectionManagerImpl() {
    
    logger.info("Getting driver implementation from the Essbase driver library");
    
    // Check essbase driver before init
    if (EssbaseDriverChecker.isDriverAvailable())
        addDriver(DriverAdaptor.getInstance(EssbaseDriverImpl.getInstance()));

  }

  @SuppressWarnings("deprecation")
  public com.torvevia.multidimensional.data.admin.Connection createConnection(ConnectionSpecification spec, Properties perfHints) throws ConfigurationException,
          ConnectionException {

      // The public specification is parsed again from its string form, so the Essbase transport
      // check runs here and a URI with another transport throws RuntimeException.
      EssbaseConnectionSpecificationImpl odaSpec = EssbaseConnectionSpecificationImpl.getInstance(spec.toString());

      AuthenticationSpecification authSpec = spec.getAuthenticationSpecification();
      // Only Kerberos adds a credential; a null authentication specification or any other type
      // leaves odaSpec as parsed, and validation in createOdaConnection applies either way.
      if(authSpec != null && authSpec.getAuthenticationType() == AuthenticationType.KERBEROS)
      {
          
          odaSpec.authenticateWithKerberos(authSpec.getGSSCredential());
      }
      
      // The ODA-level connection is wrapped so callers receive the public Connection type.
      return ConnectionAdaptor.getInstance(createOdaConnection(odaSpec, perfHints));      
  }

  /**
   * @deprecated
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public com.torvevia.multidimensional.data.admin.ConnectionSpecification createConnectionSpecification(String uri,
          java.util.Locale locale) throws ConfigurationException, ConnectionException {
      // Uses the single locale as both API locale and data locale.
      return createConnectionSpecification(uri, locale, locale);

  }




  public com.torvevia.multidimensional.data.admin.ConnectionSpecification createConnectionSpecification(String uri, Locale apiLocale,
      Locale dataLocale) throws ConfigurationException, ConnectionException {
        // The API locale is stored as the product locale and the data locale as the viewing locale
        // before the object is handed to the adaptor with the specification.
        ProductLocales locales = ProductLocales.getInstance();
        locales.setProductLocale(apiLocale);
        locales.setViewingLocale(dataLocale);

        return ConnectionSpecificationAdaptor.getInstance(createOdaConnectionSpecification(uri), locales);
  }
  
  public com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection createOdaConnection(
      final com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification spec, Properties perfHints)
      throws ConfigurationException, ConnectionException {
    
    // An Essbase specification is used as given; any other specification type is re-parsed from
    // spec.toString(), so it works if its string form is an essbase URI.
    EssbaseConnectionSpecificationImpl essbaseConnectionSpec = spec instanceof EssbaseConnectionSpecificationImpl
        ? (EssbaseConnectionSpecificationImpl) spec
        : EssbaseConnectionSpecificationImpl.getInstance(spec.toString());
    // Validating first means a missing server, user or password fails with ConnectionException
    // before any EssbaseConnectionImpl is constructed.
    validateConnectionArguments(essbaseConnectionSpec);
    return new EssbaseConnectionImpl(essbaseConnectionSpec);
  }
  
  public com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification createOdaConnectionSpecification(
      String uri) throws ConfigurationException, ConnectionException {
    return EssbaseConnectionSpecificationImpl.getInstance(uri);
  }
  


  /**
   * Checks run in order (authentication present, then server, user, password) and the first
   * failure throws; null and the empty string both count as missing, and a missing authentication
   * reports the user-name message key.
   */
  private void validateConnectionArguments(EssbaseConnectionSpecificationImpl connectionSpecification) throws ConnectionException {

    String server = connectionSpecification.getProperty("SERVER");
    OdaAuthenticationSpecification authentication = connectionSpecification.getAuthenticationSpecification();
    if (authentication == null) {
      logger.error("No authentication mechanism was supplied");
      throw new ConnectionException(messages, "EssbaseConnectionManager.noUserName.error");
    }

    UsernamePasswordAuthenticationInfo authInfo = authentication.getUsernamePasswordInfo();
    String uid = authInfo.getUserName();
    String pwd = authInfo.getPassword();
    if (server == null || server.length() == 0) {
      logger.error("No server name was supplied");
      throw new ConnectionException(messages, "EssbaseConnectionManager.noServerName.error");
    }
    if (uid == null || uid.length() == 0) {
      logger.error("No user name was supplied");
      throw new ConnectionException(messages, "EssbaseConnectionManager.noUserName.error");
    }
    if (pwd == null || pwd.length() == 0) {
      logger.error("No password was supplied");
      throw new ConnectionException(messages, "EssbaseConnectionManager.noPassword.error");
    }
  }
  

}
