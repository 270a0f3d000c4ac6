package com.torvevia.multidimensional.client.common.bean;

import java.util.Map;

/**
 * Interface for a second level bean
 */
public interface IManagedBean {
    
    /* request parameters key */ 
    public static final String REQUEST_KEY = "request";
    /**
     * After creating an instance of a bean this initializer lifecycle is invoked.
     * @param properties statically declared properties for this bean writen in application start parameters 
     */
    void init(Map<String, String> properties);

    /**
     * Sets the reference to the master bean. use #getMaster()
     * to get the reference.
     * @param master master bean to be used
     */
    void setMaster(IMasterApplicationBean master);
 
}
