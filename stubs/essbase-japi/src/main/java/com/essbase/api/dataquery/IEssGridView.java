/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

import com.essbase.api.base.EssException;

public interface IEssGridView
{
    void setSize(int rows, int columns) throws EssException;

    Object getCell(int row, int column) throws EssException;
}
