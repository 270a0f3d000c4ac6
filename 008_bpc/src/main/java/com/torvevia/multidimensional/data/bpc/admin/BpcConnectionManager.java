/*
 * Registers the BPC 7.5 and BPC 10 drivers and picks the connection class for a spec by comparing
 * its provider with the BPC 10 driver's name.
 */
package com.torvevia.multidimensional.data.bpc.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.adaptors.DriverAdaptor;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.ssas.admin.SsasConnection;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnectionManager;

import java.util.Properties;

import org.apache.log4j.Logger;

public class BpcConnectionManager extends XmlaConnectionManager
{
	private static Logger logger = Logger.getLogger(BpcConnectionManager.class);
	
	/**
	 * Constructor
	 */
	public BpcConnectionManager()
	{
		super();
    	logger.info("Getting driver implementations from the BPC driver library");
    	// Both drivers are registered in the constructor, 7.5 first and then 10, so they are
    	// available as soon as the manager exists.
    	addDriver(DriverAdaptor.getInstance(Bpc75Driver.getInstance()));
    	addDriver(DriverAdaptor.getInstance(Bpc100Driver.getInstance()));
	}
	
	public OdaConnection createOdaConnection(OdaConnectionSpecification spec, Properties perfHints) throws ConfigurationException, ConnectionException 
	{
		// Only an exact match on the BPC 10 name gets a Bpc100Connection. Any other provider,
		// including BPC 7.5 or a null provider, gets a plain SSAS connection.
		if (Bpc100Driver.getInstance().getName().equals(spec.getProvider())) {
			return Bpc100Connection.getInstance(spec);	
		}
		
		return SsasConnection.getInstance(spec);
	}
}
