package com.torvevia.foundation.language;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Chooses the locale to use among the locales the product is installed with.
 */
public final class LocaleHelper {

    /**
     * The locale of the product's base message bundles; always installed.
     */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

    /**
     * The list is immutable, so callers cannot add locales through getInstalledLocales.
     */
    private static final List<Locale> INSTALLED_LOCALES = Collections.singletonList(DEFAULT_LOCALE);

    private LocaleHelper() {
    }

    /**
     * The locales the product ships messages for: its base bundles are English.
     */
    public static List<Locale> getInstalledLocales() {
        return INSTALLED_LOCALES;
    }

    /**
     * Returns the installed locale that best serves <code>requested</code>: the same locale if it
     * is installed, else the installed locale of its language alone (fr_CA gives fr), else
     * English.
     */
    public static Locale getEffectiveLocale(List<Locale> installed, Locale requested) {
        // When requested is non-null, installed must not be null; a null request skips the list
        // and yields English.
        if (requested != null) {
            if (installed.contains(requested)) {
                return requested;
            }
            // This drops the country and variant: fr_CA becomes fr, and en_US becomes en, which
            // equals DEFAULT_LOCALE.
            Locale language = new Locale(requested.getLanguage());
            if (installed.contains(language)) {
                return language;
            }
        }
        // English is returned even when the installed list does not contain it.
        return DEFAULT_LOCALE;
    }
}
