package com.torvevia.multidimensional.client.common.interfaces;

import com.torvevia.multidimensional.client.common.utils.exception.PlatformException;

import java.util.Map;

/**
 * This class should be implemented by a Business Objects Connection
 * object.
 *
 */
public interface IConnection extends IPersistObject {
    /**
     * Returns the OLAP Server name
     *
     * @return the OLAP Server name
     */
    public String getServerProperty()
            throws PlatformException;

    /**
     * Returns the Universe name
     *
     * @return the universe name
     */
    public String getUniverseProperty()
            throws PlatformException;

    /**
     * Returns the Cube name
     *
     * @return the Cube name
     */
    public String getCubeProperty()
            throws PlatformException;

    /**
     * Returns the authentication type
     *
     * @return the authentication type
     */
    public String getAuthenticationType()
            throws PlatformException;

    /**
     * Returns the Catalog Property name
     *
     * @return the Catalog Property name
     */
    public String getCatalogPropertyName()
            throws PlatformException;

    /**
     * Returns the OLAP Server Provider name
     *
     * @return the OLAP Server Provider name
     */
    public String getProvider()
            throws PlatformException;

    /**
     * Returns an OLAP Server property map.
     *
     * @return an OLAP Server property map
     */
    public Map<String, String> getPropertiesAsMap()
            throws PlatformException;
}
