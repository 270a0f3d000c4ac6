/*
 * Models an immutable set-expression node that holds a source set, a value literal and a scalar
 * expression. Construction goes only through make, which stores the children, computes a hash once
 * and passes the candidate to the shared factory. The setters, setChildAt and setChildren never
 * modify a node; each returns a fresh one from make. The node round-trips through an ATerm
 * application named BottomSum with three arguments, and offers its children at positions 0 to 2
 * for tom.library.sl strategies.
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

public final class BottomSum extends SetExpression implements Visitable
{
    private BottomSum() {}
    /**
     * Kept only so fromTerm can compare symbol names without constructing a node.
     */
    private static BottomSum proto = new BottomSum();
    private SetExpression _set;
    private Literal _value;
    private ScalarExpression _expr;

    /**
     * All three children must be non-null, because hashing calls hashCode on each of them. Use the
     * object returned by factory.build, which may not be the candidate created here.
     */
    public static BottomSum make(SetExpression _set, Literal _value, ScalarExpression _expr)
    {
        BottomSum newProto = new BottomSum();
        newProto.initHashCode( _set,  _value,  _expr);
        return (BottomSum) factory.build(newProto);
    }

    private void init(SetExpression _set, Literal _value, ScalarExpression _expr, int hashCode)
    {
        this._set = _set;
        this._value = _value;
        this._expr = _expr;
        this.hashCode = hashCode;
    }
    /**
     * Assignment must come before hashFunction, which reads these fields. The resulting hash stays
     * cached for the life of the node.
     */
    private void initHashCode(SetExpression _set, Literal _value, ScalarExpression _expr)
    {
        this._set = _set;
        this._value = _value;
        this._expr = _expr;
        this.hashCode = hashFunction();
    }

    public String symbolName()
    {
        return "BottomSum";
    }

    private int getArity()
    {
        return 3;
    }

    /**
     * Hands back this same object, since a node is never altered after make.
     */
    public SharedObject duplicate()
    {
        return this;
    }

    public void toStringBuilder(StringBuilder buffer)
    {
        buffer.append("BottomSum(");
        _set.toStringBuilder(buffer);
        buffer.append(",");
        _value.toStringBuilder(buffer);
        buffer.append(",");
        _expr.toStringBuilder(buffer);
        buffer.append(")");
    }

    /**
     * Compares symbol names, then set, value and expr in that order, returning the first nonzero
     * result. When no child differs and the objects are distinct, it throws rather than returning
     * 0.
     */
    public int compareToLPO(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) { return 0; }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) { return symbCmp; }
        BottomSum tco = (BottomSum) ao;
        int _setCmp = _set.compareToLPO(tco._set);
        if(_setCmp != 0) { return _setCmp; }
        int _valueCmp = _value.compareToLPO(tco._value);
        if(_valueCmp != 0) { return _valueCmp; }
        int _exprCmp = _expr.compareToLPO(tco._expr);
        if(_exprCmp != 0) { return _exprCmp; }
        throw new RuntimeException("Unable to compare");
    }

    /**
     * Sorts mainly by cached hash, so a node hashing to -3 precedes one hashing to 4 regardless of
     * its children. Symbol names and children break ties only when the hashes are equal.
     */
    public int compareTo(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) { return 0; }
        if(hashCode != ao.hashCode()) { return hashCode < ao.hashCode() ? -1 : 1; }
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) { return symbCmp; }
        BottomSum tco = (BottomSum) ao;
        int _setCmp = _set.compareTo(tco._set);
        if(_setCmp != 0) { return _setCmp; }
        int _valueCmp = _value.compareTo(tco._value);
        if(_valueCmp != 0) { return _valueCmp; }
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
     * Uses reference comparison on each child, so structurally equal but distinct child objects
     * make this return false.
     */
    public final boolean equivalent(SharedObject obj)
    {
        if(obj instanceof BottomSum)
        {
            BottomSum peer = (BottomSum) obj;
            return 
                _set==peer._set && 
                _value==peer._value && 
                _expr==peer._expr;
        }
        else
        {
            return false;
        }
    }



    @Override public boolean isBottomSum() {
        return true;
    }


    @Override public SetExpression getset()
    {
        return _set;
    }

    /**
     * Builds a node through make with the set replaced, leaving value and expr and this node
     * untouched.
     */
    @Override public SetExpression setset(SetExpression set_arg) {
        return make(set_arg,_value,_expr);
    }

    @Override public Literal getvalue()
    {
        return _value;
    }

    @Override public SetExpression setvalue(Literal set_arg) {
        return make(_set,set_arg,_expr);
    }

    @Override public ScalarExpression getexpr()
    {
        return _expr;
    }

    @Override public SetExpression setexpr(ScalarExpression set_arg) {
        return make(_set,_value,set_arg);
    }

    /**
     * Produces an unquoted function symbol of arity 3, applied to the three children's terms in
     * order.
     */
    public ATerm toATerm() {
        return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), 
            new ATerm[]{ (ATerm) getset().toATerm(),  (ATerm) getvalue().toATerm(),  (ATerm) getexpr().toATerm()});
    }

    /**
     * Yields null for any term that is not an application named BottomSum. Otherwise each argument
     * is decoded by the fromTerm of its sort before make rebuilds the node.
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
          case 1: return _value;
          case 2: return _expr;
          default: throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Each slot casts v to its own type, so a mismatched child throws ClassCastException. Indexes
     * other than 0, 1 and 2 throw IndexOutOfBoundsException.
     */
    public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
        switch(index) {
          case 0: return make((SetExpression) v, _value, _expr);
          case 1: return make(_set, (Literal) v, _expr);
          case 2: return make(_set, _value, (ScalarExpression) v);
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
     * A fresh array is allocated on each call, so changes to it do not reach the node.
     */
    public tom.library.sl.Visitable[] getChildren() {
      tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[3];
      array[0] = _set;
      array[1] = _value;
      array[2] = _expr;
      return array;
    }

    /**
     * The child hashes enter a at bit offsets 16, 8 and 0, so reordering children changes the
     * outcome. For example, child hashes 2, 0, 0 add 131072. The seed in b differs from
     * BottomPercent's, so the two kinds of node differ in hash even with identical children.
     */
    protected int hashFunction()
    {
        int a, b, c;
        a = 0x9e3779b9;
        b = -1907629568;
        c = getArity();
        a += (_set.hashCode() << 16);
        a += (_value.hashCode() << 8);
        a += _expr.hashCode();

        // The mixing rounds fold a, b and c into one another through subtraction and xor-shifts,
        // and c is returned.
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
