/*
 * Rewrites MDX set expressions so that a given set of calculated members is removed from them,
 * both at the top level and inside nested Generate, Subset, Rank and Count expressions.
 * exceptCalculations is the entry point. It returns the input unchanged when the exclusion set is
 * an empty enumerated set. Otherwise it runs a top-down traversal built from the
 * AddCalculationExcepts strategy and wraps the result in a final Except against the same set.
 * While rewriting a Subset, that strategy starts a second top-down traversal with
 * AddCalculationExceptsToSubsetScalars over the Subset's two scalar bounds. The many small private
 * helpers supply sort tests, constructors, slot readers and list operations for those rewrites.
 */
package com.torvevia.multidimensional.data.tom;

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
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.VOID_ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Except;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Subset;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import tom.library.sl.All;
import tom.library.sl.BasicStrategy;
import tom.library.sl.Identity;
import tom.library.sl.Introspector;
import tom.library.sl.Mu;
import tom.library.sl.MuVar;
import tom.library.sl.Sequence;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;

/**
 * Holds only static members and two private strategy classes. The public entry points are
 * buildExcept, exceptCalculation and exceptCalculations.
 */
public class ExceptBuilder {

    /*
     * Term-equality and sort checks for basic types
     */

    private static boolean equalTermChar(char t1, char t2) {
        return t1 == t2;
    }

    /**
     * A primitive char argument is always a char, so the sort test is unconditionally true.
     * isSortInt below follows the same reasoning.
     */
    private static boolean isSortChar(char t) {
        return true;
    } 

    /**
     * Calls equals on t1, so t1 must be non-null. t2 may be null and then compares unequal.
     */
    private static boolean equalTermString(String t1, String t2) {
        return t1.equals(t2);
    }

    /**
     * Returns false only for a null argument, because any non-null String reference passes
     * instanceof.
     */
    private static boolean isSortString(String t) {
        return t instanceof String;
    } 

    private static boolean equalTermInt(int t1, int t2) {
        return t1==t2;
    }

    private static boolean isSortInt(int t) {
        return true;
    } 
    

    /*
     * Term-equality and sort checks for the MDX types
     */

    private static boolean equalTermSetExpression(Object t1, Object t2) {
        // This and each equalTerm method for an MDX sort below compare by reference, not by
        // structure. Two distinct but structurally identical instances therefore compare unequal.
        return t1 == t2;
    }

    /**
     * Like the other isSort tests for MDX types, this is a plain instanceof check, so null is
     * never of any sort.
     */
    private static boolean isSortSetExpression(Object t) {
      return t instanceof SetExpression;
    } 
    private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortCalculatedItemList(Object t) {
      return t instanceof CalculatedItemList;
    } 

