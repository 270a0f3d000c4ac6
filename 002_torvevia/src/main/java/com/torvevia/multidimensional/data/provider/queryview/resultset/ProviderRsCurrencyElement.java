package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The currency of a cell, taken from the country of the cell's locale. One instance per currency,
 * so equal currencies share one element (and one ProviderRsCurrencyUnit).
 */
public class ProviderRsCurrencyElement implements IProviderRsCurrencyElement {

    /**
     * Map that holds the mapping from Currency to ProviderRsCurrencyElement
     */
    private static final Map<Currency, ProviderRsCurrencyElement> instanceMap =
        new HashMap<Currency, ProviderRsCurrencyElement>();

    /**
     * The currency of this element; null when the locale's country has no currency
     */
    private final Currency currency;

    /**
     * @param locale a locale with a country
     * @return the element for the currency used in the locale's country
     */
    public static synchronized ProviderRsCurrencyElement getInstance(Locale locale) {
        // This throws IllegalArgumentException when the locale's country is missing or is not a
        // supported ISO 3166 code. It returns null for a country that has no currency.
        Currency currency = Currency.getInstance(locale);
        // HashMap accepts a null key, so all currency-less locales share one element. The lookup
        // and the insert run under the class lock, so one currency never gets two elements.
        ProviderRsCurrencyElement instance = instanceMap.get(currency);
        if (instance == null) {
            instance = new ProviderRsCurrencyElement(currency);
            instanceMap.put(currency, instance);
        }
        return instance;
    }

    /**
     * Constructor
     * @param currency
     */
    private ProviderRsCurrencyElement(Currency currency) {
        this.currency = currency;
    }

    /**
     * @return the currency's default number of decimal places, or -1 when it has none (pseudo
     *         currencies, or no currency at all)
     */
    public int getDecimalPlaces() {
        // For example, 2 for the euro and 0 for the yen.
        return currency == null ? -1 : currency.getDefaultFractionDigits();
    }
}
