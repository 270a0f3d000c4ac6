/*
 * Lazily created singleton driver for BPC 10. It passes the superclass a caption built from the
 * shared prefix, the platform text and "10", with release "5".
 */
package com.torvevia.multidimensional.data.bpc.admin;

import org.apache.log4j.Logger;

public class Bpc100Driver extends BpcDriver
{
	private static final Logger logger = Logger.getLogger(Bpc100Driver.class);
	
	public static final String PLATFORM_PREFIX = "for the Microsoft Platform ";
	public static final String VERSION = "10";
	public static final String RELEASE = "5";

	/**
	 * Get the singleton instance of the driver
	 * 
	 * @return {@link Bpc100Driver}
	 */
	public static Bpc100Driver getInstance()
	{
		return Singleton.instance;
	}
	
	/**
	 * Lazy instantiation of the singleton
	 */
	private static class Singleton 
	{
		private static final Bpc100Driver instance = new Bpc100Driver();
	}
	
	/**
	 * Constructor
	 */
	protected Bpc100Driver()
	{
		// BpcDriver turns release "5" into the name "BPCMDX.5", and the connection manager matches
		// providers against that name.
		super (CAPTION_PREFIX + PLATFORM_PREFIX + VERSION, RELEASE);
		logger.info("Initialising ODA driver " + getName() + "(" + getCaption() + ")");
	}	
}
