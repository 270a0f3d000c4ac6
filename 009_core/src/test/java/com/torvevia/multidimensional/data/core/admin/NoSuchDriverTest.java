/*
 * Looks up an unregistered driver name in two ways. ConnectionManager.getDriver must throw
 * ConfigurationException with the plain English message. DriverManager.getDriver must throw
 * NoSuchDriverException whose cause carries the same text with the code ODA-00115 appended.
 */
package com.torvevia.multidimensional.data.core.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.torvevia.multidimensional.data.admin.ConnectionManager;
import com.torvevia.multidimensional.data.core.ConfigurationException;

import java.util.Locale;

import org.junit.Test;

/** Looking up a driver that is not registered reports it with the message bundles' text. */
public class NoSuchDriverTest
{
    @Test
    public void unknownDriverNameIsReportedWithTheBundleMessage() throws Exception
    {
        try
        {
            ConnectionManager.getDriver("NoSuchDriver", Locale.ENGLISH);
            fail("no plug-in registers NoSuchDriver");
        }
        catch (ConfigurationException e)
        {
            assertEquals("There is no driver named NoSuchDriver.", e.getMessage());
        }
        try
        {
            DriverManager.getDriver("NoSuchDriver");
            fail("no OdaDriver is named NoSuchDriver");
        }
        catch (NoSuchDriverException e)
        {
            // The text is read from the cause, not from the NoSuchDriverException itself.
            assertEquals("There is no driver named NoSuchDriver. (ODA-00115)", e.getCause().getMessage());
        }
    }
}
