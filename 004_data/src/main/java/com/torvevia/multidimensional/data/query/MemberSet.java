package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.result.MemberResultSet;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import java.util.List;
import java.util.Properties;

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
    public MemberResultSet query() throws ServerException;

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
    public void addDescendants(int generations, boolean addIntermediates);

    /**
     * Adds descendants of the specified member to self.
     *
     * @param m the member to add the descendants of
     * @param distance the number of levels to add
     * @param includeSelf whether to add self members in the MemberSet
     * @throws ServerException if an error occurs
     */
    public void addDescendants(Member member, int generations, boolean addIntermediates);

    /**
     * Adds descendants of the members in the specified MemberSet to self.
     *
     * @param s the MemberSet adding descendants for
     * @param distance the number of levels to add
     * @param includeSelf whether to add self members in the MemberSet
     * @throws ServerException if an error occurs
     */
    public void addDescendants(MemberSet memberSet, int generations, boolean addIntermediates);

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
    public void subset(Member firstMember, Member lastMember) throws ServerException;

    /**
     * Intersects this MemberSet with the specified MemberSet.
     *
     * @param s the MemberSet to intersect with the current MemberSet
     * @return the resulting MemberSet of this intersection
     */
    public void intersect(MemberSet memberSet);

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

    public void addAncestors(String memberUniqueName, int generations, boolean intermediate);

    public void addAncestorsAtLevel(String memberUniqueName, int levelIndex, boolean addIntermediates);

    public void addDescendants(String memberUniqueName, int generations, boolean addIntermediates);

    public void addDescendantsAtLevel(String memberUniqueName, int levelIndex, boolean addIntermediates);

    public void addMember(String memberUniqueName);

    public void addMemberAttribute(MemberAttribute memberAttribute);

    public MemberSort getMemberSort();

    public List<MemberAttribute> getMemberAttributes();

    public MemberResultSet query(Properties performanceHints) throws QueryTooLargeException, ServerException;

    public void removeAncestors(String memberUniqueName, int generations, boolean removeIntermediates);

    public void removeAncestorsAtLevel(String memberUniqueName, int levelIndex, boolean removeIntermediates);

    public void removeDescendants(String memberUniqueName, int generations, boolean removeIntermediates);

    public void removeDescendantsAtLevel(String memberUniqueName, int levelIndex, boolean removeIntermediates);

    public void removeLevel(int level, boolean keepLeavesAtLevel);

    public void removeLeaves();

    public void addLeavesFromSet(MemberSet memberSet);

    public void removeMember(String memberUniqueName);

    public void removeMemberAttribute(MemberAttribute memberAttribute);

    public SetExpression getSetExpression();
}
