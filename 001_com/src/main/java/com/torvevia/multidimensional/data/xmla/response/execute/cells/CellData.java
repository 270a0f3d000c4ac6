package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.result.Cell;

import java.util.BitSet;
import java.util.List;

/**
 * From the DataSet fragment
 * <p/>
 * <CellData>
 * <Cell CellOrdinal='0'>
 * <Value xsi:type='xsd:decimal'>5490</Value>
 * <FmtValue>5490</FmtValue>
 * <BackColor>16777215</BackColor>
 * <ForeColor>0</ForeColor>
 * <FontFlags>0</FontFlags>
 * </Cell>
 * ...
 * </CellData>
 *
 */
public class CellData
{
    /**
     * A set bit marks an ordinal that has an entry in cells; a clear bit is a null cell.
     */
    private final BitSet nullCellMap;
    private List<Cell> cells;
    private final int lastCellOrdinal;
    private int currentCellOrdinal;
    /**
     * Index into cells, advanced only for non-null ordinals, so it trails currentCellOrdinal by
     * the number of nulls seen.
     */
    private int validCellIndex;

    public static CellData getInstance(List<Cell> cells, BitSet nullCellMap, int lastCellOrdinal)
    {
        return new CellData(cells, nullCellMap, lastCellOrdinal);
    }

    public CellData(List<Cell> cells, BitSet nullCellMap, int lastCellOrdinal)
    {
        super();
        this.cells = cells;
        this.nullCellMap = nullCellMap;
        this.lastCellOrdinal = lastCellOrdinal;
        reset();
    }

    public int getCellCount()
    {
        // Ordinals run from 0 to lastCellOrdinal inclusive, so lastCellOrdinal 9 gives 10 cells.
        return lastCellOrdinal + 1;
    }

    /**
     * Returns null once past the last ordinal instead of throwing. Example: map bits {0,2}, last 2
     * yields cells[0], a NullCell, then cells[1].
     */
    public Cell nextCell()
    {
        // This implementation shouldn't throw an exception here when we get to the end.
        if (currentCellOrdinal > lastCellOrdinal)
        {
            return null;
        }

        if (isNullCell(currentCellOrdinal++))
        {
            return NullCell.getInstance(LocaleManager.getProductLocale());
        }
        else
        {
            return cells.get(validCellIndex++);
        }
    }

    /**
     * Rewinds both cursors together; they must stay in step for cells to line up with ordinals.
     */
    public void reset()
    {
        currentCellOrdinal = 0;
        validCellIndex = 0;
    }

    // a set bit marks a cell that has a value
    private boolean isNullCell(long ordinal)
    {
        return !nullCellMap.get((int) ordinal);
    }
}
