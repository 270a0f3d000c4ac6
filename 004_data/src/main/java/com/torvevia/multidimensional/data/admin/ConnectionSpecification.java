package com.torvevia.multidimensional.data.admin;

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
    
    public String getUserName();
    public void setUserName(String userName);
    
    /**
     * The password is returned as plain text, so toString and any logging of this object need
     * care.
     */
    public String getPassword();
    public void setPassword(String password);
        
    /**
     * Get a list of the property names that are defined.
     * 
     * @return list of property names
     */
    public Strings getProperties();
    
    /**
     * Get the value of a property.
     * 
     * @param name name of the property to retrieve
     * @return value of the property
     */
    public String getProperty(String name);
  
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
}
