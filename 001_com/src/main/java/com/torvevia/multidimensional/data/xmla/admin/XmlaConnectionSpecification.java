package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionPropertyDescriptor;
import com.torvevia.multidimensional.data.core.admin.BaseOdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.ConnectionSpecification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * The ConnectionSpecification captures the Connection information needed to connect to the server.
 * WEBSERVER and SERVER are required properties; CATALOG, CUBE and HTTP_COMPRESSION are optional.
 * 
 * @exclude
 */
public class XmlaConnectionSpecification extends BaseOdaConnectionSpecification {

    /**
     * Compared case-insensitively when a spec is built from a string, so "XMLA" is accepted too.
     */
    public static final String XMLA_TRANSPORT = "xmla";
    public static final String WEBSERVER_KEY = "WEBSERVER";

    /**
     * Creates a XMLA connection specification for the given driver.
     *
     * @param driver The (XMLA) OdaDriver to perform connections through
     * @return XMLA connection specification instance
     */
    public static XmlaConnectionSpecification getInstance(XmlaDriver driver) {
    	
        return new XmlaConnectionSpecification(driver);
    }

    /**
     * Throws a RuntimeException, not a ConnectionException, when the string's transport is not
     * "xmla".
     */
    public static XmlaConnectionSpecification getInstance(String str) throws ConnectionException {

        return new XmlaConnectionSpecification(str);
    }

    /**
     * Protected Constructor
     */
    protected XmlaConnectionSpecification(XmlaDriver driver) {
    	// Takes the driver's name and always sets the XMLA transport, so this path never needs the
    	// transport check.
    	super(ConnectionSpecification.getInstance(driver.getName(), XMLA_TRANSPORT));
    }

    /**
     * Protected Constructor
     */
    protected XmlaConnectionSpecification(String str) throws ConnectionException {
    	
    	// The transport check below runs only after the base spec has parsed the string.
    	super(ConnectionSpecification.getInstance(str));

        // The connect string must specify the XMLA transport
        if (! getTransport().equalsIgnoreCase(XMLA_TRANSPORT))
        	throw new RuntimeException("Illegal transport");
    }

    /**
     * The order is fixed: required WEBSERVER and SERVER first, then optional CATALOG, CUBE and
     * HTTP_COMPRESSION.
     */
    public List<ConnectionPropertyDescriptor> getConnectionPropertyDescriptors(Properties proposedProps) {
 
    	List<ConnectionPropertyDescriptor> descriptors = new ArrayList<ConnectionPropertyDescriptor>();

        descriptors.add(
        		getPropertyDescriptor(WEBSERVER_KEY, "WebServer", true, proposedProps));
    	
        // SERVER is written as a literal here, unlike WEBSERVER, which has a constant.
        descriptors.add(getPropertyDescriptor("SERVER", "Server", true, proposedProps));
        
        descriptors.add(getPropertyDescriptor("CATALOG", "Catalog", false, proposedProps));
        descriptors.add(getPropertyDescriptor("CUBE", "Cube", false, proposedProps));
        descriptors.add(getPropertyDescriptor("HTTP_COMPRESSION", "HttpCompression", false, proposedProps));      
        
        // Read-only, so callers can't add or remove descriptors.
        return Collections.unmodifiableList(descriptors);
    }
    

}
