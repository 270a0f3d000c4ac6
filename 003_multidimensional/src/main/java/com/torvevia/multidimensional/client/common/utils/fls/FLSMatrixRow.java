/*
 * Wraps an LSMatrixLayoutRow and appends numbered cells to it, one at a time or in batches that
 * share alignment and design. FLSMatrixLayout.row creates rows. The row's ID is kept in a field
 * and serves as the prefix for cell IDs.
 */
package com.torvevia.multidimensional.client.common.utils.fls;

import com.sap.tc.ls.api.base.ILSControl;
import com.sap.tc.ls.api.controls.LSMatrixLayoutRow;
import com.sap.tc.ls.api.enumerations.LSCellHAlign;
import com.sap.tc.ls.api.enumerations.LSCellVAlign;
import com.sap.tc.ls.api.enumerations.LSLayoutCellDesign;

import java.util.ArrayList;
import java.util.List;

public final class FLSMatrixRow extends FLSControl<FLSMatrixRow, LSMatrixLayoutRow> {
    /**
     * First set by the superclass constructor's call to id(String), before this constructor's body
     * runs; the constructor then assigns the same value again.
     */
    private String id;

    FLSMatrixRow(String id) {
        super(new LSMatrixLayoutRow(), id);
        this.id = id;
    }

    public String id() {
        return id;
    }

    /**
     * Changes only the prefix for later cell IDs; unlike the other wrappers, it sets no ID on the
     * row control.
     */
    @Override
    public FLSMatrixRow id(final String id) {
        this.id = id;
        return this;
    }

    /**
     * Numbers the cell one past the current cell count: row "grid_r1" with no cells gives
     * "grid_r1_c1".
     */
    public FLSMatrixCell cell() {
        List list = control().getCellsList();
        FLSMatrixCell cell = new FLSMatrixCell(FLS.makeID(id, "c", list.size() + 1));
        list.add(cell.control());
        return cell;
    }

    public FLSMatrixCell cell(LSCellHAlign hAlign, LSCellVAlign vAlign, LSLayoutCellDesign cellDesign, ILSControl<?, ?> content) {
        return
                cell()
                        .hAlign(hAlign)
                        .vAlign(vAlign)
                        .cellDesign(cellDesign)
                        .content(content)
                ;
    }

    /**
     * Returns the new cells in content order, numbered on from existing cells: a row with two
     * cells given two controls adds c3 and c4. A null entry yields a cell with no content.
     */
    public List<FLSMatrixCell> cells(LSCellHAlign hAlign, LSCellVAlign vAlign, LSLayoutCellDesign cellDesign, ILSControl<?, ?>... content) {
        ArrayList<FLSMatrixCell> list = new ArrayList<FLSMatrixCell>(content.length);
        for (ILSControl<?, ?> c : content) {
            list.add(cell()
                    .hAlign(hAlign)
                    .vAlign(vAlign)
                    .cellDesign(cellDesign)
                    .content(c)
            );
        }
        return list;
    }

    public List<FLSMatrixCell> cells(LSCellHAlign hAlign, LSCellVAlign vAlign, LSLayoutCellDesign cellDesign, FLSControl<?, ?>... content) {
        return cells(hAlign, vAlign, cellDesign, FLS.convert(content));
    }
}
