package com.torvevia.multidimensional.services.client.configuration;

import com.torvevia.multidimensional.services.ConfigurationException;
import com.torvevia.multidimensional.services.transport.configuration.MDASSharedConfiguration;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Singleton that stores the MDAS configuration read from the mdasClient.properties file.
 */
public final class MDASEnterpriseClientConfiguration
{
  /**
   * Bundle name.
   */
  private static final String MDS_CONFIG_BUNDLE = "com.torvevia.multidimensional.services.mdasClient";
  
  /**
   * Overall MDAS configuration info read from the properties file.
   */
  private MDASSharedConfiguration _sharedConfig;
  
  /**
   * Singleton instance
   */
  private static MDASEnterpriseClientConfiguration _singleton = null;
  
  /**
   * Default constructor. Loads from properties file.
   * @throws ConfigurationException
   */
  private MDASEnterpriseClientConfiguration() throws ConfigurationException 
  {
  	// The whole configuration is loaded at construction, so a missing bundle stops the singleton
  	// from being created.
  	loadMdsConfig();
  }
  
  /**
   * Get the instance of the singleton.
   * @return instance of MDASEnterpiseClientConfiguration singleton.
   * @throws ConfigurationException
   */
  public static synchronized MDASEnterpriseClientConfiguration getInstance() throws ConfigurationException 
  {
  	// Lazy creation is guarded by the synchronized method, so concurrent first calls still build
  	// only one instance.
  	if (_singleton == null) 
  	{
  		// When loading throws, _singleton stays null and the next call tries again.
  		_singleton = new MDASEnterpriseClientConfiguration();
  	}
  	
  	return _singleton;
  }
  
  /**
   * Get the cluster info and property loader settings of the configuration.
   * @return overall MDAS configuration.
   */
  public MDASSharedConfiguration getSharedConfiguration() 
  {
  	// This is never null once an instance exists, because the constructor either sets it or
  	// throws.
  	return _sharedConfig;
  }

  /**
   * Load and store all properties from the properties file.
   * @throws ConfigurationException
   */
  private void loadMdsConfig() throws ConfigurationException
  {
  	ResourceBundle resourceBundle = null;
  	try 
  	{
  		resourceBundle = ResourceBundle.getBundle(MDS_CONFIG_BUNDLE);
  	} 
  	catch (MissingResourceException mre)
  	{
  		// The ConfigurationException names the bundle and keeps the original cause.
  		throw new ConfigurationException(TransportMessages.getMessage("client.configuration.file.load.error", new Object[] {MDS_CONFIG_BUNDLE}), mre);
  	}
  	
  	// Create the configuration object(s)
    _sharedConfig = new MDASSharedConfiguration(resourceBundle);
  }
}
