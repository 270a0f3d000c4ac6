package com.torvevia.multidimensional.services.transport.corba;

/**
 * <code>MemberSetBrowserOperations</code> specifies the operations that 
 * should be implemented by the remote MemberSetBrowser. This interface 
 * encapsulates the CORBA IDL interface for MemberSetBrowser object.
 * 
 * @see MemberSetBrowser
 */
public interface MemberSetBrowserOperations
{
    /**
     * Drilldown of a target metadata object under a given dimension or hierarchy. 
     * This operation does not act on the rest of the tree.
     * 
     * @param target the target metadata object to be drilled down.
     * @exception MdasTransportException thrown when an error has occurred.
     * @exception MdasTransportCommunicationException thrown when a communication 
     *  error occurs.
     * @exception MdasTransportRuntimeException thrown when a runtime exception as 
     *  occured.
     */
    public void drillDown( MetadataItemType target ) throws MdasTransportException,
            MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    /**
     * Drilldown a target member instance. 
     * This operation does not act on the rest of the tree.
     * 
     * @param memberToDrillDown the target member instance to be drilled down.
     * @exception MdasTransportException thrown when an error has occurred.
     * @exception MdasTransportCommunicationException thrown when a communication 
     *  error occurs.
     * @exception MdasTransportRuntimeException thrown when a runtime exception as 
     *  occured.
     */
    public void drillDownByMemberInstance( MemberInstanceDescriptor memberToDrillDown )
            throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    /**
     * Drillup of a target metadata object under a given dimension or hierarchy. 
     * This operation does not act on the rest of the tree.
     * 
     * @param target the target metadata object to be drilled up.
     * @exception MdasTransportException thrown when an error has occurred.
     * @exception MdasTransportCommunicationException thrown when a communication 
     *  error occurs.
     * @exception MdasTransportRuntimeException thrown when a runtime exception as 
     *  occured.
     */
    public void drillUp( MetadataItemType target ) throws MdasTransportException,
            MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    /**
     * Drillup a target member instance. 
     * This operation does not act on the rest of the tree.
     * 
     * @param memberToDrillUp the target member instance to be drilled up.
     * @exception MdasTransportException thrown when an error has occurred.
     * @exception MdasTransportCommunicationException thrown when a communication 
     *  error occurs.
     * @exception MdasTransportRuntimeException thrown when a runtime exception as 
     *  occured.
     */
    public void drillUpByMemberInstance( MemberInstanceDescriptor memberToDrillUp )
            throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    /**
     * Select member instances using select specifications.
     * 
     * @param selectDescriptor an array of <code>SelectDescriptors</code> specifying the member instances 
     * to select.
     * @exception MdasTransportException thrown when an error has occurred.
     * @exception MdasTransportCommunicationException thrown when a communication 
     *  error occurs.
     * @exception MdasTransportRuntimeException thrown when a runtime exception as 
     *  occured.
     */
    public void selectByDescriptors( SelectDescriptor[] selectDescriptor )
            throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    /**
     * Verify that the target members are correctly member instances of their 
     * targets dimension/hierarachy. Return <code>true</code> if the targets are 
     * valid memebr instances. <code>false </code> if one of the targets 
     * has been moved or never defined under its dimension/hierarchy.
     * 
     * @param verifyDescriptor a <code>SelectDescriptor</code> 
     * specifying the member instances to verify.
     * @exception MdasTransportException thrown when an error has occurred.
     * @exception MdasTransportCommunicationException thrown when a communication 
     *  error occurs.
     * @exception MdasTransportRuntimeException thrown when a runtime exception as 
     *  occured.
     */
    public boolean verify( SelectDescriptor verifyDescriptor )
            throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;
            
    /**
     * Retrieves the search capability
     * 
     * @return Returns the search capability
     * @exception MdasTransportRuntimeException thrown when an error occurs
     */
    public SearchCapability getSearchCapability()
    	throws MdasTransportRuntimeException;

    /**
     * Browses the member set that result of a given text search.
     * 
     * @param memberSearchCriteriaList the list of descriptions of text search on member 
     * to performs.
     * @return a new member set browser on the list of members that match the given text 
     * search.
     * @exception MdasTransportRuntimeException thrown when an error occurs
     * @exception MdasTransportCommunicationException thrown when a commmunication exception occurs
     * @throws MdasTransportException Unexpected errors happened
     */
    public MemberSetBrowser searchMembers(SearchCriteria[] memberSearchCriteriaList)
        throws MdasTransportCommunicationException, MdasTransportRuntimeException, MdasTransportException;


