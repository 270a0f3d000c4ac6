/*
 * Part of the enterprise platform SDK stand-in: where its settings come from. A setting is read
 * from the Java system property of that name, else from ocaframework.properties at the class path
 * root, else the default applies.
 */
package com.crystaldecisions.enterprise.ocaframework;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Settings
{
    private Settings()
    {
    }

    public static String get(final String name, final String defaultValue)
    {
        final String value = System.getProperty(name);
        if (value != null)
        {
            return value;
        }
        final Properties file = new Properties();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("ocaframework.properties"))
        {
            if (in != null)
            {
                file.load(in);
            }
        }
        catch (final IOException e)
        {
            throw new IllegalStateException("cannot read ocaframework.properties", e);
        }
        return file.getProperty(name, defaultValue);
    }
}
