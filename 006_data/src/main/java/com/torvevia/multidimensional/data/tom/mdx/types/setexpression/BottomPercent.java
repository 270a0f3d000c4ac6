/*
 * Represents an immutable set-expression node that holds a source set, a percentage literal and a
 * scalar expression. Nodes are built only through make, which computes a cached hash and hands the
 * candidate to the shared factory. Getters return the stored children, while every setter,
 * setChildAt and setChildren return a new node from make and leave this one unchanged. The node
 * converts to and from an ATerm application named BottomPercent with three arguments, and exposes
 * its children by position 0 to 2 for tom.library.sl traversal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class BottomPercent extends SetExpression implements Visitable
{
    private BottomPercent() {}
    /**
     * Used only by fromTerm, to read the symbol name without building a node.
     */
    private static BottomPercent proto = new BottomPercent();
    private SetExpression _set;
    private Literal _percentage;
    private ScalarExpression _expr;

    /**
     * Each child must be non-null, because the hash is computed here by calling hashCode on every
     * child. Callers must use the object that factory.build returns, not the candidate.
     */
    public static BottomPercent make(SetExpression _set, Literal _percentage, ScalarExpression _expr)
    {
        BottomPercent newProto = new BottomPercent();
        newProto.initHashCode( _set,  _percentage,  _expr);
        return (BottomPercent) factory.build(newProto);
    }

    private void init(SetExpression _set, Literal _percentage, ScalarExpression _expr, int hashCode)
    {
        this._set = _set;
        this._percentage = _percentage;
        this._expr = _expr;
        this.hashCode = hashCode;
    }
    /**
     * The children are stored before hashing because hashFunction reads them. After this the hash
     * is fixed and is never recomputed.
     */
    private void initHashCode(SetExpression _set, Literal _percentage, ScalarExpression _expr)
    {
        this._set = _set;
        this._percentage = _percentage;
        this._expr = _expr;
        this.hashCode = hashFunction();
    }

    public String symbolName()
    {
        return "BottomPercent";
    }

    private int getArity()
    {
        return 3;
    }

    /**
     * Returns the same instance, since a node never changes after make.
     */
    public SharedObject duplicate()
    {
        return this;
    }

    public void toStringBuilder(StringBuilder buffer)
    {
        buffer.append("BottomPercent(");
        _set.toStringBuilder(buffer);
        buffer.append(",");
        _percentage.toStringBuilder(buffer);
        buffer.append(",");
        _expr.toStringBuilder(buffer);
        buffer.append(")");
    }

    /**
     * Orders by symbol name first, then child by child in the order set, percentage, expr. Only
     * the same instance yields 0; if every child compares equal, the method throws.
     */
    public int compareToLPO(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) { return 0; }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) { return symbCmp; }
        BottomPercent tco = (BottomPercent) ao;
        int _setCmp = _set.compareToLPO(tco._set);
        if(_setCmp != 0) { return _setCmp; }
        int _percentageCmp = _percentage.compareToLPO(tco._percentage);
        if(_percentageCmp != 0) { return _percentageCmp; }
        int _exprCmp = _expr.compareToLPO(tco._expr);
        if(_exprCmp != 0) { return _exprCmp; }
        throw new RuntimeException("Unable to compare");
    }

    /**
     * Hash codes decide first, so the order of two different nodes follows their cached hashes.
     * For example, hash 5 sorts before hash 9 whatever the contents. Names and children are
     * compared only when the hashes are equal.
     */
    public int compareTo(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) { return 0; }
        if(hashCode != ao.hashCode()) { return hashCode < ao.hashCode() ? -1 : 1; }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) { return symbCmp; }
        BottomPercent tco = (BottomPercent) ao;
        int _setCmp = _set.compareTo(tco._set);
        if(_setCmp != 0) { return _setCmp; }
        int _percentageCmp = _percentage.compareTo(tco._percentage);
        if(_percentageCmp != 0) { return _percentageCmp; }
        int _exprCmp = _expr.compareTo(tco._expr);
        if(_exprCmp != 0) { return _exprCmp; }
        throw new RuntimeException("Unable to compare");
    }

    private int hashCode;
    public final int hashCode()
    {
        return hashCode;
    }

    /**
     * Children are compared with ==, so two nodes match only when their children are the very same
     * shared instances.
     */
    public final boolean equivalent(SharedObject obj)
    {
        if(obj instanceof BottomPercent)
        {
            BottomPercent peer = (BottomPercent) obj;
            return 
                _set==peer._set && 
                _percentage==peer._percentage && 
                _expr==peer._expr;
        }
        else
        {
            return false;
        }
    }



    @Override public boolean isBottomPercent() {
        return true;
    }


    @Override public SetExpression getset()
    {
        return _set;
    }

    /**
     * Like the other setters, builds a node through make with one child replaced and leaves this
     * node as it is.
     */
    @Override public SetExpression setset(SetExpression set_arg) {
        return make(set_arg,_percentage,_expr);
    }

    @Override public Literal getpercentage()
    {
        return _percentage;
    }

    @Override public SetExpression setpercentage(Literal set_arg) {
        return make(_set,set_arg,_expr);
    }

    @Override public ScalarExpression getexpr()
    {
        return _expr;
    }

    @Override public SetExpression setexpr(ScalarExpression set_arg) {
        return make(_set,_percentage,set_arg);
    }

    /**
     * The false argument marks the function symbol as unquoted. The three children are converted
     * recursively, in order.
     */
    public ATerm toATerm() {
        return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), 
            new ATerm[]{ (ATerm) getset().toATerm(),  (ATerm) getpercentage().toATerm(),  (ATerm) getexpr().toATerm()});
    }

    /**
     * Returns null unless the term is an application named BottomPercent. Otherwise it decodes
     * each argument with the fromTerm of its expected sort and rebuilds the node through make.
     */
    public static SetExpression fromTerm(ATerm trm)
    {
        if (trm instanceof ATermAppl) {
            ATermAppl appl = (ATermAppl) trm;
            if (proto.symbolName().equals(appl.getName()))
                 {
                    return make(
                         SetExpression.fromTerm(appl.getArgument(0)), 
                         Literal.fromTerm(appl.getArgument(1)), 
                         ScalarExpression.fromTerm(appl.getArgument(2))
                    );
                }
        }
        return null;
    }

    public int getChildCount() {
        return 3;
    }


    public tom.library.sl.Visitable getChildAt(int index) {
        switch(index) {
          case 0: return _set;
          case 1: return _percentage;
          case 2: return _expr;
          default: throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Casts v to the slot's type, so a child of the wrong kind raises ClassCastException. An index
     * outside 0 to 2 raises IndexOutOfBoundsException.
     */
    public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
        switch(index) {
          case 0: return make((SetExpression) v, _percentage, _expr);
          case 1: return make(_set, (Literal) v, _expr);
          case 2: return make(_set, _percentage, (ScalarExpression) v);
          default: throw new IndexOutOfBoundsException();
        }
    }

    public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
      if (childs.length == 3) {
        return make((SetExpression) childs[0], (Literal) childs[1], (ScalarExpression) childs[2]);
      } else {
        throw new IndexOutOfBoundsException();
      }
    }

    /**
     * Returns a new array on each call, so writing into it leaves this node unchanged.
     */
    public tom.library.sl.Visitable[] getChildren() {
      tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[3];
      array[0] = _set;
      array[1] = _percentage;
      array[2] = _expr;
      return array;
    }

    /**
     * Shifts the child hashes by 16, 8 and 0 bits before adding them, so child order affects the
     * result. For example, child hashes 1, 1, 1 add 65536 + 256 + 1 = 65793 to a. The seed in b
     * differs from BottomSum's, so equal children still hash differently, and c starts at the
     * arity.
     */
    protected int hashFunction()
    {
        int a, b, c;
        a = 0x9e3779b9;
        b = -481402880;
        c = getArity();
        a += (_set.hashCode() << 16);
        a += (_percentage.hashCode() << 8);
        a += _expr.hashCode();

        // Nine rounds of subtract and xor-shift spread the bits of a, b and c across one another,
        // and c becomes the final hash.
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
