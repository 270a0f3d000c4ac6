/*
 * Models the union of two MDX set expressions as a two-child term node that can be built,
 * compared, hashed, printed, converted to and from ATerm form, and walked by visitors. Every path
 * that creates a node, including the child setters, setChildAt, setChildren and fromTerm, goes
 * through make. make first applies its rewrite rules and only when none fits calls realMake, which
 * fills a fresh node and passes it to the factory. The hash code is computed once from the
 * children when the node is filled and is returned unchanged afterwards. Children are compared by
 * reference throughout, both in the rewrite rules and in equivalent.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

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

/**
 * Setters never change this node; they return the result of make, which may be a different node or
 * not a Union at all.
 */
public final class Union extends SetExpression implements Visitable
{
  /**
   * Cached hash, set once by initHashCode from the two children and returned as is by hashCode.
   */
  private int hashCode;

  /**
   * Instance used by fromTerm only to read the symbol name; it is never given children.
   */
  private static Union proto = new Union();

  /**
   * Left operand, assigned only while the node is being initialized.
   */
  private SetExpression _s1;
  private SetExpression _s2;
  /**
   * Private, so outside code obtains instances only through make.
   */
  private Union()
  {
  }

  /**
   * Sort and equality helpers for the primitive sorts: char and int compare by value and their
   * sort tests accept any value, while String compares with equals and its sort test is false only
   * for null.
   */
  private static boolean equalTermChar(char t1, char t2)
  {
    return t1 == t2;
  }

  private static boolean isSortChar(char t)
  {
    return true;
  }

  private static boolean equalTermString(String t1, String t2)
  {
    return t1.equals(t2);
  }

  private static boolean isSortString(String t)
  {
    return t instanceof String;
  }

  private static boolean equalTermInt(int t1, int t2)
  {
    return t1 == t2;
  }

  private static boolean isSortInt(int t)
  {
    return true;
  }

  /**
   * From here on each sort's equality is reference identity, so two separately built but
   * structurally equal terms count as different; each sort test is an instanceof check, which is
   * false for null.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortSetExpression(Object t)
  {
    return t instanceof SetExpression;
  }

  private static boolean equalTermCalculatedItemList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCalculatedItemList(Object t)
  {
    return t instanceof CalculatedItemList;
  }

  private static boolean equalTermLevels(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLevels(Object t)
  {
    return t instanceof Levels;
  }

  private static boolean equalTermDescFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDescFlag(Object t)
  {
    return t instanceof DescFlag;
  }

  private static boolean equalTermDimensionPropertyList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDimensionPropertyList(Object t)
  {
    return t instanceof DimensionPropertyList;
  }

  private static boolean equalTermOrderFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortOrderFlag(Object t)
  {
    return t instanceof OrderFlag;
  }

  private static boolean equalTermCellPropertyList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCellPropertyList(Object t)
  {
    return t instanceof CellPropertyList;
  }

  private static boolean equalTermScalarExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortScalarExpression(Object t)
  {
    return t instanceof ScalarExpression;
  }

  private static boolean equalTermTotalsType(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortTotalsType(Object t)
  {
    return t instanceof TotalsType;
  }

  private static boolean equalTermLiteral(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLiteral(Object t)
  {
    return t instanceof Literal;
  }

  private static boolean equalTermScalarType(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortScalarType(Object t)
  {
    return t instanceof ScalarType;
  }

  private static boolean equalTermCellProperty(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCellProperty(Object t)
  {
    return t instanceof CellProperty;
  }

  private static boolean equalTermLevel(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLevel(Object t)
  {
    return t instanceof Level;
  }

  private static boolean equalTermCountFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCountFlag(Object t)
  {
    return t instanceof CountFlag;
  }

  private static boolean equalTermLogicalExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLogicalExpression(Object t)
  {
    return t instanceof LogicalExpression;
  }

  private static boolean equalTermDimensionList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDimensionList(Object t)
  {
    return t instanceof DimensionList;
  }

  private static boolean equalTermRecursiveFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortRecursiveFlag(Object t)
  {
    return t instanceof RecursiveFlag;
  }

  private static boolean equalTermAxisSpecificationList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortAxisSpecificationList(Object t)
  {
    return t instanceof AxisSpecificationList;
  }

  private static boolean equalTermTypedFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortTypedFlag(Object t)
  {
    return t instanceof TypedFlag;
  }

  private static boolean equalTermDimensionProperty(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDimensionProperty(Object t)
  {
    return t instanceof DimensionProperty;
  }

  private static boolean equalTermScalarExpressionList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortScalarExpressionList(Object t)
  {
    return t instanceof ScalarExpressionList;
  }

  private static boolean equalTermCalculatedItem(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCalculatedItem(Object t)
  {
    return t instanceof CalculatedItem;
  }

  private static boolean equalTermMDXQuery(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortMDXQuery(Object t)
  {
    return t instanceof MDXQuery;
  }

  private static boolean equalTermEmptiness(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortEmptiness(Object t)
  {
    return t instanceof Emptiness;
  }

  private static boolean equalTermAxisSpecification(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortAxisSpecification(Object t)
  {
    return t instanceof AxisSpecification;
  }

  private static boolean equalTermDimension(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDimension(Object t)
  {
    return t instanceof Dimension;
  }

  private static boolean equalTermMemberExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortMemberExpression(Object t)
  {
    return t instanceof MemberExpression;
  }

  private static boolean equalTermAllFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortAllFlag(Object t)
  {
    return t instanceof AllFlag;
  }

  private static boolean equalTermHierarchy(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortHierarchy(Object t)
  {
    return t instanceof Hierarchy;
  }

  private static boolean equalTermCube(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCube(Object t)
  {
    return t instanceof Cube;
  }

  private static boolean equalTermSolveOrderExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortSolveOrderExpression(Object t)
  {
    return t instanceof SolveOrderExpression;
  }

  private static boolean equalTermFormatStringExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortFormatStringExpression(Object t)
  {
    return t instanceof FormatStringExpression;
  }

  private static boolean equalTermTupleExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortTupleExpression(Object t)
  {
    return t instanceof TupleExpression;
  }

  private static boolean equalTermHierarchicalOrder(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortHierarchicalOrder(Object t)
  {
    return t instanceof HierarchicalOrder;
  }


  /**
   * Constructor helpers used by make: isFunSym tests the concrete class, make builds through that
   * class's own make, and getSlot reads a child through the SetExpression accessor, so callers
   * test isFunSym before reading a slot.
   */
  private static boolean isFunSymAddCalculatedMembers(SetExpression  t)
  {
    return ((t instanceof AddCalculatedMembers));
  }
  private static SetExpression  makeAddCalculatedMembers(SetExpression  t0)
  {
    return AddCalculatedMembers.make(t0);
  }
  private static SetExpression  getSlotAddCalculatedMembersSet(SetExpression  t)
  {
    return t.getset();
  }

