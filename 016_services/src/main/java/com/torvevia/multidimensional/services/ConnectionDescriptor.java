package com.torvevia.multidimensional.services;

import java.util.Map;
import java.util.Set;

/**
 * Describes any kind of OLAP connection.
 */
public interface ConnectionDescriptor extends Loggable
{

    /**
     * Unique key used to stored the unique identifier of a connection
     */
    public static final String CONNECTION_ID_KEY = "CONNECTION_ID";

    /**
     * Returns the human readable Provider Name
     * @return The Provider Name
     */
    public String getProviderName();
    /**
     * Sets the human readable Provider Name
     * @param providerName The human readable Provider Name
     */
    public void setProviderName(String providerName);

    /**
     * Returns a human readable Provider Description
     * @return
     */
    public String getProviderDescription();
    /**
     * Sets a human readable Provider Description
     * @param providerDescription The human readable Provider Description
     */
    public void setProviderDescription(String providerDescription);

    /**
     * Returns the Server Name on which the OLAP Server resides
     * @return The Server Name
     */
    public String getServerName();
    /**
     * Sets the Server Name on which the Olap Server is located
     * @param serverName The server Name
     */
    public void setServerName(String serverName);
    /**
     * Add an Object Property used by the underlying Provider in order to locate
     * the data source to be used (eg: URL, Token, Environment Variables).
     * @param name The name of the Property
     * @param value The value Property
     */
    public void addObjectProperty(String name, Object value);
    /**
     * Add a Property used by the underlying Provider in order to locate the
     * data source to be used (eg: URL, Token, Environment Variables).
     * @param name The name of the Property
     * @param value The value of the Property
     */
    public void addProperty(String name, String value);
    /**
     * Used to remove a property from the list keyed by the specified Name.
     * 
     * If no Property is keyed by this name, this method does nothing.
     * @param name The name of the Property
     */
    public void removeProperty(String name);
    /**
     * Fetch a Property keyed by Name.
     * 
     * If no Property can be found keyed by the specified Name, null is returned.
     * @param name The name of the Property
     * @return The value of the Property.
     */
    public Object getProperty(String name);
    /**
     * Return a Collection of Name Value Pairs of Property where the Property
     * Name is the Key and the Property Value the Values of the Properties.
     * @return
     */
    public Set<Map.Entry<String, Object>> getEntrySet();
}
