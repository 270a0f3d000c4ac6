/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

import com.essbase.api.base.EssException;

public interface IEssMdAxis
{
    boolean isSlicerAxis() throws EssException;

    int getTupleCount() throws EssException;

    IEssMdMember[] getAllTupleMembers(int tuple) throws EssException;

    int getDimensionCount() throws EssException;

    IEssMdMember[] getAllDimensions() throws EssException;
}
