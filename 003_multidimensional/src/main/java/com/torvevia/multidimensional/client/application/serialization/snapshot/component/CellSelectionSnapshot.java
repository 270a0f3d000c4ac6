/*
 * Holds one cell selection as a selection type string plus a coordinates descriptor; instances
 * come only from getInstance, since the constructor is private.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySubsetDescriptorSnapshot;

public class CellSelectionSnapshot {
	private String selectionType;
	/**
	 * Final and set once in the constructor, so getCoordsSnapshot always returns the same object,
	 * which callers fill in place.
	 */
	private final QuerySubsetDescriptorSnapshot coords;

	private CellSelectionSnapshot() {
		coords = QuerySubsetDescriptorSnapshot.getInstance();
	}
	
    public static CellSelectionSnapshot getInstance() {
        return new CellSelectionSnapshot();
    }
	
	public String getSelectionType() {
		return selectionType;
	}

	public void setSelectionType(final String selectionType) {
		this.selectionType = selectionType;

	}

	public QuerySubsetDescriptorSnapshot getCoordsSnapshot() {
		return coords;
	}
}
