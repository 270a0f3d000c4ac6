package com.torvevia.multidimensional.data.provider.selector.odaaccessors;

/**
 * Odaproviderwrapper key extension interface of providers that are based on ODA calculation.
 */
public interface OdaCalculationUniqueNameAccess {
    /**
     * Returns the uniquename of the calculation
     * @return unique name
     */
    public String getOdaCalculationUniqueName();
}
