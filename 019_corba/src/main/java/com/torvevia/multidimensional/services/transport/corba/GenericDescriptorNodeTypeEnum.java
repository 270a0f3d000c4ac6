/*
 * Represents an eight-valued IDL enum as a class with one shared instance per value, so instances
 * can be compared with ==. Each constant pairs an int code with the instance built from that code.
 * The constructor records each instance in a static table, and from_int indexes that table to turn
 * a wire value back into the same object.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class GenericDescriptorNodeTypeEnum
    implements IDLEntity
{
    private int value_;
    /**
     * Declared before the constants so the array exists when their initializers run the
     * constructor; its size of 8 covers codes 0 to 7.
     */
    private static GenericDescriptorNodeTypeEnum values_[] = new GenericDescriptorNodeTypeEnum[8];

    public static final int _SYSTEM_CONNECTION = 0;
    public static final GenericDescriptorNodeTypeEnum SYSTEM_CONNECTION = new GenericDescriptorNodeTypeEnum(0);
    public static final int _FOLDER_CONNECTION = 1;
    public static final GenericDescriptorNodeTypeEnum FOLDER_CONNECTION = new GenericDescriptorNodeTypeEnum(1);
    public static final int _CUBE_CONNECTION = 2;
    public static final GenericDescriptorNodeTypeEnum CUBE_CONNECTION = new GenericDescriptorNodeTypeEnum(2);
    public static final int _SUBCUBE_CONNECTION = 3;
    public static final GenericDescriptorNodeTypeEnum SUBCUBE_CONNECTION = new GenericDescriptorNodeTypeEnum(3);
    public static final int _BW_INFOPROVIDER_CONNECTION = 4;
    public static final GenericDescriptorNodeTypeEnum BW_INFOPROVIDER_CONNECTION = new GenericDescriptorNodeTypeEnum(4);
    public static final int _BW_QUERY_CONNECTION = 5;
    public static final GenericDescriptorNodeTypeEnum BW_QUERY_CONNECTION = new GenericDescriptorNodeTypeEnum(5);
    public static final int _BW_QUERYVIEW_CONNECTION = 6;
    public static final GenericDescriptorNodeTypeEnum BW_QUERYVIEW_CONNECTION = new GenericDescriptorNodeTypeEnum(6);
    public static final int _NOT_DEFINED = 7;
    public static final GenericDescriptorNodeTypeEnum NOT_DEFINED = new GenericDescriptorNodeTypeEnum(7);

    protected GenericDescriptorNodeTypeEnum(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int
    value()
    {
        return value_;
    }

    public static GenericDescriptorNodeTypeEnum from_int(int value)
    {
        // A code outside 0 to 7 throws ArrayIndexOutOfBoundsException; this method never creates a
        // new instance.
        return values_[value];
    }
}
