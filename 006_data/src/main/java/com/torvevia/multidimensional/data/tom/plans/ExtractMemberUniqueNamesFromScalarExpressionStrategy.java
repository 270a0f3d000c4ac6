/*
 * Collects the memberName of every Member node found anywhere inside a ScalarExpression tree into
 * a list, in the order the nodes are visited. The public entry point wraps an
 * ExtractMemberUniqueName visitor in a top-down recursive strategy and runs it over the
 * expression. The visitor and the caller share one LinkedList, so the list fills up as a side
 * effect of the traversal. Each Member that is met has its name appended and is replaced by a new
 * Member with the same name. Every other node passes to an Identity fallback unchanged. The many
 * static helpers give the sort checks, equality tests and strategy-list constructors that this
 * traversal is built from.
 */
package com.torvevia.multidimensional.data.tom.plans;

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
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;

import java.util.LinkedList;
import java.util.List;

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

public class ExtractMemberUniqueNamesFromScalarExpressionStrategy {
  /**
   * Char, String and int terms compare by value, but every expression sort below compares by
   * reference (==), so two structurally equal but distinct terms count as unequal here; the char
   * and int sort checks accept any value.
   */
  private static boolean equalTermChar(char t1,char t2) {return t1==t2;}
  private static boolean isSortChar(char t) {return true;}
  private static boolean equalTermString(String t1,String t2) {return t1.equals(t2);}
  private static boolean isSortString(String t) {return t instanceof String;}
  private static boolean equalTermInt(int t1,int t2) {return t1==t2;}
  private static boolean isSortInt(int t) {return true;}
  private static boolean equalTermSetExpression(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortSetExpression(Object t) {return t instanceof SetExpression;}
  private static boolean equalTermCalculatedItemList(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortCalculatedItemList(Object t) {return t instanceof CalculatedItemList;}
  private static boolean equalTermLevels(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortLevels(Object t) {return t instanceof Levels;}
  private static boolean equalTermDescFlag(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortDescFlag(Object t) {return t instanceof DescFlag;}
  private static boolean equalTermDimensionPropertyList(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortDimensionPropertyList(Object t) {return t instanceof DimensionPropertyList;}
  private static boolean equalTermOrderFlag(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortOrderFlag(Object t) {return t instanceof OrderFlag;}
  private static boolean equalTermCellPropertyList(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortCellPropertyList(Object t) {return t instanceof CellPropertyList;}
  private static boolean equalTermScalarExpression(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortScalarExpression(Object t) {return t instanceof ScalarExpression;}
  private static boolean equalTermTotalsType(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortTotalsType(Object t) {return t instanceof TotalsType;}
  private static boolean equalTermLiteral(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortLiteral(Object t) {return t instanceof Literal;}
  private static boolean equalTermScalarType(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortScalarType(Object t) {return t instanceof ScalarType;}
  private static boolean equalTermCellProperty(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortCellProperty(Object t) {return t instanceof CellProperty;}
  private static boolean equalTermLevel(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortLevel(Object t) {return t instanceof Level;}
  private static boolean equalTermCountFlag(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortCountFlag(Object t) {return t instanceof CountFlag;}
  private static boolean equalTermLogicalExpression(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortLogicalExpression(Object t) {return t instanceof LogicalExpression;}
  private static boolean equalTermDimensionList(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortDimensionList(Object t) {return t instanceof DimensionList;}
  private static boolean equalTermRecursiveFlag(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortRecursiveFlag(Object t) {return t instanceof RecursiveFlag;}
  private static boolean equalTermAxisSpecificationList(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortAxisSpecificationList(Object t) {return t instanceof AxisSpecificationList;}
  private static boolean equalTermTypedFlag(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortTypedFlag(Object t) {return t instanceof TypedFlag;}
  private static boolean equalTermDimensionProperty(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortDimensionProperty(Object t) {return t instanceof DimensionProperty;}
  private static boolean equalTermScalarExpressionList(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortScalarExpressionList(Object t) {return t instanceof ScalarExpressionList;}
  private static boolean equalTermCalculatedItem(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortCalculatedItem(Object t) {return t instanceof CalculatedItem;}
  private static boolean equalTermMDXQuery(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortMDXQuery(Object t) {return t instanceof MDXQuery;}
  private static boolean equalTermEmptiness(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortEmptiness(Object t) {return t instanceof Emptiness;}
  private static boolean equalTermAxisSpecification(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortAxisSpecification(Object t) {return t instanceof AxisSpecification;}
  private static boolean equalTermDimension(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortDimension(Object t) {return t instanceof Dimension;}
  private static boolean equalTermMemberExpression(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortMemberExpression(Object t) {return t instanceof MemberExpression;}
  private static boolean equalTermAllFlag(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortAllFlag(Object t) {return t instanceof AllFlag;}
  private static boolean equalTermHierarchy(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortHierarchy(Object t) {return t instanceof Hierarchy;}
  private static boolean equalTermCube(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortCube(Object t) {return t instanceof Cube;}
  private static boolean equalTermSolveOrderExpression(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortSolveOrderExpression(Object t) {return t instanceof SolveOrderExpression;}
  private static boolean equalTermFormatStringExpression(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortFormatStringExpression(Object t) {return t instanceof FormatStringExpression;}
  private static boolean equalTermTupleExpression(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortTupleExpression(Object t) {return t instanceof TupleExpression;}
  private static boolean equalTermHierarchicalOrder(Object t1,Object t2) {return t1==t2;}
  private static boolean isSortHierarchicalOrder(Object t) {return t instanceof HierarchicalOrder;}

  /**
   * True only for the Member constructor, so other MemberExpression forms are not collected.
   */
  private static  boolean isFunSymMember(MemberExpression t) {
    return t instanceof Member;
  }

  /**
   * Builds a new Member through Member.make; the visitor uses it to return a replacement node that
   * carries the same name.
   */
  private static  MemberExpression makeMember( String _memberName) {
      return Member.make(_memberName);

    }

  /**
   * Read only after isFunSymMember has confirmed the node is a Member.
   */
  private static  String getSlotMemberMemberName(MemberExpression t) {
    return t.getmemberName();
  }

  /**
   * Unlike the expression sorts above, strategies compare with equals rather than by reference.
   */
  private static boolean equalTermStrategy(Object t1,Object t2) {return t1.equals(t2);}
  private static boolean isSortStrategy(Object t) {return t instanceof Strategy;}

  /**
   * Mu binds _Var inside _Body, so a MuVar of the same name in the body refers back to the whole
   * Mu; this is how the traversal recurses.
   */
  private static  Strategy makeMu( Strategy _Var,  Strategy _Body) {
      return new Mu(_Var, _Body);

    }

  private static  Strategy makeMuVar( String _name) {
      return new MuVar(_name);

    }

  /**
   * Identity returns its subject unchanged and never fails; the collector uses it as its fallback.
   */
  private static  Strategy makeIdentity() {
      return new Identity();

    }

  /**
   * All applies its strategy to each immediate child of the subject and rebuilds the node from the
   * results.
   */
  private static  Strategy makeAll( Strategy _Strategy) {
      return new All(_Strategy);

    }

  private static  boolean isFunSymSequence(Strategy t) {
    return t instanceof Sequence;
  }

  /**
   * An empty strategy sequence is represented by null, so a list of one element is just that
   * element: consListSequence(v, null) gives v, and cons(a, cons(b, null)) gives Sequence(a, b).
   */
  private static  Strategy emptyListSequence() {
    return (Strategy) null;
    }

  private static  Strategy consListSequence( Strategy head,Strategy tail) {
    return tail == null? head :(Strategy) new Sequence(head, tail);
    }

  /**
   * A Sequence stores its head at child 0 and its tail at child 1.
   */
  private static  Strategy getHeadSequenceStrategy(Strategy t) {
    return ((Strategy) (t.getChildAt(0)));
  }

  private static  Strategy getTailSequenceStrategy(Strategy t) {
    return ((Strategy) (t.getChildAt(1)));
  }

  private static  boolean isEmptySequenceStrategy(Strategy t) {
    return t == null;
  }

  /**
   * Concatenates two strategy lists, and a null on either side returns the other list. Example:
   * appending c to Sequence(a, b) recurses on the tail b, which is not a Sequence, so it gives
   * Sequence(b, c); the result is Sequence(a, Sequence(b, c)).
   */
  private static  Strategy appendListSequence( Strategy l1,Strategy l2) {
    if(l1 == null) {
      return l2;
    } else if(l2 == null) {
      return l1;
    } else if (l1 instanceof Sequence ) {
      if((l1 instanceof Sequence?(Strategy) l1.getChildAt(1):emptyListSequence()) == null) {
        return l2 == null?l1 instanceof Sequence?(Strategy) l1.getChildAt(0):l1:(Strategy) new Sequence(l1 instanceof Sequence?(Strategy) l1.getChildAt(0):l1, l2);
      } else {
        return appendListSequence(l1 instanceof Sequence?(Strategy) l1.getChildAt(1):emptyListSequence(), l2) == null?l1 instanceof Sequence?(Strategy) l1.getChildAt(0):l1:(Strategy) new Sequence(l1 instanceof Sequence?(Strategy) l1.getChildAt(0):l1, appendListSequence(l1 instanceof Sequence?(Strategy) l1.getChildAt(1):emptyListSequence(), l2));
      }
    } else {
      return l2 == null?l1:(Strategy) new Sequence(l1, l2);
    }
  }

  /**
   * Returns the elements from begin up to, but not including, end, followed by tail. When begin
   * equals end, only tail remains; otherwise the head of begin is kept and the rest is sliced
   * recursively.
   */
  private static  Strategy getSliceSequence( Strategy begin,Strategy end,Strategy tail) {
    if(((Object)begin).equals(end)) {
      return tail;
    } else if (((Object)end).equals(tail) && (end == null || ((Object)end).equals(emptyListSequence()) )) {
      return begin;
    } else {
      return getSliceSequence(begin instanceof Sequence?(Strategy) begin.getChildAt(1):emptyListSequence(), end, tail) == null?begin instanceof Sequence?(Strategy) begin.getChildAt(0):begin:(Strategy) new Sequence(begin instanceof Sequence?(Strategy) begin.getChildAt(0):begin, getSliceSequence(begin instanceof Sequence?(Strategy) begin.getChildAt(1):emptyListSequence(), end, tail));
    }
  }

  // Applies v to a node, then recursively to all of its children.
  private static  Strategy makeTopDown( Strategy v) {
    // The body is Sequence(v, All(_x)), because cons with an empty tail gives All(_x) alone. _x
    // stands for the whole Mu, so All re-runs the full traversal on each child after v has handled
    // the parent. The result is a pre-order visit in which a parent's names come before its
    // children's.
    return makeMu(makeMuVar("_x"), consListSequence(v, consListSequence(makeAll(makeMuVar("_x")), emptyListSequence())));
  }

  /**
   * LinkedList terms use equals, so lists with equal contents count as equal.
   */
  private static  boolean equalTermLinkedList(Object l1,Object l2) {
    return l1.equals(l2);
  }
  private static  boolean isSortLinkedList(Object t) {
    return t instanceof LinkedList;
  }

  /**
   * Has no instances; the class is used only through its static entry point.
   */
  private ExtractMemberUniqueNamesFromScalarExpressionStrategy() {}

  /**
   * Returns a new list on each call. A name is added once for every Member occurrence, so
   * duplicates are kept, and an expression containing no Member gives an empty list.
   */
  public static List<String> extractMemberUniqueNamesFromScalarExpression(ScalarExpression expr) {
    try {				LinkedList<String> memberUniqueNames = new LinkedList<String>();
	 			// The rebuilt tree returned by visit is discarded; only the names appended to
	 			// memberUniqueNames matter.
	 			makeTopDown(makeExtractMemberUniqueName(memberUniqueNames)).visit(expr);

	// A checked VisitFailure is rethrown unchecked, with the failure as its cause, so callers need
	// no throws clause.
	return memberUniqueNames;} catch(VisitFailure e) {
      throw new RuntimeException(e);
    }
  }

  
  // Collects the name of every Member it visits into memberUniqueNames.
  private static class ExtractMemberUniqueName extends BasicStrategy {
    
    /**
     * The caller's list, kept by reference rather than copied; each visited Member appends to it
     * in visit order.
     */
    private LinkedList memberUniqueNames;

    /**
     * super(makeIdentity()) installs Identity as child 0, the fallback strategy for every node
     * that is not a Member, so such nodes pass through unchanged.
     */
    public ExtractMemberUniqueName(LinkedList memberUniqueNames) {
      super(makeIdentity());
      this.memberUniqueNames = memberUniqueNames;}

    public LinkedList getmemberUniqueNames() {
      return this.memberUniqueNames;
    }

  
    /**
     * Exposes the single fallback child to the strategy library; the array length comes from
     * getChildCount, which is 1.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }
  
    /**
     * Replaces the fallback with children[0]; any further elements are ignored.
     */
    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0,children[0]);
      return this;
    }
  
    /**
     * Must stay in step with getChildren, getChildAt and setChildAt, which all assume exactly one
     * child.
     */
    public int getChildCount() {
      return 1;
    }
  
    /**
     * Only index 0, the fallback strategy, is valid; any other index throws.
     */
    public Visitable getChildAt(int index) {
      switch(index) {
        case 0: return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }
  
    /**
     * Only index 0 can be replaced; the library uses this when it rebuilds the strategy.
     */
    public Visitable setChildAt(int index, Visitable child) {
      switch(index) {
        case 0: return super.setChildAt(0,child);
        default: throw new IndexOutOfBoundsException();
      }
    }

      /**
       * A null argument fails the instanceof check and goes to the fallback, and so does any
       * non-Member MemberExpression.
       */
      public MemberExpression visit_MemberExpression(  MemberExpression arg,Introspector introspector) throws VisitFailure {Object candidate = arg;
    if(isSortMemberExpression(candidate)) {
      {
      MemberExpression subject = (MemberExpression) candidate;
      
      
      MemberExpression  member = subject;
      if(isFunSymMember( member )){
        { String  name = getSlotMemberMemberName( member );
           String  memberName = name;
          // Each occurrence is appended, even when the same name has already been collected.
          memberUniqueNames.add(memberName.toString());
          // The returned Member replaces the visited node, and the top-down traversal then goes on
          // into that replacement's children.
          return makeMember(memberName); 
          }
  
  }
      }
      }
            // Any MemberExpression that is not a Member is handed to the fallback strategy.
            return this._visit_MemberExpression(arg, introspector);
      }
            /**
             * When the library has set a position-tracking environment, the fallback is applied
             * through that environment; otherwise it is applied straight to arg.
             */
            public MemberExpression _visit_MemberExpression(  MemberExpression arg,Introspector introspector) throws VisitFailure {
        if(environment != null) {
          return ( MemberExpression ) any.visit(environment,introspector);
        } else {
          return ( MemberExpression ) any.visitLight(arg,introspector);
        }
      }
      
        /**
         * Lightweight dispatch entry: MemberExpression subjects go to the Member handler, and
         * everything else goes to the fallback, again through the environment when one is set.
         */
        public Object visitLight(Object v, Introspector i) throws VisitFailure {
          if(isSortMemberExpression(v)) {						return this.visit_MemberExpression((MemberExpression) v,i);
}
else if(environment != null) {return any.visit(environment,i); }
else {return any.visitLight(v,i); }
        }
      
  }


  /**
   * The list passed in becomes the shared list that the visitor appends to.
   */
  private static  Strategy makeExtractMemberUniqueName(LinkedList t0) {
    return new ExtractMemberUniqueName(t0);
  }


}
