package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Currency unit holding at most one currency element, with units and mixed values never supported.
 */
public class ProviderRsCurrencyUnit implements IProviderRsCurrencyUnit {

    /**
     * Empty, zero length array of IProviderRsUnitElement's
     */
    private static final IProviderRsUnitElement EMPTY_UNITS[] = new IProviderRsUnitElement[0];
    
    /**
     * Empty instance 
     */
    private static final ProviderRsCurrencyUnit EMPTY_INSTANCE = new ProviderRsCurrencyUnit();

    /**
     * Map that holds the mapping from IProviderRsCurrencyElement to ProviderRsCurrencyUnit
    */
    private static final Map<IProviderRsCurrencyElement, ProviderRsCurrencyUnit> instanceMap =
        new HashMap<IProviderRsCurrencyElement, ProviderRsCurrencyUnit>();

    /**
     * Array of IProviderRsCurrencyElement's that make up this CurrencyUnit
     */
    private final IProviderRsCurrencyElement currencyElements[];

    /**
     * @return Singleton empty instance
     */
    public static ProviderRsCurrencyUnit getInstance() {
        // Shared empty unit: no currency and no units.
        return EMPTY_INSTANCE;
    }

    /**
     * @param currencyElement
     * @return ProviderRsCurrencyUnit instance that represents the supplied currencyElement
     */
    public static synchronized ProviderRsCurrencyUnit getInstance(IProviderRsCurrencyElement currencyElement) {
        // One instance per element, kept for the life of the class, so equal elements always get
        // the same unit and entries are never removed.
        ProviderRsCurrencyUnit instance = instanceMap.get(currencyElement);
        if (instance == null) {
            instance = new ProviderRsCurrencyUnit(currencyElement);
            instanceMap.put(currencyElement, instance);
        }
        return instance;
    }

    /**
     * Empty CurrencyUnit
     */
    private ProviderRsCurrencyUnit() {
        currencyElements = new IProviderRsCurrencyElement[0];
    }

    /**
     * Constructor
     * @param currencyElement
     */
    private ProviderRsCurrencyUnit(IProviderRsCurrencyElement currencyElement) {
        currencyElements = new IProviderRsCurrencyElement[] { currencyElement };
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit#isEmpty()
     * 
     * Check if this CurrencyUnit is empty
     */
    public boolean isEmpty() {
        return currencyElements.length == 0;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit#hasUnit()
     * 
     * Units are not supported, so this method always returns false
     */
    public boolean hasUnit() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit#hasCurrency()
     * 
     * Returns true if this CurrencyUnit holds any currency elements
     */
    public boolean hasCurrency() {
        return currencyElements.length > 0;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit#isMixedUnit()
     * 
     * Mixed units are not supported, so this method always returns false
     */
    public boolean isMixedUnit() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit#isMixedCurrency()
     * 
     * Mixed currencies are not supported, so this method always returns false
     */
    public boolean isMixedCurrency() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit#getUnits()
     * 
     * Units are not supported, so this method always returns an empty array
     */
    public IProviderRsUnitElement[] getUnits() {
        return EMPTY_UNITS;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit#getCurrencies()
     * 
     * returns the currency elements associated with this IProviderRsCurrencyUnit
     */
    public IProviderRsCurrencyElement[] getCurrencies() {
        // Returns the internal array itself, so changes by a caller are seen by every user of this
        // cached instance.
        return currencyElements;
    }

}
