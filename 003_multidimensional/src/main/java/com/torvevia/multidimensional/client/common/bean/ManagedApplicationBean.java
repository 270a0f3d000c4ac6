package com.torvevia.multidimensional.client.common.bean;

import java.util.Map;

/**
 * Adapts the map-based init of IManagedBean to the no-argument init, so subclasses ignore the
 * static properties passed by the master.
 */
public abstract class ManagedApplicationBean extends ManagedBean implements IManagedApplicationBean {
	/*
	 * (non-Javadoc)
	 * @see com.torvevia.multidimensional.client.common.bean.IManagedBean#init(java.util.Map)
	 */
	public void init(Map<String, String> properties){
		init();
		// call init without arguments
	};
	
	/**
	 * Initialize only domains specific for current use case.
	 * Example: new storable object.
	 */
	public abstract void init();
	/*
	 * (non-Javadoc)
	 * @see com.torvevia.multidimensional.client.common.bean.IManagedApplicationBean#reset()
	 */
	public abstract void reset();
	
	
}
