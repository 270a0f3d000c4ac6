/*
 * Marker interface with no methods, implemented by PaletteColor and PaletteSymbol so both can be
 * handled as one palette entry.
 */
package com.torvevia.multidimensional.sdk.framework.palette;

public interface PaletteItem {
}
