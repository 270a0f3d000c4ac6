/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.datasource;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssExtendedObject;
import com.essbase.api.base.IEssIterator;

public interface IEssOlapApplication extends IEssExtendedObject
{
    IEssCube getCube(String name) throws EssException;

    IEssIterator getCubes() throws EssException;
}
