package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.result.Cell;

/**
 * Provider implementation of IProviderRsDataCell for Boolean cell values
 *
 */
public class ProviderRsBooleanDataCell extends ProviderRsDataCell {

    /** Boolean cell value */
    private final boolean value;

    /**
     * Constructor
     *
     * @param cell
     * @param cellValue
     */
    public ProviderRsBooleanDataCell(Cell cell, boolean cellValue) {
        // The base class gets the cell itself; only the boolean value is held here.
        super(cell);
        this.value = cellValue;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.provider.queryview.resultset.ProviderRsDataCell#getBoolean()
     */
    public boolean getBoolean() {
        return value;
    }

}
