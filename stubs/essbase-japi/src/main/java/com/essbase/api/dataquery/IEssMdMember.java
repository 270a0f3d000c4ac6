/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssValueAny;

public interface IEssMdMember
{
    String getName() throws EssException;

    boolean isCalced() throws EssException;

    IEssMdMember getDimension() throws EssException;

    IEssValueAny getPropertyValueAny(String name) throws EssException;

    String[] getPropertyNames() throws EssException;
}
