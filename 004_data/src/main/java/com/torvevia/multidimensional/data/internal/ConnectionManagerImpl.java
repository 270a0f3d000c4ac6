package com.torvevia.multidimensional.data.internal;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.admin.Drivers;
import com.torvevia.multidimensional.data.core.ConfigurationException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Connection manager that dispatches calls to the connection manager
 * implementations found in the ODA plug-ins.
 */

public class ConnectionManagerImpl {

    /**
     * The list of implementations.  This list is populated on demand by a
     * call to <code>ensureImplsLoaded</code>.
     */
    private static boolean loadedImpls                  = false;
    private static boolean isProvidersToImplsMapPopulated = false;
    private static List    implementations     = new ArrayList();

    /**
     * Map of Locales to list of drivers for that Locale.
     */
    private static Map localeToDrivers = new HashMap();

    /**
     * Map of providers (driver names) to implementation
     * instances.
     */
    private static Map providerToImpl = new HashMap();

    private static final String DRIVER_IMPL_KEY   = "ConnectionManager";

    private static final String ODA_PLUGINDIR     = "ODAPlugins";

    private static final String DRIVER_PROP_PATH  = 
    	"com/torvevia/multidimensional/data/driver.properties";

    private static final String PROXY_KEY         = "useLogProxy";

    private static final String PROXY_PROPERTIES  = "proxy.properties";

    private static final String LOGGING_PROXY_CLASS_NAME =
    	"com.torvevia.multidimensional.data.internal.ConnectionManagerBaseLogProxy";

    private static final String LOGGING_PROXY_FACTORY_NAME = "Create";
    
    /**
     * Ensures that the list of implementations are loaded.
     *
     * @throws ConfigurationException There is a problem loading the implementations because of a problem
     *   in the driver's configuration file.
     */ 
    private static synchronized void ensureImplsLoaded() 
    throws ConfigurationException {
        // The method is static synchronized, so loading happens once per class loader; later calls
        // return here even if the first load found no drivers.
        if (loadedImpls) {
            return;
        }
		
        // use the ODA plugin classloader so the plugin resources are visible
    	ClassLoader cld = getODAPluginClassLoader();
		
        // fetch all the driver.properties bundles
        List drivers = getDriversInPackage(cld);
		
        // populate the initial list of class names to be loaded from this set of resourcebundles
        List impls = new ArrayList();
        // Several driver.properties files may name the same ConnectionManager class; each class is
        // instantiated only once. getString throws MissingResourceException if a bundle lacks the
        // key, and that aborts the whole load.
        for (int i = 0; i < drivers.size(); i++) {
            String implName = 
				((ResourceBundle)drivers.get(i)).getString(DRIVER_IMPL_KEY);
				
            boolean duplicate = false;
            for (Iterator implIter = impls.iterator(); implIter.hasNext(); ) {
                duplicate = ((String)implIter.next()).equals(implName);
                if (duplicate) break;				
            }
            if (!duplicate) impls.add(implName);
        }

        // check proxy.properties
        boolean useProxy = false;
        // An absent proxy.properties leaves proxying off. A read error also leaves it off, because
        // propertyValue stays null.
        InputStream is = cld.getResourceAsStream(PROXY_PROPERTIES);
        if (is != null) {
            Properties props = new Properties();
            String propertyValue = null;
            try {
                props.load(is);
                propertyValue = props.getProperty(PROXY_KEY);
            }
            catch(IOException ioe) {
                ioe.printStackTrace();
            }
            // Only the value "yes", in any letter case, turns on the logging proxy.
            useProxy = ((propertyValue != null) && propertyValue.equalsIgnoreCase("yes"));
        }
		
        // instantiate 
        for (int i = 0; i < impls.size(); i++) {
            try {
                // A plug-in that fails to load, cast or construct is printed and skipped, so the
                // remaining plug-ins still load.
                Class implClass = cld.loadClass((String)impls.get(i));
                ConnectionManagerBase implInst = (ConnectionManagerBase)implClass.newInstance();
                addImpl(implInst, useProxy);
            }
            // Catch-all block
			catch(Throwable e) {
				e.printStackTrace();
			}
        }
        
        // Set before the shutdown hook is added, so the hook is registered only once.
        loadedImpls = true;
		
        // On JVM exit, close() releases every loaded implementation; its failures are printed
        // rather than propagated.
        Runtime.getRuntime().addShutdownHook(
            new Thread() { 
                public void run() { 
                    try {
                        close();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }   
                }
            }
        );
    }

