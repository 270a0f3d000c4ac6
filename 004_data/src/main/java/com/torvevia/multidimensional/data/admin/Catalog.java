package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.metadata.Cube;

import java.util.List;

/**
 *  Object that represents a Catalog in either a logical or physical data store.
 */
public interface Catalog {
    /**
     * Catalog objects can have a human readable caption for display.
     * 
     * @return name caption for display
     */
    public String getCaption();
    
    /**
     * Catalog objects have unique identifiers.
     * 
     * @return catalog unique name
     */
    public String getUniqueName();
    
    /**
     * Catalogs objects have many Cube objects beneath them.
     * 
     * @return Collection of Cube objects
     */
    public List<Cube> getCubes();
    
    /**
     * Catalog objects are constructed from ConnectionSpecification objects.
     * 
     * @return associated ConnectionSpecification object
     */
    public ConnectionSpecification getConnectionSpecification();
    
    /**
     * Catalogs object can have many Catalogs objects beneath them.
     * 
     * @return Collection of Catalogs objects
     */
    public List<Catalog> getCatalogs();
}
