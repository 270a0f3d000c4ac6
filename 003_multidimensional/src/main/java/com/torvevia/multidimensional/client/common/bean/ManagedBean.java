package com.torvevia.multidimensional.client.common.bean;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Base implementation of {@link IManagedBean}.
 * For further information please look into interface
 * description.
 * Provides logic for init 
 */
public abstract class ManagedBean implements IManagedBean {
	private IMasterApplicationBean master;
	public void setMaster(IMasterApplicationBean master) {
		this.master = master;
	}

	/**
	 * @return the master
	 */
	public IMasterApplicationBean getMaster() {
		return master;
	}

	public void init(Map<String, String> properties) {
		// by default nothing to do here
	}

	/**
	 * Utility method not to use object references in implementations
	 * @param properties
	 * @param key the key of the property to parse to int
	 * @param logger logger to dump some information
	 * @return int value in case successful
	 */
	protected int getPropertyAsInt(Map<String, String> properties, String key, Logger logger){
		// Returns 0 when the value cannot be parsed, so callers cannot tell a stored 0 from a bad
		// or missing value.
		int result = 0;
		try
		{
			// A missing key gives null, which parseInt rejects with NumberFormatException, so it
			// is logged and 0 is returned.
			result = Integer.parseInt(properties.get(key));
		}
		catch (NumberFormatException e)
		{
			// The logger must be non-null, or a bad value throws NullPointerException from here.
			logger.error("Could not parse property with key " + key, e);
		}

		return result;
	}
}
