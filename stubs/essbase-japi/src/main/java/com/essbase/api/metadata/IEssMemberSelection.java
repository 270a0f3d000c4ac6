/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.metadata;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;

public interface IEssMemberSelection
{
    void executeQuery(String fields, String selection) throws EssException;

    IEssIterator getMembers() throws EssException;

    void close() throws EssException;
}
