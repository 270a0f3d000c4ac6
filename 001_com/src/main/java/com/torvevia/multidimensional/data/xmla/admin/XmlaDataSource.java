package com.torvevia.multidimensional.data.xmla.admin;

import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDataSourceSpecification;

/** 
 * This class stores information on a XMLA data source.
 * 
 * @exclude
 */
public class XmlaDataSource {

	/**
	 * Every getter except the active catalog reads through this spec, so it must not be null.
	 */
	private XmlaDataSourceSpecification specification;
	/**
	 * Null until a catalog is set; not taken from the specification.
	 */
	private String activeCatalog = null;
	
    /**
     * Factory method. 
     *
     * @param specification - the data source specification
     * @return instance of a Data Source
     */
    public static XmlaDataSource getInstance(XmlaDataSourceSpecification specification) {
        
        return new XmlaDataSource(specification);
    }
    
    /**
     * Protected Constructor.
     */
    protected XmlaDataSource(XmlaDataSourceSpecification specification) {
        this.specification = specification;
       
    }

    /**
     * Returns the name of this data source.
     * 
     * @return  Returns the name of this data source
     */
    public String getDataSourceName() {
    	// Throws a NullPointerException when the object was built with a null specification.
    	return this.specification.getDataSourceName();
    	
    }

    /**
     * Returns the description of this data source.
     * @return  the description of this data source
     */
    public String getDataSourceDescription() {
    	return this.specification.getDataSourceDescription();
    }

    /**
     * Returns the URL of this data source.
     * @return  the URL of this data source
     */
    public String getURL() {

    	return this.specification.getURL();
    }

    /**
     * Returns the data source info of this data source.
     * @return  the data source info
     */
    public String getDataSourceInfo() {
    	return this.specification.getDataSourceInfo();
    }

    /**
     * Returns the provider name of this data source.
     * @return the provider name
     */
    public String getProviderName() {
    	return this.specification.getProviderName();
    }

    /**
     * Returns null until setActiveCatalog has been called.
     */
    public String getActiveCatalog() {
    	return this.activeCatalog;
    }
    
    /**
     * Not synchronized, and null is allowed, which resets it to the unset state.
     */
    public void setActiveCatalog(String catalog) {
    	this.activeCatalog = catalog;
    }
    
}
