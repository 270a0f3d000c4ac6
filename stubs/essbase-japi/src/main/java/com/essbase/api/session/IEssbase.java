/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.session;

import com.essbase.api.base.EssException;
import com.essbase.api.datasource.IEssOlapServer;

import standin.essbase.Session;

public interface IEssbase
{
    String JAPI_VERSION = "11.1.2";

    boolean isSignedOn() throws EssException;

    void signOff() throws EssException;

    IEssOlapServer signOn(String user, String password, boolean isToken, String userAs, String provider, String server)
        throws EssException;

    final class Home
    {
        private Home()
        {
        }

        public static IEssbase create(String version) throws EssException
        {
            return new Session();
        }
    }
}
