/*
 * Contract for moving one characteristic member of the query result to a new drill state.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

/**
 * Interface for drilling in the query result.
 */
public interface DrillManager {
	public void drill(IQvCharacteristicMember member, Hierarchy.DrillState newDrillState);
}
