/*
 * Immutable filter on a measure, a level, an operator and its operands, created only through
 * getInstance. getInstance draws a fresh unique name from UniqueNameGenerator for each instance.
 * The operands are copied into a private list at construction and exposed read-only. The unique
 * name plays no part in equals or hashCode, so two filters built from the same arguments compare
 * equal.
 */
package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of the Filter interface. This simple filter represents
 * filter options similar to those allowed by MDX.
 *
 * @see Filter
 */
public class OdaTransientHierarchyFilter implements Filter 
{
    private final String uniqueName;
    private final String measureUniqueName;
    private final FilterOperator operator;
    private final List<Object> operands;
    private final Level level;

    /**
     * Allow the creation of new instances, each with a generated unique name.
     */
    public static OdaTransientHierarchyFilter getInstance(String measureUniqueName, Level level, FilterOperator operator, 
    													   Object... operands){
    	return new OdaTransientHierarchyFilter(UniqueNameGenerator.getInstance().generateUniqueName(), measureUniqueName, level,  operator, operands);
    }
    
    /**
     * Don't allow the creation of new instances outside this class.
     */
    private OdaTransientHierarchyFilter(String uniqueName, String measureUniqueName, Level level, FilterOperator operator, 
									    Object... operands)
    {
        this.uniqueName = uniqueName;
        this.measureUniqueName = measureUniqueName;
        this.operator = operator;
        this.level = level;
        // The operands array is read here: passing no operands gives an empty list, while passing
        // a null array throws a NullPointerException on operands.length.
        this.operands = new ArrayList<Object>(operands.length);
        for(Object operand : operands){
        	this.operands.add(operand);
        }
    }

    @Override
    public String getUniqueName()
    {
    	 return this.uniqueName;
    }
    
    @Override
    public String getMeasureUniqueName()
    {
        return this.measureUniqueName;
    }

    @Override
    public FilterOperator getFilterOperator()
    {
        return this.operator;
    }

    @Override
    public List<Object> getOperands()
    {
        // Callers get a read-only view of the internal list, so the operands cannot be changed
        // through this method.
        return Collections.unmodifiableList(this.operands);
    }

    @Override
    public Level getLevel()
    {
        return this.level;
    }
    
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof OdaTransientHierarchyFilter))
        {
            return false;
        }

        OdaTransientHierarchyFilter otherFilter = (OdaTransientHierarchyFilter)other;

        final boolean measureNamesAreEqual = (this.measureUniqueName == null && otherFilter.measureUniqueName == null) 
        									 || (this.measureUniqueName != null && this.measureUniqueName.equals(otherFilter.measureUniqueName)); 
        
        final boolean operandsAreEqual =(this.operands == null && otherFilter.operands == null ) ||  
        						  		(this.operands != null && this.operands.equals(otherFilter.operands));
        
        // Levels match when both are null or when both have the same name, so distinct level
        // objects with equal names count as the same level.
        final boolean levelsAreEquals = (this.level == null && otherFilter.level == null) || 
        				                (this.level != null && otherFilter.level != null && this.level.getName().equals(otherFilter.level.getName()));

        return  measureNamesAreEqual &&
                operandsAreEqual &&  
                levelsAreEquals &&
                otherFilter.operator == this.operator;
    }

    @Override
    public int hashCode()
    {
    	// Level is left out of the hash, which stays consistent with equals because equal filters
    	// still share measure, operator and operands. For example, two filters that differ only in
    	// level get the same hash but are not equal.
    	return (measureUniqueName == null ? 0 : measureUniqueName.hashCode()) +
		   	   (operator == null ? 0 : operator.hashCode())  +
		   	   (operands == null ? 0 : operands.hashCode());
    }
}
