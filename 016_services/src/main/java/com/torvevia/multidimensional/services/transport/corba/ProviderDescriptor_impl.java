package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CredentialHolder;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * @see com.torvevia.multidimensional.services.ProviderDescriptor
 */
public class ProviderDescriptor_impl extends ProviderDescriptor implements CredentialHolder
{
    
    /**
     * Default Constructor with no args.
     */
    public ProviderDescriptor_impl()
    {
    }

    /**
     * Constructor with Descriptor object.
     * @param providerDescriptor Descriptor object used to construct CORBA object
     */
    public ProviderDescriptor_impl(com.torvevia.multidimensional.services.ProviderDescriptor providerDescriptor)
    {
        // Values are copied field by field. Credentials and connection properties are wrapped in
        // their own transport types below.
        this.providerName = providerDescriptor.getProviderName();
        this.providerDescription = providerDescriptor.getProviderDescription();
        this.serverName = providerDescriptor.getServerName();
        this.cuid = providerDescriptor.getCuid();
        this.useServerCredentials = providerDescriptor.isUsingServerCredential();
        // The user name and password are not stored as direct fields. They live only inside the
        // credentials object, which the getters and setters below delegate to.
        String userName = providerDescriptor.getUserName();
        String password = providerDescriptor.getPassword();
        // marshall credentials
        this.credentials = new ConnectionCredentials_impl(
                new com.torvevia.multidimensional.services.ConnectionCredentials(userName, password));
        
        // marshall properties
        Properties connectionProperties = new Properties();
        // Each entry's key and value must be Strings, or the casts below throw a
        // ClassCastException. Null entries are skipped.
        Set propertySet = providerDescriptor.getEntrySet();
        for (Iterator iter = propertySet.iterator(); iter.hasNext();)
        {            
            Map.Entry entry = (Map.Entry) iter.next();
            if (entry != null)
            {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                connectionProperties.put(key, value);
            }
        }
        // getProviderDescriptor later casts properties back to KeyValueContainer_impl, so the two
        // directions depend on this concrete type.
        this.properties = new KeyValueContainer_impl(connectionProperties);
        
    }
    
    /**
     * Returns the Provider
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public String getProvider()
    {
        return providerName;
    }

    /**
     * Sets the Provider
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setProvider(String providerName)
    {
        this.providerName = providerName;
    }

    /**
     * Returns the ProviderDescription
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public String getProviderDescription()
    {
        return providerDescription;
    }

    /**
     * Sets the ProviderDescription
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setProviderDescription(String providerDescription)
    {
        this.providerDescription = providerDescription;
    }

      /**
     * Returns the ServerName
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public String getServerName()
    {
        return serverName;
    }

    /**
     * Sets the ServerName
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }
    
    /**
     * Returns the UserName
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public String getUserName()
    {
        // This requires credentials to be set. An instance built with the no-argument constructor
        // has none until it is assigned, so this call would throw a NullPointerException.
        return credentials.getUserName();
    }

    /**
     * Sets the UserName
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setUserName(String userName)
    {
        credentials.setUserName(userName);
    }
    
    /**
     * Returns the Password
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public String getPassword()
    {
        return credentials.getPassword();
    }
    
    /**
     * Sets the Password
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setPassword(String password)
    {
        credentials.setPassword(password);
    }
    /**
     * Returns the Properties
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public KeyValueContainer getProperties()
    {
        return properties;
    }

    /**
     * Sets the Properties
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setProperties(KeyValueContainer properties)
    {
        this.properties = properties;
    }

    /**
     * Returns the UseServerCredential
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public boolean isUsingServerCredential()
    {
        return this.useServerCredentials;
    }

    /**
     * Sets the UseServerCredential
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setUseServerCredentials(boolean useServerCredentials)
    {
        this.useServerCredentials = useServerCredentials;
    }
    
    
    /**
     * Returns the Cuid
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public String getCuid()
    {
        return this.cuid;
    }

    /**
     * Sets the Cuid
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     */
    public void setCuid(String cuid)
    {
        this.cuid = cuid;
    }

    /**
     * Return the ProviderDescriptor
     * @see com.torvevia.multidimensional.services.ProviderDescriptor
     * @return MDAS Provider Descriptor representation of object
     */
    public com.torvevia.multidimensional.services.ProviderDescriptor getProviderDescriptor()
    {
        // The result is built from the name and server name, and then the remaining fields are
        // copied one by one. Properties are added entry by entry.
        com.torvevia.multidimensional.services.ProviderDescriptor providerDescriptor =
            new com.torvevia.multidimensional.services.ProviderDescriptor(providerName, serverName);
        providerDescriptor.setProviderDescription(providerDescription);
        providerDescriptor.setUserName(this.getUserName());
        providerDescriptor.setPassword(this.getPassword());
        providerDescriptor.setCuid(this.getCuid());
        providerDescriptor.setUseServerCredentials(this.isUsingServerCredential());
        
        // The cast requires properties to be a KeyValueContainer_impl, as the descriptor
        // constructor creates. A different KeyValueContainer causes a ClassCastException.
        KeyValueContainer_impl transportProperties = (KeyValueContainer_impl)properties; 
        Properties connectionProperties = transportProperties.getProperties();
        Set propertySet = connectionProperties.entrySet();
        for (Iterator iterator = propertySet.iterator(); iterator.hasNext();)
        {
            // Null entries are skipped in the same way as when marshalling. Keys and values must
            // be Strings.
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry != null)
            {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                providerDescriptor.addProperty(key, value);
            }
        }
        return providerDescriptor;
    }
    
    /**
     * Method to retrieve string representation of class.
     * @see java.lang.Object#toString()
     * @return string representation of class.
     */
    public String toString()
    {
        // toString rebuilds the MDAS descriptor, which also copies the password into it before
        // formatting.
        return this.getProviderDescriptor().toString(0);
    }
 }
