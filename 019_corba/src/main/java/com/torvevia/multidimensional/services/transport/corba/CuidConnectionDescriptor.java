/*
 * Describes a connection identified by a cuid as a CORBA value type. Subclasses supply the
 * accessors, while this base class owns the fields and the fixed stream layout. _read and _write
 * move eleven fields in one order: six wide strings, two booleans, then the node type, properties
 * and credentials through their own helpers. That order is the wire format, so the two methods
 * must change together. The type code and truncatable ids come from
 * CuidConnectionDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

public abstract class CuidConnectionDescriptor implements
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue,
        com.torvevia.multidimensional.services.transport.corba.ConnectionDescriptor {

    /** The unique ID of this object. */
    protected String cuid;
    /** Name of the provider this object is part of. */
    protected String providerName;
    /** Description of the provider this object is part of. */
    protected String providerDescription;
    /** Name of the server this object is part of. */
    protected String serverName;
    /** Name of this object. */
    protected String connectionName;
    /** Description of this object. */
    protected String connectionDescription;
    /** Whether this object represents data source. */
    protected boolean dataSource;
    /** Whether this object has children. */
    protected boolean children;
    /** Type of the object. */
    protected GenericDescriptorNodeTypeEnum genericNodeType;
    /** Properties of this object. */
    protected KeyValueContainer properties;
    /** Connection credentials */
    protected ConnectionCredentials credentials;

    public abstract String getConnectionName();

    public abstract void setConnectionName(String connectionName);

    public abstract String getConnectionDescription();

    public abstract void setConnectionDescription(String connectionDescription);

    public abstract String getProvider();

    public abstract void setProvider(String provider);

    public abstract String getProviderDescription();

    public abstract void setProviderDescription(String providerDescription);

    public abstract String getServerName();

    public abstract void setServerName(String serverName);

    public abstract KeyValueContainer getProperties();

    public abstract void setProperties(KeyValueContainer properties);

    public abstract boolean isDataSource();

    public abstract boolean hasChildren();

    public abstract GenericDescriptorNodeTypeEnum getGenericNodeType();

    public abstract void setGenericNodeType(GenericDescriptorNodeTypeEnum genericNodeType);

    public abstract String getCuid();

    public abstract void setCuid(String cuid);

    public abstract void setConnectionCredentials(ConnectionCredentials credentials);

    public abstract ConnectionCredentials getConnectionCredentials();

    /**
     * Holds only this type's own repository id, naming no base type the value could be truncated
     * to.
     */
    private static String[] _OB_truncatableIds_ = {CuidConnectionDescriptorHelper.id()};

    public String[] _truncatable_ids() {
        return _OB_truncatableIds_;
    }

    /**
     * Fills fields in exactly the order _write emits them. Reading one out of place shifts every
     * later field and corrupts or fails the rest of the value.
     */
    public void _read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream) {
        this.cuid = istream.read_wstring();
        this.providerName = istream.read_wstring();
        this.providerDescription = istream.read_wstring();
        this.serverName = istream.read_wstring();
        this.connectionName = istream.read_wstring();
        this.connectionDescription = istream.read_wstring();
        this.dataSource = istream.read_boolean();
        this.children = istream.read_boolean();
        // Node type, properties and credentials are each decoded by their matching helper, in the
        // same sequence _write uses at the end of the value.
        this.genericNodeType = GenericDescriptorNodeTypeEnumHelper.read(istream);
        this.properties = KeyValueContainerHelper.read(istream);
        this.credentials = ConnectionCredentialsHelper.read(istream);
    }

    public void _write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream) {
        ostream.write_wstring(this.cuid);
        ostream.write_wstring(this.providerName);
        ostream.write_wstring(this.providerDescription);
        ostream.write_wstring(this.serverName);
        ostream.write_wstring(this.connectionName);
        ostream.write_wstring(this.connectionDescription);
        ostream.write_boolean(this.dataSource);
        ostream.write_boolean(this.children);
        GenericDescriptorNodeTypeEnumHelper.write(ostream, this.genericNodeType);
        KeyValueContainerHelper.write(ostream, this.properties);
        ConnectionCredentialsHelper.write(ostream, this.credentials);
    }

    /**
     * Reports the type code from CuidConnectionDescriptorHelper, the same helper that supplies the
     * id in _OB_truncatableIds_.
     */
    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type() {
        return CuidConnectionDescriptorHelper.type();
    }

}
