// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Consumer cursor result set over a query view: one cursor per view axis and one data cell,
 * bound to a provider with {@link #open}. It is out of sync until the first {@link #refresh}.
 */
public class ResultSetMx implements IResultSetMx {

    private final IQueryView queryView;
    private final Map<Axis, RsAxisMx> axes = new LinkedHashMap<Axis, RsAxisMx>();
    private final RsDataCellMx dataCell = new RsDataCellMx();
    private IRsClippingWindow activeClipping;
    private IProviderResultSetMx provider;
    private boolean inSync;
    private ResultSet.State state;

    public ResultSetMx(IQueryView queryView) {
        this.queryView = queryView;
        for (Axis axis : new Axis[] {Axis.COLUMNS, Axis.ROWS}) {
            IQvAxis qvAxis = queryView.getAxis(axis);
            if (qvAxis != null) {
                axes.put(axis, new RsAxisMx(qvAxis));
            }
        }
    }

    /** Binds the provider to this result set. */
    public void open(IProviderResultSetMx provider) {
        this.provider = provider;
        inSync = false;
        provider.setResultSet(this);
    }

    /** Lets the provider reload its data; afterwards the result set is in sync. */
    public void refresh() {
        provider.refresh();
        inSync = true;
    }

    /** Fills getAxis(axis).getTuple() with the tuple at index. */
    public void moveAxisCursor(Axis axis, int index) {
        provider.moveAxisCursor(axis, index);
    }

    /** Fills getDataCell() with the cell at column x, row y. */
    public void moveDataCellCursor(int x, int y) {
        provider.moveDataCellCursor(x, y);
    }

    /** Unbinds and destroys the provider. */
    public void close() {
        if (provider != null) {
            provider.destroy();
            provider = null;
        }
    }

    public IQueryView getQueryView() {
        return queryView;
    }

    public IRsClippingWindow getActiveClipping() {
        return activeClipping;
    }

    /** The rectangle to fetch; null for the whole result set. Marks the result set out of sync. */
    public void setActiveClipping(IRsClippingWindow activeClipping) {
        this.activeClipping = activeClipping;
        inSync = false;
    }

    public boolean isInSync() {
        return inSync;
    }

    public void setOutOfSync() {
        inSync = false;
    }

    public ResultSet.State getState() {
        return state;
    }

    public void setState(ResultSet.State state) {
        this.state = state;
    }

    public RsAxisMx getAxis(Axis axis) {
        return axes.get(axis);
    }

    public RsDataCellMx getDataCell() {
        return dataCell;
    }
}
