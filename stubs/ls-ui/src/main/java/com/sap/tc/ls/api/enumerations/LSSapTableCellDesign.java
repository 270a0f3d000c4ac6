/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.enumerations.LSSapTableCellDesign (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.enumerations;

public enum LSSapTableCellDesign {
    NEGATIVE, COLOR_A_1, COLOR_A_2, COLOR_A_3, COLOR_A_4, COLOR_A_5, COLOR_A_6, COLOR_A_7, COLOR_A_8, COLOR_A_9, COLOR_B_1, COLOR_B_2, COLOR_B_3, COLOR_B_4, COLOR_B_5, COLOR_B_6, COLOR_B_7, COLOR_B_8, COLOR_B_9, COLOR_C_1, COLOR_C_2, COLOR_C_3, COLOR_C_4, COLOR_C_5, COLOR_C_6, COLOR_C_7, COLOR_C_8, COLOR_C_9, COLOR_D_1, COLOR_D_2, COLOR_D_3, COLOR_D_4, COLOR_D_5, COLOR_D_6, COLOR_D_7, COLOR_D_8, COLOR_D_9, COLOR_E_1, COLOR_E_2, COLOR_E_3, COLOR_E_4, COLOR_E_5, COLOR_E_6, COLOR_E_7, COLOR_E_8, COLOR_E_9
}
