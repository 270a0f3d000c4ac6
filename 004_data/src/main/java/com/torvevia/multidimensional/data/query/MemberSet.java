package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberProperties;
import com.torvevia.multidimensional.data.metadata.MemberProperty;
import com.torvevia.multidimensional.data.result.MemberResultSet;

/**
 * The MemberSet object represents a collection of members from a hierarchy.
 */
public interface MemberSet
{
    /**
     * Performs the query and returns a MemberResultSet object.
     *
     * @return the MemberResultSet for the query
     */
    MemberResultSet
    query();

    /**
     * Gets the hierarchy.
     *
     * @return the hierarchy of this memberSet
     */
    Hierarchy
    getHierarchy();

    /**
     * Returns an xml representation of the query memberSet.
     *
     * @return XML representation of the memberSet
     */
    String
    toXML();

    /**
     * Adds the specified query property to this memberSet.
     *
     * @param queryProperty the property to add
     */
    void
    addQueryProperty(QueryProperty queryProperty);

    /**
     * Removes the specified query property from this memberSet.
     *
     * @param queryProperty the property to remove
     */
    void
    removeQueryProperty(QueryProperty queryProperty);

    /**
     * Returns true if this memberSet has the specified query property.
     *
     * @param queryProperty the property in question
     * @return whether the memberSet does have this property
     */
    boolean
    hasQueryProperty(QueryProperty queryProperty);

    /**
     * Adds the specified member property to this memberSet.
     *
     * @param memberProperty the property to add
     */
    void
    addMemberProperty(MemberProperty memberProperty);

    /**
     * Removes the specified member property from this memberSet.
     *
     * @param memberProperty the property to remove
     */
    void
    removeMemberProperty(MemberProperty memberProperty);

    /**
     * Returns the MemberProperties set on this memberSet.
     *
     * @return the MemberProperties set on this memberSet
     */
    MemberProperties
    getMemberProperties();

    /**
     * Returns a duplicate of this memberSet.
     *
     * @return a duplicate of this memberSet
     */
    MemberSet
    duplicate();

    /**
     * Adds descendants of the members in this MemberSet.
     *
     * @param distance the number of levels to add
     * @param includeSelf whether to add self members in the MemberSet
     * @throws ServerException if an error occurs
     */
    void
    addDescendants(int distance,
                   boolean includeSelf)
    throws ServerException;

    /**
     * Adds descendants of the specified member to self.
     *
     * @param m the member to add the descendants of
     * @param distance the number of levels to add
     * @param includeSelf whether to add self members in the MemberSet
     * @throws ServerException if an error occurs
     */
    void
    addDescendants(Member m,
                   int distance,
                   boolean includeSelf)
    throws ServerException;

    /**
     * Adds descendants of the members in the specified MemberSet to self.
     *
     * @param s the MemberSet adding descendants for
     * @param distance the number of levels to add
     * @param includeSelf whether to add self members in the MemberSet
     * @throws ServerException if an error occurs
     */
    void
    addDescendants(MemberSet s,
                   int distance,
                   boolean includeSelf)
    throws ServerException;

    /**
     * Removes descendants of the members in this MemberSet.
     *
     * @param distance the number of levels to remove
     * @param includeSelf whether to remove self members in the MemberSet
     */
    void
    removeDescendants(int distance,
                      boolean includeSelf);

    /**
     * Removes descendants of the members in the specified MemberSet.
     *
     * @param s the MemberSet removing descendants for
     * @param distance the number of levels to remove
     * @param includeSelf whether to remove self members in the MemberSet
     */
    void
    removeDescendants(MemberSet s,
                      int distance,
                      boolean includeSelf);

    /**
     * Removes descendants of the specified member from self.
     *
     * @param m the member to remove the descendants of
     * @param distance the number of levels to remove
     * @param includeSelf whether to remove self members in the MemberSet
     */
    void
    removeDescendants(Member m,
                      int distance,
                      boolean includeSelf);

    /**
     * Adds descendants of the members in this MemberSet.
     *
     * @param level the level to add
     * @param includeSelf whether to add self members in the MemberSet
     */
    void
    addDescendantsAtLevel(int level,
                          boolean includeSelf);

    /**
     * Adds descendants of the specified member to self.
     *
     * @param m the member to add the descendants of
     * @param level the level to add
     * @param includeSelf whether to add self members in the MemberSet
     */
    void
    addDescendantsAtLevel(Member m,
                          int level,
                          boolean includeSelf);

    /**
     * Adds descendants of the members in the specified MemberSet to self.
     *
     * @param s the MemberSet adding descendants for
     * @param level the level to add
     * @param includeSelf whether to add self members in the MemberSet
     */
    void
    addDescendantsAtLevel(MemberSet s,
                          int level,
                          boolean includeSelf);

    /**
     * Removes descendants of the members in this MemberSet at the specified level.
     *
     * @param level the level to remove
     * @param includeSelf whether to remove self members in the MemberSet
     */
    void
    removeDescendantsAtLevel(int level,
                             boolean includeSelf);

    /**
     * Removes descendants of the members in the specified MemberSet at the specified level.
     *
     * @param s the MemberSet removing descendants for
     * @param level the level to remove
     * @param includeSelf whether to remove self members in the MemberSet
     */
    void
    removeDescendantsAtLevel(MemberSet s,
                             int level,
                             boolean includeSelf);

    /**
     * Removes descendants of the specified member from self at the specified level.
     *
     * @param m the member to remove the descendants of
     * @param level the level to remove
     * @param includeSelf whether to remove self members in the MemberSet
     */
    void
    removeDescendantsAtLevel(Member m,
                             int level,
                             boolean includeSelf);