    /**
     * Adds <code>impl</code> to the implementations list. Also wraps it in a
     * logging proxy if requested.
     *
     * @param impl The implementation.
     * @param useProxy Flag to control proxy.
     */
    private static void addImpl(ConnectionManagerBase impl, boolean useProxy) 
    throws ClassNotFoundException, ConfigurationException, 
    IllegalArgumentException, SecurityException, 
    IllegalAccessException, InvocationTargetException, 
    NoSuchMethodException {

      // The proxy class is looked up through a fresh plug-in class loader and is built through its
      // static Create(ConnectionManagerBase) factory.
      if (useProxy) {
          // use the ODA Plugin classloader so we can see all the required resources.
          Class[] proxyArgTypes   = { ConnectionManagerBase.class } ;
          Object[] proxyArgObjects = { impl };
          Class proxyClass = getODAPluginClassLoader().loadClass(LOGGING_PROXY_CLASS_NAME);
          impl = (ConnectionManagerBase) 
              proxyClass
                  .getDeclaredMethod(LOGGING_PROXY_FACTORY_NAME, proxyArgTypes)
                      .invoke(null, proxyArgObjects);
      }
      implementations.add(impl);
    }
	
    /**
     * Populates the providers to implementation instance mapping.
     */
    private static synchronized void populateProviderToImplMap() throws ConfigurationException {
        // Built from the default locale only once; a driver name that several implementations
        // report maps to the last implementation iterated.
        if (isProvidersToImplsMapPopulated) return;
        for (Iterator implItr = implementations.iterator(); implItr.hasNext(); ) {
            ConnectionManagerBase implInstance = (ConnectionManagerBase)implItr.next();
            // A ConfigurationException from any one implementation aborts this pass and leaves the
            // flag unset, so the next call retries from the start.
            Drivers implsDrivers = implInstance.getDrivers(Locale.getDefault());
            for (Iterator iter = implsDrivers.iterator(); iter.hasNext(); ) {
                providerToImpl.put(((Driver)iter.next()).getName(), implInstance);
            }
        }
		
        isProvidersToImplsMapPopulated = true;
    }
	
    /**
     * A new URLClassLoader is built on every call; the parent is the context loader, so shared API
     * classes resolve to the same definitions.
     */
    private static ClassLoader getODAPluginClassLoader(){
        List urls = new ArrayList();
        Enumeration pluginDirs = null;
        try{
            pluginDirs = Thread.currentThread().getContextClassLoader().getResources(ODA_PLUGINDIR);
        }
        catch(IOException e){
            e.printStackTrace();
        }
		
        // If getResources threw, pluginDirs is still null here and this throws
        // NullPointerException.
        while(pluginDirs.hasMoreElements()){
            // Only top-level .jar files inside each ODAPlugins directory are added; subdirectories
            // are not searched.
            URL dirURL = (URL)pluginDirs.nextElement();
            File dir;
            try {
                dir = new File(dirURL.toURI());
            }
            catch(Exception e) {
                dir = new File(dirURL.getFile());
            }
            addJarURLS(urls, dir.listFiles());
        }
		
        URL[] aURLs = new URL[urls.size()];
        for (int i = 0 ; i < urls.size(); i++)
            aURLs[i] = (URL)urls.get(i);
     // ODAPlugins classloader needs the parent current classloader 
     // in order to load the resource using the common cl
     return new URLClassLoader(aURLs, Thread.currentThread().getContextClassLoader());
	}
      
    private static void addJarURLS(List urls, File[] possiblePlugins){
        // the plugin location may not be a readable directory
        if (possiblePlugins == null) return;
        for(int i = 0; i< possiblePlugins.length; i++){
            if(possiblePlugins[i].getName().endsWith(".jar")){
                try { 
                    urls.add(possiblePlugins[i].toURL());
                }
                catch(MalformedURLException e){
                    e.printStackTrace();
                }
            }
        }	
    }
  /**
   * Queries ODA plug-ins and returns a set containing all applicable 
   * drivers for the given locale.
   * 
   * @param l The language locale to be used for string resources.
   */
  public static synchronized Drivers getDrivers(Locale l) throws ConfigurationException {

    // Both steps are idempotent; they must run before the implementations list is read below.
    ensureImplsLoaded();
    populateProviderToImplMap();

    // build / access the list of drivers applicable to the locale
  	if ( !localeToDrivers.containsKey(l)) {
        // build the list of drivers
  		List newDrivers = new ArrayList();
  		for (int i = 0; i < implementations.size(); i++) {
            try {
                // An implementation that fails for this locale is skipped, so the cached list may
                // lack its drivers for this locale from then on.
                newDrivers.addAll(((ConnectionManagerBase)implementations.get(i))
                    .getDrivers(l).getList());
            }
            catch(Throwable e) {
                e.printStackTrace();
            }
        }
		
        // cache the list.
        localeToDrivers.put(l, newDrivers);
    }
    // Each call wraps the same cached list in a new Drivers object.
    return new Drivers((List)localeToDrivers.get(l));
  }

