package com.torvevia.multidimensional.data.provider.selector.odaaccessors;

import com.torvevia.multidimensional.data.metadata.Level;

/**
 * OdaProviderWrapper Key Extension Interface of providers that are based on ODA levels.
 */
public interface OdaLevelAccess {
   
	/**
	 * Returns the Oda Level, this provider is based on
	 * @return Level
	 */
    public Level getOdaLevel();
}
