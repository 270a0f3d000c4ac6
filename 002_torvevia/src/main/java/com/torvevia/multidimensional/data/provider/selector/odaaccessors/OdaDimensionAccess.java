package com.torvevia.multidimensional.data.provider.selector.odaaccessors;

import com.torvevia.multidimensional.data.metadata.Dimension;

/**
 * OdaProviderWrapper Key Extension Interface of providers that are based on ODA dimensions.
 */
public interface OdaDimensionAccess {
   
	/**
	 * Returns the Oda Dimension, this provider is based on
	 * @return Dimension
	 */
    public Dimension getOdaDimension();
}
