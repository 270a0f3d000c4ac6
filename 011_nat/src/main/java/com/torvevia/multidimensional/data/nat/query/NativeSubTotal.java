package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;

/**
 *
 * This class is used to represent information on a subtotal.
 */

public class NativeSubTotal implements SubTotal
{

    /**
    * Reference to the internal C++ SubTotal object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ SubTotal object.
     */
	public NativeSubTotal(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ SubTotal object.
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
     * Every accessor forwards m_ref, so this object is usable only while the reference it was
     * built with stays valid.
     */
    public native String nativeGetUniqueName(long ref);
	public String getUniqueName()
    {
        // Call native method.
		return nativeGetUniqueName(m_ref);
	}

    public native String nativeGetCaption(long ref);
	public String getCaption()
    {
        // Call native method.
		return nativeGetCaption(m_ref);
	}

    public native void nativeSetCaption(long ref, String _caption);
	public void setCaption(String caption)
    {
        // Call native method.
		nativeSetCaption(m_ref, caption);
	}

    public native String nativeGetName(long ref);
	public String getName()
    {
        // Call native method.
		return nativeGetName(m_ref);
	}

    public native void nativeSetName(long ref, String _name);
	public void setName(String name)
    {
        // Call native method.
		nativeSetName(m_ref, name);
	}

    /**
     * The position crosses the native boundary as an int and SubTotalPosition.getEnum maps it
     * back; both sides must agree on the integer codes.
     */
    public native int nativeGetPosition(long ref);
	public SubTotalPosition getPosition()
    {
        // Call native method.
		return SubTotalPosition.getEnum(nativeGetPosition(m_ref));
	}

    /**
     * Throws NullPointerException on a null position, because getInteger is called before the
     * native call.
     */
    public native void nativeSetPosition(long ref, int _position);
	public void setPosition(SubTotalPosition position)
    {
        // Call native method.
		nativeSetPosition(m_ref, position.getInteger());
	}

    /**
     * Uses the same int-code round trip as position, here through SubTotalType.
     */
    public native int nativeGetType(long ref);
	public SubTotalType getType()
    {
        // Call native method.
		return SubTotalType.getEnum(nativeGetType(m_ref));
	}

    /**
     * A null type throws NullPointerException before native code is reached.
     */
    public native void nativeSetType(long ref, int _type);
	public void setType(SubTotalType type)
    {
        // Call native method.
		nativeSetType(m_ref, type.getInteger());
	}

    /**
     * Uses the same int-code round trip as position, here through SubTotalOperation.
     */
    public native int nativeGetOperation(long ref);
	public SubTotalOperation getOperation()
    {
        // Call native method.
		return SubTotalOperation.getEnum(nativeGetOperation(m_ref));
	}

    /**
     * A null operation throws NullPointerException before native code is reached.
     */
    public native void nativeSetOperation(long ref, int _operation);
	public void setOperation(SubTotalOperation operation)
    {
        // Call native method.
		nativeSetOperation(m_ref, operation.getInteger());
	}

    /**
     * Disabling keeps the subtotal object; enable reverses it, and isDisabled reports the current
     * state.
     */
    public native void nativeDisable(long ref);
	public void disable()
    {
        // Call native method.
		nativeDisable(m_ref);
	}

    public native void nativeEnable(long ref);
	public void enable()
    {
        // Call native method.
		nativeEnable(m_ref);
	}

    public native boolean nativeIsDisabled(long ref);
	public boolean isDisabled()
    {
        // Call native method.
		return nativeIsDisabled(m_ref);
	}

}
