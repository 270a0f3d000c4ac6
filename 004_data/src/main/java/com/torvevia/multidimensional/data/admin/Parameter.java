package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.query.MemberSet;

import java.util.List;

/**
 * A query parameter together with its values, default values and choices.
 * 
 */
public interface Parameter {
    /**
     * Parameter objects have unique identifiers.
     * 
     * @return parameter unique name
     */
    public String getUniqueName();
    
    /**
     * Parameter objects have a human readable caption for display.
     * 
     * @return name caption for display
     */
    public String getCaption();    
    
    /**
     * Parameter objects have a human readable description for display.
     * 
     * @return name description for display
     */
    public String getDescription();
    
    /**
     * Parameter objects have a designated ParameterType.
     * 
     * @return the parameter's designated ParameterType
     */
    public ParameterType getType();
    
    /**
     * Parameter objects may be required for query evaluation.
     * 
     * @return flag if this parameter is required
     */
    public boolean isRequired();
    
    /**
     * Parameter objects may have an upstream Parameter dependency.
     * 
     * @return parameter on which this is dependent or null if no dependency exists
     */
    public Parameter getDependancy();
    
    /**
     * Parameters may be locked to a Dimension. 
     * 
     * @return Dimension to which this Parameter is locked
     */
    public Dimension getDimension();
    
    /**
     * Parameters may be locked to a Hierarchy.
     * 
     * @return Hierarchy to which this Parameter is locked
     */
    public Hierarchy getHierarchy();
    
    /**
     * Get the ParameterValues currently associated with this Parameter object.
     * 
     * @return ParameterValues for this Parameter
     */
    public List<ParameterValue> getValues();
    
    /**
     * Create a new ParameterValue for this Parameter.  
     * 
     * @return ParameterValue newly created
     */
    public ParameterValue createValue();
    
    /**
     * Remove a value
     * 
     * @param value the ParameterValue to remove
     */
    public void removeValue(ParameterValue value);
    
    /**
     * Get the default values of this Parameter.
     * 
     * @return ParameterValues collection
     * @see ParameterValue
     */
    public List<ParameterValue> getDefaultValues();
    
    /**
     * For queries that are resolving parameter values and have hierarchy-based parameters, provides access to the
     * set of Hierarchy objects that can be used to provide the set of choices for the parameter.
     * 
     * @return Hierarchies collection
     * @see Hierarchy 
     */
    public List<Hierarchy> getListOfHierarchyValues();
    
    /**
     * For queries that are resolving parameter values and have hierarchy-based parameters, provides access to the
     * set of Member objects that can be used to provide the set of choices for the parameter.
     * 
     * @return MemberSet of choices
     * @see MemberSet 
     */
    public  MemberSet getListOfValues();
}
