/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

import com.essbase.api.base.EssException;

public interface IEssOpMdxQuery extends IEssOperation
{
    void setQuery(boolean dataless, boolean honorAccess, String mdx, boolean useUniqueNames,
                  EEssMemberIdentifierType identifierType) throws EssException;

    final class EEssMemberIdentifierType
    {
        public static final EEssMemberIdentifierType NAME = new EEssMemberIdentifierType();

        private EEssMemberIdentifierType()
        {
        }
    }
}