    private static boolean equalTermLevels(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortLevels(Object t) {
      return t instanceof Levels;
    } 
    private static boolean equalTermDescFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortDescFlag(Object t) {
      return t instanceof DescFlag;
    } 
    private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortDimensionPropertyList(Object t) {
      return t instanceof DimensionPropertyList;
    } 
    private static boolean equalTermOrderFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortOrderFlag(Object t) {
      return t instanceof OrderFlag;
    } 
    private static boolean equalTermCellPropertyList(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortCellPropertyList(Object t) {
      return t instanceof CellPropertyList;
    } 
    private static boolean equalTermScalarExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortScalarExpression(Object t) {
      return t instanceof ScalarExpression;
    } 
    private static boolean equalTermTotalsType(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortTotalsType(Object t) {
      return t instanceof TotalsType;
    } 
    private static boolean equalTermLiteral(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortLiteral(Object t) {
      return t instanceof Literal;
    } 
    private static boolean equalTermScalarType(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortScalarType(Object t) {
      return t instanceof ScalarType;
    } 
    private static boolean equalTermCellProperty(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortCellProperty(Object t) {
      return t instanceof CellProperty;
    } 
    private static boolean equalTermLevel(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortLevel(Object t) {
      return t instanceof Level;
    } 
    private static boolean equalTermCountFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortCountFlag(Object t) {
      return t instanceof CountFlag;
    } 
    private static boolean equalTermLogicalExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortLogicalExpression(Object t) {
      return t instanceof LogicalExpression;
    } 
    private static boolean equalTermDimensionList(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortDimensionList(Object t) {
      return t instanceof DimensionList;
    } 
    private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortRecursiveFlag(Object t) {
      return t instanceof RecursiveFlag;
    } 
    private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortAxisSpecificationList(Object t) {
      return t instanceof AxisSpecificationList;
    } 
    private static boolean equalTermTypedFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortTypedFlag(Object t) {
      return t instanceof TypedFlag;
    } 
    private static boolean equalTermDimensionProperty(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortDimensionProperty(Object t) {
      return t instanceof DimensionProperty;
    } 
    private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortScalarExpressionList(Object t) {
      return t instanceof ScalarExpressionList;
    } 
    private static boolean equalTermCalculatedItem(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortCalculatedItem(Object t) {
      return t instanceof CalculatedItem;
    } 
    private static boolean equalTermMDXQuery(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortMDXQuery(Object t) {
      return t instanceof MDXQuery;
    } 
    private static boolean equalTermEmptiness(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortEmptiness(Object t) {
      return t instanceof Emptiness;
    } 
    private static boolean equalTermAxisSpecification(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortAxisSpecification(Object t) {
      return t instanceof AxisSpecification;
    } 
    private static boolean equalTermDimension(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortDimension(Object t) {
      return t instanceof Dimension;
    } 
    private static boolean equalTermMemberExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortMemberExpression(Object t) {
      return t instanceof MemberExpression;
    } 
    private static boolean equalTermAllFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortAllFlag(Object t) {
      return t instanceof AllFlag;
    } 
    private static boolean equalTermHierarchy(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortHierarchy(Object t) {
      return t instanceof Hierarchy;
    } 
    private static boolean equalTermCube(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortCube(Object t) {
      return t instanceof Cube;
    } 
    private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortSolveOrderExpression(Object t) {
      return t instanceof SolveOrderExpression;
    } 
    private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortFormatStringExpression(Object t) {
      return t instanceof FormatStringExpression;
    } 
    private static boolean equalTermTupleExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortTupleExpression(Object t) {
      return t instanceof TupleExpression;
    } 
    private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
        return t1 == t2;
    }

    private static boolean isSortHierarchicalOrder(Object t) {
      return t instanceof HierarchicalOrder;
    } 

    /*
     * Constructors, symbol tests and slot accessors
     */

    private static SetExpression makeExcept(SetExpression t0, SetExpression t1) {
        // Builds the node for the first set minus the second. Each rewrite below uses it to
        // subtract calcSet from an operand.
        return Except.make(t0, t1);
    }


    /**
     * Each isFunSym test checks for one concrete node class. The accessor methods that follow are
     * only meaningful on a node that passed the matching test.
     */
    private static boolean isFunSymGenerate(SetExpression t) {
    return t instanceof Generate;
  }

    private static SetExpression makeGenerate(SetExpression t0, SetExpression t1, AllFlag t2) {
        return Generate.make(t0, t1, t2);
    }


    /**
     * These three getters read the two set operands and the flag of a Generate node. They are
     * called only after isFunSymGenerate has confirmed the node type.
     */
    private static SetExpression getSlotGenerateS1(SetExpression t) {
    return t.gets1();}
    private static SetExpression getSlotGenerateS2(SetExpression t) {
    return t.gets2();}
    private static AllFlag getSlotGenerateAllFlag(SetExpression t) {
    return t.getall_flag();}


    private static boolean isFunSymSubset(SetExpression t) {
    return t instanceof Subset;
  }

    private static SetExpression makeSubset(SetExpression t0, ScalarExpression t1, ScalarExpression t2) {
        // The factory result is cast to the abstract sort so it can be returned where a
        // SetExpression is expected. The other make wrappers use the same pattern.
        return (SetExpression) Subset.make(t0, t1, t2);
    }


    private static SetExpression getSlotSubsetSet(SetExpression t) {
    return t.getset();}
    private static ScalarExpression getSlotSubsetExpr1(SetExpression t) {
    return t.getexpr1();}
    private static ScalarExpression getSlotSubsetExpr2(SetExpression t) {
    return t.getexpr2();}


    private static boolean isFunSymCount(ScalarExpression t) {
    return t instanceof Count;
  }

    private static ScalarExpression makeCount(SetExpression t0, CountFlag t1) {
        return (ScalarExpression) Count.make(t0, t1);
    }


    /**
     * Count and Rank both expose their set operand through gets(), so this getter and getSlotRankS
     * read the same accessor on different node kinds.
     */
    private static SetExpression getSlotCountS(ScalarExpression t) {
    return t.gets();}
    private static CountFlag getSlotCountCf(ScalarExpression t) {
    return t.getcf();}


    private static boolean isFunSymRank(ScalarExpression t) {
    return t instanceof Rank;
  }

    private static ScalarExpression makeRank(TupleExpression t0, SetExpression t1) {
        return (ScalarExpression) Rank.make(t0, t1);
    }


    private static TupleExpression getSlotRankTuple(ScalarExpression t) {
    return t.gettuple();}
    private static SetExpression getSlotRankS(ScalarExpression t) {
    return t.gets();}


    private static boolean isFunSymINCLUDEEMPTY(CountFlag t) {
    return t instanceof INCLUDEEMPTY;
  }

    private static CountFlag makeINCLUDEEMPTY() {
        // Builds the INCLUDEEMPTY flag. The count rewrite re-creates it rather than reusing the
        // matched flag.
        return (CountFlag) INCLUDEEMPTY.make();
    }


    private static boolean isFunSymMember(MemberExpression t) {
    return t instanceof Member;
  }

    /**
     * Wraps a bare member name string in a Member node. The Rank rewrite uses it to rebuild a
     * one-member tuple from the matched name.
     */
    private static MemberExpression makeMember(String t0) {
        return (MemberExpression) Member.make(t0);
    }


    private static String getSlotMemberMemberName(MemberExpression t) {
    return t.getmemberName();}


    private static boolean isFunSymVOIDALL(AllFlag t) {
    return t instanceof VOID_ALL;
  }

    private static AllFlag makeVOIDALL() {
        return (AllFlag) VOID_ALL.make();
    }


    /**
     * An enumerated set is a cons list: a ConsEnumeratedSet (head tuple, tail set) or the
     * EmptyEnumeratedSet terminator. Both count as this symbol.
     */
    private static boolean isFunSymEnumeratedSet(SetExpression t) {
    return t instanceof ConsEnumeratedSet || 
    t instanceof EmptyEnumeratedSet;
  }

   private static SetExpression emptyListEnumeratedSet() {
    return EmptyEnumeratedSet.make();
  } 

  private static SetExpression consListEnumeratedSet(TupleExpression e, SetExpression l) {
    return  ConsEnumeratedSet.make(e,l) ;
  } 

  /**
   * The head and tail getters are only valid on a ConsEnumeratedSet, so callers check emptiness
   * first.
   */
  private static TupleExpression getHeadEnumeratedSetSetExpression(SetExpression l) {
    return l.getHeadEnumeratedSet();  
  } 
     private static SetExpression getTailEnumeratedSetSetExpression(SetExpression l) {
    return l.getTailEnumeratedSet();  
  } 


   
   private static boolean isEmptyEnumeratedSetSetExpression(SetExpression l) {
    return l.isEmptyEnumeratedSet();  
  } 

   
   /**
    * Copies the cells of l1 and points the last copied cell at l2, leaving l1 itself unchanged.
    * Either side being empty returns the other directly. Example: l1 = (a, b), l2 = (c). Since b's
    * tail is empty, the inner call gives (b, c), and the result is (a, b, c).
    */
   private static SetExpression appendListEnumeratedSet(SetExpression l1, SetExpression l2) {
    if (l1.isEmptyEnumeratedSet()) return l2;
    if (l2.isEmptyEnumeratedSet()) return l1;

    if ((l1.getTailEnumeratedSet()).isEmptyEnumeratedSet()) {
     return ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),l2) ;
   } else {
     return  ConsEnumeratedSet.make(l1.getHeadEnumeratedSet(),appendListEnumeratedSet(l1.getTailEnumeratedSet(),l2)) ;
   }
 } 

 /**
  * Rebuilds the cells from begin up to, but not including, end, then attaches tail. When begin and
  * end are the same reference, it returns tail immediately. When end and tail are the same empty
  * list, begin is returned whole. Example: begin = (a, b, c), end = the (c) cell, tail = (x) gives
  * (a, b, x).
  */
 private static SetExpression getSliceEnumeratedSet(SetExpression begin, SetExpression end, SetExpression tail) {
  if (begin==end) {
   return tail;
 } else if (end==tail && (end.isEmptyEnumeratedSet()
   || end == emptyListEnumeratedSet()) ) {
   return begin;
 } else {
   return  ConsEnumeratedSet.make(begin.getHeadEnumeratedSet(),
    getSliceEnumeratedSet(begin.getTailEnumeratedSet(),end,tail)) ;
 }
} 


/**
 * Tuples use the same cons-list layout as enumerated sets: ConsTuple holds a member head and a
 * tuple tail, and EmptyTuple ends the list.
 */
private static boolean isFunSymTuple(TupleExpression t) {
    return t instanceof ConsTuple || 
    t instanceof EmptyTuple;
  }

   private static TupleExpression emptyListTuple() {
    return EmptyTuple.make();
  } 

  private static TupleExpression consListTuple(MemberExpression e, TupleExpression l) {
    return  ConsTuple.make(e,l) ;
  } 

  private static MemberExpression getHeadTupleTupleExpression(TupleExpression l) {
    return l.getHeadTuple();  
  } 
     private static TupleExpression getTailTupleTupleExpression(TupleExpression l) {
    return l.getTailTuple();  
  } 


   
   private static boolean isEmptyTupleTupleExpression(TupleExpression l) {
    return l.isEmptyTuple();  
  } 

   
   /**
    * Same copying append as for enumerated sets: l1's cells are rebuilt in front of l2, and an
    * empty side returns the other unchanged.
    */
   private static TupleExpression appendListTuple(TupleExpression l1, TupleExpression l2) {
    if (l1.isEmptyTuple()) return l2;
    if (l2.isEmptyTuple()) return l1;

    if ((l1.getTailTuple()).isEmptyTuple()) {
     return ConsTuple.make(l1.getHeadTuple(),l2) ;
   } else {
     return  ConsTuple.make(l1.getHeadTuple(),appendListTuple(l1.getTailTuple(),l2)) ;
   }
 } 

 /**
  * Same slicing rule as getSliceEnumeratedSet, applied to tuples: elements from begin until end
  * are copied and tail is attached.
  */
 private static TupleExpression getSliceTuple(TupleExpression begin, TupleExpression end, TupleExpression tail) {
  if (begin==end) {
   return tail;
 } else if (end==tail && (end.isEmptyTuple()
   || end == emptyListTuple()) ) {
   return begin;
 } else {
   return  ConsTuple.make(begin.getHeadTuple(),
    getSliceTuple(begin.getTailTuple(),end,tail)) ;
 }
} 



  /*
   * Strategy constructors used for the traversals
   */


  private static boolean equalTermStrategy(Object t1, Object t2) {
    // Strategies compare with equals rather than by reference. t1 must be non-null.
    return t1.equals(t2);
  }

  private static boolean isSortStrategy(Object t) {
    return t instanceof Strategy;
  } 


  private static Strategy makeMu(Strategy muVar, Strategy body) {
    return new Mu(muVar, body);
  } 

  private static Strategy makeMuVar(String name) {
    return new MuVar(name);
  } 

  private static Strategy makeIdentity() {
    return new Identity();
  } 

  private static Strategy makeAll(Strategy v) {
    return new All(v);
  } 


  


  private static boolean isFunSymSequence(Strategy t) {
    return t instanceof Sequence;
  }

  /**
   * A strategy sequence list uses null as its empty value. The getters and append below all rely
   * on this.
   */
  private static Strategy emptyListSequence() {
    return null; 
  } 

  /**
   * A one-element list is the strategy itself, not a Sequence wrapping it. For example, consing a
   * onto null yields a, and consing a onto b yields Sequence(a, b).
   */
  private static Strategy consListSequence(Strategy head, Strategy tail) {
    return  tail==null?
                         head
                        :new Sequence(head,tail) ;
  } 

  /**
   * On a Sequence node, child 0 is the first strategy and child 1 is the rest of the list.
   */
  private static Strategy getHeadSequenceStrategy(Strategy t) {
    return (Strategy) t.getChildAt(0);  

  } 

   private static Strategy getTailSequenceStrategy(Strategy t) {
    return (Strategy) t.getChildAt(1);                        
  } 
  
   private static boolean isEmptySequenceStrategy(Strategy t) {
     return t==null;
  } 

  
  /**
   * Appends by rebuilding l1's Sequence spine with l2 at its end. A non-Sequence l1 counts as a
   * one-element list. Example: l1 = Sequence(a, b), l2 = c. The recursive call on b gives
   * Sequence(b, c), so the result is Sequence(a, Sequence(b, c)). A null side returns the other.
   */
  private static Strategy appendListSequence(Strategy l1, Strategy l2) {
    if (l1==null) return l2;
    if (l2==null) return l1;
    
   if (l1 instanceof Sequence) {
     if ((l1 instanceof Sequence?
      (Strategy)l1.getChildAt(1)
      :emptyListSequence())
     ==null) {
      return  l2==null?
                            l1 instanceof Sequence?
                              (Strategy)l1.getChildAt(0)
                              :l1
                       :new Sequence(
                             l1 instanceof Sequence?
                                  (Strategy)l1.getChildAt(0)
                                  :l1
                             ,l2) ;
    } else {
      return  appendListSequence(l1 instanceof Sequence? 
        (Strategy)l1.getChildAt(1)
        :emptyListSequence(),
        l2)==null?
                           l1 instanceof Sequence?
                                (Strategy)l1.getChildAt(0)
                                : l1
                         : new Sequence(
                                l1 instanceof Sequence?(Strategy)l1.getChildAt(0)
                                 :l1,
                                appendListSequence(l1 instanceof Sequence?
                                   (Strategy)l1.getChildAt(1)
                                   :emptyListSequence(),
                                   l2)) ;
      }
  } else {
     return  l2==null?
                          l1
                         :new Sequence(l1,l2) ;
     
      }

  } 

  /**
   * Copies strategies from begin until reaching one equal to end, then attaches tail, treating a
   * non-Sequence begin as a single element. Matching uses equals, not reference identity, unlike
   * the set and tuple slices.
   */
  private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
    if (begin.equals(end)) {
     return tail;
   } else if (end.equals(tail)
    && (end==null || end.equals(emptyListSequence()) ) ) {
     return begin;
   } else {
     return  getSliceSequence(begin instanceof Sequence? (Strategy)begin.getChildAt(1)
        :emptyListSequence(),end,tail)==null?
                                            begin instanceof Sequence? (Strategy)begin.getChildAt(0)
                                              :begin
                                          :new Sequence(
                                            begin instanceof Sequence? (Strategy)begin.getChildAt(0)
                                                :begin,
                                                 getSliceSequence(begin instanceof Sequence
                                                   ?(Strategy)begin.getChildAt(1)
                                                   :emptyListSequence()
                                                   ,end,tail)) ;

   }
  } 


  /**
   * Builds Mu(_x, Sequence(v, All(_x))): apply v to the current node, then recurse into every
   * child of v's result. The cons calls collapse All(_x) followed by null into just All(_x).
   * Because recursion follows the rewrite, any nodes v inserts, such as a new Except and its
   * calcSet operand, are traversed too.
   */
  private static Strategy makeTopDown(Strategy v) {
    return makeMu(makeMuVar("_x") ,
        consListSequence(v,
          consListSequence(
            makeAll(
              makeMuVar("_x")),
        emptyListSequence()))
        ) ;
  }

  /**
   * Rewrites each matched SetExpression node so its source operand excludes calcSet. Non-matching
   * nodes and every other sort go to the Identity child given to BasicStrategy, so the traversal
   * continues past them unchanged.
   */
  private static class AddCalculationExcepts extends BasicStrategy {

    /**
     * The exclusion set placed as the right operand of every Except this strategy inserts. It is
     * fixed at construction.
     */
    private SetExpression calcSet;

    public AddCalculationExcepts(SetExpression calcSet) {
      // The Identity passed to BasicStrategy becomes the fallback strategy used for any node not
      // rewritten here.
      super(makeIdentity());
      this.calcSet = calcSet;
    }

    public SetExpression getcalcSet() {
      return calcSet;
    }

    /**
     * Exposes exactly one child, the fallback strategy, so the library's generic traversal and
     * copying can reach it.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0, children[0]);
      return this;
    }

    public int getChildCount() {
      return 1;
    }

    /**
     * Only index 0 exists. Any other index throws IndexOutOfBoundsException, matching
     * getChildCount returning 1.
     */
    public Visitable getChildAt(int index) {
      switch (index) {
        case 0: return super.getChildAt(0);
      }

      throw new IndexOutOfBoundsException();
    }

    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0: return super.setChildAt(0, child);
      }

      throw new IndexOutOfBoundsException();
    }

/**
 * Tries the Generate rule first, then the Subset rule, and returns on the first match. A node that
 * matches neither falls through to the default visit. The rewrite is shallow: descending into
 * children is left to the enclosing top-down traversal.
 */
public SetExpression visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure
  {
    /* Generate */
    if (isSortSetExpression(arg)) {
      SetExpression vl = arg;
      if (isSortSetExpression(vl)) {
        SetExpression vl_ = vl;
        if (isFunSymGenerate(vl_)) {
          SetExpression vl_0 = getSlotGenerateS1(vl_);
          SetExpression vl_1 = getSlotGenerateS2(vl_);
          AllFlag vl_2 = getSlotGenerateAllFlag(vl_);
          // Only a Generate whose flag is VOID_ALL is rewritten. A Generate with any other flag is
          // left for the fallback.
          if (isFunSymVOIDALL(vl_2)) {
            // Only the first operand, the set being iterated, is reduced by calcSet. The second
            // operand and the flag are kept. Example: Generate(A, B, VOID_ALL) becomes
            // Generate(Except(A, calcSet), B, VOID_ALL).
            return makeGenerate(
 makeExcept(vl_0,calcSet),
  vl_1,
  makeVOIDALL());
          }
        }
      }
    }

    /* Subset */
    if (isSortSetExpression(arg)) {
      SetExpression vl = arg;
      if (isSortSetExpression(vl)) {
        SetExpression vl_ = vl;
        // Every Subset matches, whatever its bounds. The set operand is reduced by calcSet, and
        // both scalar bounds are rewritten as well, so counts and ranks inside them agree with the
        // reduced set.
        if (isFunSymSubset(vl_)) {
          SetExpression vl_0 = getSlotSubsetSet(vl_);
          ScalarExpression vl_1 = getSlotSubsetExpr1(vl_);
          ScalarExpression vl_2 = getSlotSubsetExpr2(vl_);
          // Each bound is given its own top-down pass with a fresh scalar strategy built from the
          // same calcSet. The result is cast back to ScalarExpression for the Subset factory.
          return makeSubset(
 makeExcept(vl_0,calcSet),
  (ScalarExpression) makeTopDown(makeAddCalculationExceptsToSubsetScalars(calcSet)).visit(vl_1),
   (ScalarExpression) makeTopDown(makeAddCalculationExceptsToSubsetScalars(calcSet)).visit(vl_2)
  );
          }
        }
      }

    // Neither rule applied, so the node is handed to the fallback strategy unchanged by this
    // class.
    return _visit_SetExpression(arg, introspector);
  }

  public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure
  {
    // A non-null environment means the strategy was started through visit with a position in a
    // term. The fallback then runs on that environment; otherwise it runs directly on the node
    // through visitLight.
    if(environment != null) {
      return (SetExpression) any.visit(environment, introspector);
    }
    return (SetExpression) any.visitLight(arg, introspector);
  }

  /**
   * Dispatches by sort: SetExpression values go through the rewrite rules, and anything else goes
   * straight to the fallback.
   */
  public  Object visitLight(Object v, Introspector introspector) throws tom.library.sl.VisitFailure {
    if(isSortSetExpression(v)) { return visit_SetExpression((SetExpression)v,introspector); }
    

    if(environment != null) {
      return any.visit(environment, introspector);
    }
    return any.visitLight(v, introspector);
  }

}

  /**
   * Factory used by exceptCalculations to build the traversal body with the given exclusion set.
   */
  private static Strategy makeAddCalculationExcepts(SetExpression t0) {
    return (Strategy) new AddCalculationExcepts(t0);
  }



  /**
   * Companion strategy for Subset bounds. It subtracts calcSet from the set inside a one-member
   * Rank and inside a Count that includes empty cells, and passes every other node to its Identity
   * fallback.
   */
  private static class AddCalculationExceptsToSubsetScalars extends BasicStrategy {

    private SetExpression calcSet;

    public AddCalculationExceptsToSubsetScalars(SetExpression calcSet) {
      super(makeIdentity());
      this.calcSet = calcSet;
    }

    public SetExpression getcalcSet() {
      return calcSet;
    }

    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0, children[0]);
      return this;
    }

    public int getChildCount() {
      return 1;
    }

    public Visitable getChildAt(int index) {
      switch (index) {
        case 0: return super.getChildAt(0);
      }

      throw new IndexOutOfBoundsException();
    }

    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0: return super.setChildAt(0, child);
      }

      throw new IndexOutOfBoundsException();
    }

    /**
     * The Rank rule is tried before the Count rule, and the first match returns. Unmatched scalars
     * fall through to the default visit.
     */
    public ScalarExpression visit_ScalarExpression(ScalarExpression arg, Introspector introspector) throws VisitFailure
    {
      /* rank */
      if (isSortScalarExpression(arg)) {
        ScalarExpression vl = arg;
        if (isSortScalarExpression(vl)) {
          ScalarExpression vl_ = vl;
          // Matches a Rank only when its tuple is a non-empty tuple list whose head is a Member.
          if (isFunSymRank(vl_)) {
            TupleExpression vl_0 = getSlotRankTuple(vl_);
            SetExpression vl_1 = getSlotRankS(vl_);
            if (isFunSymTuple(vl_0)
              && !isEmptyTupleTupleExpression(vl_0)) {
              MemberExpression vl_0_0 = getHeadTupleTupleExpression(vl_0);
              if (isFunSymMember(vl_0_0)) {
                String vl_0_0_memberName = getSlotMemberMemberName(vl_0_0);
                // The tuple must contain exactly one member. Ranks over multi-member or empty
                // tuples are left unchanged.
                if (isEmptyTupleTupleExpression(getTailTupleTupleExpression(vl_0))) {
                  // Rebuilds the single-member tuple from the matched name and subtracts calcSet
                  // from the ranking set. Example: Rank(([M]), S) becomes Rank(([M]), Except(S,
                  // calcSet)).
                  return makeRank(
 consListTuple(
makeMember(vl_0_0_memberName),
emptyListTuple())
  ,
 makeExcept(vl_1,calcSet));
                }
              }
            }
          }
        }
      }

      /* count */
      if (isSortScalarExpression(arg)) {
        ScalarExpression vl = arg;
        if (isSortScalarExpression(vl)) {
          ScalarExpression vl_ = vl;
          // Only a Count whose flag is INCLUDEEMPTY is rewritten. Counts with other flags are
          // passed to the fallback.
          if (isFunSymCount(vl_)) {
            SetExpression vl_0 = getSlotCountS(vl_);
            CountFlag vl_1 = getSlotCountCf(vl_);
            if (isFunSymINCLUDEEMPTY(vl_1)) {
              // Example: Count(S, INCLUDEEMPTY) becomes Count(Except(S, calcSet), INCLUDEEMPTY),
              // so the count agrees with the reduced set used by the Subset rewrite.
              return makeCount(
 makeExcept(vl_0,calcSet),
 makeINCLUDEEMPTY()
  );
            }
          }
        }
      }

      return _visit_ScalarExpression(arg, introspector);
    }

    public ScalarExpression _visit_ScalarExpression(ScalarExpression arg, Introspector introspector) throws VisitFailure
    {
      // Same environment-or-light choice as in the set strategy: visit on the environment when one
      // is set, otherwise visitLight on the node.
      if(environment != null) {
        return (ScalarExpression) any.visit(environment, introspector);
      }
      return (ScalarExpression) any.visitLight(arg, introspector);
    }

    /**
     * ScalarExpression values go through the Rank and Count rules. Values of every other sort are
     * passed to the fallback.
     */
    public  Object visitLight(Object v, Introspector introspector) throws tom.library.sl.VisitFailure {
      if(isSortScalarExpression(v)) { return visit_ScalarExpression((ScalarExpression)v,introspector); }
      

      if(environment != null) {
        return any.visit(environment, introspector);
      }
      return any.visitLight(v, introspector);
    }

  }

  /**
   * Called once for each Subset bound in AddCalculationExcepts, so each bound gets its own
   * strategy instance sharing the same calcSet.
   */
  private static Strategy makeAddCalculationExceptsToSubsetScalars(SetExpression t0) {
    return (Strategy) new AddCalculationExceptsToSubsetScalars(t0);
  }




  /**
   * Builds a plain Except of s1 minus s2, without rewriting any nested expression.
   */
  public static SetExpression buildExcept(SetExpression s1,SetExpression s2) 
  {
    return makeExcept(s1,s2);
  }


  /**
   * Excludes a single calculated member by name. It builds an enumerated set from the name with
   * SetExpressionBuilder and runs the full exceptCalculations rewrite with it.
   */
  public static SetExpression exceptCalculation(SetExpression set, String calcUniqueName) {
    return exceptCalculations(
        set, 
        SetExpressionBuilder.buildOneDimensionalEnumeratedSet(calcUniqueName)
        );
  }


  /**
   * Rewrites nested Generate, Subset, Rank and Count expressions inside set to exclude calcSet,
   * then subtracts calcSet from the whole result. Example: with set = Generate(A, B, VOID_ALL) and
   * calc = {[M]}, the result is Except(Generate(Except(A, {[M]}), B, VOID_ALL), {[M]}).
   */
  public static SetExpression exceptCalculations(SetExpression set, SetExpression calcSet) 
  {
    {
      {
        // calcSet is viewed as an Object and tested for sort before the emptiness check. A null
        // calcSet fails the sort test and skips the early return.
        Object calcSetObject=calcSet;
        if(isSortSetExpression(calcSetObject)) {
          SetExpression calcSetSubject= (SetExpression)calcSetObject;
          SetExpression calcSetEnumerated = calcSetSubject;
          // nothing to exclude: leave the set untouched
          if(isFunSymEnumeratedSet(calcSetEnumerated) 
              && isEmptyEnumeratedSetSetExpression(calcSetEnumerated)) {
            return set;
          }
        }
      }
    }
    // Runs the top-down traversal over the whole input. Each Generate and Subset reached,
    // including those created or nested inside inserted nodes, is rewritten in place.
    try {
      set = (SetExpression)makeTopDown(makeAddCalculationExcepts(calcSet)).visit(set);
    } catch (tom.library.sl.VisitFailure e) {
      // A VisitFailure from the traversal is rethrown unchecked, with the original failure kept as
      // the cause.
      throw new RuntimeException("MDXUtilities addExceptsVisit error", e);
    }
    // The outer Except is added after the traversal, so the traversal never sees it and does not
    // wrap it a second time.
    return makeExcept(set,calcSet);
  }
}