  private static boolean isFunSymDistinct(SetExpression  t)
  {
    return ((t instanceof Distinct));
  }
  private static SetExpression  makeDistinct(SetExpression  t0)
  {
    return Distinct.make(t0);
  }
  private static SetExpression  getSlotDistinctSet(SetExpression  t)
  {
    return t.getset();
  }

  private static boolean isFunSymHierarchize(SetExpression  t)
  {
    return ((t instanceof Hierarchize));
  }
  private static SetExpression  makeHierarchize(SetExpression  t0,HierarchicalOrder  t1)
  {
    return Hierarchize.make(t0,t1);
  }
  private static SetExpression  getSlotHierarchizeSet(SetExpression  t)
  {
    return t.getset();
  }
  private static HierarchicalOrder  getSlotHierarchizeHierarchicalOrder(SetExpression  t)
  {
    return t.gethierarchicalOrder();
  }

  private static boolean isFunSymEmptySet(SetExpression  t)
  {
    return ((t instanceof EmptySet));
  }
  /**
   * EmptySet has no children, so it gets only a test and a builder.
   */
  private static SetExpression  makeEmptySet()
  {
    return EmptySet.make();
  }


  // Simplifies unions with empty or identical operands and merges matching distinct hierarchized sets
  public static SetExpression make(SetExpression  _s1, SetExpression  _s2)
  {
// Rules are tried top to bottom and the first match returns. A null operand fails every instanceof
// test, skips all rules and reaches realMake, where hashing it throws NullPointerException. This
// first rule turns two empty operands into a fresh empty set.
if(isSortSetExpression(_s1)) {if(isFunSymEmptySet(_s1)) {if(isSortSetExpression(_s2)) {if(isFunSymEmptySet(_s2)) {return makeEmptySet();}}}}
// Union(X, EmptySet) returns X itself, not a new node.
if(isSortSetExpression(_s1)) {SetExpression  s = _s1;if(isSortSetExpression(_s2)) {if(isFunSymEmptySet(_s2)) {return s;}}}
// Union(EmptySet, X) returns X; the case where both are empty was already taken by the first rule.
if(isSortSetExpression(_s1)) {if(isFunSymEmptySet(_s1)) {if(isSortSetExpression(_s2)) {SetExpression  s = _s2;return s;}}}
// Operands that are the same object collapse to that operand, so Union(A, A) is A; equal but
// separate objects do not match here.
if(isSortSetExpression(_s1)) {SetExpression  s = _s1;if(isSortSetExpression(_s2)) {if(equalTermSetExpression(_s2, s)) {return s;}}}
// Matches Union(Distinct(Hierarchize(AddCalculatedMembers(s), t)), Distinct(Hierarchize(s, u))),
// where the inner s on the right must be the same object, and rebuilds
// Distinct(Hierarchize(AddCalculatedMembers(s), t)). The right order u is read but discarded, so
// the left order t always wins. Example: with set A and orders t1 and t2,
// Union(Distinct(Hierarchize(AddCalculatedMembers(A), t1)), Distinct(Hierarchize(A, t2))) gives
// Distinct(Hierarchize(AddCalculatedMembers(A), t1)).
if(isSortSetExpression(_s1)) {if(isFunSymDistinct(_s1)) {SetExpression  distinctSet1 = getSlotDistinctSet(_s1);if(isFunSymHierarchize(distinctSet1)) {SetExpression  hierarchizeSet1 = getSlotHierarchizeSet(distinctSet1);HierarchicalOrder  order1 = getSlotHierarchizeHierarchicalOrder(distinctSet1);if(isFunSymAddCalculatedMembers(hierarchizeSet1)) {SetExpression  calculatedSet1 = getSlotAddCalculatedMembersSet(hierarchizeSet1);SetExpression  s = calculatedSet1;HierarchicalOrder  t = order1;if(isSortSetExpression(_s2)) {if(isFunSymDistinct(_s2)) {SetExpression  distinctSet2 = getSlotDistinctSet(_s2);if(isFunSymHierarchize(distinctSet2)) {SetExpression  hierarchizeSet2 = getSlotHierarchizeSet(distinctSet2);getSlotHierarchizeHierarchicalOrder(distinctSet2);SetExpression  value = hierarchizeSet2;if(equalTermSetExpression(value, s)) {return makeDistinct(makeHierarchize(makeAddCalculatedMembers(s),t));}}}}}}}}
// No rule matched, so a real two-child node is built.
return realMake(_s1, _s2);  }

