/*
 * Copies a connection descriptor between the services-layer type and this transport type, in both
 * directions. The copy constructor reads each scalar field from the services object, wraps the
 * credentials, converts the node type and gathers the string properties into a Properties wrapped
 * in a KeyValueContainer_impl. getCuidConnectionDescriptor goes the other way: it converts the
 * node type back, builds a ServerCuidConnectionDescriptor with a session string from the caller,
 * then adds each stored property to it. The two private convertGenericNodeType overloads are
 * paired mappings, and any value they do not match becomes the catch-all constant of the target
 * enum. The setters replace fields directly, so changes made through them show up in the next call
 * to getCuidConnectionDescriptor.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.ServerCuidConnectionDescriptor;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class CuidConnectionDescriptor_impl extends CuidConnectionDescriptor {

    /**
     * Leaves every field at its default, so properties is null until setProperties is called;
     * getCuidConnectionDescriptor reads it through a KeyValueContainer_impl cast and needs it set
     * first.
     */
    public CuidConnectionDescriptor_impl() {

    }

    public CuidConnectionDescriptor_impl(
            com.torvevia.multidimensional.services.CuidConnectionDescriptor cuidConnectionDescriptor) {

        cuid = cuidConnectionDescriptor.getCuid();
        // The credentials are wrapped in the transport implementation rather than stored as the
        // services object.
        credentials = new ConnectionCredentials_impl(
                cuidConnectionDescriptor.getCredentials());
        providerName = cuidConnectionDescriptor.getProviderName();
        providerDescription = cuidConnectionDescriptor
                .getProviderDescription();
        serverName = cuidConnectionDescriptor.getServerName();
        connectionName = cuidConnectionDescriptor.getConnectionName();
        connectionDescription = cuidConnectionDescriptor
                .getConnectionDescription();
        dataSource = cuidConnectionDescriptor.isDataSource();
        children = cuidConnectionDescriptor.hasChildren();
        // The argument is the services enum, so Java picks the overload that returns the transport
        // enum; for example CUBE becomes CUBE_CONNECTION, and an unmatched value becomes
        // NOT_DEFINED.
        genericNodeType = convertGenericNodeType(cuidConnectionDescriptor
                .getGenericNodeType());

        // Properties is a Hashtable, so a null key or value in the source entry set would throw
        // NullPointerException on put.
        Properties connectionProperties = new Properties();
        Set<Map.Entry<String, Object>> propertySet = cuidConnectionDescriptor
                .getEntrySet();
        Iterator<Map.Entry<String, Object>> iter = propertySet.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            if (entry != null) {
                String key = entry.getKey();
                // Each value is cast to String, so a non-String property value fails here with
                // ClassCastException; null entries are skipped.
                String value = (String) entry.getValue();
                connectionProperties.put(key, value);
            }
        }

        // Replaces any earlier properties container with one built from the copied entries.
        properties = new KeyValueContainer_impl(connectionProperties);

    }

    @Override
    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    @Override
    public String getCuid() {
        return cuid;
    }

    @Override
    public void setConnectionCredentials(ConnectionCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public ConnectionCredentials getConnectionCredentials() {
        return credentials;
    }

    @Override
    public String getConnectionName() {
        return connectionName;
    }

    @Override
    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    @Override
    public String getConnectionDescription() {
        return connectionDescription;
    }

    @Override
    public void setConnectionDescription(String connectionDescription) {
        this.connectionDescription = connectionDescription;
    }

    @Override
    public String getProvider() {
        return providerName;
    }

    @Override
    public void setProvider(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getProviderDescription() {
        return providerDescription;
    }

    @Override
    public void setProviderDescription(String providerDescription) {
        this.providerDescription = providerDescription;
    }

    @Override
    public String getServerName() {
        return serverName;
    }

    @Override
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public KeyValueContainer getProperties() {
        return properties;
    }

    @Override
    public void setProperties(KeyValueContainer properties) {
        this.properties = properties;
    }

    @Override
    public boolean isDataSource() {
        return dataSource;
    }

    @Override
    public boolean hasChildren() {
        return children;
    }

    @Override
    public GenericDescriptorNodeTypeEnum getGenericNodeType() {
        return genericNodeType;
    }

    @Override
    public void setGenericNodeType(GenericDescriptorNodeTypeEnum genericNodeType) {
        this.genericNodeType = genericNodeType;
    }

    /**
     * Builds a fresh services descriptor on every call; the session string is passed straight into
     * it and is not stored on this object.
     */
    public com.torvevia.multidimensional.services.CuidConnectionDescriptor getCuidConnectionDescriptor(
            String boeSerializedSession) {
        // The field is the transport enum, so the overload returning the services enum is chosen;
        // for example FOLDER_CONNECTION becomes FOLDER.
        com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum genericNodeType = convertGenericNodeType(this.genericNodeType);

        com.torvevia.multidimensional.services.CuidConnectionDescriptor cuidDescriptor = new ServerCuidConnectionDescriptor(
                providerName, serverName, connectionName, connectionDescription,
                children, genericNodeType, cuid, boeSerializedSession);

        // The cast requires properties to be a KeyValueContainer_impl, as the copy constructor
        // sets it; a different KeyValueContainer implementation throws ClassCastException.
        KeyValueContainer_impl transportProperties = (KeyValueContainer_impl) properties;
        Properties connectionProperties = transportProperties.getProperties();
        Set<Map.Entry<Object, Object>> propertySet = connectionProperties
                .entrySet();
        Iterator<Map.Entry<Object, Object>> iterator = propertySet.iterator();

        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            if (entry != null) {
                // Keys and values are cast back to String before being added, matching the
                // String-only entries put in by the copy constructor.
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                cuidDescriptor.addProperty(key, value);
            }

        }
        return cuidDescriptor;
    }

    /**
     * Maps the transport node type to the services node type by comparing against each constant in
     * turn.
     */
    private com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum convertGenericNodeType(
            GenericDescriptorNodeTypeEnum corbaGenericNodeType) {
        com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum connectionType;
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
            // NOT_DEFINED and every other unmatched value, including null, map to UNKNOWN.
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.UNKNOWN;
        } else {
            connectionType = com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum.UNKNOWN;
        }
        return connectionType;

    }

    /**
     * The inverse of the mapping above: each services constant maps to its matching transport
     * constant.
     */
    private GenericDescriptorNodeTypeEnum convertGenericNodeType(
            com.torvevia.multidimensional.services.GenericDescriptorNodeTypeEnum genericNodeType) {
        GenericDescriptorNodeTypeEnum corbaConnectionType;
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
            // UNKNOWN, null and any unmatched constant all map to NOT_DEFINED, so unknown types
            // round-trip as NOT_DEFINED and UNKNOWN.
            corbaConnectionType = GenericDescriptorNodeTypeEnum.NOT_DEFINED;
        } else {
            corbaConnectionType = GenericDescriptorNodeTypeEnum.NOT_DEFINED;
        }
        return corbaConnectionType;

    }

}
