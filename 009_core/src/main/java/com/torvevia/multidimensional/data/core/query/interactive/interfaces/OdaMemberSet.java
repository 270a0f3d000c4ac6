package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberResultSet;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.List;
import java.util.Properties;

/**
 * An ODA member set.
 */
public interface OdaMemberSet
{
    /**
     * Runs the member set query.
     *
     * @exception ServerException
     *                if:
     *                <ul>
     *                <li>unexpected server error occurs;</li>
     *                <li>unsupported operation.</li>
     *                </ul>
     *
     * @return The <code>ResultSet</code> for running the member set query.
     */
    public OdaMemberResultSet query() throws ServerException;

    /**
     * Runs the member set query.
     *
     * @param properties
     *            the query properties.
     * @exception ServerException
     *                if:
     *                <ul>
     *                <li>unexpected server error occurs;</li>
     *                <li>unsupported operation.</li>
     *                </ul>
     *
     * @exception QueryTooLargeException
     *                if the query returns too many members.
     * @return The <code>ResultSet</code> for running the member set query.
     */
    public OdaMemberResultSet query(Properties properties) throws QueryTooLargeException, ServerException;

    /**
     * Returns the hierarchy for which this set is defined.
     *
     * @return the hierarchy, or null if this is a multi-hierarchy set.
     */
    public OdaHierarchy getHierarchy();

    /**
     * Gets the object information as an XML documentation representation.
     *
     * @return An XML document in string form corresponding to the object and below.
     */
    public String toXML();

    /**
     * Adds a member attribute to the MemberSet.
     *
     * @param attribute
     *            a specified {@link OdaMemberAttribute}.
     */
    public void addMemberAttribute(OdaMemberAttribute attribute);

    /**
     * Removes a member attribute from the MemberSet.
     *
     * @param attribute
     *            a specified {@link OdaMemberAttribute}.
     */
    public void removeMemberAttribute(OdaMemberAttribute attribute);

    /**
     * Gets the member attributes for the MemberSet.
     *
     * @return the member attributes.
     */
    public List<OdaMemberAttribute> getMemberAttributes();

    /**
     * Duplicate a copy of this object.
     *
     * @return a duplicated instance.
     */
    public OdaMemberSet duplicate();