  private static Union realMake(SetExpression  _s1, SetExpression  _s2) {
    // The local proto shadows the static field. The node gets its children and hash before the
    // factory sees it, and the factory's result is cast back to Union.
    Union proto = new Union();
    proto.initHashCode( _s1,  _s2);
    return (Union) factory.build(proto);

  }

  /**
   * Fills the children but takes the hash from the caller instead of recomputing it, so hashCode
   * returns whatever value is passed, even if it differs from what hashFunction would give.
   */
  private void init(SetExpression  _s1, SetExpression  _s2, int hashCode)
  {
    this._s1 = _s1;    this._s2 = _s2;

    this.hashCode = hashCode;
  }
  /**
   * Children must be assigned before hashFunction runs, because it reads both of them.
   */
  private void initHashCode(SetExpression  _s1, SetExpression  _s2)
  {
    this._s1 = _s1;    this._s2 = _s2;

    this.hashCode = hashFunction();
  }

  public  String symbolName()
  {
    return "Union";
  }

  /**
   * Arity feeds both the hash seed and the ATerm function symbol.
   */
  private  int getArity()
  {
    return 2;
  }

  /**
   * Returns the same object instead of a copy; the node offers no way to change its children in
   * place.
   */
  public  SharedObject duplicate()
  {
    return this;
  }

