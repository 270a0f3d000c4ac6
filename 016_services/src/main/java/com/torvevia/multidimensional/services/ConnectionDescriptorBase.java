package com.torvevia.multidimensional.services;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class to model any kind of OLAP connection.
 */
public abstract class ConnectionDescriptorBase implements Loggable 
{
    // Members
    /**
     * The human readable Provider Name
     */
    private String providerName;
    /**
     * A human readable description of the Provider Name
     */
    private String providerDescription;
    /**
     * Server Name on which the OLAP Provider is located
     */
    private String serverName;
    /**
     * A collection of Property required by the specific Provider Driver in
     * order to locate the data source to be used
     */
    private final Map<String, Object> properties;

    /**
     * Constructor
     * @param providerName The human readable name of the Provider
     */
    public ConnectionDescriptorBase(final String providerName)
    {
        // The map is created before any other field because the copy constructor fills it after
        // chaining through this constructor.
        super();

        this.properties = new HashMap<String, Object>();

        this.providerName = providerName;
        // Server name and description start empty, not null; only providerName can be null when it
        // is passed that way.
        this.serverName = "";
        this.providerDescription = "";
    }

    /**
     * Constructor
     * @param providerName The human readable name of the Provider
     * @param serverName The Server Name on which the OLAP Provider is located
     */
    public ConnectionDescriptorBase(final String providerName,
            final String serverName)
    {
        this(providerName);

        this.serverName = serverName;
    }

    /**
     * Copy constructor
     * @param connectionDescriptor The ConnectionDescriptor instance to be copied. 
     */
    public ConnectionDescriptorBase(final ConnectionDescriptorBase connectionDescriptor)
    {
        // The copy shares property values by reference: the map is new but the objects inside it
        // are not cloned.
        this(connectionDescriptor.providerName, connectionDescriptor.serverName);
        this.providerDescription = connectionDescriptor.providerDescription;

        this.properties.putAll(connectionDescriptor.properties);
    }

    /**
     * Returns the human readable Provider Name
     * @return The Provider Name
     */
    public String getProviderName()
    {
        return providerName;
    }

    /**
     * Sets the human readable Provider Name
     * @param providerName The human readable Provider Name
     */
    public void setProviderName(final String providerName)
    {
        this.providerName = providerName;
    }

    /**
     * Returns a human readable Provider Description
     * @return
     */
    public String getProviderDescription()
    {
        return providerDescription;
    }

    /**
     * Sets a human readable Provider Description
     * @param providerDescription The human readable Provider Description
     */
    public void setProviderDescription(final String providerDescription)
    {
        this.providerDescription = providerDescription;
    }

    /**
     * Returns the Server Name on which the OLAP Server resides
     * @return The Server Name
     */
    public String getServerName()
    {
        return serverName;
    }

    /**
     * Sets the Server Name on which the Olap Server is located
     * @param serverName The server Name
     */
    public void setServerName(final String serverName)
    {
        this.serverName = serverName;
    }

    /**
     * Add an Object Property used by the underlying Provider in order to locate
     * the data source to be used (eg: URL, Token, Environment Variables).
     * @param name The name of the Property
     * @param value The value Property
     */
    public void addObjectProperty(final String name, final Object value)
    {
        properties.put(name, value);
    }

    /**
     * Add a Property used by the underlying Provider in order to locate the
     * data source to be used (eg: URL, Token, Environment Variables).
     * @param name The name of the Property
     * @param value The value of the Property
     */
    public void addProperty(final String name, final String value)
    {
        // This puts into the same map as addObjectProperty, so an existing key of either kind is
        // replaced.
        properties.put(name, value);
    }

    /**
     * Used to remove a property from the list keyed by the specified Name.
     * 
     * If no Property is keyed by this name, this method does nothing.
     * @param name The name of the Property
     */
    public void removeProperty(final String name)
    {
        properties.remove(name);
    }

    /**
     * Fetch a Property keyed by Name.
     * 
     * If no Property can be found keyed by the specified Name, null is returned.
     * @param name The name of the Property
     * @return The value of the Property.
     */
    public Object getProperty(final String name)
    {
        return properties.get(name);
    }

    /**
     * Return a Collection of Name Value Pairs of Property where the Property
     * Name is the Key and the Property Value the Values of the Properties.
     * @return
     */
    public Set<Map.Entry<String, Object>> getEntrySet()
    {
        // This is a live view, so removing an entry through it also removes it from the
        // descriptor.
        return properties.entrySet();
    }

    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(ConnectionDescriptorBase.class, indent);
        helper.addAttribute("providerName", this.providerName);
        helper.addAttribute("providerDescription", this.providerDescription);
        helper.addAttribute("serverName", this.serverName);
        // Masking is done on a copy so that the real map keeps the actual password.
        final Map<String, Object> logSafeProps = new HashMap<String, Object>(properties);
        // Only the exact key "PASSWORD" is masked; keys in other letter cases or with other names
        // are logged as they are.
        if(logSafeProps.containsKey("PASSWORD")){
       		logSafeProps.put("PASSWORD", "[********]");
       	}
        helper.addMap("properties", logSafeProps);
        return helper.getResult();
    }
}