    /**
     * Adds ancestors of the members in this MemberSet at the specified distance.
     *
     * @param distance the number of levels to add
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    addAncestors(int distance,
                 boolean includeSelf);

    /**
     * Adds the ancestors of the specified member.
     *
     * @param m the member of which to add ancestors
     * @param distance the number of levels to add
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    addAncestors(Member m,
                 int distance,
                 boolean includeSelf);

    /**
     * Adds the ancestors of each member in the specified MemberSet.
     *
     * @param s the MemberSet of which to add ancestors
     * @param distance the number of levels to add
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    addAncestors(MemberSet s,
                 int distance,
                 boolean includeSelf);

    /**
     * Adds ancestors of the members in this MemberSet at the specified level.
     *
     * @param level the level to add
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    addAncestorsAtLevel(int level,
                        boolean includeSelf);

    /**
     * Adds the ancestors of the specified member.
     *
     * @param m the member of which to add ancestors
     * @param level the level to add
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    addAncestorsAtLevel(Member m,
                        int level,
                        boolean includeSelf);

    /**
     * Adds the ancestors of each member in the specified MemberSet.
     *
     * @param s the MemberSet of which to add ancestors
     * @param level the level to add
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    addAncestorsAtLevel(MemberSet s,
                        int level,
                        boolean includeSelf);

    /**
     * Removes ancestors of the members in this MemberSet at the specified distance.
     *
     * @param distance the number of levels to remove
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    removeAncestors(int distance,
                    boolean includeSelf);

    /**
     * Removes the ancestors of the specified member.
     *
     * @param m the member of which to remove ancestors
     * @param distance the number of levels to remove
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    removeAncestors(Member m,
                    int distance,
                    boolean includeSelf);

    /**
     * Removes the ancestors of each member in the specified MemberSet.
     *
     * @param s the MemberSet of which to remove ancestors
     * @param distance the number of levels to remove
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    removeAncestors(MemberSet s,
                    int distance,
                    boolean includeSelf);

    /**
     * Removes ancestors of the members in this MemberSet at the specified level.
     *
     * @param level the level to remove
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    removeAncestorsAtLevel(int level,
                           boolean includeSelf);

    /**
     * Removes the ancestors of the specified member.
     *
     * @param m the member of which to remove ancestors
     * @param level the level to remove
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    removeAncestorsAtLevel(Member m,
                           int level,
                           boolean includeSelf);

    /**
     * Removes the ancestors of each member in the specified MemberSet.
     *
     * @param s the MemberSet of which to remove ancestors
     * @param level the level to remove
     * @param includeSelf whether self members should be included in addition to the ancestors
     */
    void
    removeAncestorsAtLevel(MemberSet s,
                           int level,
                           boolean includeSelf);

    /**
     * Adds the specified Member to the MemberSet.
     *
     * @param member the member to add
     */
    void
    addMember(Member member);

    /**
     * Adds the members of the specified MemberSet to this MemberSet.
     *
     * @param s the MemberSet of members to add
     */
    void
    addMembers(MemberSet s);

    /**
     * Removes the specified Member from the MemberSet.
     *
     * @param member the member to remove
     */
    void
    removeMember(Member member);

    /**
     * Removes the members in the specified MemberSet from this MemberSet.
     *
     * @param s the MemberSet of members to remove
     */
    void
    removeMembers(MemberSet s);

    /**
     * Modifies this MemberSet to contain only the Members from the first member to the last member.
     *
     * @param first the first member in the new subset
     * @param last the last member in the new subset
     */
    void
    subset(Member first,
           Member last);

    /**
     * Intersects this MemberSet with the specified MemberSet.
     *
     * @param s the MemberSet to intersect with the current MemberSet
     * @return the resulting MemberSet of this intersection
     */
    MemberSet
    intersect(MemberSet s);

    /**
     * Invert the MemberSet.
     */
    void
    invert();

    /**
     * Clear the MemberSet.
     */
    void
    clear();

    /**
     * Gets the hierarchical order.
     *
     * @see HierarchicalOrder
     *
     * @return the hierarchical order of this set
     */
    HierarchicalOrder
    getHierarchicalOrder();

    /**
     * Sets the hierarchical order.
     *
     * @param newHierarchicalOrder the new hierarchical order
     */
    void
    setHierarchicalOrder(HierarchicalOrder newHierarchicalOrder);

    /**
     * Returns true if this MemberSet contains the specified member.
     *
     * @param m the member in question
     * @return whether this MemberSet contains the specified member
     */
    boolean
    contains(Member m);

    /**
     * Sorts the MemberSet based on a sort specification.
     *
     * @param sortDirection direction for sort operation
     * @param sortType type of sort operation
     * @param sortWithinGroup sort within group
     */
    void
    sort(SortDirection sortDirection,
         SortBy sortType,
         boolean sortWithinGroup);

    /**
     * Returns true if the MemberSet is sorted.
     *
     * @return whether is sorted
     */
    boolean
    isSorted();

    /**
     * Gets the sort type.
     *
     * @return the type of sort operation
     */
    SortBy
    getSortBy();

    /**
     * Returns the sort direction.
     *
     * @return direction of sort operation
     */
    SortDirection
    getSortDirection();

    /**
     * Gets a flag indicating if the sort hierarchy should be broken.
     *
     * @return whether the sort hierarchy is broken
     */
    boolean
    getBreakHierarchy();

    /**
     * Removes sort.
     */
    void
    removeSort();
}
