/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.controls.ILSMatrixLayoutCell (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.controls;

import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;
import com.sap.tc.ls.api.enumerations.LSLayoutCellDesign;

/** A cell of a matrix layout. */
public interface ILSMatrixLayoutCell {

    /** The cell's parameters with the value a cell has before one is set. */
    enum Parameter {
        HAlign(LSCellHAlign.BEGIN), VAlign(LSCellVAlign.TOP), CellDesign(LSLayoutCellDesign.STANDARD);

        private final Object defaultValue;

        Parameter(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object defaultValue() {
            return defaultValue;
        }
    }
}
