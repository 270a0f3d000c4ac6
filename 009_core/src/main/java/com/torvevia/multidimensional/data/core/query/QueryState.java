package com.torvevia.multidimensional.data.core.query;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.core.query.properties.UnpopulatedViewAxesAsEmptySetsPropertyAccessor;
import com.torvevia.multidimensional.data.core.result.axisordinalvalidators.AxisOrdinalValidator;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;

import java.util.Properties;
import java.util.Set;

/** Abstract superclass for a view on an MDX state object. */
public abstract class QueryState
{
    /** Properties class that contains query settings. */
    private final Properties perfHints;
    
    /**
     * @param perfHints object holding perfhints.
     */
    protected QueryState(Properties perfHints)
    {
        // Stored as given; isDimensionPropertyEnabled and areEmptyAxesTreatedAsEmptySets read
        // these hints on every call.
        this.perfHints = perfHints;
    }
    
    public abstract void close();
    
    /**
     * @return number of axes in the view
     */
    public abstract int getViewAxisCount();
    
    /**
     * @return number of axes in the slicer
     */
    public abstract int getSliceAxisCount();
    
    /**
     * @return the number of axes in the query
     */
    public abstract int getAxisCount();
    
    /**
     * @param axisOrdinal to inspect
     * @return the axis type for a given axis
     */
    public AxisType getAxisType(int axisOrdinal)
    {
        // Throws IllegalArgumentException before any lookup, so an out-of-range ordinal never
        // falls through to be reported as a slice axis.
        validateAxisOrdinal(axisOrdinal);
        AxisType axisType = AxisType.VIEW;
        // View axes occupy ordinals 0 to getViewAxisCount()-1 and slice axes follow them; with 2
        // view axes, ordinal 2 is the first slice axis.
        if(axisOrdinal >= getViewAxisCount())
        {
            axisType = AxisType.SLICE;
        }
        return axisType;
    }
    
    /**
     * @param axisOrdinal to inspect
     * @return the number of hierarchies on the specified axis
     */
    public abstract int getAxisHierarchyCount(int axisOrdinal);
    
    /**
     * @return the length of the non-empty slicer, 1 if empty
     */
    public abstract int getSliceAxisLength();
    
    /**
     * Check if an axis contains a given hierarchy uniquename
     * 
     * @param axisOrdinal number of the axis
     * @param hierarchyUniqueName hierarchyUniqueName to search for
     * @exception IllegalArgumentException if axisordinal and or hierarchy are not found
     * @return true if the axis contains the hierarchy
     */
    public abstract boolean axisContainsHierarchy(int axisOrdinal, String hierarchyUniqueName);
    
    /**
     * @param axisOrdinal number normal to the inspected axis
     * @return true iff the user asked for the axis to not display the leaf-most members
     */
    public abstract boolean isAxisNullFiltered(int axisOrdinal);
    
    /**
     * Get the hierarchy unique name for a specfic axisOrdinal/hierachyOrdinal
     * 
     * @param axisOrdinal
     * @param hierarchyOrdinal
     * @exception IllegalArgumentException if axisordinal and or hierarchy are not found
     * @return hierarchyuniquename in the specified axis and hierachy ordinal
     */
    public abstract String getHierarchyUniqueName(int axisOrdinal, int hierarchyOrdinal);
    
    /**
     * @param axisOrdinal
     * @param hierarchyUniqueName
     * @exception IllegalArgumentException if axisordinal and or hierarchy are not found
     * @return a helper object representing the metadata information of this hierarchy,
     *         Either a Hierarchy, MeasuresHierachy, ...
     */
    public abstract OdaHierarchy getMetadataHierarchy(int axisOrdinal, String hierarchyUniqueName);
    
    /**
     * @param memberUniqueName
     * @return Is memberUniqueName the unique name of a user-defined calculation
     */
    public abstract boolean isMemberUserCalculation(String memberUniqueName);
    
    /**
     * @param memberUniqueName
     * @return True if the uniquename is a transient name
     */
    public abstract boolean isMemberTransient(String memberUniqueName);
    
    /**
     * @param axisOrdinal
     * @param memberUniqueName
     * @return True if the uniquename is a transient name
     */
    public abstract boolean isMemberTransient(int axisOrdinal, String memberUniqueName);
    
    /**
     * @param memberUniqueName
     * @param type
     * @return is memberuniquename of the specified type, either transient or non-transient
     */
    public abstract boolean isTransientType(String memberUniqueName, MemberType type);
    
    /**
     * In case axis is invalid or uniquename is not found on it
     * 
     * @param axisOrdinal number of the axis
     * @param memberUniqueName transient member uniquename
     * @param type transient or non-tansient
     * @exception IllegalArgumentException
     * @return is memberuniquename of the specified type, either transient or non-transient
     */
    public abstract boolean isTransientType(int axisOrdinal, String memberUniqueName, MemberType type);
    
