/*
 * Declares the client-side contract for one multidimensional query. Callers rearrange its layout
 * by axis, hierarchy and dimension, and attach filters, sorts, subtotals, exceptions and
 * conditions. They then run it through getRepresentation, subset, drillMember or
 * getPreviousOrNextTupleIndex, each of which may throw QueryTooLargeException. Each add method
 * returns a String, and its remove, modify or enable counterparts take a String identifier.
 * saveState likewise returns a String that restoreState and deleteState take. Query state can also
 * be written out as XML strings or pushed onto an undo stack.
 */
package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.CalculationDependencyException;
import com.torvevia.multidimensional.services.ConditionDescriptor;
import com.torvevia.multidimensional.services.CustomGroupMissingMemberException;
import com.torvevia.multidimensional.services.DrillOperationDescriptor;
import com.torvevia.multidimensional.services.DrillServiceResponse;
import com.torvevia.multidimensional.services.ExceptionDescriptor;
import com.torvevia.multidimensional.services.HierarchyConflictException;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidQueryStateException;
import com.torvevia.multidimensional.services.MemberDescriptor;
import com.torvevia.multidimensional.services.PreviousOrNextTupleIndexDescriptor;
import com.torvevia.multidimensional.services.QuerySubsetDescriptor;
import com.torvevia.multidimensional.services.QueryTooLargeException;
import com.torvevia.multidimensional.services.RriDestination;
import com.torvevia.multidimensional.services.RriOperationDescriptor;
import com.torvevia.multidimensional.services.RriResult;
import com.torvevia.multidimensional.services.ServiceResponse;
import com.torvevia.multidimensional.services.SortDescriptor;
import com.torvevia.multidimensional.services.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.SubTotalOperationEnum;
import com.torvevia.multidimensional.services.SubTotalPositionEnum;
import com.torvevia.multidimensional.services.SubTotalTypeEnum;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;

import java.util.Collection;

/**
 * Closeable resolves to a type in this same package, since nothing imports it and java.lang has no
 * Closeable.
 */
public interface Query extends Closeable
{
    public String getUniqueIdentifier();
    // true if repair is required for this query
    public boolean repaired();
    
    /******** Apperance Section **********/
    public void swapAxes(AxisType axis1, AxisType axis2);
    public void swapHierarchies(String hierarchy1, String hierarchy2) throws HierarchyConflictException;
    public void removeHierarchy(String hierarchyName) throws HierarchyConflictException;
    /**
     * Takes the same arguments as moveHierarchy but also declares InvalidQueryStateException, so
     * callers must handle both checked exceptions.
     */
    public void moveHierarchyValidRepresentation(String hierarchyName,
            AxisType axis, int position) throws InvalidQueryStateException,
            HierarchyConflictException;

    /**
     * Like the other hierarchy and dimension moves, this declares only HierarchyConflictException,
     * while swapAxes above declares no checked exception.
     */
    public void moveHierarchy(String hierarchyName, AxisType axis, int position) throws HierarchyConflictException;
    public void moveDimension(String dimensionName, AxisType axis, int position) throws HierarchyConflictException;

    public void swapDimensions(String dimension1, String dimension2) throws HierarchyConflictException;

    
    /******** Member Section **********/
    public Hierarchy getHierarchy(String uniqueName);
    
    /**
     * getHierarchy above is the non-deprecated lookup and takes a unique name.
     */
    @Deprecated
    public Hierarchy getMeasureHierarchy();

    /******** Filter Section **********/
    @Deprecated
    public String addFilter(MemberDescriptor[] filter, String uniqueIdentifier) throws InvalidExpressionException;
    /**
     * Takes the String returned by addFilter, and the whole filter trio is deprecated, unlike the
     * per-axis null-tuple flag below.
     */
    @Deprecated
    public void removeFilter(String filterID);
    @Deprecated
    public void modifyFilter(String filterID, String newFilterSource) throws InvalidExpressionException;

    /**
     * The flag is set per axis and read back per axis by getFilterNullTuples.
     */
    public void setFilterNullTuples(AxisType axis, boolean filter);
    public boolean getFilterNullTuples(AxisType axis);

    /******** Sort Section **********/
    public String addSortByDescriptor(SortDescriptor sortString);
    /**
     * Takes a String identifier, the same type that addSortByDescriptor returns.
     */
    public void removeSort(String sortString);

