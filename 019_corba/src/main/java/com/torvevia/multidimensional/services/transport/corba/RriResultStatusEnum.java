/*
 * IDL-style enum class of four result statuses, each a singleton carrying its ordinal; from_int
 * maps a wire ordinal back to the shared instance.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class RriResultStatusEnum
	implements IDLEntity
{
    /**
     * Declared before the constants so the array exists when each constructor registers itself
     * during class initialization.
     */
    private static RriResultStatusEnum[] __values = new RriResultStatusEnum[4];
    private int __value;
    public static final int _PROCESSED = 0;
    public static final RriResultStatusEnum PROCESSED = new RriResultStatusEnum(_PROCESSED);
    public static final int _NO_PROCESSING = 1;
    public static final RriResultStatusEnum NO_PROCESSING = new RriResultStatusEnum(_NO_PROCESSING);
    public static final int _DESTINATION_NOT_FOUND = 2;
    public static final RriResultStatusEnum DESTINATION_NOT_FOUND = new RriResultStatusEnum(_DESTINATION_NOT_FOUND);
    public static final int _UNSUPPORTED_RESULT_TYPE = 3;
    public static final RriResultStatusEnum UNSUPPORTED_RESULT_TYPE = new RriResultStatusEnum(_UNSUPPORTED_RESULT_TYPE);

    public int value()
    {
        return __value;
    }

    public static RriResultStatusEnum from_int(int value)
    {
        // Indexes the table directly: from_int(2) returns DESTINATION_NOT_FOUND, while a value
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return __values[value];
    }

    protected RriResultStatusEnum(int value)
    {
        __values[value] = this;
        __value = value;
    }
}
