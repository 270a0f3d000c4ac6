package com.torvevia.multidimensional.services;

/**
 * Connection descriptor base class that supports sub-contexts of the
 * provider. Sub-contexts are normally connection names e.g. cube or universe
 * names.
 */
public class GenericDescriptor extends ConnectionDescriptorBase
implements GenericConnectionDescriptor, CredentialHolder, Loggable
{
    /** The name of the sub-context beyond the provider, e.g. connection name in a connectivity server  */
    private String connectionName;
    private String connectionDescription;
    private GenericDescriptorNodeTypeEnum genericNodeType;
    
    /** True if the context identified by this descriptor has children in the providers naming hierarchy -
     * e.g. the descriptor identifies an SAP BW Query Connection as opposed to a Cube or QueryView */
    private boolean hasChildren;
    /**
     * Credentials live in this object rather than the base class, so copies must carry them over.
     */
    private ConnectionCredentials credentials = new ConnectionCredentials();

    /**
     * Constructs a GenericDescriptor.
     * 
     * @param providerName the provider name
     * @param serverName the server name
     * @param connectionName the connection name
     * @param connectionDescription the connection description
     * @param hasChildren flag indicating whether the descriptor has children
     * @param genericNodeType the node type
     */
    public GenericDescriptor(String providerName, String serverName, String connectionName, String connectionDescription, boolean hasChildren, GenericDescriptorNodeTypeEnum genericNodeType){
    	// Credentials start empty here; set them afterwards through the setters.
    	super (providerName, serverName);
    	this.connectionDescription = connectionDescription;
    	this.connectionName = connectionName;
    	this.genericNodeType = genericNodeType;
    	this.hasChildren = hasChildren;
    }
    

    /**
     * The copy constructor copies the subclass fields and the user name and password, but not the
     * credentials object itself.
     */
    public GenericDescriptor(GenericDescriptor genericDescriptor)
    {
            super (genericDescriptor);
            this.connectionName = genericDescriptor.getConnectionName();
            this.connectionDescription = genericDescriptor.getConnectionDescription();
            this.genericNodeType = genericDescriptor.getGenericNodeType();
            this.hasChildren = genericDescriptor.hasChildren();
            // Credentials are copied by value into this instance's own credentials holder.
            this.setUserName(genericDescriptor.getUserName());
            this.setPassword(genericDescriptor.getPassword());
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

	public GenericDescriptorNodeTypeEnum getGenericNodeType() {
		return genericNodeType;
	}

	public void setGenericNodeType(
			GenericDescriptorNodeTypeEnum genericNodeType) {
		this.genericNodeType = genericNodeType;
	}
	
    /**
     * A missing node type counts as not a data source rather than throwing.
     */
    public boolean isDataSource()
    {
    	boolean dataSource = false;
    	if (this.genericNodeType != null){
    		dataSource = genericNodeType.isDataSource();
    	}
        return dataSource;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.GenericConnectionDescriptor#hasChildren()
     */
    public boolean hasChildren()
    {
        return hasChildren;
    }

	@Override
	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
		
	}
    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.CredentialHolder#getPassword()
     */
    public String getPassword()
    {
        return credentials.getPassword();
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.CredentialHolder#getUserName()
     */
    public String getUserName()
    {
        return credentials.getUserName();
    }
    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.CredentialHolder#setPassword(java.lang.String)
     */
    public void setPassword(String password)
    {
        credentials.setPassword(password);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.CredentialHolder#setUserName(java.lang.String)
     */
    public void setUserName(String userName)
    {
        credentials.setUserName(userName);
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.Loggable#toString(int)
     */
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(GenericDescriptor.class, indent);
        helper.addAttribute("connectionName", connectionName);
        helper.addAttribute("connectionDescription", connectionDescription);
        // Logged under the key connectionType, although the field is genericNodeType.
        helper.addAttribute("connectionType", genericNodeType);
        helper.addAttribute("isDataSource", isDataSource());
        // Logs the credentials object; what it prints depends on its own toString.
        helper.addAttribute("credentials", credentials);
        // Indents the superclass part by three more places.
        helper.addSuper(super.toString(indent + 3));
        return helper.getResult();
    }

    public String toString()
    {
        return toString(0);
    }


}
