/*
 * Pairs each PaletteColor with an LSSapTableCellDesign constant and two CSS class names built from
 * a color name, so one palette entry can be shown both by semantic cell design and by style class.
 * A static map, filled once when the enum is initialized, lets getPaletteColor find the matching
 * constant for a PaletteColor. The hex value is not stored here but read from the paired
 * PaletteColor.
 */
package com.torvevia.multidimensional.sdk.framework.palette;

import com.sap.tc.ls.api.controls.LSColorItem;
import com.sap.tc.ls.api.enumerations.LSSapTableCellDesign;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Letters A to E of the cell design constants follow the five hues red, yellow, green, blue and
 * gray, and digits 1 to 9 follow the shade from darkest to lightest; gray constants use the "Grey"
 * spelling in their class names, so GRAY_1 gives "urColorGreyDarkest".
 */
public enum LSPaletteColor {
   RED_1(LSSapTableCellDesign.COLOR_A_1, "RedDarkest", PaletteColor.RED_1),
   RED_2(LSSapTableCellDesign.COLOR_A_2, "RedVeryDark", PaletteColor.RED_2),
   RED_3(LSSapTableCellDesign.COLOR_A_3, "RedDark", PaletteColor.RED_3),
   RED_4(LSSapTableCellDesign.COLOR_A_4, "RedMediumDark", PaletteColor.RED_4),
   RED_5(LSSapTableCellDesign.COLOR_A_5, "RedMedium", PaletteColor.RED_5),
   RED_6(LSSapTableCellDesign.COLOR_A_6, "RedMediumLight", PaletteColor.RED_6),
   RED_7(LSSapTableCellDesign.COLOR_A_7, "RedLight", PaletteColor.RED_7),
   RED_8(LSSapTableCellDesign.COLOR_A_8, "RedVeryLight", PaletteColor.RED_8),
   RED_9(LSSapTableCellDesign.COLOR_A_9, "RedLightest", PaletteColor.RED_9),

   YELLOW_1(LSSapTableCellDesign.COLOR_B_1, "YellowDarkest", PaletteColor.YELLOW_1),
   YELLOW_2(LSSapTableCellDesign.COLOR_B_2, "YellowVeryDark", PaletteColor.YELLOW_2),
   YELLOW_3(LSSapTableCellDesign.COLOR_B_3, "YellowDark", PaletteColor.YELLOW_3),
   YELLOW_4(LSSapTableCellDesign.COLOR_B_4, "YellowMediumDark", PaletteColor.YELLOW_4),
   YELLOW_5(LSSapTableCellDesign.COLOR_B_5, "YellowMedium", PaletteColor.YELLOW_5),
   YELLOW_6(LSSapTableCellDesign.COLOR_B_6, "YellowMediumLight", PaletteColor.YELLOW_6),
   YELLOW_7(LSSapTableCellDesign.COLOR_B_7, "YellowLight", PaletteColor.YELLOW_7),
   YELLOW_8(LSSapTableCellDesign.COLOR_B_8, "YellowVeryLight", PaletteColor.YELLOW_8),
   YELLOW_9(LSSapTableCellDesign.COLOR_B_9, "YellowLightest", PaletteColor.YELLOW_9),

   GREEN_1(LSSapTableCellDesign.COLOR_C_1, "GreenDarkest", PaletteColor.GREEN_1),
   GREEN_2(LSSapTableCellDesign.COLOR_C_2, "GreenVeryDark", PaletteColor.GREEN_2),
   GREEN_3(LSSapTableCellDesign.COLOR_C_3, "GreenDark", PaletteColor.GREEN_3),
   GREEN_4(LSSapTableCellDesign.COLOR_C_4, "GreenMediumDark", PaletteColor.GREEN_4),
   GREEN_5(LSSapTableCellDesign.COLOR_C_5, "GreenMedium", PaletteColor.GREEN_5),
   GREEN_6(LSSapTableCellDesign.COLOR_C_6, "GreenMediumLight", PaletteColor.GREEN_6),
   GREEN_7(LSSapTableCellDesign.COLOR_C_7, "GreenLight", PaletteColor.GREEN_7),
   GREEN_8(LSSapTableCellDesign.COLOR_C_8, "GreenVeryLight", PaletteColor.GREEN_8),
   GREEN_9(LSSapTableCellDesign.COLOR_C_9, "GreenLightest", PaletteColor.GREEN_9),

