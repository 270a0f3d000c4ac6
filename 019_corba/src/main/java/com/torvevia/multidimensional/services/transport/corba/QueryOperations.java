/*
 * Declares the operations on a remote multidimensional query. They cover moving hierarchies and
 * dimensions across axes, filters, conditions, sorts, subtotals, exceptions, drilling, per-axis
 * display settings, XML output and fetching result representations. Most methods declare
 * MdasTransportCommunicationException and MdasTransportRuntimeException. Those taking names,
 * positions or descriptors that address query parts often add MdasTransportException. getName and
 * getUniqueIdentifier declare nothing.
 */
package com.torvevia.multidimensional.services.transport.corba;

public interface QueryOperations
{
    /**
     * Like the three XML methods below, this declares only MdasTransportRuntimeException and no
     * communication exception.
     */
    boolean repaired() 
        throws MdasTransportRuntimeException;

    /**
     * Addresses whole axes by AxisType, while the hierarchy and dimension swaps take unique names;
     * only those name-based swaps also declare MdasTransportException.
     */
    void swapAxes(AxisType axis1, AxisType axis2) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void swapHierarchies(String hierarchy1UniqueName, String hierarchy2UniqueName) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeHierarchy(String hierarchyUniqueName) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Takes a hierarchy unique name, a target axis and an int index;
     * moveHierarchyValidRepresentation and moveDimension take the same three kinds of argument.
     */
    void moveHierarchy(String hierarchyUniqueName, AxisType axis, int index) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void moveHierarchyValidRepresentation(String hierarchyUniqueName, AxisType axis, int index) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void moveDimension(String dimensionUniqueName, AxisType axis, int index) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void swapDimensions(String dimension1UniqueName, String dimension2UniqueName) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Each of the three serialisation methods returns a String; the boolean arguments of the
     * latter two select variants whose effect the interface does not define.
     */
    String toXml()
        throws MdasTransportRuntimeException;

    String toXMLForSaving(boolean wisForMebi)
        throws MdasTransportRuntimeException;

    String getBICSQueryXmlCompressedEncoded(boolean forSaving)
        throws MdasTransportRuntimeException;

    /**
     * Returns another Query, which as an IDL interface type travels as an object reference, the
     * form QueryHelper reads and writes, not as a copied value.
     */
    Query subset(QuerySubsetDescriptor subsetRequest) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void close() 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * getName and getUniqueIdentifier declare no exceptions, so callers get no declared transport
     * exception from them.
     */
    String getName();

    String getUniqueIdentifier();

    int getPreviousOrNextTupleIndex(PreviousOrNextTupleIndexDescriptor previousOrNextTupleIndexDescriptor) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Takes an array of member descriptors plus a filter string and returns a String; removeFilter
     * and modifyFilter address a filter by a String name.
     */
    String addFilter(MemberDescriptor[] filterMembers, String filterString) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeFilter(String filterName) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void modifyFilter(String filterName, String filterString) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Null-tuple filtering, parent position, total position and axis compaction are each set and
     * read per AxisType through a setter and a matching getter, with isTotalBeforeChildren as the
     * getter for setTotalPosition.
     */
    void setFilterNullTuples(AxisType axisType, boolean filterNullTuples) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    boolean getFilterNullTuples(AxisType axisType) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * getCondition and resetCondition address a condition by String name, while setCondition takes
     * the whole descriptor.
     */
    ConditionDescriptor getCondition(String conditionName)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setCondition(ConditionDescriptor condition)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void resetCondition(String conditionName)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * The add methods for sorts, subtotals and exceptions return a String, and the matching remove
     * and modify methods take a String name or identifier.
     */
    String addSortByDescriptor(SortDescriptor sortDescriptor)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeSort(String sortUniqueName)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Places a subtotal on one axis for a member given by unique name, with position, type and
     * operation passed as three separate arguments.
     */
    String addAxisSubTotal(AxisType axisType, String memberUniqueName, SelectSubTotalPosition position, SelectSubTotalType type,
            SelectSubTotalOperation operation)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeAxisSubTotal(String subTotalUniqueName)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    String addException(ExceptionDescriptor descriptor)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void modifyException(String uniqueIdentifier, ExceptionDescriptor descriptor)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    ExceptionDescriptor getExceptionExtraFeatureInfo(String uniqueIdentifier, ExceptionDescriptor descriptor)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeException(String uniqueIdentifier)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setExceptionEnabled(String uniqueIdentifier, boolean active)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    ExceptionDescriptor[] getQueryDesignedExceptions()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Result data is requested with a ViewSpec and returned as a ServiceResponse; this call also
     * declares MdasTransportException.
     */
    ServiceResponse getRepresentation(ViewSpec viewSpec) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    Hierarchy getHierarchy(String hierarchyUniqueName)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    Hierarchy getMeasureHierarchy()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void restoreState(String queryStateUniqueIdentifier)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setParentPosition(AxisType axis, boolean parentPosition)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    boolean getParentPosition(AxisType axis)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setTotalPosition(AxisType axis, boolean totalPosition)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    boolean isTotalBeforeChildren(AxisType axis)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    StructureInfoDescriptor getStructureInfo()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * drillMember returns its own DrillServiceResponse, while the drill mode set and read by the
     * next two methods is one QueryDrillModeEnum for the query as a whole rather than a per-axis
     * setting.
     */
    DrillServiceResponse drillMember(DrillOperationDescriptor drillOperationDescriptor) 
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setDrillMode(QueryDrillModeEnum drillMode) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    QueryDrillModeEnum getDrillMode() 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setAxisCompacted(AxisType axisType, boolean isCompacted)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    boolean isAxisCompacted(AxisType axisType)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;    

    /**
     * getRriDestinations returns an array of RriDestination and processRri turns a descriptor into
     * an RriResult; only processRri also declares MdasTransportException.
     */
    RriDestination[] getRriDestinations()
        throws MdasTransportCommunicationException, MdasTransportRuntimeException;    

    RriResult processRri(RriOperationDescriptor rriOperationDescriptor)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;    

    /**
     * Server conditions are listed as descriptors and switched by name with a boolean; both calls
     * declare all three transport exceptions.
     */
    ConditionDescriptor[] getServerConditions()
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void changeServerConditionActive(String conditionName, boolean active)
        throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * The last three methods list the same three exceptions in another order, which makes no
     * difference in Java.
     */
    void materializeTransientHierarchy(String transientHierarchyName, String newHierarchyName) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException;

    void removeCustomGroup(String originalHierarchyName, String customMemberSetRepresentative, boolean removeFromAllOccurences) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException;

    MemberSetBrowser getMemberSetBrowserForCustomGroup(String originalHierarchyName, String customMemberSetRepresentative) 
        throws MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException;
    
}
