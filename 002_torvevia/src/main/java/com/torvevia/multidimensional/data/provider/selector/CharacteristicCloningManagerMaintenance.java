/*
 * Trims the clones held by a CharacteristicCloningManager to those still placed in a query view:
 * synchronizeWithQueryView gathers the characteristics on the columns, rows and free axes and
 * passes them to removeAllClonesExcept.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

import java.util.ArrayList;
import java.util.List;

public class CharacteristicCloningManagerMaintenance { 


	private final CharacteristicCloningManager cloningManager;

	/**
	 * Returns a new wrapper on every call; nothing is cached.
	 */
	static public CharacteristicCloningManagerMaintenance getInstance(CharacteristicCloningManager cloningManager) {
		return new CharacteristicCloningManagerMaintenance(cloningManager); 
	}

	private CharacteristicCloningManagerMaintenance(CharacteristicCloningManager cloningManager) {
		this.cloningManager = cloningManager;
	}

	public void synchronizeWithQueryView(IProviderQueryView queryView) {
		List<IProviderQvCharacteristic> usedCharacteristics = getCharacteristicsInUse(queryView);
		cloningManager.removeAllClonesExcept(usedCharacteristics);
	}

	/**
	 * Axis order is columns, rows, free; a clone on none of these three axes is absent from the
	 * list, so removeAllClonesExcept drops it.
	 */
	static private List<IProviderQvCharacteristic> getCharacteristicsInUse(IProviderQueryView queryView) {
		List<IProviderQvCharacteristic> usedCharacteristics = new ArrayList<IProviderQvCharacteristic>();
		usedCharacteristics.addAll(queryView.getAxis(Axis.COLUMNS).getCharacteristics());
		usedCharacteristics.addAll(queryView.getAxis(Axis.ROWS).getCharacteristics());
		usedCharacteristics.addAll(queryView.getAxis(Axis.FREE).getCharacteristics());

		return usedCharacteristics;
	}
}
