/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.metadata;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssExtendedObject;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.base.IEssValueAny;

public interface IEssMember extends IEssExtendedObject
{
    String getDimensionName() throws EssException;

    String getAlias(String aliasTable) throws EssException;

    int getGenerationNumber() throws EssException;

    int getChildCount() throws EssException;

    String getUniqueName() throws EssException;

    IEssIterator getChildMembers() throws EssException;

    String getParentMemberName() throws EssException;

    boolean isDimensionRootMember() throws EssException;

    String[] getPropertyNames() throws EssException;

    IEssValueAny.EEssDataType getPropertyDataType(String name) throws EssException;

    IEssValueAny getPropertyValueAny(String name) throws EssException;
}
