package com.torvevia.multidimensional.data.admin.essbase;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionPropertyDescriptor;
import com.torvevia.multidimensional.data.core.admin.BaseOdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.ConnectionSpecification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Connection specification restricted to the essbase transport; instances are created only through
 * the static getInstance factories.
 */
public class EssbaseConnectionSpecificationImpl extends BaseOdaConnectionSpecification {

  /**
   * Transport.
   */
  public static final String TRANSPORT = "essbase";
  

  /**
   * Creates a Connection Specification for an Essbase driver.
   * 
   * @param driver
   *          the Essbase driver to create the connection specification
   * @return an Essbase connection specification.
   */
  public static EssbaseConnectionSpecificationImpl getInstance(EssbaseDriverImpl driver) {
 
    return new EssbaseConnectionSpecificationImpl(driver);
  }

  /**
   * Creates a Connection Specification for an Essbase driver from the associated URI.
   * 
   * @param uri
   *          The URI identifying the Essbase connection driver
   * @return an Essbase connection specification.
   * @throws RuntimeException
   *           if the transport of the uri is not essbase.
   * @throws ConnectionException
   *           if the connection specification cannot be created from the uri.
   */
  public static EssbaseConnectionSpecificationImpl getInstance(String uri) throws ConnectionException {


    return new EssbaseConnectionSpecificationImpl(uri);
  }

  /**
   * Builds an Essbase connection specification for a driver.
   * 
   * @param driver
   *          the Essbase driver to create the connection specification.
   */
  private EssbaseConnectionSpecificationImpl(EssbaseDriverImpl driver) {

    // The driver name becomes the specification's driver part, paired with the fixed essbase
    // transport.
    super(ConnectionSpecification.getInstance(driver.getName(), TRANSPORT));
  }

  /**
   * Builds an Essbase connection specification from an URI.
   * 
   * @param uri
   *          the URI to create the connection specification from.
   * @throws ConnectionException
   *           if the connection specification cannot be created from the uri.
   */
  private EssbaseConnectionSpecificationImpl(String uri) throws ConnectionException {
    super(ConnectionSpecification.getInstance(uri));

    // The transport comparison ignores case, so "ESSBASE" is accepted. Failure throws an unchecked
    // RuntimeException rather than ConnectionException.
    if (getTransport().equalsIgnoreCase(TRANSPORT) == false) {
      throw new RuntimeException("Illegal transport");
    }
  }

  /**
   * Returns a list of ConnectionPropertyDescriptors.
   * 
   * @param proposed
   *          the proposed Connection Properties. properties returned have the current values in order for descriptors that doesn't have custom choices to display current
   *          values.
   * @return list of ConnectionPropertyDescriptors
   */
  public List<ConnectionPropertyDescriptor> getConnectionPropertyDescriptors(Properties proposed) {
  
    // Descriptors come in a fixed order: server, catalog, cube. Only server is required, which
    // matches the check in the connection manager.
    List<ConnectionPropertyDescriptor> descriptors = new ArrayList<ConnectionPropertyDescriptor>();
    boolean required = true;
    descriptors.add(getPropertyDescriptor("SERVER", "Server", (required = true), proposed));
    descriptors.add(getPropertyDescriptor("CATALOG", "Catalog", (required = false), proposed));
    descriptors.add(getPropertyDescriptor("CUBE", "Cube", (required = false), proposed));
    // Callers get a read-only list; adding or removing descriptors throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList(descriptors);
  }
}
