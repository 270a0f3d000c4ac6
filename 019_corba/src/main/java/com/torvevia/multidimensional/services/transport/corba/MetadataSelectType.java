package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The Select Type.
 */
public final class MetadataSelectType implements IDLEntity 
{
    /**
     * Has room for exactly six codes, 0 to 5; a constructor with any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static MetadataSelectType[] values_ = new MetadataSelectType[6];

    //
    // Constructor. Registers the instance under its value.
    //
    protected MetadataSelectType(int value) 
    {
        // Each instance registers itself so from_int can map a wire code back to that same
        // instance.
        values_[value] = this;
        value_ = value;
    }

    private int value_;

    public int value() {
        return value_;
    }

    public static MetadataSelectType from_int(int value) {
        // A code outside 0 to 5 throws ArrayIndexOutOfBoundsException rather than returning null.
        return values_[value];
    }




    /**
     * Select all members of an item.
     */

    public static final int _All = 0;
    /**
     * Each code must equal the index of its name in MetadataSelectTypeHelper.internalType, for
     * example Children is 2 in both.
     */
    public static final MetadataSelectType All = new MetadataSelectType(_All);




    /**
     * Select a single item.
     */

    public static final int _Single = 1;
    public static final MetadataSelectType Single = new MetadataSelectType(_Single);




    /**
     * Select all the children of an item.
     */

    public static final int _Children = 2;
    public static final MetadataSelectType Children = new MetadataSelectType(_Children);




    /**
     * Select the parent of an item.
     */

    public static final int _Parent = 3;
    public static final MetadataSelectType Parent = new MetadataSelectType(_Parent);




    /**
     * Select all items at a given level.
     */

    public static final int _Level = 4;
    public static final MetadataSelectType Level = new MetadataSelectType(_Level);




    /**
     * Select all sibling items.
     */

    public static final int _Siblings = 5;
    public static final MetadataSelectType Siblings = new MetadataSelectType(_Siblings);


}
