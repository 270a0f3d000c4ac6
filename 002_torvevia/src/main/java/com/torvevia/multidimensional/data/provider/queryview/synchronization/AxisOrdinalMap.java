package com.torvevia.multidimensional.data.provider.queryview.synchronization;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

/**
 * A map from the BiCS axis ordinals to axis ordinals used by the ODA layer when creating
 * a CubeView.
 * 
 */
public class AxisOrdinalMap
{

    /**
     * Axis ordinals as used by the ODA layer: <ol>
     * <li><code>COLUMN</code> means X axis ordinal;</li><br>
     * <li><code>ROW</code> means Y axis ordinal; </li><br>
     * <li><code>SLICE</code> means slicer axis ordinal; </li><br>
     * </ol>
     */
    public static enum OdaAxisOrdinal
    {
        COLUMN,
        ROW,
        SLICE
    }

    /**
     * Returns the ODA axis ordinal which corresponds to a given BiCS axis ID.
     *
     * @param bicsAxisId A BICS axis ID that specifies the axis (VIEW axes are currently not
     * supported) whose ODA ordinal we are requesting
     * @return An ODA axis ordinal for the requested axis; NULL if there is no mapping
     */
    public static OdaAxisOrdinal getOdaAxisOrdinal(final Axis bicsAxisId)
    {
        // Identity comparison on the BiCS axis constants; any other axis, including a VIEW axis or
        // null, falls through to null.
        if (bicsAxisId == Axis.COLUMNS)
        {
            return OdaAxisOrdinal.COLUMN;
        }
        else if (bicsAxisId == Axis.ROWS)
        {
            return OdaAxisOrdinal.ROW;
        }
        else if (bicsAxisId == Axis.FREE)
        {
            return OdaAxisOrdinal.SLICE;
        }
        return null;
    }

    /**
     * Returns the BiCS axis type which corresponds to a given ODA axis ordinal.
     *
     * @param odaAxisId An ODA axis ordinal that specifies the axis whose BiCS type we are
     * requesting
     * @return A BiCS axis ID for the requested axis
     */
    public static Axis getBicsAxisType(final OdaAxisOrdinal odaAxisId)
    {
        // Switching on a null ordinal throws NullPointerException, so the null default is reached
        // only for an unlisted constant. COLUMN, ROW and SLICE map back to exactly the axes
        // getOdaAxisOrdinal accepts, so the two methods invert each other.
        switch (odaAxisId)
        {
        case COLUMN:
            return Axis.COLUMNS;
        case ROW:
            return Axis.ROWS;
        case SLICE:
            return Axis.FREE;
        default:
            return null;
        }
    }

}