   BLUE_1(LSSapTableCellDesign.COLOR_D_1, "BlueDarkest", PaletteColor.BLUE_1),
   BLUE_2(LSSapTableCellDesign.COLOR_D_2, "BlueVeryDark", PaletteColor.BLUE_2),
   BLUE_3(LSSapTableCellDesign.COLOR_D_3, "BlueDark", PaletteColor.BLUE_3),
   BLUE_4(LSSapTableCellDesign.COLOR_D_4, "BlueMediumDark", PaletteColor.BLUE_4),
   BLUE_5(LSSapTableCellDesign.COLOR_D_5, "BlueMedium", PaletteColor.BLUE_5),
   BLUE_6(LSSapTableCellDesign.COLOR_D_6, "BlueMediumLight", PaletteColor.BLUE_6),
   BLUE_7(LSSapTableCellDesign.COLOR_D_7, "BlueLight", PaletteColor.BLUE_7),
   BLUE_8(LSSapTableCellDesign.COLOR_D_8, "BlueVeryLight", PaletteColor.BLUE_8),
   BLUE_9(LSSapTableCellDesign.COLOR_D_9, "BlueLightest", PaletteColor.BLUE_9),

   GRAY_1(LSSapTableCellDesign.COLOR_E_1, "GreyDarkest", PaletteColor.GRAY_1),
   GRAY_2(LSSapTableCellDesign.COLOR_E_2, "GreyVeryDark", PaletteColor.GRAY_2),
   GRAY_3(LSSapTableCellDesign.COLOR_E_3, "GreyDark", PaletteColor.GRAY_3),
   GRAY_4(LSSapTableCellDesign.COLOR_E_4, "GreyMediumDark", PaletteColor.GRAY_4),
   GRAY_5(LSSapTableCellDesign.COLOR_E_5, "GreyMedium", PaletteColor.GRAY_5),
   GRAY_6(LSSapTableCellDesign.COLOR_E_6, "GreyMediumLight", PaletteColor.GRAY_6),
   GRAY_7(LSSapTableCellDesign.COLOR_E_7, "GreyLight", PaletteColor.GRAY_7),
   GRAY_8(LSSapTableCellDesign.COLOR_E_8, "GreyVeryLight", PaletteColor.GRAY_8),
   GRAY_9(LSSapTableCellDesign.COLOR_E_9, "GreyLightest", PaletteColor.GRAY_9);

   /**
    * Reverse lookup from PaletteColor to this enum; each of the 45 constants here names a
    * different PaletteColor, so every PaletteColor has exactly one entry.
    */
   private static final Map<PaletteColor, LSPaletteColor> external2internal = new HashMap<>();

   private final String urBackgroundClass;
   private final String urTextClass;
   private final LSSapTableCellDesign urEnum;
   private final PaletteColor serializationEnum;

   static {
      // Runs after all enum constants are constructed, so serializationEnum is already set on
      // each; if two constants ever shared a PaletteColor, the later one in declaration order
      // would replace the earlier in the map.
      for (LSPaletteColor lsPaletteColor : EnumSet.allOf(LSPaletteColor.class)) {
         external2internal.put(lsPaletteColor.serializationEnum, lsPaletteColor);
      }
   }

   /**
    * For example RED_1 with colorName "RedDarkest" gets background class "urColorRedDarkest" and
    * text class "urColorTxtRedDarkest".
    */
   LSPaletteColor(LSSapTableCellDesign urEnum, String colorName, PaletteColor serializationEnum) {
      this.urEnum = urEnum;
      this.urBackgroundClass = "urColor" + colorName;
      this.urTextClass = "urColorTxt" + colorName;
      this.serializationEnum = serializationEnum;
   }

   /**
    * Delegates to PaletteColor, so the hex value is kept in one place and, like there, has no
    * leading '#'.
    */
   public String getHexValue() {
      return serializationEnum.getHexValue();
   }

   public String getBackgroundClass() {
      return urBackgroundClass;
   }

   public String getTextClass() {
      return urTextClass;
   }

   public LSSapTableCellDesign getLsEnum() {
      return urEnum;
   }

   /**
    * Builds a new item on every call with only the semantic color set, so a caller can change the
    * returned item without affecting other callers.
    */
   public LSColorItem getColorItem() {
      LSColorItem item = new LSColorItem();
      item.setSemanticColor(urEnum);
      return item;
   }

   /**
    * Returns a value for every PaletteColor constant because all of them are mapped; a null
    * argument gives null, since the map holds no null key.
    */
   public static LSPaletteColor getPaletteColor(PaletteColor color) {
      return external2internal.get(color);
   }
}
