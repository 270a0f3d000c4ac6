/*
 * Defines the common base for every member-expression node in the MDX term tree. It answers false
 * to each kind test, throws on every field accessor, and turns an ATerm into a concrete node.
 * fromString and fromStream first get an ATerm from the shared atermFactory, then hand it to
 * fromTerm. fromTerm asks each of the 24 variant classes in a fixed order and keeps the first
 * non-null result. Callers should check the kind with an is method before calling a field
 * accessor, since an accessor that a subclass does not override throws.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import java.io.IOException;
import java.io.InputStream;

public abstract class MemberExpression extends mdxAbstractType {
    /**
     * Each of the 24 kind tests returns false in this base, so a node can answer true only through
     * a subclass that overrides the matching test.
     */
    public boolean isMember() {return false;}
    public boolean isAncestor() {return false;}
    public boolean isAncestorByDistance() {return false;}
    public boolean isClosingPeriod() {return false;}
    public boolean isCousin() {return false;}
    public boolean isCurrentMember() {return false;}
    public boolean isDefaultMember() {return false;}
    public boolean isDimensionDefaultMember() {return false;}
    public boolean isDimensionCurrentMember() {return false;}
    public boolean isFirstChild() {return false;}
    public boolean isFirstSibling() {return false;}
    public boolean isSetItem() {return false;}
    public boolean isLag() {return false;}
    public boolean isLastChild() {return false;}
    public boolean isLastSibling() {return false;}
    public boolean isLead() {return false;}
    public boolean isNextMember() {return false;}
    public boolean isOpeningPeriod() {return false;}
    public boolean isParallelPeriod() {return false;}
    public boolean isParent() {return false;}
    public boolean isPrevMember() {return false;}
    public boolean isTupleItem() {return false;}
    public boolean isUnknownMember() {return false;}
    public boolean isVOID_MEMBER() {return false;}

    /**
     * Every field accessor from here on throws UnsupportedOperationException whose message names
     * the missing field. A node supports only the fields its own subclass overrides, so read a
     * field only after the matching is test has returned true.
     */
    public int getindex() {
        throw new UnsupportedOperationException("This MemberExpression has no index");
    }
    /**
     * Setters are declared to return a MemberExpression instead of void, but in this base each one
     * throws before producing any value, whatever the argument.
     */
    public MemberExpression setindex(int _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no index");
    }
    public int getdelta() {
        throw new UnsupportedOperationException("This MemberExpression has no delta");
    }
    public MemberExpression setdelta(int _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no delta");
    }
    public MemberExpression getmember() {
        throw new UnsupportedOperationException("This MemberExpression has no member");
    }
    public MemberExpression setmember(MemberExpression _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no member");
    }
    public TupleExpression gettuple() {
        throw new UnsupportedOperationException("This MemberExpression has no tuple");
    }
    public MemberExpression settuple(TupleExpression _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no tuple");
    }
    /**
     * ancestor_member is a field of its own, separate from member; overriding getmember does not
     * make getancestor_member usable.
     */
    public MemberExpression getancestor_member() {
        throw new UnsupportedOperationException("This MemberExpression has no ancestor_member");
    }
    public MemberExpression setancestor_member(MemberExpression _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no ancestor_member");
    }
    public Dimension getd() {
        throw new UnsupportedOperationException("This MemberExpression has no d");
    }
    public MemberExpression setd(Dimension _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no d");
    }
    /**
     * memberName is the only String-typed field among these accessors; like the others it is
     * unavailable unless a subclass overrides it.
     */
    public String getmemberName() {
        throw new UnsupportedOperationException("This MemberExpression has no memberName");
    }
    public MemberExpression setmemberName(String _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no memberName");
    }
    public SetExpression getset() {
        throw new UnsupportedOperationException("This MemberExpression has no set");
    }
    public MemberExpression setset(SetExpression _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no set");
    }
    /**
     * distance, delta and index are three separate int fields, each with its own accessor pair, so
     * a node that supports one still throws for the other two.
     */
    public int getdistance() {
        throw new UnsupportedOperationException("This MemberExpression has no distance");
    }
    public MemberExpression setdistance(int _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no distance");
    }
    public Hierarchy gethierarchy() {
        throw new UnsupportedOperationException("This MemberExpression has no hierarchy");
    }
    public MemberExpression sethierarchy(Hierarchy _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no hierarchy");
    }
    /**
     * geth is a separate accessor from gethierarchy even though both return a Hierarchy;
     * overriding one leaves the other throwing.
     */
    public Hierarchy geth() {
        throw new UnsupportedOperationException("This MemberExpression has no h");
    }
    public MemberExpression seth(Hierarchy _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no h");
    }
    public Level getlevel() {
        throw new UnsupportedOperationException("This MemberExpression has no level");
    }
    public MemberExpression setlevel(Level _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no level");
    }
    public ScalarExpression getexpr() {
        throw new UnsupportedOperationException("This MemberExpression has no expr");
    }
    public MemberExpression setexpr(ScalarExpression _arg) {
        throw new UnsupportedOperationException("This MemberExpression has no expr");
    }
    /**
     * Calls each variant's fromTerm in turn and treats a null result as no match, returning the
     * first non-null node. The order decides the winner if two variants would accept the same
     * term. Example: a term that only VOID_MEMBER accepts gets 23 null results before the 24th
     * call matches.
     */
    public static MemberExpression fromTerm(ATerm trm) {
        MemberExpression tmp;
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Ancestor.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.AncestorByDistance.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.ClosingPeriod.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Cousin.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.CurrentMember.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DefaultMember.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionDefaultMember.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.DimensionCurrentMember.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.FirstChild.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.FirstSibling.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.SetItem.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Lag.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.LastChild.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.LastSibling.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Lead.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.NextMember.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.OpeningPeriod.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.ParallelPeriod.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Parent.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.PrevMember.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.TupleItem.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.UnknownMember.fromTerm(trm);
        if(tmp != null) { return tmp; }
        tmp = com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.VOID_MEMBER.fromTerm(trm);
        if(tmp != null) { return tmp; }
        // Reached only after all 24 variants have returned null. The rejected term is concatenated
        // into the message through its string form.
        throw new IllegalArgumentException("This is not a MemberExpression " + trm);
    }

    /**
     * Parses the text into an ATerm with the shared atermFactory and then dispatches it exactly as
     * fromTerm does. Text that parses but matches no variant therefore ends in
     * IllegalArgumentException.
     */
    public static MemberExpression fromString(String s) {
        return fromTerm(atermFactory.parse(s));
    }

    /**
     * Reads one term from the stream through atermFactory.readFromFile. Read failures come out as
     * IOException, and a term that matches no variant raises IllegalArgumentException from
     * fromTerm.
     */
    public static MemberExpression fromStream(InputStream stream) throws IOException {
        return fromTerm(atermFactory.readFromFile(stream));
    }

    /**
     * Member expressions are not lists, so length and reverse throw IllegalArgumentException with
     * the runtime class name. This differs from the UnsupportedOperationException thrown by the
     * field accessors, which matters when writing catch clauses.
     */
    public int length() {
        throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
    }

    /**
     * Declared to return a MemberExpression but never returns in this base; it throws just as
     * length does.
     */
    public MemberExpression reverse() {
        throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
    }

}