    /**
     * @param calcUniqueName
     * @return the caption a calculation member should have
     */
    public abstract String getCalculationCaption(String calcUniqueName);
    
    /**
     * @param axisOrdinal
     * @param measureUniqueName
     * @return the caption a nonNullFiltered member should have
     */
    public abstract String getTransientMemberCaption(int axisOrdinal, String measureUniqueName);
    
    /**
     * @param axisOrdinal
     * @param member
     * @return the unique name a nonNullFiltered member should have
     */
    public abstract String getTransientMemberName(int axisOrdinal, String member);
    
    /**
     * @param axisOrdinal number of the axis
     * @return HierarchicalOrder in place
     */
    public abstract HierarchicalOrder getHierarchicalOrder(int axisOrdinal);
    
    /**
     * Verifies if format of all members in member set is percent.
     * 
     * @param members Set of members to be tested
     * @return true if percent format is used
     */
    public abstract boolean isPercentFormatted(Set<String> members);
    
    /**
     * 
     * @param calcName calculation Name
     * @return 0 if its leftmost calc, X (less than or equal to) otherwise. Could assume that absPos will be passed non-null (for 
     * calculations)
     */
    public abstract int getCalculationDepth(String calcName);

    /** 
     * Based on the query properties, determine if the specified dimension property is enabled.  
     * 
     * @param prop - The DimensionProperty
     * @return true if the property is enabled, otherwise false
     */    
    public boolean isDimensionPropertyEnabled(DimensionProperty prop)
    {
        // If the property is PARENT_UNIQUE_NAME or MEMBER_TYPE it defaults to true
        boolean defValue = (prop == DimensionProperty.PARENT_UNIQUE_NAME || prop == DimensionProperty.MEMBER_TYPE);
        // A hint missing from the perf hints falls back to defValue, so PARENT_UNIQUE_NAME and
        // MEMBER_TYPE are on unless a hint turns them off, and every other property is off unless
        // a hint turns it on.
        return PropertyHelper.getBooleanPropertyValue(perfHints, prop.toString(), defValue);
    }
    
    /**
     * @return true if value cell is disabled
     */
    public abstract boolean isValueDisabled();
    
    /**
     * @return true if formattedValue cell is disabled
     */
    public abstract boolean isFormattedValueDisabled();
    
    /**
     * @param cellProperty
     * @return true if the cell property is enabled
     */
    public abstract boolean isCellPropertyEnabled(CellProperty cellProperty);

    /**
     * This method raises an exception in case the input axisOrdinal is invalid
     * @param axisOrdinal the value to validate
     * @throws IllegalArgumentException if the input axisOrdinal is not valid
     */
    public void validateAxisOrdinal(int axisOrdinal) {
    	// The validator is created on first use rather than in the constructor, because it is
    	// built from this object and the subclass state it reads may not be ready while the
    	// constructor runs.
    	createAxisOrdinalValidator();
    	axisOrdinalValidator.validateAxisOrdinal(axisOrdinal);
    }
    
    /**
     * Read from the same perf hints given to the constructor, so the answer is fixed by the
     * properties this state was created with.
     */
    public boolean areEmptyAxesTreatedAsEmptySets() {
    	return UnpopulatedViewAxesAsEmptySetsPropertyAccessor.getInstance(perfHints).read();
    }
    
    /**
     * True when no view axis holds a hierarchy, so only the slicer shapes the query; with zero
     * view axes the loop never runs and the result is true.
     */
    public boolean isContextOnlyQuery(){
    	for (int i=0; i < getViewAxisCount(); i++) {
    		if (getAxisHierarchyCount(i) > 0) return false;
    	}
    	return true;
    }
    
    /**
     * This method raises an exception in case the input axisOrdinal is invalid
     * @param axisOrdinal the value to validate
     * @throws IllegalArgumentException if the input axisOrdinal is not valid
     */
    protected void validateViewAxisOrdinal(int axisOrdinal) {
    	// Creates the same lazily built validator as validateAxisOrdinal, so either method may be
    	// called first.
    	createAxisOrdinalValidator();
    	axisOrdinalValidator.validateViewAxisOrdinal(axisOrdinal);
    }
    
    /**
     * Not synchronized, so two threads calling this at the same time may each build a validator;
     * the last one assigned is kept.
     */
    private void createAxisOrdinalValidator() {
    	if (axisOrdinalValidator == null) {
    		axisOrdinalValidator = AxisOrdinalValidator.getInstance(this);
    	}
    }
    
    private AxisOrdinalValidator axisOrdinalValidator;
}
