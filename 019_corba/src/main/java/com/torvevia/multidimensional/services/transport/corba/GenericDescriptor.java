/*
 * Abstract CORBA value type describing a connection entry. It holds provider, server and
 * connection strings, two flags, a node type, credentials and a property container. _read and
 * _write marshal these ten fields in one fixed order, so changing one method requires changing the
 * other. The abstract accessors leave all field access to subclasses. Only _truncatable_ids,
 * _read, _write and _type are implemented here.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class GenericDescriptor 
  implements StreamableValue, ConnectionDescriptor {

  protected String providerName;
  protected String providerDescription;
  protected String serverName;
  protected String connectionName;
  protected String connectionDescription;
  /**
   * Flag marshalled as a CORBA boolean directly after the five strings; isDataSource reads it
   * through a subclass.
   */
  protected boolean dataSource;
  /**
   * Second boolean on the wire, exposed through hasChildren.
   */
  protected boolean children;
  /**
   * Node type enum, marshalled by GenericDescriptorNodeTypeEnumHelper right after the two flags.
   */
  protected GenericDescriptorNodeTypeEnum genericNodeType;
  protected ConnectionCredentials credentials;
  protected KeyValueContainer properties;
  /**
   * Only this type's own repository id, so receivers cannot truncate it to a base type.
   */
  private static String[] truncatableIds = { GenericDescriptorHelper.id() };
    
  /**
   * Unlike the other setters, the dataSource and children flags have getters but no setters here.
   */
  public abstract String getProvider();
  public abstract void setProvider(String providerName);
  public abstract String getProviderDescription();
  public abstract void setProviderDescription(String providerDescription);
  public abstract String getServerName();
  public abstract void setServerName(String serverName);
  public abstract KeyValueContainer getProperties();
  public abstract void setProperties(KeyValueContainer properties);
  public abstract String getConnectionName();
  public abstract void setConnectionName(String connectionName);
  public abstract String getConnectionDescription();
  public abstract void setConnectionDescription(String connectionDescription);
  public abstract boolean isDataSource();
  public abstract boolean hasChildren();
  public abstract GenericDescriptorNodeTypeEnum getGenericNodeType();
  public abstract void setGenericNodeType(GenericDescriptorNodeTypeEnum genericNodeType);
  /**
   * User name and password accessors have no field of their own in this class.
   */
  public abstract String getUserName();
  public abstract void setUserName(String userName);
  public abstract String getPassword();
  public abstract void setPassword(String password);

  public String[] _truncatable_ids() {
    return truncatableIds;
  }
    
  /**
   * The wire order is five wide strings, then dataSource and children as booleans, then node type,
   * credentials and properties through their helpers.
   */
  public void _read(InputStream in) {
    this.providerName = in.read_wstring();
    this.providerDescription = in.read_wstring();
    this.serverName = in.read_wstring();
    this.connectionName = in.read_wstring();
    this.connectionDescription = in.read_wstring();
    this.dataSource = in.read_boolean();
    this.children = in.read_boolean();
    this.genericNodeType = GenericDescriptorNodeTypeEnumHelper.read(in);
    // Credentials and properties are decoded by their own helpers, so their layout is defined
    // outside this class.
    this.credentials =  ConnectionCredentialsHelper.read(in);
    this.properties = KeyValueContainerHelper.read(in);
  }
    
  /**
   * Writes in exactly the order _read expects; reordering either method would make every later
   * field decode from the wrong bytes.
   */
  public void _write(OutputStream out) {
    out.write_wstring(this.providerName);
    out.write_wstring(this.providerDescription);
    out.write_wstring(this.serverName);
    out.write_wstring(this.connectionName);
    out.write_wstring(this.connectionDescription);
    out.write_boolean(this.dataSource);
    out.write_boolean(this.children);
    GenericDescriptorNodeTypeEnumHelper.write(out, this.genericNodeType);
    ConnectionCredentialsHelper.write(out, this.credentials);
    KeyValueContainerHelper.write(out, this.properties);
  }

  public TypeCode _type() {
      return GenericDescriptorHelper.type();
  }
}
