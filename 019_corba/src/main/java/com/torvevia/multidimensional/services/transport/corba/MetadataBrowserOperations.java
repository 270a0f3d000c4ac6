/*
 * Declares the operations a remote metadata browser exposes over the CORBA transport. Items are
 * addressed either as MetadataItemType values, which carry a type, a name, a parent chain and an
 * optional expression, or as selection-path strings. One group of calls drills through items and
 * selects or unselects them. Another renders the browser through a ViewSpec. The rest manage
 * favorite filters and custom groups, and open member-set browsers for a hierarchy.
 */
package com.torvevia.multidimensional.services.transport.corba;

public interface MetadataBrowserOperations
{
    void drillDown(MetadataItemType path) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void drillUp(MetadataItemType path) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * The mode is one of the six MetadataSelectType constants, sent on the wire as an unsigned
     * long index into its value table; paths may hold several items.
     */
    void select(MetadataSelectType selectType, MetadataItemType[] paths) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Start and end are separate MetadataItemType values, each marshalled with its own parent
     * chain.
     */
    void selectRange(MetadataItemType start, MetadataItemType end) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void unselect(MetadataSelectType selectType, MetadataItemType[] paths) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    void unselectRange(MetadataItemType start, MetadataItemType end) throws MdasTransportException, MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Declares only the runtime transport exception, so a caller need not handle
     * MdasTransportException here as it must for select and unselect.
     */
    void unselectAll() throws MdasTransportRuntimeException;

    /**
     * A MetadataViewSpec passed here adds ancestry, selection, search and display-option fields
     * after the startRange and endRange of its base.
     */
    XMLServiceResponse getRepresentation(ViewSpec viewSpec) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    int getId() throws MdasTransportRuntimeException;

    void close() throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    FavoriteFilterResult addFavoriteFilter1(String name, int flags) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * Differs from addFavoriteFilter1 only by the ConditionDescriptor argument.
     */
    FavoriteFilterResult addFavoriteFilter(String name, int flags, ConditionDescriptor descriptor) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void addSerializedFavoriteFilter(String serializedFavoriteFilter) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    void removeFavoriteFilters(String[] selectionPaths) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    /**
     * The returned browser is a separate remote object scoped to one dimension and hierarchy, both
     * given as selection paths.
     */
    MemberSetBrowser getMemberSetBrowserForHierarchy(String dimensionSelectionPath, String hierarchySelectionPath) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException;

    MemberSetBrowserForCustomGroup getMemberSetBrowserForCustomGroup(String dimensionSelectionPath, String hierarchySelectionPath, String customGroupName) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException;

    MemberSetBrowser getMemberSetBrowser(String memberSetSelectionPath) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException;

    String query(String query) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    CustomGroupResult addCustomGroup(CustomGroupDescriptor descriptor) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException;

    void addSerializedCustomGroups(String customGroupsHierarchyPath, String[] serializedCustomGroups) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    CustomGroupResult editCustomGroup(String customGroupSelectionPathToEdit, CustomGroupDescriptor newCustomGroup) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException;

    void removeCustomGroup(String customGroupHierarchyPath, String customGroupSelectionPath) throws MdasTransportCommunicationException, MdasTransportRuntimeException;

    CustomGroupDescriptor getCustomGroup(String customGroupHierarchyPath, String customGroupSelectionPath) throws MdasTransportCommunicationException, MdasTransportException, MdasTransportRuntimeException;

    /**
     * Takes string paths, not MetadataItemType values, like the other hierarchy queries below.
     */
    LevelDescriptor[] getHierarchyLevelDescriptors(String dimensionSelectionPath, String hierarchySelectionPath) throws MdasTransportRuntimeException, MdasTransportCommunicationException;

    boolean isSingleRootNodeHierarchy(String dimensionSelectionPath, String hierarchySelectionPath) throws MdasTransportRuntimeException, MdasTransportCommunicationException;
}
