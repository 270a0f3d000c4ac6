/*
 * Wraps one LSMatrixLayoutCell of a matrix row. It sets size, column span, alignment, background,
 * design and wrapping, and holds at most one content control. The constructor is package-private,
 * and FLSMatrixRow.cell creates, numbers and adds cells to their row.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.controls.LSMatrixLayoutCell;
import com.sap.tc.ls.api.enumerations.LSCellBackgroundDesign;
import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;
import com.sap.tc.ls.api.enumerations.LSLayoutCellDesign;

public final class FLSMatrixCell extends FLSControl<FLSMatrixCell, LSMatrixLayoutCell> {
    FLSMatrixCell(String id) {
        super(new LSMatrixLayoutCell(), id);
    }

    public String id() {
        return control().getId();
    }

    @Override
    public FLSMatrixCell id(final String id) {
        control().setId(id);
        return this;
    }

    public FLSMatrixCell width(String width) {
        control().setWidth(width);
        return this;
    }

    public FLSMatrixCell height(String height) {
        control().setHeight(height);
        return this;
    }

    /**
     * The span is passed on with no range check.
     */
    public FLSMatrixCell colSpan(int colSpan) {
        control().setColSpan(colSpan);
        return this;
    }

    /**
     * A null content is skipped, so any content already set stays. This lets FLSMatrixLayout.rows
     * and FLSMatrixRow.cells take null entries and still produce an empty cell.
     */
    public FLSMatrixCell content(ILSControl<?, ?> content) {
        if (content != null) {
            control().setContent(content);
        }
        return this;
    }

    /**
     * Unwraps the wrapper first, so, unlike the raw overload, a null wrapper throws
     * NullPointerException.
     */
    public FLSMatrixCell content(FLSControl<?, ?> content) {
        return content(content.control());
    }

    public FLSMatrixCell hAlign(LSCellHAlign hAlign) {
        control().setHAlign(hAlign);
        return this;
    }

    public FLSMatrixCell vAlign(LSCellVAlign vAlign) {
        control().setVAlign(vAlign);
        return this;
    }

    public FLSMatrixCell cellBackgroundDesign(LSCellBackgroundDesign cellBackgroundDesign) {
        control().setCellBackgroundDesign(cellBackgroundDesign);
        return this;
    }

    public FLSMatrixCell cellDesign(LSLayoutCellDesign cellDesign) {
        control().setCellDesign(cellDesign);
        return this;
    }

    public FLSMatrixCell wrapping(boolean wrapping) {
        control().setWrapping(wrapping);
        return this;
    }
}