    /**
     * Browses members recursively starting from a root element.
     * 
     * @param root the root element we want to browse.
     * @param matchingPattern a wildcard pattern that the returned members
     *  must match.
     * @param sortTarget which target decides the sorting of the elements returned.
     * @param ascending indicates whether to sort elements in ascending order.
     * @param prefetchAccessibilitiesAttribute whether to serialize
     * accessibility attribute for member instances.
     * @return a new member set browser on the elements that are children of the given root.
     * @exception MdasTransportRuntimeException thrown when an error occurs
     * @exception MdasTransportCommunicationException thrown when a communication error occurs.
     * @throws MdasTransportException Unexpected errors happened
     */
    public MemberSetBrowser search(MetadataItemType root, String matchingPattern, 
            SortTargetEnum sortTarget, boolean ascending, boolean prefetchAccessibilitiesAttribute)
    throws MdasTransportException, MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    /**
     * Browses the members corresponding to the base level of the hierarchy of the
     * browser.
     * @return A new MemberSetBrowser instance.
     * @throws MdasTransportCommunicationException Communication error
     * @throws MdasTransportException Unexpected errors happened
     * @exception MdasTransportRuntimeException thrown when a runtime exception as 
     *  occurs.
     */
    public MemberSetBrowser browseBaseMembers() throws
        MdasTransportCommunicationException, MdasTransportException,
        MdasTransportRuntimeException;

    /**
     * Browses the members of the given member list.
     * @param memberListName name of the member list to browse.
     * @return A new MemberSetBrowser instance.
     */
    public MemberSetBrowser browseLevelMembers(String memberListName)
        throws MdasTransportCommunicationException, MdasTransportException,
            MdasTransportRuntimeException;

    /**
     * Gets the list of display options supported for browsing members. An empty
     * list may be returned in the case of a member set browser browsing dimensions
     * or hierarchies. The list of display options will depend on the member semantics.
     * @return an array of display options supported for members.
     * @exception MdasTransportCommunicationException thrown when an error occurs
     * @exception MdasTransportRuntimeException thrown when a runtime exception occurs
     */
    public MemberDisplayOptionEnum[] getDisplayOptions() throws MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    /**
     * Gets whether to use display options attributes through a key::text pair. Display
     * options are attributes for member instances whose display semantics
     * defines how they describe members independently of their value.
     * -If this method return +true+, then the display options returned by
     * +getDisplayOptions+ are usually combined with the member name to format them.
     * -If this method return +false+, then the display options returned by
     * +getDisplayOptions+ cannot be combined with the member name to format it.
     * @return a boolean that indicates the semantics of display options.
     * @exception MdasTransportCommunicationException thrown when an error occurs
     * @exception MdasTransportRuntimeException thrown when a runtime exception occurs
     */
    public boolean useKeyTextDisplayOptions() throws MdasTransportCommunicationException,
            MdasTransportRuntimeException;

    /**
     * Prefetches the values of a list of member accessors attributes.
     * @param accessorsNameList Accessor attribute names requested to be prefetched.
     * @exception MdasTransportRuntimeException thrown when an error occurs
     */
    public void addAttributes(String[] accessorsNameList) throws MdasTransportRuntimeException;

    /**
     * This method does the opposite of addAttributes, it removes attributes from
     * the prefetch list.
     * @param accessorsNameList Accessor attribute names to remove from the prefetch list.
     * @exception MdasTransportRuntimeException thrown when an error occurs
     */
    public void removeAttributes(String[] accessorsNameList) throws MdasTransportRuntimeException;

    /**
     * Returns an XML representation of the member set represented by this browser. The returned
     * XML content is specifed by a viewSpecs list.
     * The viewSpecs is also used to specify what flavor of tri-state representations 
     * should be returned.
     * @param viewSpecs describes the layout of the tree representation.
     * @return the XML representation of the member set.
     * @exception MdasTransportCommunicationException thrown when an error occurs
     * @exception MdasTransportRuntimeException thrown when a runtime exception occurs
     */
    public XMLServiceResponse getRepresentation(ViewSpec viewSpecs) throws MdasTransportCommunicationException,
            MdasTransportRuntimeException;

   /**
    * Returns a list with each index corresponding to a selection state for the corresponding
    * ancestor of the specified member.
    * @param memberPath Path of member for which the ancestor selection is queried.
    * @return the tri-state selection of each ancestor of the given member.
    **/
    public MemberSelectionTriState[] getAncestorSelectionTriState(
    		String memberPath) 
    throws MdasTransportCommunicationException, MdasTransportRuntimeException;
    
    /**
     * @return The unique id of this object on the server side.
     * @throws MdasTransportRuntimeException
     */
    public int getId() throws MdasTransportRuntimeException;


    /**
    * Called by a client application in order to clean some resources on the
    * CORBA server. Once close is successfully called on an object, the client
    * application should no longer reference this object in its future calls to the server.
    * 
    * @throws MdasTransportCommunicationException
    * @throws MdasTransportRuntimeException
    */
    public void close() throws
        MdasTransportCommunicationException,
        MdasTransportRuntimeException;
}
