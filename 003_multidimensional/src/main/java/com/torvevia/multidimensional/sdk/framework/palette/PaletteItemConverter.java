/*
 * Turns a palette entry into a color item for the UI library: colors through their LSPaletteColor
 * semantic design, symbols through an image path built from the symbol identifier.
 */
package com.torvevia.multidimensional.sdk.framework.palette;

import com.torvevia.multidimensional.client.common.utils.renderer.RendererUtils;
import com.sap.tc.ls.api.controls.LSColorItem;

public final class PaletteItemConverter {

    /**
     * Returns null for a null item or for any PaletteItem that is neither a color nor a symbol,
     * since both instanceof checks fail.
     */
    public static LSColorItem getColorItem(PaletteItem item) {
        LSColorItem colorItem = null;
        if (item instanceof PaletteColor) {
            // The lookup cannot yield null here, because every PaletteColor constant is mapped in
            // LSPaletteColor.
            colorItem = LSPaletteColor.getPaletteColor((PaletteColor) item).getColorItem();
        } else if (item instanceof PaletteSymbol) {
            colorItem = new LSColorItem();
            colorItem.setImage(getIconLocation((PaletteSymbol) item));
        }
        return colorItem;
    }

    /**
     * For Symbol3 the result is the renderer image path followed by "mdas/symbols/symbol3.png".
     */
    public static String getIconLocation(PaletteSymbol symbol) {
        String imagePath = RendererUtils.getImagePath();
        return imagePath + "mdas/symbols/" + symbol.getIdentifier() + ".png";
    }

    private PaletteItemConverter() {
        // hide constructor
    }
}
