/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.base;

public class EssException extends Exception
{
    private final int nativeCode;

    public EssException(String message, int nativeCode)
    {
        super(message);
        this.nativeCode = nativeCode;
    }

    public EssException(String message)
    {
        this(message, 0);
    }

    public int getNativeCode()
    {
        return nativeCode;
    }
}