    /******** Subtotal Section **********/
    public String addAxisSubTotal(AxisType axis, String hierarchyName, SubTotalPositionEnum subTotalPosition, SubTotalTypeEnum subTotalType, SubTotalOperationEnum subTotalOperation);
    /**
     * The identifier here is the same type of String that addAxisSubTotal returns.
     */
    public void removeAxisSubTotal(String uniqueIdentifier);

    /******** Exception Section **********/
    public String addException(ExceptionDescriptor exceptionDescriptor);
    /**
     * Every exception call after addException addresses the exception by a String identifier, and
     * getExceptionExtraFeatureInfo also takes a descriptor and returns one.
     */
    public void modifyException(String exceptionUniqueIdentifier, ExceptionDescriptor exceptionDescriptor);
    public ExceptionDescriptor getExceptionExtraFeatureInfo(String exceptionUniqueIdentifier, ExceptionDescriptor exceptionDescriptor);
    public void removeException(String exceptionUniqueIdentifier);
    public void setExceptionEnabled(String exceptionUniqueIdentifier, boolean enable);
    /**
     * Returns whole descriptors rather than identifiers.
     */
    public ExceptionDescriptor[] getQueryDesignedExceptions();

    /****** Executioner Section *********/
    public ServiceResponse getRepresentation(ViewSpec viewSpec) throws QueryTooLargeException;

    /********* State Section ********/
    public String toXml();
    /**
     * Unlike toXml, the saving form takes a flag for including the query specification, and the
     * compressed encoded form takes a flag for ignoring measures.
     */
    public String toXMLForSaving(boolean includeQuerySpecification);
    public String getBICSQueryXmlCompressedEncoded(boolean ignoreMeasure);
    
    /***** Execution Subset Section *********/

    /* Return subset of Query result */   
    public Query subset(QuerySubsetDescriptor subsetConditions) throws QueryTooLargeException;

    /***** Execution Filtering Section *********/


    void setCondition(ConditionDescriptor condDesc); // Create new or modify existing condition
    /**
     * Conditions are looked up and reset by a String id, while setCondition takes the whole
     * descriptor.
     */
    ConditionDescriptor getCondition(String id);
    void resetCondition(String id);
    Collection<ConditionDescriptor> getServerConditions(); // returns all server conditions
    /**
     * Takes only an id and a flag, not a descriptor.
     */
    void changeServerConditionActive(String id, boolean active);

    //Get the MemberSetInformation
    public MemberSetBrowser getMemberSetBrowserForCustomGroup(String hierarchyUniqueName, String groupUniqueName);

    /* User can generate a specific state and go back to it when required */
    public String saveState();
    /**
     * Takes the String identifier returned by saveState, and deleteState below takes the same kind
     * of identifier.
     */
    public void restoreState(String uniqueId);
    public void deleteState(String uniqueId);

    public String addStateToUndoStack();

    /**
     * This setter and setTotalPosition both name their flag _parentAxisFirst, while
     * getParentPosition and isTotalBeforeChildren each return a boolean per axis.
     */
    public void setParentPosition(AxisType axis, boolean _parentAxisFirst);
    public void setTotalPosition(AxisType axis, boolean _parentAxisFirst);
    public boolean getParentPosition(AxisType axis);
    /**
     * Returns a plain int index and, like the other execution calls, may throw
     * QueryTooLargeException.
     */
    public int getPreviousOrNextTupleIndex(PreviousOrNextTupleIndexDescriptor descriptor) throws QueryTooLargeException;

    public StructureInfoDescriptor getStructureInfo();
    public boolean isTotalBeforeChildren(AxisType axis);

    // Perform drill-operation on Axis
    public DrillServiceResponse drillMember(DrillOperationDescriptor onAxis) throws QueryTooLargeException;

    // Setting whether an Axis is compacted.
    public void setAxisCompacted(AxisType axis, boolean isCompacted);
    public boolean isAxisCompacted(AxisType axis);
    
    // Gets issued Rri's
    public RriDestination[] getRriDestinations();
    // Process RRI Operation
    public RriResult processRri(RriOperationDescriptor rriOp);
    
    /**
     * Both custom-group calls identify the group by hierarchy name plus custom group unique name.
     * Removal also takes a flag for dependent measures and may throw
     * CalculationDependencyException.
     */
    public void materializeTransientHierarchy(String hierarchyName, String customGroupUniqueName) throws CustomGroupMissingMemberException;
    public void removeCustomGroup(String hierarchyName, String customGroupUniqueName, boolean removeDependentMeasures) throws CalculationDependencyException;
}
