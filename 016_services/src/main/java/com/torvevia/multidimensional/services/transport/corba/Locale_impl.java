/*
 * Carries a java.util.Locale across the CORBA transport as three strings and rebuilds it on the
 * receiving side with unmarshal.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Transport form of a java.util.Locale: language, country and variant.
 */
public class Locale_impl extends Locale
{
    private static final long serialVersionUID = 1L;

    public Locale_impl()
    {
    }

    /**
     * Copies only language, country and variant, so the script and extensions of the given locale
     * are not carried.
     */
    public Locale_impl(final java.util.Locale locale)
    {
        this(locale.getLanguage(), locale.getCountry(), locale.getVariant());
    }

    public Locale_impl(final String language, final String country, final String variant)
    {
        this.language = language;
        this.country = country;
        this.variant = variant;
    }

    public java.util.Locale unmarshal()
    {
        return new java.util.Locale(language, country, variant);
    }

    public String toString()
    {
        return unmarshal().toString();
    }
}
