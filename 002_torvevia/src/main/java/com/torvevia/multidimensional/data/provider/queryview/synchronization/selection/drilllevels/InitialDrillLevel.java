package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.drilllevels;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

/**
 * Helper to extract the initial drill level information from a characteristic
 * 
 *
 */
public class InitialDrillLevel {
	
	/**
	 * Retrieve the singleton instance
	 * @return singleton instance
	 */
	public static InitialDrillLevel getInstance() {
		return Singleton.instance;
	}
	
	private InitialDrillLevel()
	{
		
	}

	/**
	 * Initial drill level service singleton
	 */
	private static final class Singleton {
		/**
		 * Singleton instance of the initial drill level helper
		 */
		private static final InitialDrillLevel instance = new InitialDrillLevel();

		/**
		 * Private constructor
		 */
		private Singleton() {

		}
	}	
	
	/**
	 * Get the initial drill level from the characteristic s hierarchy. 
	 * If the characteristic doesn t support hierarchies the calculated drill level is zero 
	 * @param characteristic
	 * @return the initial drill level
	 */
	public int getInitialDrillLevel(IProviderQvCharacteristic characteristic)
	{
		// Characteristics without hierarchy support keep zero, which callers treat as "no extra
		// drilling".
		int initialDrillLevel = 0;
		
		if(characteristic instanceof IProviderHierarchySupport)
		{
			// The hierarchy returned here is used directly, so a supporting characteristic is
			// expected to always have one.
			IProviderHierarchy hierarchy = ((IProviderHierarchySupport)characteristic).getHierarchy();
			
			initialDrillLevel = hierarchy.getInitialDrillLevel(); 
		}
		
		return initialDrillLevel;
	}

}
