/*
 * Stands for an immutable set-expression node that wraps a single member expression. Nodes come
 * only from make, which caches a hash and passes the candidate to the shared factory. The one
 * child is read with getmember or getChildAt(0), and replacing it always yields a new node from
 * make. The node converts to and from a one-argument ATerm application named Children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Children extends SetExpression implements Visitable
{
    private Children() {}
    /**
     * Referenced only in fromTerm, to obtain the symbol name.
     */
    private static Children proto = new Children();
    private MemberExpression _member;

    /**
     * The member must be non-null, because its hashCode is read while hashing. Callers keep the
     * object returned by factory.build.
     */
    public static Children make(MemberExpression _member)
    {
        Children newProto = new Children();
        newProto.initHashCode( _member);
        return (Children) factory.build(newProto);
    }

    private void init(MemberExpression _member, int hashCode)
    {
        this._member = _member;
        this.hashCode = hashCode;
    }
    /**
     * The member must be set before hashFunction runs, since the hash is derived from it. The hash
     * is then fixed for the life of the node.
     */
    private void initHashCode(MemberExpression _member)
    {
        this._member = _member;
        this.hashCode = hashFunction();
    }

    public String symbolName()
    {
        return "Children";
    }

    private int getArity()
    {
        return 1;
    }

    public SharedObject duplicate()
    {
        return this;
    }

    public void toStringBuilder(StringBuilder buffer)
    {
        buffer.append("Children(");
        _member.toStringBuilder(buffer);
        buffer.append(")");
    }

    /**
     * Compares symbol names, then the member. Identical instances give 0; distinct nodes whose
     * members compare equal make the method throw.
     */
    public int compareToLPO(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) { return 0; }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) { return symbCmp; }
        Children tco = (Children) ao;
        int _memberCmp = _member.compareToLPO(tco._member);
        if(_memberCmp != 0) { return _memberCmp; }
        throw new RuntimeException("Unable to compare");
    }

    /**
     * Orders by cached hash before symbol name or member, so the result among different nodes
     * follows hash values rather than content.
     */
    public int compareTo(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) { return 0; }
        if(hashCode != ao.hashCode()) { return hashCode < ao.hashCode() ? -1 : 1; }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) { return symbCmp; }
        Children tco = (Children) ao;
        int _memberCmp = _member.compareTo(tco._member);
        if(_memberCmp != 0) { return _memberCmp; }
        throw new RuntimeException("Unable to compare");
    }

    private int hashCode;
    public final int hashCode()
    {
        return hashCode;
    }

    /**
     * Matches only when both members are the same instance, compared with ==.
     */
    public final boolean equivalent(SharedObject obj)
    {
        if(obj instanceof Children)
        {
            Children peer = (Children) obj;
            return 
                _member==peer._member;
        }
        else
        {
            return false;
        }
    }



    @Override public boolean isChildren() {
        return true;
    }


    @Override public MemberExpression getmember()
    {
        return _member;
    }

    @Override public SetExpression setmember(MemberExpression set_arg) {
        return make(set_arg);
    }

    public ATerm toATerm() {
        return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), 
            new ATerm[]{ (ATerm) getmember().toATerm()});
    }

    /**
     * Returns null unless the term is an application named Children. Otherwise the first argument
     * is decoded as a member expression and wrapped through make.
     */
    public static SetExpression fromTerm(ATerm trm)
    {
        if (trm instanceof ATermAppl) {
            ATermAppl appl = (ATermAppl) trm;
            if (proto.symbolName().equals(appl.getName()))
                 {
                    return make(
                         MemberExpression.fromTerm(appl.getArgument(0))
                    );
                }
        }
        return null;
    }

    public int getChildCount() {
        return 1;
    }


    public tom.library.sl.Visitable getChildAt(int index) {
        switch(index) {
          case 0: return _member;
          default: throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Only index 0 is accepted, and v must be a MemberExpression, otherwise the cast fails.
     */
    public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
        switch(index) {
          case 0: return make((MemberExpression) v);
          default: throw new IndexOutOfBoundsException();
        }
    }

    public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
      if (childs.length == 1) {
        return make((MemberExpression) childs[0]);
      } else {
        throw new IndexOutOfBoundsException();
      }
    }

    public tom.library.sl.Visitable[] getChildren() {
      tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[1];
      array[0] = _member;
      return array;
    }

    /**
     * With a single child, the member hash is added to a unshifted, c starts at arity 1, and b
     * holds a seed that differs from the other node kinds. The rounds then mix all three values
     * into c.
     */
    protected int hashFunction()
    {
        int a, b, c;
        a = 0x9e3779b9;
        b = -833978624;
        c = getArity();
        a += _member.hashCode();

        a -= b; a -= c; a ^= (c >> 13);
        b -= c; b -= a; b ^= (a << 8);
        c -= a; c -= b; c ^= (b >> 13);
        a -= b; a -= c; a ^= (c >> 12);
        b -= c; b -= a; b ^= (a << 16);
        c -= a; c -= b; c ^= (b >> 5);
        a -= b; a -= c; a ^= (c >> 3);
        b -= c; b -= a; b ^= (a << 10);
        c -= a; c -= b; c ^= (b >> 15);

        return c;
    }

}
