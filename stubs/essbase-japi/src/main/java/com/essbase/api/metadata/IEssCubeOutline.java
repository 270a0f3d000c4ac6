/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.metadata;

import com.essbase.api.base.EssException;

public interface IEssCubeOutline
{
    boolean isOpen() throws EssException;

    void close() throws EssException;

    IEssDimension findDimension(String name) throws EssException;

    IEssMember findMember(String name) throws EssException;

    boolean isNonUniqueMemberNameEnabled() throws EssException;

    boolean isCaseSensitive() throws EssException;

    String[] getAliasTableNames() throws EssException;
}
