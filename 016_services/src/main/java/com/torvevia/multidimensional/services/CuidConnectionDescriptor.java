/*
 * Describes a connection node addressed by a cuid. It adds a name, description, node type, child
 * flag and credentials to the provider and server names handled by ConnectionDescriptorBase. The
 * copy constructor takes every field from another descriptor and shares its credentials object
 * instead of creating a new one. Credentials start as a new ConnectionCredentials and
 * setCredentials rejects null, so the field is never null and hasCredentials can read the user
 * name directly. isDataSource defers to the node type and answers false when none is set.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import org.apache.log4j.Logger;

public class CuidConnectionDescriptor extends ConnectionDescriptorBase implements GenericConnectionDescriptor,Loggable {
    
	private static final Logger LOGGER = Logger.getLogger(CuidConnectionDescriptor.class);
	
    private String connectionName;
    private String connectionDescription;
    private GenericDescriptorNodeTypeEnum genericNodeType;
    private boolean hasChildren;
    private String cuid;
    /**
     * Set here so the first constructor, which never calls setCredentials, still leaves a non-null
     * object.
     */
    private ConnectionCredentials credentials = new ConnectionCredentials();

	public CuidConnectionDescriptor(String providerName, String serverName, String connectionName, String connectionDescription, boolean hasChildren,GenericDescriptorNodeTypeEnum genericNodeType,String cuid) {
        super(providerName,serverName);
        setConnectionName(connectionName);
        setConnectionDescription(connectionDescription);
        setGenericNodeType(genericNodeType);
        // Assigned directly, while the other fields go through their setters.
        this.hasChildren = hasChildren; 
        setCuid(cuid);
	}
    
    public CuidConnectionDescriptor(CuidConnectionDescriptor connectionDescriptor) {
        super(connectionDescriptor);
        setConnectionName(connectionDescriptor.getConnectionName());
        setConnectionDescription(connectionDescriptor.getConnectionDescription());
        setGenericNodeType(connectionDescriptor.getGenericNodeType());
        hasChildren = connectionDescriptor.hasChildren();
        setCuid(connectionDescriptor.getCuid());
        setCredentials(connectionDescriptor.getCredentials());        
    }
    
    public String getCuid() {
        return cuid;
    }
    
    public void setCuid(String cuid) {
        this.cuid = cuid;
    }
    
    public ConnectionCredentials getCredentials() {
        return credentials;
    }
    
    public void setCredentials(ConnectionCredentials credentials) {
		if(credentials == null)
		{
			// Logs the rejected call before throwing; the message shown to the caller comes from
			// TransportMessages.
			LOGGER.error("An attempt to set null credentials was made");
			throw new IllegalArgumentException(TransportMessages.getMessage("authentication.exception.error"));
		}
        this.credentials = credentials;
    }
    
    public boolean hasCredentials(){
        // A credentials object whose user name is empty counts as having no credentials.
        return credentials.getUserName().length() != 0;
    }
    
    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }
    
    public String getConnectionDescription() {
        return connectionDescription;
    }
    
    public void setConnectionDescription(String connectionDescription) {
        this.connectionDescription = connectionDescription;
    }
    
    public boolean isDataSource() {
		boolean dataSource = false;
		GenericDescriptorNodeTypeEnum type = genericNodeType; 
		// A descriptor built with a null node type reports false instead of failing.
		if (type != null) {
			dataSource = type.isDataSource();
		}
		return dataSource;
    }
    
    public boolean hasChildren() {
		return hasChildren;
    }
    
    public void setHasChildren(boolean hasChildren){
    	this.hasChildren = hasChildren;
    }
    
    public GenericDescriptorNodeTypeEnum getGenericNodeType() {
        return genericNodeType;
    }
    
    public void setGenericNodeType(GenericDescriptorNodeTypeEnum genericNodeType) {
        this.genericNodeType = genericNodeType;
    }    
    
    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.Loggable#toString(int)
     */
    public String toString(int indent) {
        ToStringHelper helper = new ToStringHelper(CuidConnectionDescriptor.class, indent);
        helper.addAttribute("connectionName", connectionName);
        helper.addAttribute("connectionDescription", connectionDescription);
        helper.addAttribute("connectionType", genericNodeType);
        helper.addAttribute("isDataSource", Boolean.valueOf(isDataSource()));
        helper.addAttribute("cuid", cuid);
        helper.addAttribute("credentials", credentials);
        // The base class part is rendered with the indent raised by 3, so it nests under this
        // object's attributes.
        helper.addSuper(super.toString(indent+3));
        return helper.getResult();
    }
    
    public String toString() {
        return toString(0);
    }
}
