/*
 * Carries a connection descriptor across the transport: provider, server, connection name and
 * description, node type, credentials and free-form connection properties. The copying constructor
 * reads a service descriptor and maps its node type with one convertGenericNodeType overload. It
 * wraps user name and password in a ConnectionCredentials_impl and packs the property entries into
 * a KeyValueContainer_impl. getGenericDescriptor reverses this with the other overload and re-adds
 * each property, and toString prints the result. User name and password accessors, including those
 * of CredentialHolder, read and write through the credentials object.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CredentialHolder;

public class GenericDescriptor_impl extends GenericDescriptor implements CredentialHolder {
    /**
     * Fills the two connection strings with "" so they are non-null before any setter runs.
     */
    public GenericDescriptor_impl() {
        super();
        this.connectionName = "";
        this.connectionDescription = "";
    }

    public GenericDescriptor_impl(com.torvevia.multidimensional.services.GenericDescriptor genericDescriptor) {
        super();
        this.connectionName = genericDescriptor.getConnectionName();
        this.connectionDescription = genericDescriptor.getConnectionDescription();
        this.dataSource = genericDescriptor.isDataSource();
        this.children = genericDescriptor.hasChildren();
        // Overload resolution picks the service-to-transport converter because the argument is the
        // service enum; a null or unmatched type becomes NOT_DEFINED.
        this.genericNodeType = convertGenericNodeType(genericDescriptor.getGenericNodeType());
        this.providerName = genericDescriptor.getProviderName();
        this.providerDescription = genericDescriptor.getProviderDescription();
        this.serverName = genericDescriptor.getServerName();
        final String userName = genericDescriptor.getUserName();
        final String password = genericDescriptor.getPassword();
        // User name and password are first combined into a service credentials object and then
        // wrapped for transport, and the credential accessors below read and write through this
        // wrapper.
        this.credentials = new ConnectionCredentials_impl(new com.torvevia.multidimensional.services.ConnectionCredentials(userName,
                                                                                                                                 password));

        // Store Connection Parameters in a Container that can be marshalled.
        final java.util.Properties connectionProperties = new java.util.Properties();
        // The entry set is used raw, so each key and value is cast to String; a non-String key or
        // value throws ClassCastException.
        final java.util.Set propertySet = genericDescriptor.getEntrySet();
        final java.util.Iterator iter = propertySet.iterator();
        while (iter.hasNext()) {
            final java.util.Map.Entry entry = (java.util.Map.Entry) iter.next();
            // Null entries are skipped; Properties, being a Hashtable, rejects a null key or value
            // with NullPointerException, so every copied entry must have both.
            if (entry != null) {
                final String key = (String) entry.getKey();
                final String value = (String) entry.getValue();
                connectionProperties.put(key, value);
            }
        }
        // The plain Properties object is wrapped so it can be marshalled, and getGenericDescriptor
        // unwraps it again.
        this.properties = new KeyValueContainer_impl(connectionProperties);
    }

    public String getProvider() {
        return this.providerName;
    }

    /**
     * Writes providerName, the same field getGenericDescriptor passes on as the provider.
     */
    public void setProvider(String provider) {
        this.providerName = provider;
    }

    public String getProviderDescription() {
        return this.providerDescription;
    }

    public void setProviderDescription(String providerDescription) {
        this.providerDescription = providerDescription;
    }

    public String getServerName() {
        return this.serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getConnectionName() {
        return this.connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public String getConnectionDescription() {
        return this.connectionDescription;
    }

    public void setConnectionDescription(String connectionDescription) {
        this.connectionDescription = connectionDescription;
    }

    public boolean isDataSource() {
        return this.dataSource;
    }

    public boolean hasChildren() {
        return this.children;
    }

    public GenericDescriptorNodeTypeEnum getGenericNodeType() {
        return this.genericNodeType;
    }

    public void setGenericNodeType(GenericDescriptorNodeTypeEnum genericNodeType) {
        this.genericNodeType = genericNodeType;
    }

    public KeyValueContainer getProperties() {
        return this.properties;
    }

    public void setProperties(KeyValueContainer properties) {
        this.properties = properties;
    }

    /**
     * Delegates to the credentials object rather than to a field of its own, so user name and
     * password are held only in credentials.
     */
    public String getUserName() {
        return this.credentials.getUserName();
    }

    public void setUserName(String userName) {
        this.credentials.setUserName(userName);
    }

    public String getPassword() {
        return this.credentials.getPassword();
    }

    public void setPassword(String password) {
        this.credentials.setPassword(password);
    }

    /**
     * Rebuilds a service descriptor from provider, server, connection name and description, the
     * children flag and the converted node type, then sets user name and password from credentials
     * and copies each property back.
     */
    public com.torvevia.multidimensional.services.GenericDescriptor getGenericDescriptor() {
        final com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum genericNodeType =
            this.convertGenericNodeType(this.genericNodeType);
        final com.torvevia.multidimensional.services.GenericDescriptor genericDescriptor =
            new com.torvevia.multidimensional.services.GenericDescriptor(this.providerName,
                                                                                this.serverName,
                                                                                this.connectionName,
                                                                                this.connectionDescription,
                                                                                this.children,
                                                                                genericNodeType);
        genericDescriptor.setUserName(this.getUserName());
        genericDescriptor.setPassword(this.getPassword());

        // build the property set field from the transport container field
        final KeyValueContainer_impl transportProperties = (KeyValueContainer_impl) this.properties;
        final java.util.Properties connectionProperties = transportProperties.getProperties();
        final java.util.Set propertySet = connectionProperties.entrySet();
        // Properties iterates in no defined order, so addProperty sees the entries in arbitrary
        // order; null entries are skipped as in the constructor.
        for (final java.util.Iterator iterator = propertySet.iterator(); iterator.hasNext();) {
            final java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            if (entry != null) {
                final String key = (String) entry.getKey();
                final String value = (String) entry.getValue();
                genericDescriptor.addProperty(key, value);
            }
        }
        return genericDescriptor;
    }

    /**
     * Transport-to-service mapping: the seven named connection types map one-to-one, so
     * CUBE_CONNECTION becomes CUBE, while NOT_DEFINED, any other value and null all become
     * UNKNOWN.
     */
    private com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum convertGenericNodeType(final GenericDescriptorNodeTypeEnum corbaGenericNodeType) {
        com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum connectionType = null;
        if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.SYSTEM_CONNECTION) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.SYSTEM;
        } else if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.FOLDER_CONNECTION) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.FOLDER;
        } else if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.CUBE_CONNECTION) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.CUBE;
        } else if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.SUBCUBE_CONNECTION) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.SUBCUBE;
        } else if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.BW_INFOPROVIDER_CONNECTION) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.BW_INFOPROVIDER;
        } else if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.BW_QUERY_CONNECTION) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.BW_QUERY;
        } else if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.BW_QUERYVIEW_CONNECTION) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.BW_QUERYVIEW;
        } else if (corbaGenericNodeType == GenericDescriptorNodeTypeEnum.NOT_DEFINED) {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.UNKNOWN;
        } else {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.UNKNOWN;
        }

        return connectionType;
    }

    /**
     * Service-to-transport mapping, the inverse of the overload above: BW_QUERY becomes
     * BW_QUERY_CONNECTION, and UNKNOWN, any other value and null become NOT_DEFINED, so an
     * unmatched type comes back as UNKNOWN after a round trip.
     */
    private GenericDescriptorNodeTypeEnum convertGenericNodeType(final com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum genericNodeType) {
        GenericDescriptorNodeTypeEnum corbaConnectionType = null;
        if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.SYSTEM) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.SYSTEM_CONNECTION;
        } else if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.FOLDER) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.FOLDER_CONNECTION;
        } else if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.CUBE) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.CUBE_CONNECTION;
        } else if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.SUBCUBE) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.SUBCUBE_CONNECTION;
        } else if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.BW_INFOPROVIDER) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.BW_INFOPROVIDER_CONNECTION;
        } else if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.BW_QUERY) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.BW_QUERY_CONNECTION;
        } else if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.BW_QUERYVIEW) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.BW_QUERYVIEW_CONNECTION;
        } else if (genericNodeType == com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.UNKNOWN) {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.NOT_DEFINED;
        } else {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.NOT_DEFINED;
        }
        return corbaConnectionType;
    }

    /**
     * Renders by building a full service descriptor first, so it has the same preconditions as
     * getGenericDescriptor.
     */
    public String toString() {
        return this.getGenericDescriptor().toString(0);
    }

}
