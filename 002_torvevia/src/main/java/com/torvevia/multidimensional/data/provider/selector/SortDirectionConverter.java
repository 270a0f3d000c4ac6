/*
 * Converts sort directions in both directions between the data-layer SortDirection and BICS
 * Sorting.Direction.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.query.SortDirection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;

public final class SortDirectionConverter {

	/**
	 * Any value other than ASCENDING, including null, maps to DESCENDING.
	 */
	public final static Sorting.Direction convert(SortDirection odaDirection) {
		Sorting.Direction direction = null;
        if (odaDirection == SortDirection.ASCENDING){
        	direction = Sorting.Direction.ASCENDING;
        } else {
        	direction = Sorting.Direction.DESCENDING;
        }
        return direction;
	}

	/**
	 * As in the other overload, null or any non-ASCENDING value becomes DESCENDING.
	 */
	public final static SortDirection convert(Sorting.Direction bicsDirection) {
		SortDirection direction = null;
        if (bicsDirection == Sorting.Direction.ASCENDING){
        	direction = SortDirection.ASCENDING;
        } else {
        	direction = SortDirection.DESCENDING;
        }
        return direction;
	}

}
