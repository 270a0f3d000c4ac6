/*
 * Collects member names from a SetExpression tree. The public entry method creates an empty
 * LinkedList and hands it to an ExtractMemberUniqueName strategy. It wraps that strategy in a
 * top-down traversal built from Mu, Sequence, All and MuVar, then runs the traversal on the
 * expression. At each node the strategy checks whether the node is a Member: if so it appends the
 * member's name to the shared list, otherwise it passes the node unchanged to its Identity
 * default, so the walk goes on into every node. The list is the only state shared between the
 * caller and the strategy; it is filled as a side effect, and the term returned by the visit is
 * discarded.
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

public class ExtractMemberUniqueNamesFromSetExpressionStrategy {


  private static  boolean equalTermChar(char t1,char t2) {
    return t1==t2;
  }
  private static  boolean isSortChar(char t) {
    return true;
  }

  private static  boolean equalTermString(String t1,String t2) {
    return t1.equals(t2);
  }
  private static  boolean isSortString(String t) {
    return t instanceof String;
  }

  private static  boolean equalTermInt(int t1,int t2) {
    return t1==t2;
  }
  private static  boolean isSortInt(int t) {
    return true;
  }

  private static  boolean equalTermSetExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortSetExpression(Object t) {
    return t instanceof SetExpression;
  }

  private static  boolean equalTermCalculatedItemList(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortCalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }

  private static  boolean equalTermLevels(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortLevels(Object t) {
    return t instanceof Levels;
  }

  private static  boolean equalTermDescFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortDescFlag(Object t) {
    return t instanceof DescFlag;
  }

  private static  boolean equalTermDimensionPropertyList(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortDimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }

  private static  boolean equalTermOrderFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortOrderFlag(Object t) {
    return t instanceof OrderFlag;
  }

  private static  boolean equalTermCellPropertyList(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortCellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }

  private static  boolean equalTermScalarExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }

  private static  boolean equalTermTotalsType(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortTotalsType(Object t) {
    return t instanceof TotalsType;
  }

  private static  boolean equalTermLiteral(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortLiteral(Object t) {
    return t instanceof Literal;
  }

  private static  boolean equalTermScalarType(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortScalarType(Object t) {
    return t instanceof ScalarType;
  }

  private static  boolean equalTermCellProperty(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortCellProperty(Object t) {
    return t instanceof CellProperty;
  }

  private static  boolean equalTermLevel(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortLevel(Object t) {
    return t instanceof Level;
  }

  private static  boolean equalTermCountFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortCountFlag(Object t) {
    return t instanceof CountFlag;
  }

  private static  boolean equalTermLogicalExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortLogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }

  private static  boolean equalTermDimensionList(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortDimensionList(Object t) {
    return t instanceof DimensionList;
  }

  private static  boolean equalTermRecursiveFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortRecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }

  private static  boolean equalTermAxisSpecificationList(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortAxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }

  private static  boolean equalTermTypedFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortTypedFlag(Object t) {
    return t instanceof TypedFlag;
  }

  private static  boolean equalTermDimensionProperty(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortDimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }

  private static  boolean equalTermScalarExpressionList(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }

  private static  boolean equalTermCalculatedItem(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortCalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }

  private static  boolean equalTermMDXQuery(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortMDXQuery(Object t) {
    return t instanceof MDXQuery;
  }

  private static  boolean equalTermEmptiness(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortEmptiness(Object t) {
    return t instanceof Emptiness;
  }

  private static  boolean equalTermAxisSpecification(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortAxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }

  private static  boolean equalTermDimension(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortDimension(Object t) {
    return t instanceof Dimension;
  }

  private static  boolean equalTermMemberExpression(Object t1,Object t2) {
    return t1==t2;
  }
  /**
   * Sort test that both visit paths use to decide whether a node goes to the member handler. It
   * accepts any MemberExpression, and the Member check below narrows it to the one variant whose
   * name is collected.
   */
  private static  boolean isSortMemberExpression(Object t) {
    return t instanceof MemberExpression;
  }

  private static  boolean equalTermAllFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortAllFlag(Object t) {
    return t instanceof AllFlag;
  }

  private static  boolean equalTermHierarchy(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortHierarchy(Object t) {
    return t instanceof Hierarchy;
  }

  private static  boolean equalTermCube(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortCube(Object t) {
    return t instanceof Cube;
  }

  private static  boolean equalTermSolveOrderExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortSolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }

  private static  boolean equalTermFormatStringExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortFormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }

  private static  boolean equalTermTupleExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortTupleExpression(Object t) {
    return t instanceof TupleExpression;
  }

  private static  boolean equalTermHierarchicalOrder(Object t1,Object t2) {
    return t1==t2;
  }
  private static  boolean isSortHierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

  
  /**
   * True only for the Member variant, so any other kind of MemberExpression is left to the default
   * strategy and adds nothing to the list.
   */
  private static  boolean  isFunSymMember( MemberExpression t) {
    return t instanceof Member;
  }
  /**
   * Builds a new Member from a name. The handler uses it to return a Member with the same name in
   * place of the one it visited.
   */
  private static  MemberExpression  makeMember( String memberName) {
   return Member.make( memberName) ; 
  }
  /**
   * Reads the name slot whose value is added to the list.
   */
  private static  String  getSlotMemberName( MemberExpression t) {
    return t.getmemberName();
  }

  private static boolean equalTermStrategy(Object t1,Object t2) {
    return t1.equals(t2);
  }
  private static boolean isSortStrategy(Object t) {
    return t instanceof Strategy;
  }

  /**
   * Binds the variable v0 within s0, so a MuVar of the same name inside s0 refers back to the
   * whole strategy. This binding is what makes makeTopDown recursive.
   */
  private static  Strategy  makeMu( Strategy v0,  Strategy s0) {
    return (Strategy)new Mu( v0, s0) ; 
  }
  private static  Strategy  makeMuVar( String name) {
    return (Strategy)new MuVar( name) ; 
  }
  /**
   * Identity returns its term unchanged and never fails; it serves as the collector's default for
   * nodes it does not match.
   */
  private static  Strategy  makeIdentity( ) {
    return (Strategy)new Identity( ) ; 
  }
  /**
   * All applies s to each immediate child of a term and fails if s fails on any child.
   */
  private static  Strategy  makeAll( Strategy s) {
    return (Strategy)new All( s) ; 
  }
  
  private static  boolean isFunSymSequence( Strategy l) {
    return l instanceof Sequence;
  }
  private static  Strategy  emptyListSequence( ) {
    return null; 
  }
  /**
   * Sequence lists use null as the empty list, and a one-element list is the element itself, not
   * wrapped. Example: consListSequence(a, null) gives a, and consListSequence(a, b) gives
   * Sequence(a, b).
   */
  private static  Strategy  consListSequence( Strategy e,  Strategy l) {
    return l == null ?e: new Sequence( e,l) ; 
  }
  private static  Strategy  getHeadSequenceStrategy( Strategy l) {
    return (Strategy)l.getChildAt(0) ; 
  }
  private static  Strategy  getTailSequenceStrategy( Strategy l) {
    return (Strategy)l.getChildAt(1) ; 
  }
  private static  boolean isEmptySequenceStrategy( Strategy t) {
    return t == null;
  }
  private static  Strategy  appendListSequence( Strategy l1,  Strategy l2) {
    if (l1 == null) { return l2; } else if (l2 == null) { return l1; } else if (l1 instanceof Sequence) {if ( (l1 instanceof Sequence?(Strategy)l1.getChildAt(1):emptyListSequence()) == null) {
 return l2 == null ?  l1 instanceof Sequence?(Strategy)l1.getChildAt(0):l1: new Sequence( l1 instanceof Sequence?(Strategy)l1.getChildAt(0):l1,l2) ; } else {if (appendListSequence( l1 instanceof Sequence?(Strategy)l1.getChildAt(1):emptyListSequence(),l2) == null) {
 return l1 instanceof Sequence?(Strategy)l1.getChildAt(0):l1; } else {
 return new Sequence( l1 instanceof Sequence?(Strategy)l1.getChildAt(0):l1,appendListSequence( l1 instanceof Sequence?(Strategy)l1.getChildAt(1):emptyListSequence(),l2)) ; }}} else {
 return l1 instanceof Sequence?consListSequence( l1,appendListSequence( emptyListSequence(),l2)):consListSequence( l1,l2); }
  }

  private static  Strategy  getSliceSequence( Strategy begin,  Strategy end,  Strategy tail) {
    if (begin.equals(end) ) {
 return tail; } else if ( end.equals(tail) && (end == null || end.equals(emptyListSequence()))) { return begin; } else { if ( getSliceSequence( begin instanceof Sequence?(Strategy)begin.getChildAt(1):emptyListSequence(), end, tail) ==null) 
{
 return begin instanceof Sequence?(Strategy)begin.getChildAt(0):begin; } else {
 return new Sequence( begin instanceof Sequence?(Strategy)begin.getChildAt(0):begin, getSliceSequence( begin instanceof Sequence?(Strategy)begin.getChildAt(1):emptyListSequence(), end, tail)) ; }}
  }
  /**
   * Builds Mu _x . Sequence(s, All(_x)): apply s to the current node, then apply the whole
   * strategy again to every child of the result. Traced through consListSequence, the inner list
   * is All(_x) alone and the outer one becomes Sequence(s, All(_x)). A parent is therefore handled
   * before its children, and a failure in s or in any child visit fails the whole traversal.
   */
  private static  Strategy  makeTopDown( Strategy s) {
    return makeMu( makeMuVar( "_x") ,consListSequence( s,consListSequence( makeAll( makeMuVar( "_x") ), emptyListSequence()))); 
  }

  private static boolean equalTermLinkedList(Object t1,Object t2) {
    return t1.equals(t2);
  }
  private static boolean isSortLinkedList(Object t) {
    return t instanceof LinkedList;
  }


  /**
   * Private constructor; the class is used only through its static methods.
   */
  private ExtractMemberUniqueNamesFromSetExpressionStrategy() {}

  
  // Walks the expression top-down and collects the name of every member found.
  public static List<String> extractMemberUniqueNamesFromSetExpression(SetExpression expr) {
    // Each call makes a new list, so calls do not share results. Names are appended in the order
    // the traversal reaches member nodes, and duplicates are kept: a member that appears twice in
    // expr is listed twice. An expression with no Member nodes yields an empty list, not null.
    try {
      LinkedList<String> memberUniqueNames = new LinkedList<String>();
      // The rewritten term returned by visit is ignored; only the names added to the list as a
      // side effect are used.
      makeTopDown(makeExtractMemberUniqueName(memberUniqueNames)).visit(expr);
      return memberUniqueNames;
    }
    catch (VisitFailure e) {
      // VisitFailure is a checked exception, so it is rethrown unchecked inside a RuntimeException
      // that keeps the original as its cause.
      throw new RuntimeException(e);
    }
    
  }
  
  /**
   * Strategy that records Member names into a list passed in at construction. The list is held by
   * reference, so the caller sees every addition once the visit returns.
   */
  private static class ExtractMemberUniqueName extends BasicStrategy {
    private LinkedList memberUniqueNames;

    public ExtractMemberUniqueName( LinkedList   memberUniqueNames) {
      // The Identity passed to BasicStrategy becomes child 0. It is the default (any) applied to
      // every term the handler does not match, and it returns that term unchanged.
      super( makeIdentity());
      this.memberUniqueNames=memberUniqueNames;
    }

    
    /**
     * Returns the same list object that receives the names, not a copy.
     */
    public LinkedList getmemberUniqueNames() {
      return memberUniqueNames;
    }

    /**
     * The strategy exposes exactly one child, the default strategy at index 0, so the library can
     * inspect and replace it like any other strategy child. The name list is not a child.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    /**
     * Replaces only the default strategy. Entries past index 0 are ignored, and an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0,children[0]);
      return this;
    }

    public int getChildCount() {
      return 1;
    }

    /**
     * Index 0 is the only valid slot; any other index throws IndexOutOfBoundsException, which
     * matches getChildCount returning 1.
     */
    public Visitable getChildAt(int index) {
      switch (index) {
        case 0: return super.getChildAt(0);

        default: throw new IndexOutOfBoundsException();
      }
    }

    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0: return super.setChildAt(0,child);
        default: throw new IndexOutOfBoundsException();
      }
    }

  
    /**
     * Handles a MemberExpression node. A Member has its name appended to the list and is replaced
     * by a fresh Member with the same name, so the term's content does not change. Any other
     * MemberExpression variant goes to _visit_MemberExpression, that is, to the default strategy.
     */
    public MemberExpression visit_MemberExpression(MemberExpression arg, Introspector introspector) throws VisitFailure {
      Object subject=arg;
      // arg is already typed as MemberExpression, so this test only screens out null, which then
      // goes to the default strategy.
      if(isSortMemberExpression(subject)) {
        MemberExpression typedSubject=(MemberExpression)subject;

        {
          MemberExpression member= typedSubject;
          if(isFunSymMember(member)) {
            String memberName=getSlotMemberName(member);
            {
              {
                // The name is appended before the return, so it is recorded even though the caller
                // discards the returned term.
                memberUniqueNames.add(memberName.toString());
                return makeMember(memberName);
              }
            }
          }
        }
      }
      return _visit_MemberExpression(arg,introspector);
    }      
    /**
     * Falls back to the default strategy. When an environment is set, the default is applied
     * through visit on that environment; otherwise the plain term goes to visitLight. In both
     * cases the result is cast back to MemberExpression.
     */
    public MemberExpression _visit_MemberExpression(MemberExpression arg,Introspector introspector) throws VisitFailure {
      {
        if(environment!=null) {
          return (MemberExpression)any.visit(environment,introspector);
        } else {
          return (MemberExpression)any.visitLight(arg,introspector);
        }
      }
    }

    /**
     * Dispatches each term that is visited without an environment. MemberExpression terms go to
     * the member handler. Every other term, such as a tuple or a level, goes straight to the
     * default strategy, which with the Identity set in the constructor returns it unchanged, so
     * the traversal keeps descending.
     */
    public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
      if(isSortMemberExpression(v)) {
        return (Object)visit_MemberExpression((MemberExpression)v,introspector);
      } else {
        // An environment, when present, carries the current term, so the default is applied to it
        // rather than to v.
        if(environment!=null) {
          return any.visit(environment,introspector);
        } else {
          return any.visitLight(v,introspector);
        }
      }
    }

  }
  /**
   * Factory used by the entry method; the list passed in is the one that receives the names, and
   * it is typed as a raw LinkedList to match the strategy's field.
   */
  private static  Strategy  makeExtractMemberUniqueName( LinkedList t) {
    return new ExtractMemberUniqueName(t); 
  }
  
}
