package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;

import java.util.HashSet;
import java.util.Set;

/**
 * Repository and factory for OdaDrivers. 
 * 
 */
public class DriverManager {

   /**
    * Drivers are told apart by their equals and hashCode; lookup by name scans the whole set.
    */
   private static final Set<OdaDriver> drivers = new HashSet<OdaDriver>();
   
   /**
    * Add a driver to the repository.
    * 
    * @param driver the driver to be added.
    * @throws UnsupportedOperationException if the driver is added twice.
    */
   public static void addDriver(OdaDriver driver) {
      // Adding a driver that is already present throws instead of being ignored silently.
      if (drivers.contains(driver)) {
         throw new UnsupportedOperationException(OdaCoreMessages.getInstance().getStringWithErrorCode("DriverManager.addDriverTwice.error", new Object[]{driver.getName()}));
      } else {
         drivers.add(driver);
      }
   }
   
   /**
    * Get the driver with the given name.
    * 
    * @param name the name of the driver.
    * @return an OdaDriver.
    */
   public static OdaDriver getDriver(String name) {
      for (OdaDriver d: drivers) {
         if (d.getName().equals(name)) {
            return d;
         }
      }
      // An unknown name throws rather than returning null, so callers never need a null check.
      throw new NoSuchDriverException(name);
   }

   /**
    * Get the driver for the given connection.
    * 
    * @param connection a connection.
    * @return an OdaDriver.
    */
   public static OdaDriver getDriver(OdaConnection connection) {
      return getDriver(connection.getConnectionSpecification());
   }
   
   /**
    * Get the driver for the given connection specification.
    * 
    * @param spec a connection specification.
    * @return OdaDriver.
    */
   public static OdaDriver getDriver(OdaConnectionSpecification spec) {
      // The spec's provider name is the key used to find the driver.
      final String provider = spec.getProvider();
      return getDriver(provider);
   }
}
