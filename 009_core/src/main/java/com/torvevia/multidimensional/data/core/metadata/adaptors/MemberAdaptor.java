/*
 * Wraps an OdaMember so it can be handed out as an API Member. Each method first calls propagate()
 * on the adaptor's propagator and then delegates to the wrapped member. Results that are
 * themselves ODA metadata are wrapped in their own adaptors on the way out: the hierarchy, the
 * parent and the attribute results. Strings, numbers, types and properties pass through unchanged.
 * Wrappers are created anew on each call, so returned objects should not be compared by identity,
 * and equality is defined on the wrapped member instead.
 */
package com.torvevia.multidimensional.data.core.metadata.adaptors;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.result.adaptors.MemberAttributeResultAdaptor;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;

import java.util.List;

public class MemberAdaptor implements Member
{
    /**
     * Obtained once per adaptor at construction; every method here calls propagate() on it before
     * reaching the wrapped member, so that step always runs first.
     */
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    private final OdaMember member;

    /**
     * Protected so subclasses can wrap a member; other code goes through getInstance, which
     * returns a new wrapper on every call.
     */
    protected MemberAdaptor(OdaMember member) {
        this.member = member;
    }

    public static MemberAdaptor getInstance(OdaMember member) {
        return new MemberAdaptor(member);
    }

    public String getCaption() {
        threadLocalPropagator.propagate();
        return member.getCaption();
    }

    public int getDepth() {
        threadLocalPropagator.propagate();
        return member.getDepth();
    }

    public String getDescription() {
        threadLocalPropagator.propagate();
        return member.getDescription();
    }

    @Override
    public Hierarchy getHierarchy() {
        threadLocalPropagator.propagate();
        return HierarchyAdaptor.getInstance(member.getHierarchy());
    }

    public int getLevel() {
        threadLocalPropagator.propagate();
        return member.getLevel();
    }

    public String getName() {
        threadLocalPropagator.propagate();
        return member.getName();
    }

    public Member getParent() {
        threadLocalPropagator.propagate();
        OdaMember parent = member.getParent();
        // A null parent is returned as null rather than wrapped, so callers can test getParent()
        // == null directly.
        return parent == null ? null : MemberAdaptor.getInstance(parent);
    }

    public List<Property> getProperties() {
        threadLocalPropagator.propagate();
        return member.getProperties();
    }

    public Property getProperty(String propertyName) {
        threadLocalPropagator.propagate();
        return member.getProperty(propertyName);
    }

    public MemberType getType() {
        threadLocalPropagator.propagate();
        return member.getType();
    }

    @Override
    public String getUniqueName() {
        threadLocalPropagator.propagate();
        return member.getUniqueName();
    }

    public boolean hasChildren() {
        threadLocalPropagator.propagate();
        return member.hasChildren();
    }

    public boolean isDefault() {
        threadLocalPropagator.propagate();
        return member.isDefault();
    }

    public List<MemberAttributeResult> queryMemberAttributes() {
        threadLocalPropagator.propagate();
        return MemberAttributeResultAdaptor.makeList(member.queryMemberAttributes());
    }

    @Override
    public boolean equals(Object obj) {
        threadLocalPropagator.propagate();
        // Two distinct wrappers around equal members compare equal; a null or non-MemberAdaptor
        // argument fails the instanceof test and yields false.
        return obj instanceof MemberAdaptor && member.equals(((MemberAdaptor)obj).member);
    }

    @Override public int hashCode() {
        threadLocalPropagator.propagate();
        // Delegates to the wrapped member so that the hash stays consistent with equals across
        // separate wrappers.
        return member.hashCode();
    }

    @Override public String toString() {
        threadLocalPropagator.propagate();
        return member.toString();
    }

    public int getChildCount() {
        threadLocalPropagator.propagate();
        return member.getChildCount();
    }
}
