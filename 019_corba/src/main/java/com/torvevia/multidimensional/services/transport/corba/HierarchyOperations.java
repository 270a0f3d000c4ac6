/*
 * Declares the remote operations on a hierarchy. They cover changing its member set by unique
 * names, drilling and reordering members, managing calculations and dynamic calculations, setting
 * aggregation, choosing attributes, levels and display types, and adding or applying selections
 * made through browsers. Failures are reported through three transport exception types, but each
 * method declares its own subset. The attribute and display-type methods declare only
 * MdasTransportRuntimeException, and the total-visibility accessors declare none.
 */
package com.torvevia.multidimensional.services.transport.corba;

public interface HierarchyOperations
{
    /**
     * Members are passed as unique-name strings, and the array form lets several members be
     * drilled in one call.
     */
    void drillMember(String[] memberUniqueNames, boolean isDrillTop) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Takes a single unique name and, unlike drillMember, does not declare MdasTransportException.
     */
    void drillMemberFocus(String memberUniqueName, boolean isDrillTop) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Places members by a numeric index; reorderMembersBySiblingMemberName places them relative to
     * a sibling's unique name instead.
     */
    void reorderMembers(String[] memberUniqueNames, int index, boolean isTopDepth) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void reorderMembersBySiblingMemberName(String[] memberUniqueNames, String siblingMemberUniqueName, boolean isTopDepth) throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    void addMembers( String[] memberUniqueNames ) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * addItems and setItems take item unique names rather than member names, and they do not
     * declare MdasTransportException, unlike addMembers and setMembers.
     */
    void addItems( String[] itemUniqueNames ) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeMembers( String[] memberUniqueNames ) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void keepMembersRemoveAllOthers(String[] memberUniqueNames) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setMembers(String[] memberUniqueNames) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void setItems( String[] itemUniqueNames ) throws MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    MemberDisplayOptionEnum[] getDisplayOptions() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    MemberDisplayOptionEnum[] getDisplayOptionsForAttribute(String attributeName) throws MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    CalculationOperatorDescriptor[] getCalculationOperators() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    void validateCalculation(String memberUniqueName, String displayName) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * addCalculation returns a String. modifyCalculation identifies its target by a member unique
     * name, while removeCalculation and forceRemoveCalculation use a calculation unique name.
     */
    String addCalculation(CalculationDescriptor calcDescr) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void modifyCalculation(String memberUniqueName, CalculationDescriptor calcDescr) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeCalculation( String calcUniqueName ) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    /**
     * Unlike removeCalculation, this method does not declare MdasTransportException.
     */
    void forceRemoveCalculation( String calcUniqueName ) throws MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    String getCustomCalculationExpression( String calcUniqueName ) throws MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    /**
     * Dynamic calculations have their own add, modify and remove methods keyed by dcUniqueName,
     * separate from the plain calculation methods.
     */
    String addDynamicCalculation(DynamicCalculationDescriptor mdDc) throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;
    
    void modifyDynamicCalculation(String dcUniqueName, DynamicCalculationDescriptor mdDc) throws MdasTransportException,
            MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    void removeDynamicCalculation(String dcUniqueName) throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    void setAggregation( AggregationDescriptor aggrDescr ) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     *
     * @return Type of axis the hierarchy is on.
     * @throws MdasTransportRuntimeException
     */
    AxisType getAxisType() throws MdasTransportRuntimeException;

    /**
     *
     * @return Name of the dimension to which the hierarchy belongs.
     * @throws MdasTransportRuntimeException
     */
    String getDimensionUniqueName() throws MdasTransportRuntimeException;

    /**
     * Both of these queries return the transport KeyValueContainer value type, which holds
     * parallel key and value string arrays rather than a Java Map.
     */
    com.torvevia.multidimensional.services.transport.corba.KeyValueContainer getMemberProperties(String memberUniqueName) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    com.torvevia.multidimensional.services.transport.corba.KeyValueContainer getDefaultAttributeDisplayTypes() throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Gives two ways to obtain a MemberSetBrowser: one shaped by a BrowseMembersDescriptor and one
     * with no arguments.
     */
    MemberSetBrowser browseMembersByDescriptor(final BrowseMembersDescriptor descr) throws MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException;

    MemberSetBrowser browseMembers() throws MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException;

    /**
     * Browser selections are identified by int ids. The member-set and metadata browsers each have
     * their own add and apply pair, and only the metadata apply returns a result.
     */
    void addMemberSetBrowserSelection (int selectionId) throws MdasTransportException, MdasTransportRuntimeException;

    void applyMemberSetBrowserSelection (int selectionId) throws MdasTransportException, MdasTransportRuntimeException;

    void addMetadataBrowserSelection(int memberUniqueNameListBrowserIndex) throws MdasTransportException, MdasTransportRuntimeException;

    ApplyMetadataResult applyMetadataBrowserSelection(int memberUniqueNameListBrowserIndex) throws MdasTransportException, MdasTransportRuntimeException;

    void setExpandToLevel(int levelNum) throws MdasTransportException, MdasTransportRuntimeException;

    void setLevelVisibility(String levelUniqueName, boolean isVisible) throws MdasTransportException, MdasTransportRuntimeException;

    LevelDescriptor[] getLevelDescriptors() throws MdasTransportException, MdasTransportRuntimeException;

    /**
     * Both attribute queries return HierarchyAttribute arrays, while the editing methods below
     * take attribute unique names.
     */
    HierarchyAttribute[] getAllAttributes() throws MdasTransportRuntimeException;

    HierarchyAttribute[] getAttributes() throws MdasTransportRuntimeException;

    void addAttributes(String[] attributeUniqueNames) throws MdasTransportRuntimeException;
    
    /**
     * Adds at a given position index, whereas addAttributes takes no position.
     */
    void insertAttributes(String[] attributeUniqueNames, int index) throws MdasTransportRuntimeException;

    void removeAttributes(String[] attributeUniqueNames) throws MdasTransportRuntimeException;

    void clearAttributes() throws MdasTransportRuntimeException;
    
    /**
     * Replaces existing attributes with the list passed in.
     * 
     * @param attributeUniqueNames
     */
    void replaceAttributes(String[] attributeUniqueNames, int axisId) throws MdasTransportRuntimeException;

    /**
     * The default result-set member display type travels as a plain int in both the getter and the
     * setter, not as an enum.
     */
    int getDefaultResultSetMemberDisplayType() throws MdasTransportRuntimeException;

    void setDefaultResultSetMemberDisplayType(int memberDisplayType) throws MdasTransportRuntimeException;
    
    /**
     * Uses TotalVisibilityEnum and declares no transport exceptions, so callers have no checked
     * failure to handle.
     */
    void setTotalVisibility(TotalVisibilityEnum totalVisibility);
    
    TotalVisibilityEnum getTotalVisibility();

    /**
     * Declares the communication exception, so the close call itself can fail.
     */
    void close() throws MdasTransportCommunicationException, MdasTransportRuntimeException;
}