    /**
     * Extends the set by adding the descendants of each item, up to the given distance.
     *
     * @param distance
     *            to add the descendants to.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addDescendants(int distance, boolean includeSelf);

    /**
     * Extends the set by adding the descendants of the given member, up to the given distance.
     *
     * @param memberUniqueName
     *            the member unique name.
     * @param distance
     *            to add the descendants to.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addDescendants(String memberUniqueName, int distance, boolean includeSelf);

    /**
     * Extends the set by adding the descendants of the items of the given set, up to the given distance.
     *
     * @param memberSet
     *            for reference.
     * @param distance
     *            to add the descendants to.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addDescendants(OdaMemberSet memberSet, int distance, boolean includeSelf);

    /**
     * Removes the descendants of each item, up to the given distance.
     *
     * @param distance
     *            to remove the descendants from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeDescendants(int distance, boolean includeSelf);

    /**
     * Removes the descendants of the items of the given set, up to the given distance.
     *
     * @param memberSet
     *            for reference.
     * @param distance
     *            to remove the descendants from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeDescendants(OdaMemberSet memberSet, int distance, boolean includeSelf);

    /**
     * Removes the descendants of the given member, up to the given distance.
     *
     * @param memberUniqueName
     *            the member unique names to remove descendants.
     * @param distance
     *            to remove the descendants from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeDescendants(String memberUniqueName, int distance, boolean includeSelf);

    /**
     * Extends the set to include the descendants at the indicated level. This will only work if the set is not a multi-hierarchy set.
     *
     * @param level
     *            the level to get the descendants from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addDescendantsAtLevel(int level, boolean includeSelf);

    /**
     * Extends the set to include the descendants of the given member at the indicated level. This will only work if the set is not a multi-hierarchy set.
     *
     * @param memberUniqueName
     *            unique name of the member.
     * @param level
     *            the level to get the descendants from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addDescendantsAtLevel(String memberUniqueName, int level, boolean includeSelf);

    /**
     * Extends the set to include the descendants of the items of the given set at the indicated level. This will only work if the set is not a multi-hierarchy set.
     *
     * @param memberSet
     *            for reference.
     * @param level
     *            the desired level to get the descendants from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addDescendantsAtLevel(OdaMemberSet memberSet, int level, boolean includeSelf);

    /**
     * Removes the descendants at the indicated level. This will only work if the set is not a multi-hierarchy set.
     *
     * @param level
     *            the level to remove.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeDescendantsAtLevel(int level, boolean includeSelf);

    /**
     * Removes the descendants of the items of the given set at the indicated level.
     *
     * @param memberSet
     *            for reference.
     * @param level
     *            the level to remove descendants.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeDescendantsAtLevel(OdaMemberSet memberSet, int level, boolean includeSelf);

    /**
     * Removes the descendants of the given member at the indicated level. This will only work if the set is not a multi-hierarchy set.
     *
     * @param memberUniqueName
     *            the member unique names.
     * @param level
     *            - the desired level to remove.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeDescendantsAtLevel(String memberUniqueName, int level, boolean includeSelf);

    /**
     * Extend the set by removing the indicated level. This will only work if the set is not a multi-hierarchy set.
     *
     * @param level
     *            the level to remove.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeLevel(int level, boolean includeSelf);

    /**
     * Extend the set by removing all the leaves. This will only work if the set is not a multi-hierarchy set.
     */
    public void removeLeaves();

    /**
     * Extend the set by adding the leaves from the set specified. This will only work if the set is not a multi-hierarchy set.
     *
     * @param memberSet
     *            for reference.
     */
    public void addLeavesFromSet(OdaMemberSet memberSet);

    /**
     * Extends the set by adding the ancestors of each item, up to the given distance.
     *
     * @param distance
     *            the distance.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addAncestors(int distance, boolean includeSelf);

    /**
     * Extends the set by adding the ancestors of the given member, up to the given distance.
     *
     * @param memberUniqueName
     *            the member unique name.
     * @param distance
     *            the distance.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addAncestors(String memberUniqueName, int distance, boolean includeSelf);

    /**
     * Extends the set by adding the ancestors of the items of the given set, up to the given distance.
     *
     * @param memberSet
     *            for reference.
     * @param distance
     *            the distance.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addAncestors(OdaMemberSet memberSet, int distance, boolean includeSelf);

    /**
     * Extends the set by adding the ancestors of each item at the given level.
     *
     * @param level
     *            the level to get ancestors to.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addAncestorsAtLevel(int level, boolean includeSelf);

    /**
     * Extends the set by adding the ancestors of the given member at the given level.
     *
     * @param memberUniqueName
     *            the member unique name.
     * @param level
     *            the level to get ancestors from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addAncestorsAtLevel(String memberUniqueName, int level, boolean includeSelf);

    /**
     * Extends the set by adding the ancestors of the items of the given set at the given level.
     *
     * @param memberSet
     *            for reference.
     * @param level
     *            the desired level to get ancestors from.
     * @param includeSelf
     *            flag to always include self.
     */
    public void addAncestorsAtLevel(OdaMemberSet memberSet, int level, boolean includeSelf);