  /**
   * Returns a single driver, based on locale.
   * @param name The name of the driver in question
   * @param l The language locale to be used for string resources.
   * @throws ConfigurationException There was a configuration error, or
   * <code>name</code> is unknown.
   */
  public static Driver getDriver(String name, Locale l) throws ConfigurationException {
    // These two calls repeat what getDrivers already does; they are idempotent.
    ensureImplsLoaded();
    populateProviderToImplMap();

    Drivers drivers = getDrivers(l);
    for (Iterator iter = drivers.iterator(); iter.hasNext(); ) {
        try {
            Driver d = (Driver)iter.next();
            // The match is exact and case-sensitive; a null name throws NullPointerException,
            // which the catch below prints, and then the next driver is tried.
            if (!name.equals(d.getName())) continue;
            return d;
        }
        // Catch-all block
        catch(Throwable e) {
            e.printStackTrace();
        }
    }
    // Reached when no driver matches; the message format receives the requested name.
    throw new ConfigurationException(Resources.getString("ConnectionManagerImpl.noSuchDriver.error", 
                                                          new String[] { name }, l), null);
  }

  /**
   * Creates a connection specification from a connection-string uri. The provider portion
   * of the connection-string selects the implementation that creates the specification.
   * 
   * @param uri An ODBC-style client connection string.
   * @param locale The client locale.
   * @throws ConfigurationException There is no driver for the given provider.
   * @throws ConnectionException Invalid client connection string.
   */
  public static ConnectionSpecification createConnectionSpecification(String uri, Locale locale) 
    throws ConfigurationException, ConnectionException {
    if (uri == null || uri.length() == 0) throw new IllegalArgumentException("The uri argument is empty");
	// Upper-casing is only for finding the key; the provider value is read from the original uri,
	// so its letter case is kept.
	String tmp = uri.toUpperCase();
	int index = tmp.indexOf("PROVIDER=");
    if (index == -1) {
      throw new ConnectionException(Resources.getString("ConnectionManagerImpl.uriMissingProvider.error", locale), null);
    }

    // 9 is the length of "PROVIDER=". For "Provider=\"MSOLAP\",Data Source=x" the value runs up to
    // the first comma, giving "\"MSOLAP\"", and then the quotes are stripped to give MSOLAP.
    index += 9;
    String provider = "";
    while (index < uri.length() && uri.charAt(index) != ',') {
      provider += uri.charAt(index++);
    }

    // Quotes are stripped only when the value both starts and ends with one. A lone quote is one
    // character, so it gives an empty name.
    if (provider.length() > 0 && provider.charAt(0) == '"' && provider.charAt(provider.length() - 1) == '"')
      provider = provider.substring(1, provider.length() - 1);
      
    ensureImplsLoaded();	  
    populateProviderToImplMap();
	  
    if (providerToImpl.containsKey(provider)) {
        return ((ConnectionManagerBase)providerToImpl.get(provider))
        	.createConnectionSpecification(uri, locale);
    }
    else {
        throw new ConfigurationException(Resources.getString("ConnectionManagerImpl.noSuchDriver.error", 
            new String[] { provider }, locale), null);
    }
  }

  /**
   * Creates a connection from a connection specification acquired via
   * <code>createConnectionSpecification(...)</code>
   * 
   * @param spec The connection spec acquired via
   *        <code>createConnectionSpecification()</code>.
   * @throws ConnectionException There is a problem connecting to the server.
   * @throws ConfigurationException There is no driver for the spec's provider.
   */
  public static Connection createConnection(ConnectionSpecification spec)
    throws ConnectionException, ConfigurationException {
    return getImpl(spec).createConnection(spec, new Properties());
  }

  /**
   * As <code>createConnection(spec)</code>; the plug-in first copies the connection properties
   * it understands onto the specification, and the properties are passed on as hints.
   */
  public static Connection createConnection(ConnectionSpecification spec, Properties properties)
    throws ConnectionException, ConfigurationException {
    ConnectionManagerBase impl = getImpl(spec);
    impl.configureProperties(spec, properties);
    return impl.createConnection(spec, properties);
  }

