/*
 * Models an MDX crossjoin of two set expressions as an immutable term node with exactly two
 * children. Every instance goes through make. make drops an EmptySet operand and returns the other
 * side; otherwise realMake caches a hash and passes the node to the shared-object factory.
 * Setters, setChildAt and setChildren never mutate: they rebuild through make, so they may return
 * a child instead of a Crossjoin. The node converts to and from ATerm form, exposes its children
 * to visitors, and has two orderings, hash-first compareTo and symbol-then-children compareToLPO.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Levels;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final  class Crossjoin extends SetExpression implements Visitable {
  
  /**
   * Cached once at construction, because the children never change afterwards; hashCode() returns
   * it without recomputing.
   */
  private int hashCode;
  /**
   * Prototype instance, used by fromTerm only to read the symbol name without building a real
   * node.
   */
  private static Crossjoin proto = new Crossjoin();
  private SetExpression _s1;
  private SetExpression _s2;
  /**
   * Private, so outside code cannot create a node that skips make's simplification or the factory.
   */
  private   Crossjoin() {}
  /**
   * Stores a hash the caller already has instead of calling hashFunction. The value must match
   * what hashFunction would give for these children, or hash-based lookups and compareTo disagree.
   */
  private   void init(SetExpression tom_s1, SetExpression tom_s2, int hc) {
    this._s1 = tom_s1;
    this._s2 = tom_s2;
    this.hashCode = hc;
  }
  /**
   * Children must be set before hashFunction runs, because the hash is read from both child hash
   * codes.
   */
  private   void initHashCode(SetExpression tom_s1, SetExpression tom_s2) {
    this._s1 = tom_s1;
    this._s2 = tom_s2;
    this.hashCode = hashFunction();
  }

  public   String symbolName() {
    return "Crossjoin";
  }

  private   int getArity() {
    return 2;
  }

  /**
   * Nodes are immutable, so the node itself stands in as its own duplicate.
   */
  public  SharedObject duplicate() {
    return this;
  }
  /**
   * Appends the prefix form, e.g. "Crossjoin(" + left + "," + right + ")". Each child writes
   * itself recursively into the same buffer.
   */
  public   void toStringBuilder(java.lang.StringBuilder buf) {
    buf.append("Crossjoin(");
    _s1.toStringBuilder(buf);
    buf.append(",");
    _s2.toStringBuilder(buf);
    buf.append(")");
  }

  /**
   * Orders by symbol name first, then compares left children, then right children. If all of these
   * tie but the objects are distinct instances, it throws instead of returning 0. The cast throws
   * ClassCastException for objects outside mdxAbstractType.
   */
  public   int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o ;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    // Reached only when the symbol names match, so the other object is assumed to be a Crossjoin.
    Crossjoin tco = (Crossjoin)ao;
    int _s1Cmp = _s1.compareToLPO(tco._s1);
    if(_s1Cmp != 0) {
      return _s1Cmp;
    }
    int _s2Cmp = _s2.compareToLPO(tco._s2);
    if(_s2Cmp != 0) {
      return _s2Cmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by cached hash code before anything else. A node with hash 5 sorts before one with hash
   * 9 (returns -1) whatever its children. The result is therefore consistent but not structural.
   */
  public   int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o ;
    if(ao == this) {
      return 0;
    }
    if(this.hashCode() != o.hashCode()) {
      return (this.hashCode() < o.hashCode())?-1:1;
    }
    // Only a hash tie gets here. Symbol names, then children, break the tie. Distinct instances
    // that tie everywhere cause the exception below.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    Crossjoin tco = (Crossjoin)ao;
    int _s1Cmp = _s1.compareTo(tco._s1);
    if(_s1Cmp != 0) {
      return _s1Cmp;
    }
    int _s2Cmp = _s2.compareTo(tco._s2);
    if(_s2Cmp != 0) {
      return _s2Cmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public  final  int hashCode() {
    return hashCode;
  }

  /**
   * Compares the two children with ==, so it reports a match only for nodes built over the very
   * same child instances.
   */
  public  final  boolean equivalent(SharedObject o) {
    if (o instanceof Crossjoin) {
      Crossjoin peer = (Crossjoin) o;
      return  peer._s1==this._s1 &&  peer._s2==this._s2;
    }
    return false;
  }

  public   boolean isCrossjoin() {
    return true;
  }

  public   SetExpression gets1() {
    return _s1;
  }

  /**
   * Rebuilds rather than mutates. Through make, sets1(EmptySet) returns the right child itself,
   * not a Crossjoin.
   */
  public   SetExpression sets1(SetExpression _arg) {
    return make(_arg,_s2);
  }

  public   SetExpression gets2() {
    return _s2;
  }

  /**
   * Same as sets1 for the right side: sets2(EmptySet) yields the left child.
   */
  public   SetExpression sets2(SetExpression _arg) {
    return make(_s1,_arg);
  }

  /**
   * Builds an application whose function symbol has this node's name, arity 2 and no quoting, with
   * both children converted recursively.
   */
  public    ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
    new ATerm[] {gets1().toATerm(),gets2().toATerm()});
  }

  /**
   * Returns null unless the term is an application named like this symbol. A matching term is
   * rebuilt through make, so "Crossjoin(x,EmptySet)" reads back as x, not as a Crossjoin.
   */
  public static   SetExpression fromTerm(ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        // Assumes the matching application has at least two arguments; each one is parsed as a
        // SetExpression.
        return make(SetExpression.fromTerm(appl.getArgument(0)),SetExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public   int getChildCount() {
    return 2;
  }

  /**
   * Index 0 is the left set and 1 the right set; any other index throws IndexOutOfBoundsException.
   */
  public   Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _s1;
      case 1: return _s2;
    } 
    throw new IndexOutOfBoundsException();}
  /**
   * Replaces one child through make and returns the new term. A visitable that is not a
   * SetExpression fails on the cast with ClassCastException.
   */
  public   Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((SetExpression)v,_s2);
      case 1: return make(_s1,(SetExpression)v);
    }
    throw new IndexOutOfBoundsException();
  }

  /**
   * Requires exactly two children in left, right order; any other length throws
   * IndexOutOfBoundsException.
   */
  public   Visitable setChildren(Visitable[] childs) {
    if(childs.length == 2 ) {
      return make((SetExpression)childs[0],(SetExpression)childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a fresh array on each call, so writing into it does not alter the node.
   */
  public   Visitable[] getChildren() {
    Visitable[] childs = new Visitable[2];
    childs[0] = _s1;
    childs[1] = _s2;
    return childs;
  }

  /**
   * Mixes the two child hashes with the arity through repeated subtract, xor and shift rounds, and
   * returns the last state word. The left hash is shifted left by 8 before being added, so order
   * matters: child hashes 1 and 2 add 258 to a, swapped they add 513.
   */
  protected   int hashFunction() {
    int a = 0x9e3779b9;
    int b = 0x684bff00;
    // The arity (2) seeds the third state word, so this symbol's mixing starts from a different
    // state than a node of another arity would.
    int c0 = getArity();
    a += ((_s1.hashCode())<<8);
    a += (_s2.hashCode());
    a -= b; a -= c0; a ^= (c0 >>13);
    b -= c0; b -= a; b ^= (a << 8);
    c0 -= a; c0 -= b; c0 ^= (b >>13);
    a -= b; a -= c0; a ^= (c0 >>12);
    b -= c0; b -= a; b ^= (a << 16);
    c0 -= a; c0 -= b; c0 ^= (b >>5);
    a -= b; a -= c0; a ^= (c0 >>3);
    b -= c0; b -= a; b ^= (a << 10);
    c0 -= a; c0 -= b; c0 ^= (b >>15);
    return c0;
  }

  /**
   * Equality and sort tests for each sort of the signature. Primitive and String sorts compare by
   * value, and node sorts compare by reference. Sort tests are instanceof checks, or always true
   * for primitives.
   */
  private  static  boolean tom_equal_term_char(char t1, char t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_char(char t) {
    return true;
  }

  private  static  boolean tom_equal_term_String(String t1, String t2) {
    return t1.equals(t2);
  }
  private  static  boolean tom_is_sort_String(String t) {
    return t instanceof String;
  }

  private  static  boolean tom_equal_term_int(int t1, int t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_int(int t) {
    return true;
  }

  /**
   * Node equality is reference identity, which matches structural equality only for instances that
   * come from the shared factory.
   */
  private  static  boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }

  private  static  boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_CalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }

  private  static  boolean tom_equal_term_Levels(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_Levels(Object t) {
    return t instanceof Levels;
  }

  private  static  boolean tom_equal_term_DescFlag(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_DescFlag(Object t) {
    return t instanceof DescFlag;
  }

  private  static  boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_DimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }

  private  static  boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_OrderFlag(Object t) {
    return t instanceof OrderFlag;
  }

  private  static  boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  private  static  boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_ScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }

  private  static  boolean tom_equal_term_TotalsType(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_TotalsType(Object t) {
    return t instanceof TotalsType;
  }

  private  static  boolean tom_equal_term_Literal(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_Literal(Object t) {
    return t instanceof Literal;
  }

  private  static  boolean tom_equal_term_ScalarType(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_ScalarType(Object t) {
    return t instanceof ScalarType;
  }

  private  static  boolean tom_equal_term_CellProperty(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_CellProperty(Object t) {
    return t instanceof CellProperty;
  }

  private  static  boolean tom_equal_term_Level(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_Level(Object t) {
    return t instanceof Level;
  }

  private  static  boolean tom_equal_term_CountFlag(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_CountFlag(Object t) {
    return t instanceof CountFlag;
  }

  private  static  boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_LogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }

  private  static  boolean tom_equal_term_DimensionList(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_DimensionList(Object t) {
    return t instanceof DimensionList;
  }

  private  static  boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_RecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }

  private  static  boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_AxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }

  private  static  boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_TypedFlag(Object t) {
    return t instanceof TypedFlag;
  }

  private  static  boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private  static  boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_ScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }

  private  static  boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_CalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }

  private  static  boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_MDXQuery(Object t) {
    return t instanceof MDXQuery;
  }

  private  static  boolean tom_equal_term_Emptiness(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_Emptiness(Object t) {
    return t instanceof Emptiness;
  }

  private  static  boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_AxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }

  private  static  boolean tom_equal_term_Dimension(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_Dimension(Object t) {
    return t instanceof Dimension;
  }

  private  static  boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_MemberExpression(Object t) {
    return t instanceof MemberExpression;
  }

  private  static  boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_AllFlag(Object t) {
    return t instanceof AllFlag;
  }

  private  static  boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_Hierarchy(Object t) {
    return t instanceof Hierarchy;
  }

  private  static  boolean tom_equal_term_Cube(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_Cube(Object t) {
    return t instanceof Cube;
  }

  private  static  boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private  static  boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private  static  boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  private  static  boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
    return t1==t2;
  }
  private  static  boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  /**
   * True only for the EmptySet constructor; make uses it to detect an empty operand.
   */
  private  static  boolean tom_is_fun_sym_EmptySet(SetExpression t) {
    return t instanceof EmptySet;
  }

  /**
   * Simplifies before building: an EmptySet right side returns the left side, and an EmptySet left
   * side returns the right side. If both sides are EmptySet, the first rule fires and returns the
   * left one. Null arguments fail both sort checks and fall through to realMake, where hashing
   * dereferences them.
   */
  public static  SetExpression make(SetExpression tom_s1,SetExpression tom_s2) {
    SetExpression tom_tom_arg_1_0=tom_s1;
    if(tom_is_sort_SetExpression(tom_tom_arg_1_0)) {
      SetExpression tom_t=tom_tom_arg_1_0;
      SetExpression tom_tom_arg_2_0=tom_s2;
      if(tom_is_sort_SetExpression(tom_tom_arg_2_0)) {
        SetExpression tom_s=tom_tom_arg_2_0;
        if(tom_is_fun_sym_EmptySet(tom_s)) {
          return tom_t;
        }
      }
    }
    // Reached only when the right side is not EmptySet, so this rule handles Crossjoin(EmptySet,
    // t) returning t.
    SetExpression tom_tom_arg_1_2=tom_s1;
    if(tom_is_sort_SetExpression(tom_tom_arg_1_2)) {
      SetExpression tom_s=tom_tom_arg_1_2;
      if(tom_is_fun_sym_EmptySet(tom_s)) {
        SetExpression tom_tom_arg_2_2=tom_s2;
        if(tom_is_sort_SetExpression(tom_tom_arg_2_2)) {
          SetExpression tom_t=tom_tom_arg_2_2;
          return tom_t;
        }
      }
    }
    return realMake(tom_s1,tom_s2);
  }
  /**
   * Builds a fresh node with its hash computed and returns the factory's result. That result may
   * be an equivalent node already held by the factory rather than tmp.
   */
  private static  Crossjoin realMake(SetExpression tom_s1, SetExpression tom_s2) {
    Crossjoin tmp = new Crossjoin();
    tmp.initHashCode(tom_s1, tom_s2);
    return (Crossjoin) factory.build(tmp);
  }

}
