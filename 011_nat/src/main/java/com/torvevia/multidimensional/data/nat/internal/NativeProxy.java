package com.torvevia.multidimensional.data.nat.internal;

/**
 *  NativeProxy objects should return the reference of the underlying C++ pointer
 */
public interface NativeProxy
{
    /**
     * Returns the native pointer value that identifies the underlying C++ object.
     */
    public long getRef();
}