  private static ConnectionManagerBase getImpl(ConnectionSpecification spec)
    throws ConfigurationException {
    String provider = spec.getProvider();
    ensureImplsLoaded();
    populateProviderToImplMap();
	  
    if (providerToImpl.containsKey(provider)) {
        return (ConnectionManagerBase)providerToImpl.get(provider);
    }
    else {
        // The default locale is used because the spec carries no locale.
        throw new ConfigurationException(Resources.getString("ConnectionManagerImpl.noSuchDriver.error", 
            new String[] { provider }, Locale.getDefault()), null);
    }
  }

  /**
   * Unloads all resources loaded by the Data API. Any calls made on a closed ConnectionManager
   * are undefined.
   */
  public static void close() {
    // The maps and flags are left as they were, so later calls reuse the closed implementations.
    // Only the per-locale driver cache is cleared.
    for (Iterator iter = implementations.iterator(); iter.hasNext(); ) {
        ((ConnectionManagerBase)iter.next()).close();
    }

    localeToDrivers.clear();
  }
  
  /**
   * Forwarded to every ODA plugin that is ApiOptions-enabled; plugins
   * that are not are skipped.
   */
  public static void setAdoptThreadsToJTC(boolean adopt)
  throws UnsupportedOperationException, ConfigurationException {
    ensureImplsLoaded();
    
    for (Iterator iter = implementations.iterator(); iter.hasNext(); ) {
        ConnectionManagerBase cm = (ConnectionManagerBase)iter.next();
        // Implementations that are not ApiOptions are skipped silently, so with no such plug-in
        // the call does nothing.
        if ( !(cm instanceof ApiOptions)) continue;
        ((ApiOptions)cm).setAdoptThreadsToJTC(adopt);
    }
  }
  
  /**
   * @return value of "Adopt All Threads To JTC".
   * Returns <code>false</code> if no ODA plugins are ApiOptions-enabled.
   * @see ApiOptions#setAdoptThreadsToJTC
   */
  public static boolean getAdoptThreadsToJTC() 
  throws ConfigurationException {
    ensureImplsLoaded();
    
    for (Iterator iter = implementations.iterator(); iter.hasNext(); ) {
        ConnectionManagerBase cm = (ConnectionManagerBase)iter.next();
        if ( !(cm instanceof ApiOptions)) continue;
        // The value is forwarded from the first plugin that is ApiOptions-enabled
        return ((ApiOptions)cm).getAdoptThreadsToJTC();
    }
    // Fallback for when no ODA plugins are ApiOptions-enabled.
    return false;
  }
  
  /**
   * Every ApiOptions plug-in adopts the current thread; an UnsupportedOperationException from one
   * plug-in stops the remaining ones.
   */
  public static void adoptCurrentThread()
  throws ConfigurationException {
    ensureImplsLoaded();
    
    for (Iterator iter = implementations.iterator(); iter.hasNext(); ) {
        ConnectionManagerBase cm = (ConnectionManagerBase)iter.next();
        if ( !(cm instanceof ApiOptions)) continue;
        ((ApiOptions)cm).adoptCurrentThread();
    }
  }
  
  public static void unadoptCurrentThread()
  throws UnsupportedOperationException, ConfigurationException {
    ensureImplsLoaded();
    
    for (Iterator iter = implementations.iterator(); iter.hasNext(); ) {
        ConnectionManagerBase cm = (ConnectionManagerBase)iter.next();
        if ( !(cm instanceof ApiOptions)) continue;
        ((ApiOptions)cm).unadoptCurrentThread();
    }
  }
  
  // Loads every driver.properties visible to the given classloader as a resource bundle.
  private static List getDriversInPackage(ClassLoader cld) {
    ArrayList propBundles = new ArrayList();
    if( cld != null ){
    	try{
                Enumeration resources = cld.getResources( DRIVER_PROP_PATH );
    		// and now search all of them.
                while ( resources.hasMoreElements() ) {
			  // A bundle stream that fails to open ends the whole scan, and bundles read before
			  // the failure are still returned.
			  propBundles.add( new PropertyResourceBundle( ((URL)resources.nextElement()).openStream() ) );
		        }	
          }		
    	  catch ( NullPointerException x ) {}	
    	  catch ( IOException ioex ) {}	
    } 
    return propBundles;
  }
}
