/*
 * Defines a four-valued CORBA enumeration of paper sizes that gives each constant an integer code
 * and maps a code back to its shared constant.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class PaperSizeEnum implements IDLEntity
{

    private int value_;

    /**
     * Declared ahead of the constants because each constructor writes itself into this array
     * during static initialisation. The length of 4 limits valid codes to 0 through 3.
     */
    private static PaperSizeEnum[] values_ = new PaperSizeEnum[4];

    public int value()
    {
        return value_;
    }

    public static PaperSizeEnum from_int(int value)
    {
        // from_int(2) returns A4. Any code outside 0 through 3 throws
        // ArrayIndexOutOfBoundsException.
        return values_[value];
    }

    protected PaperSizeEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public final static int _LETTER = 0;

    public final static PaperSizeEnum LETTER = new PaperSizeEnum(_LETTER);

    public final static int _LEGAL = 1;

    public final static PaperSizeEnum LEGAL = new PaperSizeEnum(_LEGAL);

    public final static int _A4 = 2;

    public final static PaperSizeEnum A4 = new PaperSizeEnum(_A4);

    public final static int _A3 = 3;

    public final static PaperSizeEnum A3 = new PaperSizeEnum(_A3);

}
