/*
 * Defines a fixed set of chart paging modes (none, horizontal, vertical) as shared constant
 * objects, each pairing an int code with a display name. getEnum turns a stored int code back into
 * the matching constant. equals and hashCode compare by the int code alone, so the code is what
 * identifies a mode.
 */
package com.torvevia.multidimensional.sdk.jsf.component.chart.type;

public final class ChartPagingType {
	private static final int SUPPORTS_PAGING_NONE_VALUE = 0;

	private static final int SUPPORTS_PAGING_HORIZONTAL_VALUE = 1;

	private static final int SUPPORTS_PAGING_VERTICAL_VALUE = 2;

	public static final ChartPagingType SUPPORTS_PAGING_NONE = new ChartPagingType(
			SUPPORTS_PAGING_NONE_VALUE, "None");

	public static final ChartPagingType SUPPORTS_PAGING_HORIZONTAL = new ChartPagingType(
			SUPPORTS_PAGING_HORIZONTAL_VALUE, "Horizontal");

	public static final ChartPagingType SUPPORTS_PAGING_VERTICAL = new ChartPagingType(
			SUPPORTS_PAGING_VERTICAL_VALUE, "Vertical");

	// Enumerated type variables
	private int value;

	private String type;

	private ChartPagingType(final int value, final String type) {
		this.value = value;
		this.type = type;
	}

	/**
	 * Reverses getValue: for example 2 returns SUPPORTS_PAGING_VERTICAL. Any int other than 0, 1
	 * or 2 throws IllegalArgumentException instead of returning null.
	 */
	public static ChartPagingType getEnum(final int enumValue) {
		switch (enumValue) {
			case SUPPORTS_PAGING_NONE_VALUE:
				return SUPPORTS_PAGING_NONE;
			case SUPPORTS_PAGING_HORIZONTAL_VALUE:
				return SUPPORTS_PAGING_HORIZONTAL;
			case SUPPORTS_PAGING_VERTICAL_VALUE:
				return SUPPORTS_PAGING_VERTICAL;
			default:
				throw new IllegalArgumentException(
						"Unable to get Enumeration type.");
		}
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns the name text, such as "Horizontal", not the int code.
	 */
	public String toString() {
		return type;
	}

	/**
	 * Two instances are equal exactly when their int codes match, which keeps this consistent with
	 * hashCode returning that same code.
	 */
	public boolean equals(Object o) {
		if (o != null && o instanceof ChartPagingType) {
			if (((ChartPagingType) o).getValue() == getValue()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		return value;
	}
}
