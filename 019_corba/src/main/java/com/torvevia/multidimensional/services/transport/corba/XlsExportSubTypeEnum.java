/*
 * Hand-written IDL enum with three shared instances. Each constant stores itself in values_ at its
 * integer code, so from_int turns a wire value from 0 to 2 back into that same instance. Comparing
 * constants by reference therefore works.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class XlsExportSubTypeEnum implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity
{
    // must be initialized before the constants below register themselves
    private static XlsExportSubTypeEnum[] values_ = new XlsExportSubTypeEnum[3];

    private int    value_;
    public static final int  _XLSX = 0;
    public static final XlsExportSubTypeEnum XLSX  = new  XlsExportSubTypeEnum(_XLSX);
    public static final int  _XLS = 1;
    public static final XlsExportSubTypeEnum XLS  = new  XlsExportSubTypeEnum(_XLS);
    public static final int  _CSV = 2;
    public static final XlsExportSubTypeEnum CSV  = new  XlsExportSubTypeEnum(_CSV);

    protected XlsExportSubTypeEnum(int value)
    {
        // The integer code is the array index, so a code outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        values_[value] = this;
        this.value_ = value;
    }

    public int value()
    {
        return this.value_;
    }

    public static XlsExportSubTypeEnum from_int(int value)
    {
        // For example, from_int(2) returns CSV. An out-of-range value throws
        // ArrayIndexOutOfBoundsException rather than returning null.
        return values_[value];
    }
}
