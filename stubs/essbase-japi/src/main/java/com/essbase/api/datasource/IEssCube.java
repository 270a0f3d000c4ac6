/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.datasource;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssExtendedObject;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.dataquery.IEssCubeView;
import com.essbase.api.metadata.IEssCubeOutline;
import com.essbase.api.metadata.IEssMemberSelection;

public interface IEssCube extends IEssExtendedObject
{
    String getDescription() throws EssException;

    IEssCubeView openCubeView(String name) throws EssException;

    IEssCubeOutline openOutline(boolean readOnly, boolean lock, boolean keepTrack, boolean aliases) throws EssException;

    IEssIterator getDimensions() throws EssException;

    IEssMemberSelection openMemberSelection(String name) throws EssException;

    String getAliasTableName() throws EssException;

    void setAliasTableName(String name) throws EssException;
}
