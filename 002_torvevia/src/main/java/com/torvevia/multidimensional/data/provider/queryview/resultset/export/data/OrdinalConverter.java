/*
 * Maps a cell ordinal counted over the whole query result to the matching ordinal inside a cached
 * window. Both layouts are row by row, with the axis 0 position varying fastest.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export.data;

/**
 * Utility class to convert ordinal
 */
public class OrdinalConverter
{
    public static int getWindowCellIndex(int iQueryCellInd, int[] aQueryAxisLen,
            int[] aOffsets, int iWindow0Pos0Len)
    {
        int[] aQueryAxisPos;

        // With no columns every cell sits on its own row, so the whole ordinal is the row
        // position.
        if (aQueryAxisLen[0] == 0)
            aQueryAxisPos = new int[] { 0, iQueryCellInd };
        else
        {
            // Example: axis 0 length 5 and ordinal 12 give position (2, 2); offsets (1, 1) and
            // window column length 3 then give 1 * 3 + 1 = 4.
            int iPos0 = iQueryCellInd % aQueryAxisLen[0];
            int iPos1 = iQueryCellInd / aQueryAxisLen[0];
            aQueryAxisPos = new int[] { iPos0, iPos1 };
        }
        
        //Transform query position into window position
        int[] aWindowPos = new int[] { aQueryAxisPos[0] - aOffsets[0], aQueryAxisPos[1] - aOffsets[1] };

        //Transform window position into window ordinal
        int iWindowInd = aWindowPos[1]* iWindow0Pos0Len + aWindowPos[0];
        
        // A window without columns holds one cell per row, so the row position alone is the window
        // ordinal.
        if (iWindow0Pos0Len == 0)
            iWindowInd = aWindowPos[1];
        
        return iWindowInd;
    }
}
