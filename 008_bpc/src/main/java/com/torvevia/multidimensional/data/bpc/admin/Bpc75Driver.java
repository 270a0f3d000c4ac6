package com.torvevia.multidimensional.data.bpc.admin;

import org.apache.log4j.Logger;

public class Bpc75Driver extends BpcDriver
{
	private static final Logger logger = Logger.getLogger(Bpc75Driver.class);
	
	/**
	 * Empty, so the caption is just the caption prefix. The driver name comes out as "BPCMDX.4".
	 */
	public static final String VERSION = "";
	public static final String RELEASE = "4";
	
	/**
	 * Get the singleton instance of the driver
	 * 
	 * @return {@link Bpc75Driver}
	 */
	public static Bpc75Driver getInstance()
	{
		return Singleton.instance;
	}
	
	/**
	 * Lazy instantiation of the singleton
	 */
	private static class Singleton 
	{
		private static final Bpc75Driver instance = new Bpc75Driver();
	}
	
	/**
	 * Constructor
	 */	
	public Bpc75Driver()
	{
		super(CAPTION_PREFIX + VERSION, RELEASE);
		logger.info("Initialising ODA driver " + getName() + "(" + getCaption() + ")");
	}
}
