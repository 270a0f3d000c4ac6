package com.torvevia.multidimensional.data.internal;

import java.util.Locale;

/**
 * This class holds the product locale and the viewing locale.
 */
public class ProductLocales
{
    /**
     * Both locales start from the JVM default captured when the object is built. Later changes to
     * Locale.getDefault do not affect an existing instance.
     */
    private Locale productLocale = Locale.getDefault();
    private Locale viewingLocale = Locale.getDefault();

    /**
     * Only getInstance creates instances.
     */
    private ProductLocales()
    {
        // private because you must use the static getInstance() factory method
    }

    /**
     * Factory method that returns a ProductLocales object with the default
     * locale set.
     *
     * @return A ProductLocales object with the correct default locale(s).
     */
    public static ProductLocales getInstance()
    {
        // Returns a new object on every call, not a shared singleton. Setters on one instance do
        // not affect another.
        return new ProductLocales();
    }

    /**
     * Returns the product locale that is to be used for metadata retrieval.
     */
    public Locale getProductLocale()
    {
        return productLocale;
    }

    /**
     * Sets the locale to be used for all operations that retrieve metadata.
     *
     * @param productLocale the product locale
     */
    public void setProductLocale( Locale productLocale )
    {
        // There is no null check here, so a null passed in is what getProductLocale later returns.
        this.productLocale = productLocale;
    }

    /**
     * Returns the viewing locale that is to be used when a view is created.
     */
    public Locale getViewingLocale()
    {
        return viewingLocale;
    }

    /**
     * Sets the viewing locale to be set in a view when a view is created.
     *
     * @param viewingLocale the viewing locale
     */
    public void setViewingLocale( Locale viewingLocale )
    {
        this.viewingLocale = viewingLocale;
    }
}
