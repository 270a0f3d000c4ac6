/*
 * Represents an MDX set expression that removes duplicates from its single child set. Instances
 * are built only through make, which first tries three simplification rules on the argument and
 * otherwise builds a new node through the inherited factory. The child and a hash derived from it
 * are fixed when the node is built. Every way of changing the child (setset, setChildAt,
 * setChildren) calls make again and returns a new term, which may not be a Distinct at all.
 * Ordering goes through compareTo or compareToLPO, and ATerm conversion goes through toATerm and
 * fromTerm; fromTerm also passes through make, so parsed terms get the same simplifications.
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

/**
 * Immutable node of the set-expression sort with exactly one child, exposed to tree traversals
 * through the Visitable child accessors below.
 */
public final  class Distinct  extends SetExpression 
implements Visitable
 {

  /**
   * Cached result of hashFunction, set once in initHashCode before the node is passed to the
   * factory; hashCode() returns it without recomputing.
   */
  private int hashCode;
  /**
   * Instance with a null child and zero hash, used only by fromTerm to read the symbol name; it
   * never goes through make or the factory.
   */
  private static Distinct proto = new Distinct();
  /**
   * The child set; assigned only while the node is being built, and never changed after the
   * factory returns it.
   */
  private SetExpression _set; 
  
  /**
   * Private so that outside code can only get instances through make, and so always through the
   * simplification rules.
   */
  private Distinct() {}
  private static boolean equalTermChar(char t1,char t2) {return t1 == t2;}
  private static boolean isSortChar(char t) {return true;}  
  private static boolean equalTermString(String t1,String t2) {return t1.equals(t2);}
  private static boolean isSortString(String t) {return t instanceof String;}
  private static boolean equalTermInt(int t1,int t2) {return t1 == t2;}
  private static boolean isSortInt(int t) {return true;}  

  /**
   * Each equalTerm helper compares by reference and each isSort helper is an instanceof test, so a
   * null argument fails every isSort check.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2) {
    return  (t1 == t2);}
  /**
   * Because make takes a SetExpression, this test fails only for a null argument; a null child
   * then skips all three rules and reaches realMake, where hashFunction calls _set.hashCode() and
   * throws NullPointerException.
   */
  private static boolean isSortSetExpression(Object t) {
    return ( t instanceof SetExpression) ;
  }
  private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortCalculatedItemList(Object t) {
    return ( t instanceof CalculatedItemList) ;
  }
  private static boolean equalTermLevels(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortLevels(Object t) {
    return ( t instanceof Levels) ;
  }
  private static boolean equalTermDescFlag(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortDescFlag(Object t) {
    return ( t instanceof DescFlag) ;
  }
  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortDimensionPropertyList(Object t) {
    return ( t instanceof DimensionPropertyList) ;
  }
  private static boolean equalTermOrderFlag(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortOrderFlag(Object t) {
    return ( t instanceof OrderFlag) ;
  }
  private static boolean equalTermCellPropertyList(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortCellPropertyList(Object t) {
    return ( t instanceof CellPropertyList) ;
  }
  private static boolean equalTermScalarExpression(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortScalarExpression(Object t) {
    return ( t instanceof ScalarExpression) ;
  }
  private static boolean equalTermTotalsType(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortTotalsType(Object t) {
    return ( t instanceof TotalsType) ;
  }
  private static boolean equalTermLiteral(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortLiteral(Object t) {
    return ( t instanceof Literal) ;
  }
  private static boolean equalTermScalarType(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortScalarType(Object t) {
    return ( t instanceof ScalarType) ;
  }
  private static boolean equalTermCellProperty(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortCellProperty(Object t) {
    return ( t instanceof CellProperty) ;
  }
  private static boolean equalTermLevel(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortLevel(Object t) {
    return ( t instanceof Level) ;
  }
  private static boolean equalTermCountFlag(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortCountFlag(Object t) {
    return ( t instanceof CountFlag) ;
  }
  private static boolean equalTermLogicalExpression(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortLogicalExpression(Object t) {
    return ( t instanceof LogicalExpression) ;
  }
  private static boolean equalTermDimensionList(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortDimensionList(Object t) {
    return ( t instanceof DimensionList) ;
  }
  private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortRecursiveFlag(Object t) {
    return ( t instanceof RecursiveFlag) ;
  }
  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortAxisSpecificationList(Object t) {
    return ( t instanceof AxisSpecificationList) ;
  }
  private static boolean equalTermTypedFlag(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortTypedFlag(Object t) {
    return ( t instanceof TypedFlag) ;
  }
  private static boolean equalTermDimensionProperty(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortDimensionProperty(Object t) {
    return ( t instanceof DimensionProperty) ;
  }
  private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortScalarExpressionList(Object t) {
    return ( t instanceof ScalarExpressionList) ;
  }
  private static boolean equalTermCalculatedItem(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortCalculatedItem(Object t) {
    return ( t instanceof CalculatedItem) ;
  }
  private static boolean equalTermMDXQuery(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortMDXQuery(Object t) {
    return ( t instanceof MDXQuery) ;
  }
  private static boolean equalTermEmptiness(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortEmptiness(Object t) {
    return ( t instanceof Emptiness) ;
  }
  private static boolean equalTermAxisSpecification(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortAxisSpecification(Object t) {
    return ( t instanceof AxisSpecification) ;
  }
  private static boolean equalTermDimension(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortDimension(Object t) {
    return ( t instanceof Dimension) ;
  }
  private static boolean equalTermMemberExpression(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortMemberExpression(Object t) {
    return ( t instanceof MemberExpression) ;
  }
  private static boolean equalTermAllFlag(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortAllFlag(Object t) {
    return ( t instanceof AllFlag) ;
  }
  private static boolean equalTermHierarchy(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortHierarchy(Object t) {
    return ( t instanceof Hierarchy) ;
  }
  private static boolean equalTermCube(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortCube(Object t) {
    return ( t instanceof Cube) ;
  }
  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortSolveOrderExpression(Object t) {
    return ( t instanceof SolveOrderExpression) ;
  }
  private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortFormatStringExpression(Object t) {
    return ( t instanceof FormatStringExpression) ;
  }
  private static boolean equalTermTupleExpression(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortTupleExpression(Object t) {
    return ( t instanceof TupleExpression) ;
  }
  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
    return  (t1 == t2);}
  private static boolean isSortHierarchicalOrder(Object t) {
    return ( t instanceof HierarchicalOrder) ;
  }
  private static boolean isFunSymAddCalculatedMembers(SetExpression  t) {
    return  ( t instanceof AddCalculatedMembers ); 
  }
  /**
   * Goes through the public factory method of AddCalculatedMembers, so any simplification rules
   * that class applies also run here.
   */
  private static SetExpression  makeAddCalculatedMembers(SetExpression  t0) {
    return AddCalculatedMembers.make(t0) ; 
  }
  private static SetExpression  getSlotAddCalculatedMembersSet(SetExpression  t) {
    return t.getset(); 
  }
  private static boolean isFunSymDistinct(SetExpression  t) {
    return  ( t instanceof Distinct ); 
  }
  /**
   * Calls make rather than realMake, so the rebuilt term is run through the rules again and may
   * simplify further.
   */
  private static SetExpression  makeDistinct(SetExpression  t0) {
    return  make(t0) ; 
  }
  private static SetExpression  getSlotDistinctSet(SetExpression  t) {
    return t.getset(); 
  }
  private static boolean isFunSymHierarchize(SetExpression  t) {
    return  ( t instanceof Hierarchize ); 
  }
  /**
   * The rebuilt Hierarchize node is created through its own make, so any rules that class applies
   * also run here.
   */
  private static SetExpression  makeHierarchize(SetExpression  t0, HierarchicalOrder  t1) {
    return Hierarchize.make(t0,t1) ; 
  }
  private static SetExpression  getSlotHierarchizeSet(SetExpression  t) {
    return t.getset(); 
  }
  private static HierarchicalOrder  getSlotHierarchizeHierarchicalOrder(SetExpression  t) {
    return t.gethierarchicalOrder(); 
  }
  private static boolean isFunSymEmptySet(SetExpression  t) {
    return  ( t instanceof EmptySet ); 
  }
  private static SetExpression  makeEmptySet() {
    return  EmptySet.make() ; 
  }

  /**
   * Tries the rules in order and returns on the first match, so a later rule is never applied to a
   * term an earlier rule has already rewritten. Only when none match does realMake build a new
   * node.
   */
  public static  SetExpression  make(SetExpression  _set) {
    {
      /* Distinct(EmptySet()) -> EmptySet() */
      {
        
        // Rule one: the distinct of an empty set is the empty set itself, so make returns an
        // EmptySet rather than a Distinct.
        Object emptyCheckObj = _set;

        if(isSortSetExpression(emptyCheckObj)) {
          
          SetExpression  emptyCheckSubject = (SetExpression )emptyCheckObj;

          SetExpression  emptyCheckTerm = emptyCheckSubject;
          if(isFunSymEmptySet(emptyCheckTerm)) {
            
            return  makeEmptySet() ;
          }
        }
        
      }
      /* Distinct(Distinct(s)) -> Distinct(s) */
      {
        
        // Rule two: applying Distinct twice is the same as applying it once. For example,
        // Distinct(Distinct(X)) is rebuilt as make(X); if X were EmptySet, that recursive call
        // would then return EmptySet through rule one.
        Object distinctObj = _set;

        if(isSortSetExpression(distinctObj)) {
          
          SetExpression  distinctSubject = (SetExpression )distinctObj;

          SetExpression  distinctTerm = distinctSubject;
          if(isFunSymDistinct(distinctTerm)) {
            SetExpression  s = getSlotDistinctSet(distinctTerm);
            return  makeDistinct(s) ;
          }
        }
        
      }
      /* Distinct(Hierarchize(AddCalculatedMembers(Distinct(Hierarchize(s,_))),t)) -> Distinct(Hierarchize(AddCalculatedMembers(s),t)) */
      {
        
        // Rule three walks four levels down: Hierarchize, then AddCalculatedMembers, then
        // Distinct, then Hierarchize again. It fails quietly at the first level whose symbol does
        // not match and falls through to realMake.
        Object hierarchizeObj = _set;

        if(isSortSetExpression(hierarchizeObj)) {
          
          SetExpression  hierarchizeSubject = (SetExpression )hierarchizeObj;

          SetExpression  hierarchizeTerm = hierarchizeSubject;
          if(isFunSymHierarchize(hierarchizeTerm)) {
            SetExpression  hierarchizeInner = getSlotHierarchizeSet(hierarchizeTerm);
            // The outer ordering is the one kept in the rewritten term, so it is read before
            // descending.
            HierarchicalOrder  hierarchizeOrder = getSlotHierarchizeHierarchicalOrder(hierarchizeTerm);

            SetExpression  addCalcTerm = hierarchizeInner;
            if(isFunSymAddCalculatedMembers(addCalcTerm)) {
              SetExpression  addCalcInner =  getSlotAddCalculatedMembersSet(addCalcTerm);

              SetExpression  distinctTerm2 = addCalcInner;
              if(isFunSymDistinct(distinctTerm2)) {
                SetExpression  distinctInner2 =  getSlotDistinctSet(distinctTerm2);

                SetExpression  hierarchizeTerm2 = distinctInner2;
                if(isFunSymHierarchize(hierarchizeTerm2)) {
                  SetExpression  innerSet =  getSlotHierarchizeSet(hierarchizeTerm2);
                  // The inner ordering is the wildcard slot of the rule; it is read but left out
                  // of the result, so only the outer ordering t survives.
                  getSlotHierarchizeHierarchicalOrder(hierarchizeTerm2);
                  SetExpression s = innerSet;
                  HierarchicalOrder t = hierarchizeOrder;

                  // For example, Distinct(Hierarchize(AddCalculatedMembers(Distinct(Hierarchize(S,
                  // o1))), o2)) becomes Distinct(Hierarchize(AddCalculatedMembers(S), o2)). The
                  // outer call goes back through make, so the rules run again on the rebuilt term.
                  return  makeDistinct(makeHierarchize(makeAddCalculatedMembers(s), t)) ;
                }
              }
            }
          }
        }
        
      }
    }
    

    // Reached only when none of the three rules matched, so the result here is always a Distinct
    // node.
    return realMake(_set);
  }

  /**
   * Fills a fresh candidate node and returns whatever factory.build hands back, cast to Distinct,
   * rather than the candidate itself.
   */
  private static Distinct realMake(SetExpression  _set) {
    // ensure maximal sharing
    Distinct newProto = new Distinct(); 
    // The child and hash must be filled in before the candidate is passed to factory.build.
    newProto.initHashCode(_set);
    return (Distinct) factory.build(newProto);

  }

  private void init(SetExpression  _set, int hashCode) {
    this._set = (SetExpression )_set;
    this.hashCode = hashCode;
  }
  /**
   * The child is assigned before hashFunction runs because the hash is computed from
   * _set.hashCode().
   */
  private void initHashCode(SetExpression  _set) {
    this._set = (SetExpression )_set;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Distinct";
  }

  /**
   * Arity 1 is used both as the function-symbol arity in toATerm and as the starting value of c in
   * hashFunction.
   */
  private int getArity() {
    return 1;
  }

    /**
     * Returning the same instance is consistent with nodes never changing after they are built.
     */
    public SharedObject duplicate() {
	      return this;
    }
	
  /**
   * Appends the symbol name, then the child's own text inside parentheses, for example "Distinct("
   * + child text + ")".
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Distinct");
    {
      buffer.append("(");
      _set.toStringBuilder(buffer);
      buffer.append(")");
    }
  }

  /**
   * Orders first by symbol name, then recursively by the child's compareToLPO. It returns 0 only
   * when both are the same object.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }

    // compare the symbols
    int symbCmp = 0;
    symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    // The cast relies on an equal symbol name meaning the other object is also a Distinct.
    Distinct tco = (Distinct) ao;

    // compare the children
    int _setCmp = 0;
    _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) { 
      return _setCmp;
    }

    // Reached when the two children compare equal but the two nodes are different objects.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares cached hash codes before anything else, so the order follows hash values rather than
   * structure. For example, if this hash is 5 and the other is 9, the result is -1 whatever the
   * symbols or children are.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }

    // compare the hash codes
    if( hashCode != ao.hashCode()) {
      // Only the sign matters; the hashes are compared directly, not subtracted, so a large gap
      // cannot overflow the result.
      return hashCode < ao.hashCode() ? -1 : 1;
    }

    // compare the symbols
    int symbCmp = 0;
    symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Distinct tco = (Distinct) ao;

    // compare the children
    int _setCmp = 0;
    _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) { 
      return _setCmp;
    }

    // Reached only when hashes, symbols and children all compare equal but the two nodes are
    // different objects.
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Final and backed by the field, so it stays consistent with the value compareTo uses first.
   */
  public final int hashCode() {
    return hashCode;
  }


  /**
   * Compares children by reference, not by value, so it matches only a Distinct whose child is the
   * very same object; a non-Distinct argument gives false.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Distinct) {
      Distinct peer = (Distinct) obj;
      return (peer._set==_set);
    } else {
      return false;
    }
  }

  
  public boolean isDistinct() {
  return true;
}


  
     /**
      * Returns the stored child directly; the child itself is not copied.
      */
     public  SetExpression  getset() {
      return _set; 
    }
     /**
      * Leaves this node untouched and returns make(set), which may be EmptySet, a Distinct built
      * from a simplified argument, or a Distinct with the given child.
      */
     public  SetExpression  setset( SetExpression  set) {
        return  make(set) ; 
    }
   
   



  /**
   * Builds an application named "Distinct" with arity 1 and the unquoted flag, whose only argument
   * is the child converted recursively.
   */
  public  ATerm toATerm() {
    return atermFactory.makeAppl(
               atermFactory.makeAFun(
                 symbolName(),
                 getArity(),
                 false),
               new ATerm[] { getset().toATerm() });
  }

  /**
   * Accepts only an application whose name equals the symbol name, read from proto. Anything else,
   * including a term that is not an application, yields null; a match rebuilds the child first and
   * then goes through make.
   */
  public  static  SetExpression  fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(SetExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() { 
      return 1;
  }
  
  /**
   * Index 0 is the child; any other index throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
     case 0: return _set;
     default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a new term from make instead of changing this node; a Visitable that is not a
   * SetExpression fails the cast with ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
     case 0: return make((SetExpression)v);
     default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs an array of exactly one element; any other length throws IndexOutOfBoundsException. The
   * result is built through make, like setChildAt.
   */
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length == 1) {
      return make((SetExpression)childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Builds a new one-element array on each call, so writing into it does not change the node.
   */
  public Visitable[] getChildren() {
    Visitable[] childs = new  Visitable[1];
           
    childs[0] = _set;
    return childs;
  }

/**
 * Mixes the fixed seeds, the arity and the child's hash into one int. Java int arithmetic wraps on
 * overflow, so the subtractions and shifts never throw, and equal children always give equal
 * hashes.
 */
protected int hashFunction() {
      int a, b, c;
      // Set up the internal state
      a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
      b = -207619584; /* an arbitrary value */
      c = getArity();
      // The child's hash is the only part of the input that varies, so two Distinct nodes with
      // children of equal hash get equal hashes.
      a+= _set.hashCode();
   
      // ------------------------------------------- handle most of the key 
      a -= b; a -= c; a ^= (c>>13); 
      b -= c; b -= a; b ^= (a<<8); 
      c -= a; c -= b; c ^= (b>>13); 
      a -= b; a -= c; a ^= (c>>12);  
      b -= c; b -= a; b ^= (a<<16); 
      c -= a; c -= b; c ^= (b>>5); 
      a -= b; a -= c; a ^= (c>>3);  
      b -= c; b -= a; b ^= (a<<10); 
      c -= a; c -= b; c ^= (b>>15); 
      // ------------------------------------------- report the result 
      return c;
    }
}
