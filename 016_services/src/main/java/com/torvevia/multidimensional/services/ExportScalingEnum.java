package com.torvevia.multidimensional.services;

/**
 * Scaling options for exported content.
 */
public enum ExportScalingEnum {
	/** Scale the content so that it fits on the printed page. */
	FIT_TO_PAGE,
	/** Scale the content so that its width fits the printable area. */
	FIT_TO_PAGE_WIDTH,
	/** Scale width and height independently. */
	TILING;
}
