/*
 * Rowset over one Essbase data cell whose constructor always throws UnsupportedOperationException.
 * The accessors report an empty rowset with count zero, no cursor and no metadata.
 */
package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.RowCursor;
import com.torvevia.multidimensional.data.result.Rowset;
import com.torvevia.multidimensional.data.result.RowsetMetadata;
import com.essbase.api.dataquery.IEssDataCell;

/**
 * Rowset backed by an Essbase data cell; not implemented yet.
 */
public class EssbaseRowsetImpl implements Rowset {
    private IEssDataCell dataCell;

    public EssbaseRowsetImpl(final IEssDataCell dataCell) {
        // TODO: Implement.
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public void close() {

    }

    public int getCount() {
        return 0;
    }

    /**
     * Returns null rather than an empty cursor, so callers must check for null before iterating.
     */
    public RowCursor getCursor() throws DataAccessException {
        return null;
    }

    public RowsetMetadata getMetadata() {
        return null;
    }
}
