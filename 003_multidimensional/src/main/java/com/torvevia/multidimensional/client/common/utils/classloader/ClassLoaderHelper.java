package com.torvevia.multidimensional.client.common.utils.classloader;

import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.io.InputStream;
import java.net.URL;

import org.apache.log4j.Logger;

/**
 * Class that retrieves Resources and System properties.
 *
 *
 */
public final class ClassLoaderHelper {
    private static final Logger LOG = TraceManager.getLogger(ClassLoaderHelper.class);

    private ClassLoaderHelper() {
        // Do nothing
    }
    
    /**
     * Loads a class with the context class loader, falling back to Class.forName.
     * 
     * @param classname the fully qualified name of the class
     * @return the loaded class
     * @throws ClassNotFoundException if the class cannot be found
     */
    public static Class<?> loadClass(String classname) throws ClassNotFoundException {
        try {
            // If the context class loader is null this throws NullPointerException, which is
            // caught below like a lookup failure.
            return Thread.currentThread().getContextClassLoader().loadClass(classname);
        } catch (Exception e) {
            // Only the message is logged; the fallback's ClassNotFoundException is what reaches
            // the caller.
            LOG.error(e.getMessage());
            // Class.forName uses the class loader of this helper, so classes visible only to that
            // loader still resolve.
            return Class.forName(classname);
        }
    }

    /**
     * Get Resource As Stream.
     * <br>If the context class loader is null or does not find the resource, the class loader of this class is used.
     * <br>If the requested resource is not found via this class loader, the system class loader is used.
     *
     * @param resourceName The name of the resource to load.
     * @return InputStream of the resource, or null if the resource is not found
     */
    public static InputStream getResourceAsStream(String resourceName) {

        InputStream stream = null;


        // The context class loader may be null, for example on threads created outside an
        // application container.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if(loader != null){
                stream = loader.getResourceAsStream(resourceName);
        }

        // Lookup order is context loader, then this class's loader, then the system loader; the
        // first non-null stream wins.
        if (stream == null) {
            // Try this class class loader
            stream = ClassLoaderHelper.class.getClassLoader().getResourceAsStream(resourceName);
            if (stream == null) {
                //Try the system class loader
                stream = ClassLoader.getSystemResourceAsStream(resourceName);
            }
        }

        return stream;

    }

    /**
     * Get the resource.
     *
     * @param resourceName The name of the resource to load.
     * @return URL to the resource, or null if the resource is not found
     */
    public static URL getResource(String resourceName){

    	// Same three-step lookup order as getResourceAsStream, so both methods resolve a name to
    	// the same loader.
    	ClassLoader loader = Thread.currentThread().getContextClassLoader();
    	URL url = null;
    	
    	if (loader != null) {
    		url = loader.getResource(resourceName);
    	}
    		
    	if (url == null) 
    		url = ClassLoaderHelper.class.getClassLoader().getResource(resourceName);

    	if (url == null) 
    		url = ClassLoader.getSystemResource(resourceName);

    	return url;
    }
}
