package com.torvevia.multidimensional.data.admin;

import java.util.List;
import java.util.Properties;
import org.ietf.jgss.GSSCredential;

/**
 * This class takes the connection parameters (like Server, UserName, Password, etc) and is used to create a Connection object.
 * 
 */
public interface ConnectionSpecification {
    /**
     * The provider has no setter; it is fixed when the specification is created.
     */
    public String getProvider();
    
    public String getServer();
    public void setServer(String server);
  
    /**
     * Sets a property.  
     * 
     * @param name name of the property
     * @param value value of the property
     */
    public void setProperty(String name, String value);
    
    /**
     * Declared again here so implementations describe the specification rather than relying on
     * Object.toString.
     */
    public String toString();

    public String getCatalog();

    public Properties getConnectionProperties();

    public List<ConnectionPropertyDescriptor> getConnectionPropertyDescriptors( final Properties proposed);

    public String getCube();

    public String getPort();

    public void setCatalog(final String catalog);

    public void setConnectionProperties(final Properties properties);

    public void setCube(final String cube);

    public void setPort(final String port);

    public void authenticateWithEnterprise(final String userName, final String userCuid, final String sessionToken);

    public void authenticateWithKerberos(final GSSCredential credential);

    public void authenticateWithPassword(final String user, final String password);

    public AuthenticationSpecification getAuthenticationSpecification();
}
