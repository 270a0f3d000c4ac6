/*
 * Defines 45 colors as six-digit lowercase hex strings without '#', grouped as five hues of nine
 * shades, darkest first. A static block builds two preset orderings: a nine-color mini palette and
 * a 54-entry default palette made of the mini row followed by five more rows of nine. Both getters
 * hand out copies, so callers never change the shared lists.
 */
package com.torvevia.multidimensional.sdk.framework.palette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing PaletteItem lets colors and symbols be passed to PaletteItemConverter as one type.
 */
public enum PaletteColor implements PaletteItem {
   RED_1("a83737"),
   RED_2("c54242"),
   RED_3("df5050"),
   RED_4("f16161"),
   RED_5("ff8b8b"),
   RED_6("ffb5b5"),
   RED_7("ffd4ce"),
   RED_8("ffe6e3"),
   RED_9("fff5f2"),

   YELLOW_1("d17102"),
   YELLOW_2("e88802"),
   YELLOW_3("f6a302"),
   YELLOW_4("fcc002"),
   YELLOW_5("ffd300"),
   YELLOW_6("ffe524"),
   YELLOW_7("fff839"),
   YELLOW_8("ffffa5"),
   YELLOW_9("ffffd7"),

   GREEN_1("2b8825"),
   GREEN_2("349c2f"),
   GREEN_3("37b330"),
   GREEN_4("51d84b"),
   GREEN_5("66ed62"),
   GREEN_6("86f883"),
   GREEN_7("aefcac"),
   GREEN_8("d4fed4"),
   GREEN_9("edffef"),

   BLUE_1("5263b7"),
   BLUE_2("5d71c4"),
   BLUE_3("6b84d6"),
   BLUE_4("7e9aea"),
   BLUE_5("91aef6"),
   BLUE_6("aac2fc"),
   BLUE_7("c9d7ff"),
   BLUE_8("e5e9ff"),
   BLUE_9("f6f5ff"),

   GRAY_1("4d4d4d"),
   GRAY_2("656565"),
   GRAY_3("808080"),
   GRAY_4("989898"),
   GRAY_5("b5b5b5"),
   GRAY_6("cfcfcf"),
   GRAY_7("e3e3e3"),
   GRAY_8("efefef"),
   GRAY_9("f7f7f7");

   /**
    * Fixed-size list from Arrays.asList; it is only ever read or copied.
    */
   private static final List<PaletteColor> DEFAULT_MINI_PALETTE;
   private static final List<PaletteColor> DEFAULT_PALETTE;

   private final String hexValue;

   static {
      // Capacity 9 * 6 = 54 matches the six rows of nine added below: the mini row plus five more.
      DEFAULT_PALETTE = new ArrayList<>(9 * 6);
      // Order is kept as written, so GREEN_4 comes before GREEN_3 and the blues run from BLUE_5 to
      // BLUE_2; this row is also the first row of the full palette.
      DEFAULT_MINI_PALETTE = Arrays.asList(RED_1, RED_4,
            YELLOW_3, YELLOW_6,
            GREEN_4, GREEN_3,
            BLUE_5, BLUE_3, BLUE_2);
      DEFAULT_PALETTE.addAll(DEFAULT_MINI_PALETTE);
      PaletteColor[] reds = {RED_1, RED_2, RED_3, RED_4, RED_5, RED_6, RED_7, RED_8, RED_9};
      DEFAULT_PALETTE.addAll(Arrays.asList(reds));
      PaletteColor[] greens = {GREEN_1, GREEN_2, GREEN_3, GREEN_4, GREEN_5, GREEN_6, GREEN_7, GREEN_8, GREEN_9};
      DEFAULT_PALETTE.addAll(Arrays.asList(greens));
      // Holds BLUE_1, BLUE_4 and several reds, with BLUE_1, BLUE_4 and RED_6 appearing twice and
      // RED_4 twice; the list keeps repeats, so the default palette can hold one color at several
      // positions.
      PaletteColor[] blues = {BLUE_1, BLUE_4, RED_6, RED_4, RED_2, RED_4, RED_6, BLUE_4, BLUE_1};
      DEFAULT_PALETTE.addAll(Arrays.asList(blues));
      // Alternate red shades from dark to light, followed by greens from shade 8 down to shade 1.
      PaletteColor[] mixed2 = {RED_1, RED_3, RED_5, RED_7, GREEN_8, GREEN_7, GREEN_5, GREEN_3, GREEN_1};
      DEFAULT_PALETTE.addAll(Arrays.asList(mixed2));
      PaletteColor[] grays = {GRAY_1, GRAY_2, GRAY_3, GRAY_4, GRAY_5, GRAY_6, GRAY_7, GRAY_8, GRAY_9};
      DEFAULT_PALETTE.addAll(Arrays.asList(grays));
   }

   PaletteColor(String hexValue) {
      this.hexValue = hexValue;
   }

   public String getHexValue() {
      return hexValue;
   }

   /**
    * Returns a new 54-entry list on each call, so a caller may sort or edit it freely.
    */
   public static List<PaletteColor> getDefaultPalette() {
      return new ArrayList<>(DEFAULT_PALETTE);
   }

   public static List<PaletteColor> getDefaultMiniPalette() {
      return new ArrayList<>(DEFAULT_MINI_PALETTE);
   }

}
