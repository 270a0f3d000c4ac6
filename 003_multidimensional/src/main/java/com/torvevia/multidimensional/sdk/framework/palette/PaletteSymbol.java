/*
 * Defines 36 symbols, each carrying the identifier used as its image file name. The full palette
 * lists every symbol in declaration order, and the mini palette holds the first nine; both getters
 * return fresh lists.
 */
package com.torvevia.multidimensional.sdk.framework.palette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PaletteSymbol implements PaletteItem {
   Symbol1("symbol1"),
   Symbol2("symbol2"),
   Symbol3("symbol3"),
   Symbol4("symbol4"),
   Symbol5("symbol5"),
   Symbol6("symbol6"),
   Symbol7("symbol7"),
   Symbol8("symbol8"),
   Symbol9("symbol9"),
   Symbol10("symbol10"),
   Symbol11("symbol11"),
   Symbol12("symbol12"),
   Symbol13("symbol13"),
   Symbol14("symbol14"),
   Symbol15("symbol15"),
   Symbol16("symbol16"),
   Symbol17("symbol17"),
   Symbol18("symbol18"),
   Symbol19("symbol19"),
   Symbol20("symbol20"),
   Symbol21("symbol21"),
   Symbol22("symbol22"),
   Symbol23("symbol23"),
   Symbol24("symbol24"),
   Symbol25("symbol25"),
   Symbol26("symbol26"),
   Symbol27("symbol27"),
   Symbol28("symbol28"),
   Symbol29("symbol29"),
   Symbol30("symbol30"),
   Symbol31("symbol31"),
   Symbol32("symbol32"),
   Symbol33("symbol33"),
   Symbol34("symbol34"),
   Symbol35("symbol35"),
   Symbol36("symbol36");

   /**
    * Fixed-size list of Symbol1 to Symbol9, read only through the copying getter below.
    */
   private static final List<PaletteSymbol> DEFAULT_MINI_PALETTE;

   static {
      DEFAULT_MINI_PALETTE = Arrays.asList(Symbol1, Symbol2, Symbol3,
            Symbol4, Symbol5, Symbol6, Symbol7, Symbol8, Symbol9);
   }

   private final String icon;

   PaletteSymbol(String icon) {
      this.icon = icon;
   }

   /**
    * The identifier is the lowercase constant name, and PaletteItemConverter uses it as the png
    * file name.
    */
   public String getIdentifier() {
      return icon;
   }

   /**
    * values() returns constants in declaration order, so the list runs Symbol1 to Symbol36, 36
    * entries, newly built on each call.
    */
   public static List<PaletteSymbol> getDefaultPalette() {
      final PaletteSymbol[] vals = PaletteSymbol.values();
      List<PaletteSymbol> list = new ArrayList<>(vals.length);
      for (final PaletteSymbol val : vals) {
         list.add(val);
      }
      return list;
   }
   /**
    * Returns a copy so callers cannot alter the shared nine-entry list.
    */
   public static List<PaletteSymbol> getDefaultMiniPalette() {
      return new ArrayList<>(DEFAULT_MINI_PALETTE);
   }
}
