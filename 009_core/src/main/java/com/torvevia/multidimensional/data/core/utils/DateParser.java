package com.torvevia.multidimensional.data.core.utils;

import java.sql.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Reads the date values that servers send as xsd:dateTime text.
 */
public final class DateParser
{
    private static final DatatypeFactory factory;

    /**
     * The factory is made once, when the class loads, and every parse reuses it.
     */
    static
    {
        try
        {
            factory = DatatypeFactory.newInstance();
        }
        catch (DatatypeConfigurationException e)
        {
            // If no XML datatype implementation is found, this first use fails, and every later
            // use of the class fails with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private DateParser()
    {
    }

    /**
     * Parses an xsd:dateTime such as {@code 2008-03-31T00:00:00}, {@code 2008-03-31T12:30:00.5Z}
     * or {@code 2008-03-31T12:30:00+02:00}. Without a time zone the value is taken in the default
     * time zone. The result keeps the time of day (its callers hold dates as java.sql.Date).
     *
     * @throws IllegalArgumentException if the text is not an xsd:dateTime.
     * @throws NullPointerException if the text is null.
     */
    public static Date parseDateTime(String value)
    {
        // Surrounding whitespace from XML text is dropped first. Fractional seconds survive as
        // milliseconds: 12:30:00.5 gives 500 ms past that minute.
        return new Date(factory.newXMLGregorianCalendar(value.trim()).toGregorianCalendar().getTimeInMillis());
    }
}
