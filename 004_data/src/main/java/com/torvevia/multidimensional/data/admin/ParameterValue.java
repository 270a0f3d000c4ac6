package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.MemberRange;
import com.torvevia.multidimensional.data.query.MemberSet;

/**
 * Parameter values are a union of different potential value types and optional operator modifiers.
 * 
 *  
 */
public interface ParameterValue {
    
    /**
     * The type of the parameter value
     * 
     * @return the value type
     */
    public ParameterValueType getType();
    
    /**
     * Gets the exclusion flag for the ParameterValue object.
     * 
     * @return the exclusion flag
     */
    public boolean isExcluded();
    
    /**
     * Sets the exclusion flag for the ParameterValue object.
     * 
     * @param isExcluded sets the exlusion flag
     */
    public void setExcluded(boolean isExcluded);
    
    /**
     * Gets the operator for the ParameterValue object.
     * 
     * @return the operator
     */
    public ParameterValueOperator getOperator();
    
    /**
     * Sets the operator for the ParameterValue object.
     * 
     * @param operator sets the operator
     */
    public void setOperator(ParameterValueOperator operator);
    
    /**
     * Gets the value of the ParameterValue object.
     * 
     * @return the string value
     */
    public String getStringValue();
    
    /**
     * Sets the value of the ParameterValue object.
     * 
     * @param value value of the ParameterValue object
     */
    public void setStringValue(String value) throws InvalidParameterValueException;
    
    /**
     * Gets the value of the ParameterValue object.
     * 
     * @return the numeric value
     */
    public double getNumericValue();
    
    /**
     * Sets the value of the ParameterValue object.
     * 
     * @param value value of the ParameterValue object
     */
    public void setNumericValue(double value);
    
    /**
     * Gets the value of the ParameterValue object.
     * 
     * @return the member value
     */
    public Member getMemberValue();
    
    /**
     * Sets the value of the ParameterValue object.
     * 
     * @param value value of the ParameterValue object
     */
    public void setMemberValue(Member value) throws InvalidParameterValueException;
    
    /**
     * Gets the value of the ParameterValue object.
     * 
     * @return the member set value
     */
    public MemberSet getMemberSetValue();
    
    /**
     * Sets the value of the ParameterValue object.
     * 
     * @param value value of the ParameterValue object
     * @throws InvalidParameterValueException
     */
    public void setMemberSetValue(MemberSet value) throws InvalidParameterValueException;
    
    /**
     * Gets the value of the ParameterValue object.
     * 
     * @return the member range value
     */
    public MemberRange getMemberRangeValue();
    
    /**
     * Sets the value of the ParameterValue object.
     * 
     * @param from starting member value
     * @param to ending member value
     * @throws InvalidParameterValueException
     */
    public void setMemberRangeValue(Member from, Member to) throws InvalidParameterValueException;
}
