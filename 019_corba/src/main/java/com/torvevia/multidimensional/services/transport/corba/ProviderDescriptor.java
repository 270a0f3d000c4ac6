/*
 * Abstract value type describing a connection provider. Subclasses must implement the accessor
 * pairs, while _read and _write marshal the seven protected fields directly, in one fixed order.
 * Credentials and properties are nested values whose encoding belongs to their own helpers, and
 * _type reports ProviderDescriptorHelper's TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ProviderDescriptor implements StreamableValue, ConnectionDescriptor
{
  protected String providerName;
  protected String providerDescription;
  protected String serverName;
  protected String cuid;
  protected boolean useServerCredentials;
  protected ConnectionCredentials credentials;
  protected KeyValueContainer properties;
  /**
   * Single repository id for this type, returned by _truncatable_ids.
   */
  private static String[] _OB_truncatableIds_ = new String[] { ProviderDescriptorHelper.id() };
  /**
   * The accessors are left to subclasses; marshalling below reads and writes the fields directly,
   * not through these methods.
   */
  public abstract String getProvider();
  public abstract void setProvider(String obVal0);
  public abstract String getProviderDescription();
  public abstract void setProviderDescription(String obVal0);
  public abstract String getServerName();
  public abstract void setServerName(String obVal0);
  public abstract KeyValueContainer getProperties();
  public abstract void setProperties(KeyValueContainer obVal0);
  public abstract String getUserName();
  public abstract void setUserName(String obVal0);
  public abstract String getPassword();
  public abstract void setPassword(String obVal0);
  public abstract void setCuid(String obVal0);
  public abstract String getCuid();
  public abstract boolean isUsingServerCredential();
  public abstract void setUseServerCredentials(boolean obVal0);
  public String[] _truncatable_ids() { return _OB_truncatableIds_; }

  public void _read(InputStream _is)
  {
    // The order of the strings, the flag and then the two nested values must match _write exactly;
    // a shift misreads every later field.
    providerName = _is.read_wstring();
    providerDescription = _is.read_wstring();
    serverName = _is.read_wstring();
    cuid = _is.read_wstring();
    useServerCredentials = _is.read_boolean();
    // The nested values are read by their helpers, so their layout is whatever those helpers
    // define.
    credentials = ConnectionCredentialsHelper.read(_is);
    properties = KeyValueContainerHelper.read(_is);
  }

  public void _write(OutputStream _os)
  {
    _os.write_wstring(providerName);
    _os.write_wstring(providerDescription);
    _os.write_wstring(serverName);
    _os.write_wstring(cuid);
    _os.write_boolean(useServerCredentials);
    // The nested values are written through the same helpers that _read uses, which keeps both
    // sides symmetric.
    ConnectionCredentialsHelper.write(_os, credentials);
    KeyValueContainerHelper.write(_os, properties);
  }

  public TypeCode _type() { return ProviderDescriptorHelper.type(); }
}
