package com.torvevia.multidimensional.data.provider.queryview.synchronization.selection.drilllevels;

import com.torvevia.multidimensional.data.query.MemberSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

import org.apache.log4j.Logger;

/**
 * Will do the initial configuration into a memberSet 
 * using an initial drill level.
 * 
 *
 */
public class InitialDrillLevelSynchronizer {	

	private static final Logger logger = Logger.getLogger(InitialDrillLevelSynchronizer.class);
	
	
	/**
	 * Synchronizer instance 
	 * @return the instance for this class
	 */
	public static InitialDrillLevelSynchronizer getInstance() {
		// Unlike the other synchronizers this returns a fresh instance on every call; it holds no
		// state, so either way behaves the same.
		return new InitialDrillLevelSynchronizer();
	}	
	

	/**
	 * Constructor for the synchronizer
	 */
	private InitialDrillLevelSynchronizer() {
			
	}
	
	/**
	 * Resets the memberSet to the default drill level and then adds the descendants
	 * down to the initial drill level of the characteristic.
	 * @param memberSet
	 * @param characteristic
	 */
	public void synchronize(MemberSet memberSet, IProviderQvCharacteristic characteristic)
	{
		// Resetting first makes the result independent of whatever the member set held before, so
		// repeated calls give the same set.
		synchronizeToDefault(memberSet);
		
		int drillDistance = InitialDrillLevel.getInstance().getInitialDrillLevel(characteristic);		
		
		logger.debug("Initial drill level for hierarchy " + memberSet.getHierarchy().getUniqueName() + " is " + drillDistance);
		
		// A drill level of zero or less leaves only the first level; for example a level of 2 adds
		// two generations below it.
		if (drillDistance > 0) {			
			memberSet.addDescendants(drillDistance, true);			
		}
	}
	
	private void synchronizeToDefault(final MemberSet memberSet){
		// Synchronize to default drill level 
		DefaultDrillLevelSynchronizer.getInstance().synchronize(memberSet);
	}
	

}
