/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.datasource;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;

public interface IEssOlapServer
{
    boolean isConnected() throws EssException;

    void connect() throws EssException;

    void disconnect() throws EssException;

    String getName() throws EssException;

    IEssOlapApplication getApplication(String name) throws EssException;

    IEssIterator getApplications() throws EssException;
}
