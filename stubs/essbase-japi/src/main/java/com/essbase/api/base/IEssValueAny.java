/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.base;

public interface IEssValueAny
{
    String getString() throws EssException;

    long getLong() throws EssException;

    boolean getBoolean() throws EssException;

    /** Data types of a value: 1 boolean, 2-4 integers, 5-6 doubles, 8 text, 9 date. */
    final class EEssDataType
    {
        public static final EEssDataType BOOL = new EEssDataType(1);
        public static final EEssDataType LONG = new EEssDataType(4);
        public static final EEssDataType DOUBLE = new EEssDataType(6);
        public static final EEssDataType STRING = new EEssDataType(8);

        private final int value;

        private EEssDataType(int value)
        {
            this.value = value;
        }

        public int intValue()
        {
            return value;
        }
    }
}
