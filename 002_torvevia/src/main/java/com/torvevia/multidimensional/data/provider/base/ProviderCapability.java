package com.torvevia.multidimensional.data.provider.base;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the supported capabilities as a list without duplicates, because set only adds a
 * capability that is not already present.
 */
public class ProviderCapability implements IProviderCapability {
	
	/**
	 * The set of capabilities.
	 */
	private final List capabilities = new ArrayList();
	
	public ProviderCapability() {
		// Passing null for both arrays starts with no supported capabilities.
		this(null, null);
	}
	
	/**
	 * The off array is applied after the on array, so a capability listed in both ends up
	 * unsupported.
	 */
	public ProviderCapability(CapabilityBase[] on, CapabilityBase[] off) {
		set(on, true);
		set(off, false);
	}
	
	/**
	 * Sets an array of capabilities to a value.
	 * @param caps      An array of capabilities.
	 * @param bSupported <code>true</code> if the array of capabilities
	 * 					are to be supported.
	 */
	private void set(CapabilityBase[] caps, boolean bSupported) {
		if(caps != null) {
			for(int i = 0; i < caps.length; i++) {
				set(caps[i], bSupported);	
			}
		}
	}
		
	/**
	 * Sets a capability value to true or false.
	 * @param capability The capability to set
	 * @param bSupported <code>true</code> if the capability is supported.
	 */ 
	public void set(CapabilityBase capability, boolean bSupported) {
		if(bSupported) {
		    // The contains check keeps the list free of duplicates, so one remove is enough to
		    // clear a capability.
		    if(!supports(capability)) {
		        capabilities.add(capability);
		    }
		}
		else {
		    if(supports(capability)) {
		        capabilities.remove(capability);
		    }
		}
	}
	
	/**
     * Returns <code>true</code> if a single capability is supported.
     * @param capability	The capability.
     * @return	<code>true</code> if the capability is supported.
     */
	public boolean supports(CapabilityBase capability) {
	    return capabilities.contains(capability);
	}
	
	public List getSupportedCapabilities()  {
		// Callers get a read-only view that still reflects later calls to set.
		return Collections.unmodifiableList(capabilities);
	}

}
