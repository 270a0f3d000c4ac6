/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

import com.essbase.api.base.EssException;

public interface IEssMdDataSet
{
    IEssMdAxis[] getAllAxes() throws EssException;

    int getCellCount() throws EssException;

    boolean isMissingCell(int ordinal) throws EssException;

    double getCellValue(int ordinal) throws EssException;
}
