/*
 * Immutable MDX set-expression term wrapping one SetExpression child, whose public make applies
 * two simplification rules before it builds anything. A child that is EmptySet gives EmptySet, and
 * a child that is AddCalculatedMembers is unwrapped and make runs again on its inner set. Because
 * of these rules make, setset, fromTerm and the child setters return SetExpression, which need not
 * be a StripCalculatedMembers. Only when no rule applies does realMake fill a fresh candidate,
 * compute and cache its hash, and pass it to factory.build. Comparison, hashing, ATerm conversion
 * and the Visitable accessors all work on the single child at index 0.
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

public final  class StripCalculatedMembers extends SetExpression implements Visitable
{
  /**
   * Cached hash, set once in initHashCode and returned unchanged by hashCode().
   */
  private int hashCode;
  /**
   * Read only by fromTerm for its symbol name; it holds no child.
   */
  private static StripCalculatedMembers proto = new StripCalculatedMembers();
  private SetExpression _set;
	
  private StripCalculatedMembers() {}
  
  /**
   * Per-sort helpers: each equalTerm compares with == (String uses equals), and each isSort is an
   * instanceof test, except char and int, whose tests always return true.
   */
  private static boolean equalTermchar(char t1, char t2) {
    return (t1 == t2);
  }

  private static boolean isSortchar(char t) {
    return true;
  }
    
  /**
   * Calls equals on t1, so a null first argument throws NullPointerException.
   */
  private static boolean equalTermTomString(String t1, String t2) {
    return (t1.equals(t2));
  }

  /**
   * Returns false for null, since instanceof is false for null.
   */
  private static boolean isSortTomString(String t) {
    return (t instanceof String);
  }
      
  private static boolean equalTermint(int t1, int t2) {
    return (t1 == t2);
  }

  private static boolean isSortint(int t) {
    return true;
  }
   
  /**
   * Term sorts compare by reference identity, so two structurally equal terms that are distinct
   * objects count as different here.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortSetExpression(Object t) {
    return (t instanceof SetExpression);
  }
      
  private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCalculatedItemList(Object t) {
    return (t instanceof CalculatedItemList);
  }
      
  private static boolean equalTermLevels(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLevels(Object t) {
    return (t instanceof Levels);
  }
      
  private static boolean equalTermDescFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDescFlag(Object t) {
    return (t instanceof DescFlag);
  }
      
  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimensionPropertyList(Object t) {
    return (t instanceof DimensionPropertyList);
  }
      
  private static boolean equalTermOrderFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortOrderFlag(Object t) {
    return (t instanceof OrderFlag);
  }
      
  private static boolean equalTermCellPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCellPropertyList(Object t) {
    return (t instanceof CellPropertyList);
  }
      
  private static boolean equalTermScalarExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortScalarExpression(Object t) {
    return (t instanceof ScalarExpression);
  }
      
  private static boolean equalTermTotalsType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortTotalsType(Object t) {
    return (t instanceof TotalsType);
  }
      
  private static boolean equalTermLiteral(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLiteral(Object t) {
    return (t instanceof Literal);
  }
      
  private static boolean equalTermScalarType(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortScalarType(Object t) {
    return (t instanceof ScalarType);
  }
      
  private static boolean equalTermCellProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCellProperty(Object t) {
    return (t instanceof CellProperty);
  }
      
  private static boolean equalTermLevel(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLevel(Object t) {
    return (t instanceof Level);
  }
      
  private static boolean equalTermCountFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCountFlag(Object t) {
    return (t instanceof CountFlag);
  }
      
  private static boolean equalTermLogicalExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortLogicalExpression(Object t) {
    return (t instanceof LogicalExpression);
  }
      
  private static boolean equalTermDimensionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimensionList(Object t) {
    return (t instanceof DimensionList);
  }
      
  private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortRecursiveFlag(Object t) {
    return (t instanceof RecursiveFlag);
  }
      
  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortAxisSpecificationList(Object t) {
    return (t instanceof AxisSpecificationList);
  }
      
  private static boolean equalTermTypedFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortTypedFlag(Object t) {
    return (t instanceof TypedFlag);
  }
      
  private static boolean equalTermDimensionProperty(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimensionProperty(Object t) {
    return (t instanceof DimensionProperty);
  }
      
  private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortScalarExpressionList(Object t) {
    return (t instanceof ScalarExpressionList);
  }
      
  private static boolean equalTermCalculatedItem(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCalculatedItem(Object t) {
    return (t instanceof CalculatedItem);
  }
      
  private static boolean equalTermMDXQuery(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortMDXQuery(Object t) {
    return (t instanceof MDXQuery);
  }
      
  private static boolean equalTermEmptiness(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortEmptiness(Object t) {
    return (t instanceof Emptiness);
  }
      
  private static boolean equalTermAxisSpecification(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortAxisSpecification(Object t) {
    return (t instanceof AxisSpecification);
  }
      
  private static boolean equalTermDimension(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortDimension(Object t) {
    return (t instanceof Dimension);
  }
      
  private static boolean equalTermMemberExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortMemberExpression(Object t) {
    return (t instanceof MemberExpression);
  }
      
  private static boolean equalTermAllFlag(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortAllFlag(Object t) {
    return (t instanceof AllFlag);
  }
      
  private static boolean equalTermHierarchy(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortHierarchy(Object t) {
    return (t instanceof Hierarchy);
  }
      
  private static boolean equalTermCube(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortCube(Object t) {
    return (t instanceof Cube);
  }
      
  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortSolveOrderExpression(Object t) {
    return (t instanceof SolveOrderExpression);
  }
      
  private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortFormatStringExpression(Object t) {
    return (t instanceof FormatStringExpression);
  }
      
  private static boolean equalTermTupleExpression(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortTupleExpression(Object t) {
    return (t instanceof TupleExpression);
  }
      
  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
    return (t1 == t2);
  }

  private static boolean isSortHierarchicalOrder(Object t) {
    return (t instanceof HierarchicalOrder);
  }
       
  /**
   * Matching helpers for make: isFunSym tests the root class of a set, getSlot reads the inner
   * set, and the make helpers build result terms.
   */
  private static boolean isFunSymAddCalculatedMembers( SetExpression t) {
    return  (t instanceof AddCalculatedMembers) ;
  }
      
  /**
   * Called only after isFunSymAddCalculatedMembers succeeded, so getset reads the child of that
   * AddCalculatedMembers node.
   */
  private static SetExpression getSlotAddCalculatedMembersSet(SetExpression t) {
    return t.getset();
  }
      
  /**
   * Goes back through make, not realMake, so both rules are tried again on the unwrapped set.
   */
  private static SetExpression makeStripCalculatedMembers( SetExpression t0) {
    return make((SetExpression) t0);
  }
     
  private static boolean isFunSymEmptySet( SetExpression t) {
    return  (t instanceof EmptySet) ;
  }
      
  private static SetExpression makeEmptySet() {
    return EmptySet.make();
  }
       
  /***************************************************************
   * make (main entry point)
   ***************************************************************/
  public static SetExpression make(SetExpression _set) {
		
   {
      /* Match rule */
      if (isSortSetExpression(_set)) {
        final SetExpression subject = _set;
        SetExpression t = subject;
        // Rule one: stripping calculated members from the empty set gives the empty set, so
        // EmptySet.make() is returned and no StripCalculatedMembers node is built.
        if (isFunSymEmptySet(t)) {
          return makeEmptySet();
        }
      }
    }

    {
      /* Match rule */
      if (isSortSetExpression(_set)) {
        final SetExpression subject = _set;
        SetExpression t = subject;
        // Rule two drops the AddCalculatedMembers layer and reruns make on its child, so stacked
        // layers peel off one at a time.
        // make(AddCalculatedMembers(AddCalculatedMembers(EmptySet))) becomes
        // make(AddCalculatedMembers(EmptySet)), then make(EmptySet), which rule one turns into
        // EmptySet.
        if (isFunSymAddCalculatedMembers(t)) {
          SetExpression t_0 = getSlotAddCalculatedMembersSet(t);
          return makeStripCalculatedMembers(t_0);
        }
      }
    }

    // Reached only when neither rule matched; a null argument also lands here, because
    // isSortSetExpression is false for null, and hashFunction then throws NullPointerException.
    return realMake(_set);
  }
      
  /**
   * Constructor that builds a term rooted by _set
   */ 
  private static StripCalculatedMembers realMake(SetExpression _set)
  { 
    // ensure maximal sharing
    StripCalculatedMembers newProto = new StripCalculatedMembers();
    // Assigns the child before the hash, because hashFunction reads _set; the finished candidate
    // then goes to factory.build.
    newProto.initHashCode( _set);
    return (StripCalculatedMembers) factory.build(newProto);
  }

  private void init(SetExpression _set, int hashCode)
  {
    this._set = _set;
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _set)
  {
    this._set = _set;
    this.hashCode = hashFunction();
  }

  /**
   * Return the top symbol of the term
   */ 
  public  String symbolName()
  {
    return "StripCalculatedMembers";
  }

  /**
   * Return the arity of the symbol
   */ 
  private int getArity()
  {
    return 1;
  }

  /**
   * Returns this instead of a copy; fields change only through the private init methods.
   */
  public  SharedObject duplicate()
  {
    return this;
  }

  public  void toStringBuilder(StringBuilder buffer) {
    buffer.append("StripCalculatedMembers(");
    _set.toStringBuilder(buffer);
    buffer.append(")");
  }
	
  /**
   * Comparison function
   * Return a negative value if "this" is less than "o"
   * Return  0 if "this" is equal to "o"
   * Return a positive value if "this" is greater than "o"
   */ 
  public  int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    } else {
      // Symbol name decides first; against "Siblings" this gives a positive value, since 't'
      // follows 'i'. Only equal names reach the cast and the child comparison.
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        StripCalculatedMembers tco = (StripCalculatedMembers) ao;
        int _setCmp = _set.compareToLPO(tco._set);
        if(_setCmp != 0) {
          return _setCmp;
        } 
      }
    }
    // Reached only when the objects differ yet symbol and child compare as equal.
    throw new RuntimeException("Unable to compare");
  }

  public  int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    } else {
      // Cached hashes decide before structure, so the order follows hash values: a term with hash
      // 3 sorts before one with hash 7 whatever their sets.
      if(this.hashCode() != ao.hashCode()) {
        return (this.hashCode() < ao.hashCode()) ? -1 : 1;
      }   
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        StripCalculatedMembers tco = (StripCalculatedMembers) ao;
        int _setCmp = _set.compareTo(tco._set);
        if(_setCmp != 0) {
          return _setCmp;
        } 
      }
    }
    throw new RuntimeException("Unable to compare");
  }
      
  /**
   * Hash function
   */ 
  public final int hashCode() {
    return hashCode;
  }
	
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof StripCalculatedMembers) {
      StripCalculatedMembers peer = (StripCalculatedMembers) obj;
      // The child set is compared by reference, not by structure.
      return _set==peer._set;
    } else {
      return false;
    }
  }

  /**
   * Recognizer
   */ 
  public boolean isStripCalculatedMembers() { return true ; }
  
  /**
   * Getter
   */ 
  public SetExpression getset()
  {
    return _set;
  }

  /**
   * Setter
   */ 
  public SetExpression setset( SetExpression set_arg)
  {
    // Goes through make, so setting an EmptySet child returns EmptySet and an AddCalculatedMembers
    // child is unwrapped; this term keeps its old child.
    return  make(set_arg);
  }

  /**
   * toATerm method
   */ 
  public  ATerm toATerm() {
	    // Converts the child with its own toATerm and wraps it in an arity-1 application named by
	    // symbolName.
	    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),
	        			getArity(), false), 
	        			new ATerm[] { getset().toATerm()});
      }
  
  /**
   * fromTerm method
   */ 

  public static  SetExpression fromTerm(final ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      
	  // Only the name is checked; argument 0 is decoded by SetExpression.fromTerm and passed
	  // through make, so a stored term whose child decodes to EmptySet comes back as EmptySet.
	  // Non-applications and other names yield null.
	  if (proto.symbolName().equals(appl.getName())) {
        return  make(SetExpression.fromTerm((ATerm) appl.getArgument(0))); 
      } 
 	  
    }    	
    return null;
  }




  public int getChildCount() {
    return 1;
  }

  public  tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _set;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // A value that is not a SetExpression fails the cast with ClassCastException; any index
      // other than 0 throws IndexOutOfBoundsException. The result comes from make, so the rules
      // apply.
      case 0: return make((SetExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Exactly one child is accepted; any other array length throws IndexOutOfBoundsException.
    if (childs.length == 1 )
       return make((SetExpression) childs[0]);
    else
       throw new IndexOutOfBoundsException();
  }

  public tom.library.sl.Visitable[] getChildren() {
    // A fresh array is made on each call, so a caller writing into it does not change this term.
    tom.library.sl.Visitable[] childs = new tom.library.sl.Visitable[1];
    childs[0] = _set; 
    return childs;
  }


  /**
   * Hash function
   */ 
  protected  int hashFunction() {
    // Same mixing as in Siblings but with its own b seed: the arity goes into c and the child's
    // hash into a, a fixed series of subtract, xor and shift steps follows, and c is returned.
    int a, b, c;
    a = 0x9e3779b9;
    b = 1823749120;
    c = getArity();
    a += ((SetExpression) _set).hashCode(); 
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
