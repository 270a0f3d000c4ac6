/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

import com.essbase.api.base.EssException;

public interface IEssCubeView
{
    void close() throws EssException;

    IEssOpMdxQuery createIEssOpMdxQuery() throws EssException;

    IEssOpRetrieve createIEssOpRetrieve() throws EssException;

    void performOperation(IEssOperation operation) throws EssException;

    IEssMdDataSet getMdDataSet() throws EssException;

    IEssGridView getGridView() throws EssException;
}
