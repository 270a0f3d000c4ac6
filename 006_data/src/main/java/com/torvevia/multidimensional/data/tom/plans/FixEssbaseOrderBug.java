/*
 * Rewrites an MDX query tree so that each Order set expression whose sort expression reports
 * isEvalTuple() sorts by IIF(IsEmpty(expr), 0, expr) instead, which makes empty sort values rank
 * as numeric zero. modifyOrderExpressions splits the query into its five slots and runs a
 * bottom-up traversal over the WITH list and over the axis list. It then reassembles the query
 * with the cube, slicer and cell properties passed through as they were. The traversal is a
 * Mu/All/Sequence strategy whose step at each node is the nested fixOrder strategy, which rewrites
 * Order nodes and hands every other node to its Identity default. The private static helpers
 * supply the sort tests, constructors, slot getters and null-terminated Sequence list operations
 * that the matching and the strategy building rely on.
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
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.ScalarIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;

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
 * Holds only static helpers and the nested strategy; the single public entry point is
 * modifyOrderExpressions.
 */
public class FixEssbaseOrderBug {

  /**
   * For the primitive sorts, chars and ints compare by value, and their sort tests return true
   * because a primitive parameter can only hold its own type.
   */
  private static boolean equalTermChar(char t1, char t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortChar(char t) {
    return true;
  }

  /**
   * Strings compare with equals, so two distinct String objects with the same characters match; a
   * null t1 throws NullPointerException.
   */
  private static boolean equalTermString(String t1, String t2) {
    return 
   
    	(t1.equals(t2));
  }
  private static boolean isSortString(String t) {
    return  t instanceof String ;
  }

  private static boolean equalTermInt(int t1, int t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortInt(int t) {
    return true;
  }

  /**
   * Each algebraic sort from here down compares with ==, so two terms that are structurally equal
   * but built separately are not equal. The paired isSort test is a plain instanceof check, which
   * is false for null.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortSetExpression(Object t) {
    return  t instanceof SetExpression ;
  }

  private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortCalculatedItemList(Object t) {
    return  t instanceof CalculatedItemList ;
  }

  private static boolean equalTermLevels(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortLevels(Object t) {
    return  t instanceof Levels ;
  }

  private static boolean equalTermDescFlag(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortDescFlag(Object t) {
    return  t instanceof DescFlag ;
  }

  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortDimensionPropertyList(Object t) {
    return  t instanceof DimensionPropertyList ;
  }

  private static boolean equalTermOrderFlag(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortOrderFlag(Object t) {
    return  t instanceof OrderFlag ;
  }

  private static boolean equalTermCellPropertyList(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortCellPropertyList(Object t) {
    return  t instanceof CellPropertyList ;
  }

  private static boolean equalTermScalarExpression(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortScalarExpression(Object t) {
    return  t instanceof ScalarExpression ;
  }

  private static boolean equalTermTotalsType(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortTotalsType(Object t) {
    return  t instanceof TotalsType ;
  }

  private static boolean equalTermLiteral(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortLiteral(Object t) {
    return  t instanceof Literal ;
  }

  private static boolean equalTermScalarType(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortScalarType(Object t) {
    return  t instanceof ScalarType ;
  }

  private static boolean equalTermCellProperty(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortCellProperty(Object t) {
    return  t instanceof CellProperty ;
  }

  private static boolean equalTermLevel(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortLevel(Object t) {
    return  t instanceof Level ;
  }

  private static boolean equalTermCountFlag(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortCountFlag(Object t) {
    return  t instanceof CountFlag ;
  }

  private static boolean equalTermLogicalExpression(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortLogicalExpression(Object t) {
    return  t instanceof LogicalExpression ;
  }

  private static boolean equalTermDimensionList(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortDimensionList(Object t) {
    return  t instanceof DimensionList ;
  }

  private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortRecursiveFlag(Object t) {
    return  t instanceof RecursiveFlag ;
  }

  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortAxisSpecificationList(Object t) {
    return  t instanceof AxisSpecificationList ;
  }

  private static boolean equalTermTypedFlag(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortTypedFlag(Object t) {
    return  t instanceof TypedFlag ;
  }

  private static boolean equalTermDimensionProperty(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortDimensionProperty(Object t) {
    return  t instanceof DimensionProperty ;
  }

  private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortScalarExpressionList(Object t) {
    return  t instanceof ScalarExpressionList ;
  }

  private static boolean equalTermCalculatedItem(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortCalculatedItem(Object t) {
    return  t instanceof CalculatedItem ;
  }

  private static boolean equalTermMDXQuery(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortMDXQuery(Object t) {
    return  t instanceof MDXQuery ;
  }

  private static boolean equalTermEmptiness(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortEmptiness(Object t) {
    return  t instanceof Emptiness ;
  }

  private static boolean equalTermAxisSpecification(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortAxisSpecification(Object t) {
    return  t instanceof AxisSpecification ;
  }

  private static boolean equalTermDimension(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortDimension(Object t) {
    return  t instanceof Dimension ;
  }

  private static boolean equalTermMemberExpression(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortMemberExpression(Object t) {
    return  t instanceof MemberExpression ;
  }

  private static boolean equalTermAllFlag(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortAllFlag(Object t) {
    return  t instanceof AllFlag ;
  }

  private static boolean equalTermHierarchy(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortHierarchy(Object t) {
    return  t instanceof Hierarchy ;
  }

  private static boolean equalTermCube(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortCube(Object t) {
    return  t instanceof Cube ;
  }

  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortSolveOrderExpression(Object t) {
    return  t instanceof SolveOrderExpression ;
  }

  private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortFormatStringExpression(Object t) {
    return  t instanceof FormatStringExpression ;
  }

  private static boolean equalTermTupleExpression(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortTupleExpression(Object t) {
    return  t instanceof TupleExpression ;
  }

  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
    return 
   
    	(t1==t2);
  }
  private static boolean isSortHierarchicalOrder(Object t) {
    return  t instanceof HierarchicalOrder ;
  }

  /**
   * Order is a subtype of SetExpression. visit_SetExpression calls the Order slot getters below
   * only after this test succeeds.
   */
  private static boolean isFunSymOrder(SetExpression  t) {
    return  t instanceof Order ;
  }
  
  /**
   * Builds a new Order node from its three slots; visit_SetExpression uses it for both the
   * rewritten and the unchanged case.
   */
  private static SetExpression makeOrder(SetExpression t0, ScalarExpression t1, OrderFlag t2) {
    return Order.make(t0,t1,t2);
  }
  
  private static SetExpression getSlotOrderSet(SetExpression  t) {
    return 
      t.getset()
    ;
  }

  private static ScalarExpression getSlotOrderExpr(SetExpression  t) {
    return 
      t.getexpr()
    ;
  }

  private static OrderFlag getSlotOrderOrderFlag(SetExpression  t) {
    return 
      t.getorderFlag()
    ;
  }

  /**
   * These build the replacement sort key: makeLiteral with makeNumericType gives the numeric
   * literal "0", makeMDXLiteral wraps it as a scalar, and makeIsEmpty gives the condition that is
   * passed to makeScalarIIF.
   */
  private static ScalarExpression makeMDXLiteral(Literal t0) {
    return MDXLiteral.make(t0);
  }

  private static ScalarExpression makeScalarIIF(LogicalExpression t0, ScalarExpression t1, ScalarExpression t2) {
    return ScalarIIF.make(t0,t1,t2);
  }

  private static Literal makeLiteral(ScalarType t0, String t1) {
    // The fully qualified name is needed because the imported Literal is the sort type, and this
    // constructor class has the same simple name.
    return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(t0,t1);
  }

  private static ScalarType makeNumericType() {
    return NUMERIC_TYPE.make();
  }

  private static LogicalExpression makeIsEmpty(ScalarExpression t0) {
    return IsEmpty.make(t0);
  }

  private static boolean isFunSymMDXQuery(MDXQuery  t) {
    // The concrete mdxquery.MDXQuery class is written out in full because its simple name clashes
    // with the imported MDXQuery sort type.
    return  t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery ;
  }
  
  private static MDXQuery makeMDXQuery(CalculatedItemList t0, AxisSpecificationList t1, Cube t2, TupleExpression t3, CellPropertyList t4) {
    return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0,t1,t2,t3,t4);
  }
  
  /**
   * Each getter reads one query slot; modifyOrderExpressions calls them only after the constructor
   * test passes.
   */
  private static CalculatedItemList getSlotMDXQueryWith(MDXQuery  t) {
    return 
      t.getwith()
    ;
  }

  private static AxisSpecificationList getSlotMDXQueryAxes(MDXQuery  t) {
    return 
      t.getaxes()
    ;
  }

  private static Cube getSlotMDXQueryFrom(MDXQuery  t) {
    return 
      t.getfrom()
    ;
  }

  private static TupleExpression getSlotMDXQuerySlicer(MDXQuery  t) {
    return 
      t.getslicer()
    ;
  }

  private static CellPropertyList getSlotMDXQueryCellProperties(MDXQuery  t) {
    return 
      t.getcellProperties()
    ;
  }

  /**
   * Unlike the term sorts, strategies compare with equals, so the strategy's own equals method
   * decides the match.
   */
  private static boolean equalTermStrategy(Object t1, Object t2) {
    return 
    t1.equals(t2)
    ;
  }
  private static boolean isSortStrategy(Object t) {
    return  t instanceof Strategy ;
  }
  
  /**
   * These are thin constructors for the combinators. makeMu binds the MuVar named by variable
   * inside v so that v can recurse, makeAll applies its argument to every child of the current
   * node, and Identity returns its input unchanged.
   */
  private static Strategy makeMu(Strategy variable, Strategy v) {
    return new Mu(variable,v);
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

  private static boolean isFunSymSequence(Strategy  t) {
    return  t instanceof Sequence ;
  }
  
  /**
   * Sequence lists end in null, and a list of one element is the element itself, not wrapped:
   * consListSequence(s, null) returns s, and consListSequence(a, b) returns new Sequence(a, b).
   */
  private static Strategy emptyListSequence() {
    return null;
  }
  private static Strategy consListSequence(Strategy head, Strategy tail) {
    return tail==null
      ?head
      :(Strategy) new Sequence(head,tail);
  }
  /**
   * The head and tail are children 0 and 1, so t must be a Sequence node here, not a bare single
   * strategy.
   */
  private static Strategy getHeadSequenceStrategy(Strategy t) {
    return 
      (Strategy) t.getChildAt(0)
    ;
  }

  private static Strategy getTailSequenceStrategy(Strategy t) {
    return 
      (Strategy) t.getChildAt(1)
    ;
  }

  /**
   * null is the only empty list, matching emptyListSequence.
   */
  private static boolean isEmptySequenceStrategy(Strategy  t) {
    return t == null;
  }

  /**
   * Concatenates two lists, treating a non-Sequence value as a one-element list. For example,
   * appending C to Sequence(A, B) recurses on B and C to get Sequence(B, C), and then returns
   * Sequence(A, Sequence(B, C)).
   */
  private static Strategy appendListSequence(Strategy l1, Strategy l2) {
    if(l1==null) {
      return l2;
    }
    
    if(l2==null) {
      return l1;
    }
    
    if( l1 instanceof Sequence ) {
      Strategy tn1 = (l1 instanceof Sequence ?(Strategy)l1.getChildAt(1):emptyListSequence() );
      if(tn1 == null) {
        // The tail of l1 is empty. l2 is non-null here because of the check above, so the result
        // pairs l1's head directly with l2.
        return l2 == null ? (l1 instanceof Sequence ?(Strategy)l1.getChildAt(0):l1) : (Strategy) new Sequence((l1 instanceof Sequence ?(Strategy)l1.getChildAt(0):l1) , l2);
      } else {
        // The tail of l1 is appended to l2 recursively, and l1's head is then consed on the front.
        // If that recursive result were null, the head alone is returned, which keeps the rule
        // that a one-element list is not wrapped.
        return appendListSequence((l1 instanceof Sequence ?(Strategy)l1.getChildAt(1):emptyListSequence()),l2)==null ?( (l1 instanceof Sequence ?(Strategy)l1.getChildAt(0):l1)):(Strategy) new Sequence((l1 instanceof Sequence ?(Strategy)l1.getChildAt(0):l1), appendListSequence((l1 instanceof Sequence ?(Strategy)l1.getChildAt(1):emptyListSequence()),l2));
      }
    }
    
    // l1 is a single strategy here, so it becomes the head in front of l2.
    return l2 == null ? l1 : (Strategy) new Sequence(l1,l2);
  }
  /**
   * Copies the elements from begin until it reaches the suffix end, and places tail after them.
   * For example, with begin = Sequence(A, Sequence(B, C)) and end = Sequence(B, C), the first call
   * does not match, and the recursion on Sequence(B, C) equals end and returns tail. The result is
   * then Sequence(A, tail), or just A when tail is null.
   */
  private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
    if(begin.equals(end)) {
        return tail;
    } else if (end.equals(tail)&&(end == null || end.equals(emptyListSequence()))) {
      return begin;
    } else {
			return getSliceSequence(begin instanceof Sequence ?(Strategy)begin.getChildAt(1):emptyListSequence(),end,tail)==null
				? (begin instanceof Sequence ?(Strategy)begin.getChildAt(0):begin)
				: (Strategy)new Sequence((begin instanceof Sequence ?(Strategy)begin.getChildAt(0):begin),getSliceSequence(begin instanceof Sequence ?(Strategy)begin.getChildAt(1):emptyListSequence(),end,tail));
    }
  }

  /**
   * This builds Mu(_x, Sequence(All(_x), v)). At each node it first recurses into all children
   * through _x and then applies v to the rebuilt node, so inner terms are rewritten before the
   * terms that contain them. If any child visit fails, All fails and the failure propagates out of
   * visit.
   */
  private static Strategy makeBottomUp(Strategy v) {
    return makeMu(makeMuVar("_x"),
                          consListSequence(
                            makeAll(makeMuVar("_x")),
                            consListSequence(
                              v,
                              emptyListSequence()
                            )
                          )
                    );
  }

  /**
   * No instances are created; all use goes through the static method.
   */
  private FixEssbaseOrderBug() {}

  /**
   * Rewrites every Order expression in the WITH clause and the axes of the query
   * so that empty sort values are treated as 0.
   */
  public static MDXQuery modifyOrderExpressions(MDXQuery query)  {
    // Any VisitFailure raised by either traversal is caught below.
    try {
      final Object _tmp_subject =  query ;
      // A null query, or one that is not an MDXQuery, returns null instead of throwing.
      if(!(isSortMDXQuery(_tmp_subject))) {
        return null;
      }
      
      final MDXQuery _tmp_subject_2 = (MDXQuery)_tmp_subject;
      final MDXQuery _tmp_subject_1 = _tmp_subject_2;
      // Only the concrete mdxquery.MDXQuery constructor has the five slots read below; any other
      // subtype returns null.
      if(!(isFunSymMDXQuery(_tmp_subject_1))) {
        return null;
      }
      
      final CalculatedItemList with = getSlotMDXQueryWith(_tmp_subject_1);
      final AxisSpecificationList axes = getSlotMDXQueryAxes(_tmp_subject_1);
      final Cube from = getSlotMDXQueryFrom(_tmp_subject_1);
      final TupleExpression slicer = getSlotMDXQuerySlicer(_tmp_subject_1);
      final CellPropertyList cellProperties = getSlotMDXQueryCellProperties(_tmp_subject_1);
      
      // The WITH list and the axis list are each traversed by their own fresh bottom-up strategy.
      // The casts rely on the rewrite keeping each list of the same sort, since fixOrder returns a
      // SetExpression for a SetExpression and leaves other nodes to Identity. The cube, slicer and
      // cell properties are reused as they were.
      return makeMDXQuery(
                  (CalculatedItemList) makeBottomUp(makeFixOrder()).visit(with) , 
                  (AxisSpecificationList) makeBottomUp(makeFixOrder()).visit(axes),
                                                                                  from, 	                                                                                                               	   slicer, 	                                                                                                                           	   cellProperties);
    } catch (VisitFailure e) {
      // The failure is wrapped unchecked so that the method declares no checked exception.
      throw new RuntimeException(e);
    }
  }

  /**
   * This is the per-node step of the traversal. It rewrites Order set expressions and passes every
   * other value to its default strategy, which is child 0.
   */
  private static class fixOrder extends BasicStrategy {

    public fixOrder() {
      // Identity is stored as child 0 and is the default for values that do not match.
      super(makeIdentity());
    }
    
  	/**
  	 * The child accessors expose exactly one child, the default strategy, so that library code
  	 * which walks or rebuilds strategies sees it; any index other than 0 throws
  	 * IndexOutOfBoundsException.
  	 */
  	public Visitable[] getChildren() {
      	Visitable[] stratChilds = new Visitable[this.getChildCount()];
      	stratChilds[0] = super.getChildAt(0);
      	
    		return stratChilds;
    }

    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0,children[0]);
      return this;
    }

