/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.metadata;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssExtendedObject;
import com.essbase.api.base.IEssIterator;

public interface IEssDimension extends IEssExtendedObject
{
    EEssDimensionCategory getCategory() throws EssException;

    IEssIterator getGenerations() throws EssException;

    IEssMember getDimensionRootMember() throws EssException;

    /**
     * This stub has only five categories; Essbase also has country and currency partition
     * dimension types.
     */
    final class EEssDimensionCategory
    {
        public static final EEssDimensionCategory NONE = new EEssDimensionCategory();
        public static final EEssDimensionCategory TIME = new EEssDimensionCategory();
        public static final EEssDimensionCategory ACCOUNTS = new EEssDimensionCategory();
        public static final EEssDimensionCategory ATTRIBUTE = new EEssDimensionCategory();
        public static final EEssDimensionCategory ATTRIBUTE_CALC = new EEssDimensionCategory();

        private EEssDimensionCategory()
        {
        }
    }
}