  /**
   * Writes the term as Union(left,right) and lets each child write itself, so nested unions print
   * recursively.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer)
  {
    buffer.append("Union");
    buffer.append('(');
    _s1.toStringBuilder(buffer);
    buffer.append(',');
    _s2.toStringBuilder(buffer);
    buffer.append(')');
  }

  /**
   * Orders first by symbol name, then by left child, then by right child, comparing each child
   * with the same ordering recursively. An argument that is not an mdxAbstractType throws
   * ClassCastException at the cast.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }
    if(!(symbolName().compareTo(ao.symbolName()) == 0 )) {
      return symbolName().compareTo(ao.symbolName());
    } else { // o instanceof Union
      // An equal name is taken to mean the argument is a Union, so this cast relies on the name
      // "Union" belonging to this class alone.
      Union tco = (Union)ao;
      if(!(_s1.compareToLPO(tco._s1) == 0 )) {
        return _s1.compareToLPO(tco._s1);
      } else if(!(_s2.compareToLPO(tco._s2) == 0 )) {
        return _s2.compareToLPO(tco._s2);
      } else{
        // Both children compare equal although the objects are distinct, so no order can be given.
        throw new RuntimeException("Unable to compare");
      }
    } // End canonic order
  } // End compareToLPO

  /**
   * Unlike compareToLPO, hash codes decide first, and names and children are consulted only on a
   * hash tie, so the result is not a structural order. Example: a node with hash 5 sorts before
   * one with hash 9 whatever their contents.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) { return 0; }
    if(hashCode() != ao.hashCode()) {return hashCode() < ao.hashCode() ? -1 : 1; }
    if(!(symbolName().compareTo(ao.symbolName()) == 0 )) {
      return symbolName().compareTo(ao.symbolName());
    } else { // o instanceof Union
      Union tco = (Union)ao;
      if(!(_s1.compareTo(tco._s1) == 0 )) {
        return _s1.compareTo(tco._s1);
      } else if(!(_s2.compareTo(tco._s2) == 0 )) {
        return _s2.compareTo(tco._s2);
      } else{
        // Same hash, name and children but different objects end in an exception rather than 0.
        throw new RuntimeException("Unable to compare");
      }
    } // End canonic order
  } // End compareTo

  /**
   * Returns the cached value, so the children are not rehashed on each call.
   */
  public final int hashCode()
  {
    return hashCode;
  }

  /**
   * Two Unions are equivalent when each child is the same object as the peer's: Union(A,B) matches
   * another Union(A,B) only if both hold the very same A and B objects.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if(obj instanceof Union) {
      Union peer = (Union) obj;
      return _s1==peer._s1 && _s2==peer._s2;
    }
    return false;
  }

   public boolean isUnion()
   { return true;}

  public SetExpression  gets1()
  {
    return _s1;
  }

  /**
   * Rebuilds through make, so the rewrite rules apply: sets1(EmptySet) hands back the right child
   * itself.
   */
  public SetExpression  sets1(SetExpression  set_arg)
  {
    return make(set_arg, _s2);
  }

  public SetExpression  gets2()
  {
    return _s2;
  }

  /**
   * Mirrors sets1 on the right side; setting a right child that is the same object as the left one
   * returns the left child.
   */
  public SetExpression  sets2(SetExpression  set_arg)
  {
    return make(_s1, set_arg);
  }


  /**
   * Builds an application of the "Union" symbol with arity 2 whose arguments are the children's
   * own ATerm forms, left first.
   */
  public aterm.ATerm toATerm()
  {
    return atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
      new aterm.ATerm[] {
        (aterm.ATerm) gets1().toATerm(),
        (aterm.ATerm) gets2().toATerm()
      });
  }

  /**
   * Reverses toATerm: an application named "Union" has its first two arguments decoded as set
   * expressions and joined through make, so the rewrite rules also apply on load; any other term
   * yields null.
   */
  public static SetExpression  fromTerm(aterm.ATerm trm)
  {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(
          SetExpression .fromTerm(appl.getArgument(0)),
          SetExpression .fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount()
  {
    return 2;
  }

  /**
   * Index 0 is the left child and 1 the right; any other index throws.
   */
  public tom.library.sl.Visitable getChildAt(int index)
  {
    switch(index) {
      case 0: return (tom.library.sl.Visitable) _s1;
      case 1: return (tom.library.sl.Visitable) _s2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a new term built by make rather than changing this node, and the result may not be a
   * Union if a rule fires.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v)
  {
    switch(index) {
      case 0: return make((SetExpression ) v, _s2);
      case 1: return make(_s1, (SetExpression ) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Exactly two children are required; any other length throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs)
  {
    if(childs.length == 2) {
      return make((SetExpression ) childs[0], (SetExpression ) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A fresh array on each call, so writing into it does not affect this node.
   */
  public tom.library.sl.Visitable[] getChildren()
  {
    tom.library.sl.Visitable[] childs = new tom.library.sl.Visitable[2];
    childs[0] = (tom.library.sl.Visitable) _s1;
    childs[1] = (tom.library.sl.Visitable) _s2;
    return childs;
  }

  /**
   * Seeds a from a fixed constant plus the left hash shifted left by 8 bits plus the right hash,
   * so swapping the children usually changes the result; c starts at the arity. The subtract and
   * xor-shift rounds then mix the three words, and c is returned.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9; // the golden ratio; an arbitrary value
    b = 75444992;
    c = getArity();

    a += (((Object) _s1).hashCode() << 8);
    a += ((Object) _s2).hashCode();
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
