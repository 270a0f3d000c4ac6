/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.base;

public interface IEssIterator
{
    int getCount() throws EssException;

    IEssBaseObject getAt(int index) throws EssException;
}
