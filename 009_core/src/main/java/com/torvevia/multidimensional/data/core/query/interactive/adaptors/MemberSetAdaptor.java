/*
 * Exposes an OdaMemberSet through the MemberSet interface, converting API objects to their wrapped
 * counterparts on the way in and wrapping results on the way out. Each public instance method
 * calls propagate on the held propagator before doing anything else. Member arguments are checked
 * against the hierarchy captured at construction and then passed on by unique name. String
 * arguments go straight through, and MemberSet arguments are unwrapped by casting to this class.
 * Hierarchies, sorts, attributes, expressions and query results come back inside their matching
 * adaptors.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.adaptors.HierarchyAdaptor;
import com.torvevia.multidimensional.data.core.metadata.adaptors.MemberAttributeAdaptor;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.metadata.proxies.VirtualOdaMember;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.result.adaptors.MemberResultSetAdaptor;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.MemberSort;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.query.SetExpression;
import com.torvevia.multidimensional.data.result.MemberResultSet;

import java.util.List;
import java.util.Properties;

public class MemberSetAdaptor implements MemberSet {

    /**
     * Captured once from the wrapped set when the adaptor is built. validateMemberHierarchy,
     * contains and subset use this captured value, while getHierarchy and the attribute lookup ask
     * the wrapped set again on each call.
     */
    private final OdaHierarchy            odaHierarchy;
    private final ApiThreadLocalPropagator threadLocalPropagator;
    private final OdaMemberSet            memberset;
    /**
     * Shared by all instances; used only to build the message for a member from another hierarchy.
     */
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    


    /**
     * Reads the hierarchy before storing the set, so a null set throws NullPointerException here
     * rather than later.
     */
    private MemberSetAdaptor(OdaMemberSet memberset) {
        this.odaHierarchy = memberset.getHierarchy();
        this.threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
        this.memberset = memberset;
    }

    public static MemberSetAdaptor getInstance(OdaMemberSet memberset) {
         return new MemberSetAdaptor(memberset);
    }

    public void addAncestors(int generations, boolean intermediate) {
        threadLocalPropagator.propagate();
        // Overloads that take only counts or level indexes forward without any member argument, so
        // no hierarchy check applies.
        this.memberset.addAncestors(generations, intermediate);
    }

    public void addAncestors(String memberUniqueName, int generations, boolean intermediate) {
        threadLocalPropagator.propagate();
        // A unique-name string is passed on unchecked; only the Member overloads are checked
        // against this set's hierarchy.
        this.memberset.addAncestors(memberUniqueName, generations, intermediate);
    }

    public void addAncestors(Member member, int generations, boolean intermediate) {
        threadLocalPropagator.propagate();
        // The check runs before the wrapped set is touched, so a member from another hierarchy
        // throws IllegalArgumentException and leaves the set unchanged.
        validateMemberHierarchy(member);
        this.memberset.addAncestors(member.getUniqueName(), generations, intermediate);
    }

    public void addAncestors(MemberSet memberSet, int generations, boolean intermediate) {
        threadLocalPropagator.propagate();
        // The argument must be a MemberSetAdaptor: it is cast to reach the wrapped set, so another
        // MemberSet implementation throws ClassCastException and null throws NullPointerException.
        // Every MemberSet overload below unwraps the same way.
        this.memberset.addAncestors(((MemberSetAdaptor) memberSet).memberset, generations, intermediate);
    }

    public void addAncestorsAtLevel(int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addAncestorsAtLevel(levelIndex, addIntermediates);
    }

    public void addAncestorsAtLevel(String memberUniqueName, int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addAncestorsAtLevel(memberUniqueName, levelIndex, addIntermediates);
    }

    public void addAncestorsAtLevel(Member member, int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        this.memberset.addAncestorsAtLevel(member.getUniqueName(), levelIndex, addIntermediates);
    }

    public void addAncestorsAtLevel(MemberSet memberSet, int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addAncestorsAtLevel(((MemberSetAdaptor) memberSet).memberset, levelIndex, addIntermediates);
    }

    public void addDescendants(int generations, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addDescendants(generations, addIntermediates);
    }

    public void addDescendants(String memberUniqueName, int generations, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addDescendants(memberUniqueName, generations, addIntermediates);
    }

    public void addDescendants(Member member, int generations, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        // The descendant overloads follow the same pattern as the ancestor ones, including the
        // check before forwarding for Member arguments.
        validateMemberHierarchy(member);
        this.memberset.addDescendants(member.getUniqueName(), generations, addIntermediates);
    }

    public void addDescendants(MemberSet memberSet, int generations, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addDescendants(((MemberSetAdaptor) memberSet).memberset, generations, addIntermediates);
    }

    public void addDescendantsAtLevel(int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addDescendantsAtLevel(levelIndex, addIntermediates);
    }

    public void addDescendantsAtLevel(String memberUniqueName, int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addDescendantsAtLevel(memberUniqueName, levelIndex, addIntermediates);
    }

    public void addDescendantsAtLevel(Member member, int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        this.memberset.addDescendantsAtLevel(member.getUniqueName(), levelIndex, addIntermediates);
    }

    public void addDescendantsAtLevel(MemberSet memberSet, int levelIndex, boolean addIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.addDescendantsAtLevel(((MemberSetAdaptor) memberSet).memberset, levelIndex, addIntermediates);
    }

    public void addMember(String memberUniqueName) {
        threadLocalPropagator.propagate();
        this.memberset.addMember(memberUniqueName);
    }

    public void addMember(Member member) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        // After the hierarchy check only the unique name is forwarded, so the wrapped set receives
        // the same call as addMember with a string.
        this.memberset.addMember(member.getUniqueName());
    }

    public void addMemberAttribute(MemberAttribute memberAttribute) {
        threadLocalPropagator.propagate();
        // The API attribute is translated by a name lookup in getOdaMemberAttribute rather than by
        // a cast, so any MemberAttribute implementation can be passed. Its level and attribute
        // names are resolved against this set's hierarchy.
        this.memberset.addMemberAttribute(this.getOdaMemberAttribute(memberAttribute));
    }

    public void addMembers(MemberSet memberSet) {
        threadLocalPropagator.propagate();
        // The other set's wrapped object is handed over in one call.
        this.memberset.addMembers(((MemberSetAdaptor) memberSet).memberset);
    }

    public void clear() {
        threadLocalPropagator.propagate();
        // Clears through the wrapped set; the captured hierarchy stays as it was.
        this.memberset.clear();
    }

    public boolean contains(Member member) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        // Instead of unwrapping the caller's Member, a VirtualOdaMember is built from its unique
        // name and the captured hierarchy. The argument can therefore be any Member
        // implementation; only its unique name and its hierarchy's unique name are used.
        return this.memberset.contains(VirtualOdaMember.getInstance(member.getUniqueName(), odaHierarchy));
    }

    public MemberSet duplicate() {
        threadLocalPropagator.propagate();
        // The duplicate is wrapped in a new adaptor, which reads the duplicate's hierarchy in its
        // own constructor.
        return getInstance(this.memberset.duplicate());
    }

    public MemberSort getMemberSort() {
        threadLocalPropagator.propagate();
        return MemberSortAdaptor.getInstance(this.memberset.getMemberSort());
    }

    public HierarchicalOrder getHierarchicalOrder() {
        threadLocalPropagator.propagate();
        // The hierarchical order is the same type on both sides, so it is returned and set without
        // wrapping.
        return this.memberset.getHierarchicalOrder();
    }

    public Hierarchy getHierarchy() {
        threadLocalPropagator.propagate();
        // Asks the wrapped set for its hierarchy on each call instead of reusing the captured
        // field.
        return HierarchyAdaptor.getInstance(this.memberset.getHierarchy());
    }

    public List<MemberAttribute> getMemberAttributes() {
        threadLocalPropagator.propagate();
        return MemberAttributeAdaptor.makeList(this.memberset.getMemberAttributes());
    }

    public void intersect(MemberSet memberSet) {
        threadLocalPropagator.propagate();
        // intersect, addMembers and removeMembers each pass the other set's wrapped object to the
        // matching call in one step.
        this.memberset.intersect(((MemberSetAdaptor) memberSet).memberset);
    }

    public void invert() {
        threadLocalPropagator.propagate();
        this.memberset.invert();
    }

    public MemberResultSet query() throws ServerException {
        threadLocalPropagator.propagate();
        // Any ServerException from the wrapped query passes straight through; a successful result
        // is wrapped in a MemberResultSetAdaptor.
        return MemberResultSetAdaptor.getInstance(this.memberset.query());
    }

    public MemberResultSet query(Properties performanceHints) throws QueryTooLargeException, ServerException {
        threadLocalPropagator.propagate();
        // Performance hints are forwarded untouched; this overload can also pass on
        // QueryTooLargeException from the wrapped set.
        return MemberResultSetAdaptor.getInstance(this.memberset.query(performanceHints));
    }

    
    /**
     * The remove overloads mirror the add overloads: Member arguments are checked, strings are
     * not, and MemberSet arguments are unwrapped by cast.
     */
    public void removeAncestors(int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeAncestors(generations, removeIntermediates);
    }

    public void removeAncestors(String memberUniqueName, int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeAncestors(memberUniqueName, generations, removeIntermediates);
    }

    public void removeAncestors(Member member, int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        this.memberset.removeAncestors(member.getUniqueName(), generations, removeIntermediates);
    }

    public void removeAncestors(MemberSet memberSet, int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeAncestors(((MemberSetAdaptor) memberSet).memberset, generations, removeIntermediates);
    }

    public void removeAncestorsAtLevel(int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeAncestorsAtLevel(levelIndex, removeIntermediates);
    }

    public void removeAncestorsAtLevel(String memberUniqueName, int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeAncestorsAtLevel(memberUniqueName, levelIndex, removeIntermediates);
    }

    public void removeAncestorsAtLevel(Member member, int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        this.memberset.removeAncestorsAtLevel(member.getUniqueName(), levelIndex, removeIntermediates);
    }

    public void removeAncestorsAtLevel(MemberSet memberSet, int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeAncestorsAtLevel(((MemberSetAdaptor) memberSet).memberset, levelIndex, removeIntermediates);
    }

    public void removeDescendants(int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeDescendants(generations, removeIntermediates);
    }

    public void removeDescendants(MemberSet memberSet, int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeDescendants(((MemberSetAdaptor) memberSet).memberset, generations, removeIntermediates);
    }

    public void removeDescendants(String memberUniqueName, int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeDescendants(memberUniqueName, generations, removeIntermediates);
    }

    public void removeDescendants(Member member, int generations, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        this.memberset.removeDescendants(member.getUniqueName(), generations, removeIntermediates);
    }

    public void removeDescendantsAtLevel(int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeDescendantsAtLevel(levelIndex, removeIntermediates);
    }

    public void removeDescendantsAtLevel(MemberSet memberSet, int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeDescendantsAtLevel(((MemberSetAdaptor) memberSet).memberset, levelIndex, removeIntermediates);
    }

    public void removeDescendantsAtLevel(String memberUniqueName, int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        this.memberset.removeDescendantsAtLevel(memberUniqueName, levelIndex, removeIntermediates);
    }

    public void removeDescendantsAtLevel(Member member, int levelIndex, boolean removeIntermediates) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        this.memberset.removeDescendantsAtLevel(member.getUniqueName(), levelIndex, removeIntermediates);
    }

    public void removeLevel(int level, boolean keepLeavesAtLevel) {
        threadLocalPropagator.propagate();
        // Both arguments are forwarded as given; no hierarchy check applies because no member is
        // involved.
        this.memberset.removeLevel(level, keepLeavesAtLevel);
    }

    public void removeLeaves() {
        threadLocalPropagator.propagate();
        this.memberset.removeLeaves();
    }

    public void addLeavesFromSet(MemberSet memberSet) {
        threadLocalPropagator.propagate();
        this.memberset.addLeavesFromSet(((MemberSetAdaptor) memberSet).memberset);
    }

    public void removeMember(String memberUniqueName) {
        threadLocalPropagator.propagate();
        this.memberset.removeMember(memberUniqueName);
    }

    public void removeMember(Member member) {
        threadLocalPropagator.propagate();
        validateMemberHierarchy(member);
        this.memberset.removeMember(member.getUniqueName());
    }

    public void removeMemberAttribute(MemberAttribute memberAttribute) {
        threadLocalPropagator.propagate();
        // Resolved by the same name lookup as addMemberAttribute, so the attribute removed is
        // whatever this set's hierarchy maps those names to, not the caller's object itself.
        this.memberset.removeMemberAttribute(this.getOdaMemberAttribute(memberAttribute));
    }

    public void removeMembers(MemberSet memberSet) {
        threadLocalPropagator.propagate();
        this.memberset.removeMembers(((MemberSetAdaptor) memberSet).memberset);
    }

    public void setHierarchicalOrder(HierarchicalOrder hierarchicalOrder) {
        threadLocalPropagator.propagate();
        this.memberset.setHierarchicalOrder(hierarchicalOrder);
    }

    public void subset(Member firstMember, Member lastMember) throws ServerException {
        threadLocalPropagator.propagate();
        // Both members are checked before either virtual member is built, so a mismatch in either
        // throws IllegalArgumentException without calling the wrapped subset.
        validateMemberHierarchy(firstMember);
        validateMemberHierarchy(lastMember);
        // As in contains, each bound becomes a VirtualOdaMember built from its unique name and the
        // captured hierarchy.
        this.memberset.subset(VirtualOdaMember.getInstance(firstMember.getUniqueName(), odaHierarchy), VirtualOdaMember.getInstance(
         lastMember.getUniqueName(), odaHierarchy));
    }

    public String toXML() {
        threadLocalPropagator.propagate();
        // The XML text comes from the wrapped set unchanged.
        return this.memberset.toXML();
    }

    @Override
    public boolean equals(Object obj) {
        threadLocalPropagator.propagate();
        // Only another MemberSetAdaptor with an equal wrapped set is equal; hashCode delegates to
        // the same wrapped set so the two stay consistent.
        return obj instanceof MemberSetAdaptor ? this.memberset.equals(((MemberSetAdaptor) obj).memberset) : false;
    }

    @Override
    public int hashCode() {
        threadLocalPropagator.propagate();
        return this.memberset.hashCode();
    }

    public SetExpression getSetExpression() {
        threadLocalPropagator.propagate();
        // A new SetExpressionAdaptor is made on every call.
        return (SetExpressionAdaptor.getInstance(this.memberset.getSetExpression()));
    }

    /**
     * Runs without propagate because its only callers are addMemberAttribute and
     * removeMemberAttribute, which have already called it.
     */
    private OdaMemberAttribute getOdaMemberAttribute(MemberAttribute memberAttribute) {
        String levelUniqueName = memberAttribute.getLevelUniqueName();
        OdaMemberAttribute odaMemberAttribute = null;

        // A level unique name of length zero sends the lookup to the hierarchy itself; otherwise
        // the level is found by that name and the attribute by name within it. For example, an
        // attribute with level name L and name N resolves to attribute N of level L. A null level
        // name throws NullPointerException here.
        if (levelUniqueName.length() > 0)
            odaMemberAttribute = this.memberset.getHierarchy().getLevel(levelUniqueName).getMemberAttribute(
             memberAttribute.getName());
            else odaMemberAttribute = this.memberset.getHierarchy().getMemberAttribute(memberAttribute.getName());

        return odaMemberAttribute;
    }

    @Override
    public String toString() {
        threadLocalPropagator.propagate();
        // Unlike FilterAdaptor, the text is the wrapped set's own string with no prefix.
        return this.memberset.toString();
    }
    
    private void validateMemberHierarchy(Member member) {
    	// Compares hierarchies by unique-name string equality, so two distinct hierarchy objects
    	// with the same unique name pass. For example, a set built on hierarchy A given a member
    	// whose hierarchy is B throws IllegalArgumentException, and the message carries the
    	// member's unique name and B's unique name.
    	Hierarchy hier = member.getHierarchy();
        if (!this.odaHierarchy.getUniqueName().equals(member.getHierarchy().getUniqueName()))
        {
            throw new IllegalArgumentException(messages.getStringWithErrorCode("MemberSetAdaptor.membersNotOnHierarchy.error.arg", new Object[] { member.getUniqueName(), hier.getUniqueName() }));
        }

    }

}
