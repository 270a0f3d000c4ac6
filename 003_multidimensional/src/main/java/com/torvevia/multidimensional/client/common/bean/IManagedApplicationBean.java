package com.torvevia.multidimensional.client.common.bean;

/**
 * Interface to be implemented by second level beans,
 * specifically the ones which are going to be accessed from FacesFramework
 */
public interface IManagedApplicationBean extends IManagedBean {
	
	/**
	 * Init application bean if necessary
	 */
	public void init();

	/**
	 * Destroy reset data and recycle application bean 
	 */
	public void reset();
}
