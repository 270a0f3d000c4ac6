/*
 * Wraps an LSMatrixLayout: it sets size, margins and fixed layout, and builds the grid. row()
 * appends one numbered row, and each rows overload adds one single-cell row per content control,
 * with the given or the default alignment and design. Row IDs extend the layout ID, and cell IDs
 * extend the row ID.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.controls.ILSMatrixLayoutCell;
import com.sap.tc.ls.api.controls.LSMatrixLayout;
import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;
import com.sap.tc.ls.api.enumerations.LSLayoutCellDesign;

import java.util.List;

public final class FLSMatrixLayout extends FLSControl<FLSMatrixLayout, LSMatrixLayout> {
    FLSMatrixLayout(String id) {
        super(new LSMatrixLayout(), id);
    }

    /**
     * Reads the ID from the control, so row() picks up any later id(String) change.
     */
    public String id() {
        return control().getId();
    }

    @Override
    public FLSMatrixLayout id(final String id) {
        control().setId(id);
        return this;
    }

    public FLSMatrixLayout width(String width) {
        control().setWidth(width);
        return this;
    }

    public FLSMatrixLayout height(String height) {
        control().setHeight(height);
        return this;
    }

    public FLSMatrixLayout fixedLayout(boolean fixedLayout) {
        control().setFixedLayout(fixedLayout);
        return this;
    }

    public FLSMatrixLayout marginLeft(String marginLeft) {
        control().setMarginLeft(marginLeft);
        return this;
    }

    public FLSMatrixLayout marginRight(String marginRight) {
        control().setMarginRight(marginRight);
        return this;
    }

    public FLSMatrixLayout marginTop(String marginTop) {
        control().setMarginTop(marginTop);
        return this;
    }

    public FLSMatrixLayout marginBottom(String marginBottom) {
        control().setMarginBottom(marginBottom);
        return this;
    }

    /**
     * Numbers the new row one past the current row count and builds its ID from the layout's
     * current ID: layout "grid" with two rows gives "grid_r3". Changing the layout ID affects only
     * rows added afterwards.
     */
    public FLSMatrixRow row() {
        List list = control().getRowsList();
        int size = list.size();
        String rowId = FLS.makeID(id(), "r", size + 1);
        FLSMatrixRow row = new FLSMatrixRow(rowId);
        list.add(row.control());
        return row;
    }

    /**
     * Uses the library's default HAlign, VAlign and CellDesign parameter values, cast to their
     * enum types.
     */
    public void rows(ILSControl<?, ?>... content) {
        rows((LSCellHAlign) ILSMatrixLayoutCell.Parameter.HAlign.defaultValue(),
                (LSCellVAlign) ILSMatrixLayoutCell.Parameter.VAlign.defaultValue(),
                (LSLayoutCellDesign) ILSMatrixLayoutCell.Parameter.CellDesign.defaultValue(),
                content);
    }

    public void rows(FLSControl<?, ?>... content) {
        rows(FLS.convert(content));
    }

    public void rows(LSCellHAlign hAlign, LSCellVAlign vAlign, LSLayoutCellDesign cellDesign, ILSControl<?, ?>... content) {
        // Each control gets its own row with one cell: three controls on an empty "grid" give rows
        // grid_r1 to grid_r3, each with cell _c1. A null entry still makes its row and cell,
        // because FLSMatrixCell.content skips null. The wrapper overloads instead fail in
        // FLS.convert.
        for (ILSControl<?, ?> c : content) {
            row().cell().hAlign(hAlign).vAlign(vAlign).cellDesign(cellDesign).content(c);
        }
    }

    public void rows(LSCellHAlign hAlign, LSCellVAlign vAlign, LSLayoutCellDesign cellDesign, FLSControl<?, ?>... content) {
        rows(hAlign, vAlign, cellDesign, FLS.convert(content));
    }
}
