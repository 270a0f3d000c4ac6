package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellStatus;
import com.torvevia.multidimensional.data.result.RowResultSet;

import java.sql.Date;

/**
 *
 * This class represents a Cell and gives access to cell data.
 */

public class NativeCell implements Cell
{

    /**
    * Reference to the internal C++ Cell object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ Cell object.
     */
	public NativeCell(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ Cell object.
     * @return Reference to internal C++ object.
     */
	public long getRef()
    {
		return m_ref;
	}

    /**
     * Perform finalization on this instance.
     */
	public void finalize()
    {
        // Finalize instance.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

    /**
     * The status int comes back through CellStatus.getEnum, so both sides must use the same
     * integer codes.
     */
    public native int nativeGetStatus(long ref);
	public CellStatus getStatus()
    {
        // Call native method.
		return CellStatus.getEnum(nativeGetStatus(m_ref));
	}

    /**
     * The data type tells which typed getter applies; conversions between types are left to native
     * code.
     */
    public native int nativeGetDataType(long ref);
	public DataType getDataType()
    {
        // Call native method.
		return DataType.getEnum(nativeGetDataType(m_ref));
	}

    /**
     * The typed getters return whatever native code produces and do no Java-side check against
     * getDataType.
     */
    public native double nativeGetDoubleValue(long ref);
	public double getDoubleValue()
    {
        // Call native method.
		return nativeGetDoubleValue(m_ref);
	}

    public native int nativeGetIntegerValue(long ref);
	public int getIntegerValue()
    {
        // Call native method.
		return nativeGetIntegerValue(m_ref);
	}

    public native String nativeGetStringValue(long ref);
	public String getStringValue()
    {
        // Call native method.
		return nativeGetStringValue(m_ref);
	}

    public native Date nativeGetDateValue(long ref);
	public Date getDateValue()
    {
        // Call native method.
		return nativeGetDateValue(m_ref);
	}

    public native String nativeGetFormattedValue(long ref);
	public String getFormattedValue()
    {
        // Call native method.
		return nativeGetFormattedValue(m_ref);
	}

    /**
     * Banding and group are returned as native code gives them, with no mapping in Java.
     */
    public native int nativeGetExceptionSpecificationBanding(long ref);
	public int getExceptionSpecificationBanding()
    {
        // Call native method.
		return nativeGetExceptionSpecificationBanding(m_ref);
	}

    public native String nativeGetExceptionSpecificationGroup(long ref);
	public String getExceptionSpecificationGroup()
    {
        // Call native method.
		return nativeGetExceptionSpecificationGroup(m_ref);
	}

    /**
     * A zero handle means drill-through gave no rows, so null is returned instead of an empty
     * result set.
     */
    public native long nativeDrillThrough(long ref);
	public RowResultSet drillThrough()
    {
        // Call native method.
		long resultRef = nativeDrillThrough(m_ref);
		// Check for valid result reference.
		if (resultRef == 0)
        {
			return null;
		}
		return new NativeRowResultSet(resultRef);
	}

}
