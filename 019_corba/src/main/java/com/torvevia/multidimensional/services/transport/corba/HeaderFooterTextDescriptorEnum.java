/*
 * Ten-valued IDL enum naming the kinds of text a header or footer slot can show, from NONE through
 * the page number and dates to CUSTOM_TEXT. Each public int constant gives the wire code, and the
 * matching static instance is the only object for that code. Instances can therefore be compared
 * with ==, and value() gives the int code back.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class HeaderFooterTextDescriptorEnum
    implements IDLEntity
{
    private int value_;
    /**
     * Must be declared before the constants, because each constant's constructor stores itself
     * here; its length of 10 covers codes 0 to 9.
     */
    private static HeaderFooterTextDescriptorEnum values_[] = new HeaderFooterTextDescriptorEnum[10];

    public static final int _NONE = 0;
    public static final HeaderFooterTextDescriptorEnum NONE = new HeaderFooterTextDescriptorEnum(0);
    public static final int _SHEET_NAME = 1;
    public static final HeaderFooterTextDescriptorEnum SHEET_NAME = new HeaderFooterTextDescriptorEnum(1);
    public static final int _ANALYSIS_NAME = 2;
    public static final HeaderFooterTextDescriptorEnum ANALYSIS_NAME = new HeaderFooterTextDescriptorEnum(2);
    public static final int _COMPONENT_NAME = 3;
    public static final HeaderFooterTextDescriptorEnum COMPONENT_NAME = new HeaderFooterTextDescriptorEnum(3);
    public static final int _COMPONENT_COMMENTS = 4;
    public static final HeaderFooterTextDescriptorEnum COMPONENT_COMMENTS = new HeaderFooterTextDescriptorEnum(4);
    public static final int _WORKSPACE_NAME = 5;
    public static final HeaderFooterTextDescriptorEnum WORKSPACE_NAME = new HeaderFooterTextDescriptorEnum(5);
    public static final int _PAGE_NUMBER = 6;
    public static final HeaderFooterTextDescriptorEnum PAGE_NUMBER = new HeaderFooterTextDescriptorEnum(6);
    public static final int _TODAY_DATE = 7;
    public static final HeaderFooterTextDescriptorEnum TODAY_DATE = new HeaderFooterTextDescriptorEnum(7);
    public static final int _REFRESH_DATE = 8;
    public static final HeaderFooterTextDescriptorEnum REFRESH_DATE = new HeaderFooterTextDescriptorEnum(8);
    public static final int _CUSTOM_TEXT = 9;
    public static final HeaderFooterTextDescriptorEnum CUSTOM_TEXT = new HeaderFooterTextDescriptorEnum(9);

    protected HeaderFooterTextDescriptorEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int
    value()
    {
        return value_;
    }

    public static HeaderFooterTextDescriptorEnum from_int(int value)
    {
        // Returns the registered instance, so from_int(9) is CUSTOM_TEXT; a code of 10 or more, or
        // a negative one, throws ArrayIndexOutOfBoundsException.
        return values_[value];
    }
}
