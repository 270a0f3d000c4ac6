// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of a provider cursor result set. It binds the consumer objects to the providers the
 * subclass creates and drives them: {@link #refresh()} after the query changed, {@link
 * #moveAxisCursor} and {@link #moveDataCellCursor} when the consumer moves a cursor.
 */
public abstract class ProviderResultSetMx implements IProviderResultSetMx {

    private IResultSetMx resultSet;
    private final Map<Axis, IProviderRsAxisMx> axisProviders = new LinkedHashMap<Axis, IProviderRsAxisMx>();
    private final Map<Axis, Integer> axisPositions = new HashMap<Axis, Integer>();
    private IProviderRsDataCellMx dataCellProvider;

    protected ProviderResultSetMx() {
    }

    public void setResultSet(IResultSetMx resultSet) {
        this.resultSet = resultSet;
        axisProviders.clear();
        axisPositions.clear();
        dataCellProvider = null;
        if (resultSet == null) {
            return;
        }
        for (Axis axis : new Axis[] {Axis.COLUMNS, Axis.ROWS}) {
            IRsAxisMx consumerAxis = resultSet.getAxis(axis);
            if (consumerAxis != null) {
                IProviderRsAxisMx axisProvider = createAxisProvider();
                axisProvider.setAxis(consumerAxis);
                axisProviders.put(axis, axisProvider);
            }
        }
        IRsDataCellMx consumerCell = resultSet.getDataCell();
        if (consumerCell != null) {
            dataCellProvider = createDataCellProvider();
            dataCellProvider.setDataCell(consumerCell);
        }
    }

    public IResultSetMx getResultSet() {
        return resultSet;
    }

    /** The provider bound to the consumer axis, or null. */
    public IProviderRsAxisMx getAxisProvider(Axis axis) {
        return axisProviders.get(axis);
    }

    public IProviderRsDataCellMx getDataCellProvider() {
        return dataCellProvider;
    }

    /** Reloads the data, then lets each axis and the data cell provider refresh from it. */
    public void refresh() {
        prepareCursorChange();
        try {
            refreshData();
            axisPositions.clear();
            for (IProviderRsAxisMx axisProvider : axisProviders.values()) {
                axisProvider.refreshData();
            }
            if (dataCellProvider != null) {
                dataCellProvider.refreshData();
            }
        } finally {
            postprocessCursorChange();
        }
    }

    /** Moves the cursor of the axis to the tuple at index; the consumer tuple then holds it. */
    public void moveAxisCursor(Axis axis, int index) {
        IProviderRsAxisMx axisProvider = axisProviders.get(axis);
        if (axisProvider == null) {
            throw new IllegalArgumentException("No cursor on axis " + axis);
        }
        Integer previous = axisPositions.get(axis);
        int delta = previous == null ? index : index - previous.intValue();
        prepareCursorChange();
        try {
            IProviderRsAxisTupleMx tupleProvider = axisProvider.getTupleProvider();
            if (tupleProvider != null) {
                tupleProvider.notifyAxisCursorChange(index, delta);
            }
            axisPositions.put(axis, Integer.valueOf(index));
        } finally {
            postprocessCursorChange();
        }
    }

    /** Moves the cell cursor to column x, row y; the consumer data cell then holds that cell. */
    public void moveDataCellCursor(int x, int y) {
        if (dataCellProvider == null) {
            throw new IllegalStateException("No data cell cursor bound");
        }
        prepareCursorChange();
        try {
            dataCellProvider.notifyCursorChange(x, y);
        } finally {
            postprocessCursorChange();
        }
    }

    /** Hook before a cursor change; nothing by default. */
    public void prepareCursorChange() {
    }

    /** Hook after a cursor change; nothing by default. */
    public void postprocessCursorChange() {
    }

    /** Unbinds the consumer result set. */
    public void destroy() {
        setResultSet(null);
    }

    /** The data set behind one view axis (COLUMNS or ROWS); subclasses return their own type. */
    public abstract Object getAxisDataset(Axis axis) throws Exception;

    public abstract void refreshData();

    public abstract IProviderRsAxisMx createAxisProvider();

    public abstract IProviderRsDataCellMx createDataCellProvider();

    public abstract int getTupleCount(int axis);

    public abstract long getCellCount();
}
