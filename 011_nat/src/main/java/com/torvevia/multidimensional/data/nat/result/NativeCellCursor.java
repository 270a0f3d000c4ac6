package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.CellCursor;
import com.torvevia.multidimensional.data.result.CellStatus;
import com.torvevia.multidimensional.data.result.RowResultSet;

import java.sql.Date;

/**
 * Represents a cell cursor which is used to iterate through the cells of a cell set.
 *
 */

public class NativeCellCursor implements CellCursor
{

    /**
    * Reference to the internal C++ CellCursor object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ CellCursor object.
     */
	public NativeCellCursor(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ CellCursor object.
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
     * Navigation state lives in the native cursor; each value getter reads the cell at the current
     * position.
     */
    public native boolean nativeHasNext(long ref);
	public boolean hasNext()
    {
        // Call native method.
		return nativeHasNext(m_ref);
	}

    /**
     * Advances the native cursor; call hasNext first so the value getters do not read past the
     * last cell.
     */
    public native void nativeMoveNext(long ref);
	public void moveNext()
    {
        // Call native method.
		nativeMoveNext(m_ref);
	}

    /**
     * The status int is mapped through CellStatus.getEnum, the same way as in NativeCell.
     */
    public native int nativeGetStatus(long ref);
	public CellStatus getStatus()
    {
        // Call native method.
		return CellStatus.getEnum(nativeGetStatus(m_ref));
	}

    /**
     * The data type tells which typed getter fits the current cell.
     */
    public native int nativeGetDataType(long ref);
	public DataType getDataType()
    {
        // Call native method.
		return DataType.getEnum(nativeGetDataType(m_ref));
	}

    /**
     * This reads the cell at the current cursor position, so the result changes after moveNext.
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
     * The value is passed through unchanged from native code for the current cell.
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
     * Drills through the current cell; a zero handle gives null.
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