    public int getChildCount() {
      return 1;
    }

    public Visitable getChildAt(int index) {
      switch(index) {
      	case 0: return super.getChildAt(0);
      	default: throw new IndexOutOfBoundsException();}
      
    }

    public Visitable setChildAt(int index, Visitable child) {
     switch(index) {
     	case 0: return super.setChildAt(0, child);
     	default: throw new IndexOutOfBoundsException();  }
           
     }
    
    /**
     * Matches Order(set, expr, flag) and always returns a new Order node. The other node kinds and
     * a null arg, which fails the instanceof test, go to the default through _visit_SetExpression.
     */
    public SetExpression visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      if(!(isSortSetExpression(arg))) {
        return _visit_SetExpression(arg,introspector);
      }
      
      SetExpression _visit_SetExpression_begin_;
      _visit_SetExpression_begin_ =  arg ;
      
      {
        if(!(isFunSymOrder(_visit_SetExpression_begin_))) {
          return _visit_SetExpression(arg,introspector);
        }
        
        final SetExpression orderSet = getSlotOrderSet(_visit_SetExpression_begin_);
        final ScalarExpression orderExpr = getSlotOrderExpr(_visit_SetExpression_begin_);
        final OrderFlag orderFlag = getSlotOrderOrderFlag(_visit_SetExpression_begin_);
        final SetExpression set = orderSet;
        final ScalarExpression expr = orderExpr;
        final OrderFlag flag = orderFlag;
        
        // Only sort keys that report isEvalTuple() are wrapped. For example, Order(s, e, f)
        // becomes Order(s, IIF(IsEmpty(e), 0, e), f). Because the traversal applies this step
        // after visiting the node's children, the IIF it inserts is not visited again in the same
        // pass.
        if(expr.isEvalTuple()) {
            // Sort by IIF(IsEmpty(expr), 0, expr) so empty cells sort as zero
            return makeOrder(set,makeScalarIIF(makeIsEmpty(expr),makeMDXLiteral(makeLiteral(makeNumericType(),"0")),expr),flag);
        } else {
            // Any other key is rebuilt into a new Order with the same three slots and left
            // unwrapped.
            return makeOrder(set, expr, flag);
        }
         
      }
    }

    /**
     * Falls back to the inherited default strategy any. When an environment is attached, it visits
     * that environment; otherwise it runs the lighter visit on the bare argument.
     */
    public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      if(environment!=null) {
        return (SetExpression) any.visit(environment,introspector);
      } else {
        return (SetExpression) any.visitLight(arg,introspector);
      }
    }

  
    /**
     * This is the entry point the combinators call for each node. SetExpression values are routed
     * to the matcher, and everything else goes to the default in the same environment-or-light way
     * as _visit_SetExpression.
     */
    public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
      if(isSortSetExpression(v)) {
        return visit_SetExpression((SetExpression)v,introspector);
      } else { if(environment!=null) {
        return any.visit(environment,introspector);
      } else {
        return any.visitLight(v,introspector);
      }}
    }
  }

  /**
   * Returns a new instance on each call, so the WITH traversal and the axis traversal in
   * modifyOrderExpressions share no strategy object.
   */
  private static Strategy makeFixOrder() {
    return new fixOrder();
  }
}