    /**
     * Removes the ancestors of each item, up to the given distance.
     *
     * @param distance
     *            the distance.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeAncestors(int distance, boolean includeSelf);

    /**
     * Removes the ancestors of the given member, up to the given distance.
     *
     * @param memberUniqueName
     *            the member unique name.
     * @param distance
     *            the distance.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeAncestors(String memberUniqueName, int distance, boolean includeSelf);

    /**
     * Removes the ancestors of the items of the given set, up to the given distance.
     *
     * @param memberSet
     *            for reference.
     * @param distance
     *            the distance.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeAncestors(OdaMemberSet memberSet, int distance, boolean includeSelf);

    /**
     * Removes the ancestors of each item at the desired level.
     *
     * @param level
     *            to remove.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeAncestorsAtLevel(int level, boolean includeSelf);

    /**
     * Removes the ancestors of the given member at the desired level.
     *
     * @param memberUniqueName
     *            unique name of the member.
     * @param distance
     *            the level.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeAncestorsAtLevel(String memberUniqueName, int distance, boolean includeSelf);

    /**
     * Removes the ancestors of the items of the given set at the desired level.
     *
     * @param memberSet
     *            for reference.
     * @param level
     *            the level.
     * @param includeSelf
     *            flag to always include self.
     */
    public void removeAncestorsAtLevel(OdaMemberSet memberSet, int level, boolean includeSelf);

    /**
     * Add the member with this unique name to this member set.
     *
     * @param memberUniqueName
     *            the member unique name.
     */
    public void addMember(String memberUniqueName);

    /**
     * Add the members from the given set to this member set.
     *
     * @param memberSet
     *            for reference.
     */
    public void addMembers(OdaMemberSet memberSet);

    /**
     * Remove the member with this unique name from this member set.
     *
     * @param memberUniqueName
     *            the member unique name.
     */
    public void removeMember(String memberUniqueName);

    /**
     * Remove the members from the given set from this member set.
     *
     * @param memberSet
     *            for reference.
     */
    public void removeMembers(OdaMemberSet memberSet);

    /**
     * Reduces this set to the items between the specified first and second members.
     *
     * @param first
     *            first member.
     * @param second
     *            second member.
     */
    public void subset(OdaMember first, OdaMember second) throws ServerException;

    /**
     * Modify this member set to include only the elements that are common with this member set and another member set.
     *
     * @param memberSet
     *            for reference.
     */
    public void intersect(OdaMemberSet memberSet);

    /**
     * Invert the set, i.e. the resulting set will include everything which wasn't included before and will not include everything which was before.
     */
    public void invert();

    /**
     * Clear the set.
     */
    public void clear();

    /**
     * Gets the sort.
     *
     * @return The sort.
     */
    public OdaMemberSort getMemberSort();

    /**
     * Gets the hierarchical order.
     *
     * @return The order.
     */
    public HierarchicalOrder getHierarchicalOrder();

    /**
     * Set the hierarchical order.
     *
     * @param orderType
     *            the order.
     */
    public void setHierarchicalOrder(HierarchicalOrder orderType);

    /**
     * Determines whether a given member belongs to this set.
     *
     * @param member
     *            for reference.
     * @return true if specified belongs to this set, false otherwise.
     */
    public boolean contains(OdaMember member);

    /**
     * Gets the expression tree the class' string was set from.
     *
     * @return ExpressionType or null if not set from expression tree
     */
    public SetExpression getExpression();

    /**
     * Returns a connection instance if this is a leaf member set. Returns
     * null otherwise.
     *
     * @return The Connection instance.
     */
    public OdaConnection getConnection();

    /**
     * Gets the set's underlying setExpression.
     *
     * @return the setExpression.
     */
    public SetExpression getQueryableSetExpression();

    /**
     * Creates a MDX Query object to run this member set.
     *
     * @param properties
     *            the properties.
     * @return the MDXQuery.
     */
    public MDXQuery createMemberSetQuery(Properties properties);

    /**
     * Gets the calculation parents included in this set.
     *
     * @param aSubtractedMemberSet
     *            the subtracted member set.
     * @return the included calculation parents.
     * @throws ServerException  if a problem occurs.
     */
    public List<OdaMember> getIncludedCalculationParents(OdaMemberSet aSubtractedMemberSet) throws ServerException;

    /**
     * Get the set expression.
     * @return the expression.
     */
    public OdaSetExpression getSetExpression();
}
