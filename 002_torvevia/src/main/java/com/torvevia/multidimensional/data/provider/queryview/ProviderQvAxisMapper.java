package com.torvevia.multidimensional.data.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

/**
 * Maps cube axes to XF cursor indexes.
 */
public class ProviderQvAxisMapper {

    /**
     * Returns the XF cursor axis index for a given cube axis.
     * 
     * @param axis the cube axis.
     * @return the XF cursor axis index.
     */
    public static int getAxisIndex(Axis axis) {
        // COLUMNS gives 0 and ROWS gives 1; every other axis, null included, gives 2.
        if (Axis.COLUMNS.equals(axis)) {
            return 0;
        }
        else if (Axis.ROWS.equals(axis)) {
            return 1;
        }
        else {
            return 2;
        }
    }
    
}
