/*
 * Wraps MDX set expressions in Hierarchize nodes and removes those nodes again. The public build
 * methods wrap a set with a given or default hierarchical order. The removeHierarchize overloads
 * either unwrap only the outermost node of a bare set, or rewrite the set held by an axis
 * specification or a Count expression with a top-down traversal. That traversal is a Mu-bound
 * strategy, Sequence(RemoveHierarchizeStrategy, All(x)), built by makeTopDown; at each visited
 * node a Hierarchize is replaced by its inner set before the traversal descends into the children.
 * The class has no fields, and every rewrite builds fresh strategy objects, so calls share no
 * state.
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
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.CHILDREN_FOLLOW_PARENT;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.PARENT_FOLLOWS_CHILDREN;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Hierarchize;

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
 * Static helpers only: the private equalTerm, isSort, make and get methods are the type tests,
 * constructors and accessors that the public methods use to match terms and rebuild them.
 */
public class HierarchizeBuilder {
  
  /**
   * Char, String and int terms compare by value; the term sorts further down compare with ==,
   * which is true only for the very same object.
   */
  private static boolean equalTermChar(char t1, char t2) {
    return t1 == t2;
  }

  /**
   * Every char counts as belonging to the char sort, since a primitive cannot hold anything else;
   * isSortInt does the same for int.
   */
  private static boolean isSortChar(char t) {
    return true;
  }

  private static boolean equalTermString(String t1, String t2) {
    return t1.equals(t2);
  }

  private static boolean isSortString(String t) {
    return (t instanceof String);
  }

  private static boolean equalTermInt(int t1, int t2) {
    return t1 == t2;
  }

  private static boolean isSortInt(int t) {
    return true;
  }

  /**
   * Each isSort check below is a plain instanceof test, so it returns false for null as well as
   * for a term of another type.
   */
  private static boolean equalTermSetExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortSetExpression(Object t) {
    return (t instanceof SetExpression);
  }

  private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortCalculatedItemList(Object t) {
    return (t instanceof CalculatedItemList);
  }

  private static boolean equalTermLevels(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortLevels(Object t) {
    return (t instanceof Levels);
  }

  private static boolean equalTermDescFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortDescFlag(Object t) {
    return (t instanceof DescFlag);
  }

  private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortDimensionPropertyList(Object t) {
    return (t instanceof DimensionPropertyList);
  }

  private static boolean equalTermOrderFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortOrderFlag(Object t) {
    return (t instanceof OrderFlag);
  }

  private static boolean equalTermCellPropertyList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortCellPropertyList(Object t) {
    return (t instanceof CellPropertyList);
  }

  private static boolean equalTermScalarExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortScalarExpression(Object t) {
    return (t instanceof ScalarExpression);
  }

  private static boolean equalTermTotalsType(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortTotalsType(Object t) {
    return (t instanceof TotalsType);
  }

  private static boolean equalTermLiteral(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortLiteral(Object t) {
    return (t instanceof Literal);
  }

  private static boolean equalTermScalarType(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortScalarType(Object t) {
    return (t instanceof ScalarType);
  }

  private static boolean equalTermCellProperty(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortCellProperty(Object t) {
    return (t instanceof CellProperty);
  }

  private static boolean equalTermLevel(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortLevel(Object t) {
    return (t instanceof Level);
  }

  private static boolean equalTermCountFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortCountFlag(Object t) {
    return (t instanceof CountFlag);
  }

  private static boolean equalTermLogicalExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortLogicalExpression(Object t) {
    return (t instanceof LogicalExpression);
  }

  private static boolean equalTermDimensionList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortDimensionList(Object t) {
    return (t instanceof DimensionList);
  }

  private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortRecursiveFlag(Object t) {
    return (t instanceof RecursiveFlag);
  }

  private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortAxisSpecificationList(Object t) {
    return (t instanceof AxisSpecificationList);
  }

  private static boolean equalTermTypedFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortTypedFlag(Object t) {
    return (t instanceof TypedFlag);
  }

  private static boolean equalTermDimensionProperty(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortDimensionProperty(Object t) {
    return (t instanceof DimensionProperty);
  }

  private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortScalarExpressionList(Object t) {
    return (t instanceof ScalarExpressionList);
  }

  private static boolean equalTermCalculatedItem(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortCalculatedItem(Object t) {
    return (t instanceof CalculatedItem);
  }

  private static boolean equalTermMDXQuery(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortMDXQuery(Object t) {
    return (t instanceof MDXQuery);
  }

  private static boolean equalTermEmptiness(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortEmptiness(Object t) {
    return (t instanceof Emptiness);
  }

  private static boolean equalTermAxisSpecification(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortAxisSpecification(Object t) {
    return (t instanceof AxisSpecification);
  }

  private static boolean equalTermDimension(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortDimension(Object t) {
    return (t instanceof Dimension);
  }

  private static boolean equalTermMemberExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortMemberExpression(Object t) {
    return (t instanceof MemberExpression);
  }

  private static boolean equalTermAllFlag(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortAllFlag(Object t) {
    return (t instanceof AllFlag);
  }

  private static boolean equalTermHierarchy(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortHierarchy(Object t) {
    return (t instanceof Hierarchy);
  }

  private static boolean equalTermCube(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortCube(Object t) {
    return (t instanceof Cube);
  }

  private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortSolveOrderExpression(Object t) {
    return (t instanceof SolveOrderExpression);
  }

  private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortFormatStringExpression(Object t) {
    return (t instanceof FormatStringExpression);
  }

  private static boolean equalTermTupleExpression(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortTupleExpression(Object t) {
    return (t instanceof TupleExpression);
  }

  private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
    return t1 == t2;
  }

  private static boolean isSortHierarchicalOrder(Object t) {
    return (t instanceof HierarchicalOrder);
  }

  /**
   * Only the Hierarchize constructor matches here; the two accessors after makeHierarchize are
   * called in this class only on a node that has passed this test.
   */
  private static boolean isHierarchize(SetExpression arg) {
    return (arg instanceof Hierarchize);
  }

  private static SetExpression makeHierarchize(SetExpression _set, HierarchicalOrder _hierarchicalOrder) {
    return Hierarchize.make(_set, _hierarchicalOrder);
  }

  private static SetExpression getHierarchizeSet(SetExpression arg) {
    return arg.getset();
  }

  private static HierarchicalOrder getHierarchizeHierarchicalOrder(SetExpression arg) {
    return arg.gethierarchicalOrder();
  }

  /**
   * Count is the only scalar constructor that removeHierarchize(ScalarExpression) rewrites;
   * getCountS and getCountCf supply the parts used to rebuild it.
   */
  private static boolean isCount(ScalarExpression arg) {
    return (arg instanceof Count);
  }

  private static ScalarExpression makeCount(SetExpression _s, CountFlag _cf) {
    return Count.make(_s, _cf);
  }

  private static SetExpression getCountS(ScalarExpression arg) {
    return arg.gets();
  }

  private static CountFlag getCountCf(ScalarExpression arg) {
    return arg.getcf();
  }

  /**
   * Tests for the concrete axis specification constructor, which carries an axis number,
   * emptiness, set expression and property list that makeAxisSpecification takes back in the same
   * order.
   */
  private static boolean isAxisSpecification(AxisSpecification arg) {
    return (arg instanceof com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification);
  }

  private static AxisSpecification makeAxisSpecification(int _axisNumber, Emptiness _emptiness, SetExpression _expr, DimensionPropertyList _properties) {
    return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(_axisNumber, _emptiness, _expr, _properties);
  }

  private static int getAxisSpecificationAxisNumber(AxisSpecification arg) {
    return arg.getaxisNumber();
  }

  private static Emptiness getAxisSpecificationEmptiness(AxisSpecification arg) {
    return arg.getemptiness();
  }

  private static SetExpression getAxisSpecificationExpr(AxisSpecification arg) {
    return arg.getexpr();
  }

  private static DimensionPropertyList getAxisSpecificationProperties(AxisSpecification arg) {
    return arg.getproperties();
  }

  private static HierarchicalOrder makeChildrenFollowParent() {
    return CHILDREN_FOLLOW_PARENT.make();
  }

  private static HierarchicalOrder makeParentFollowsChildren() {
    return PARENT_FOLLOWS_CHILDREN.make();
  }

  /**
   * Unlike the term sorts above, strategies compare with equals rather than ==.
   */
  private static boolean equalTermStrategy(Object t1, Object t2) {
    return t1.equals(t2);
  }

  private static boolean isSortStrategy(Object t) {
    return (t instanceof Strategy);
  }

  private static Strategy makeMu(Strategy _v, Strategy _s) {
    return new Mu(_v, _s);
  }

  private static Strategy makeMuVar(String _name) {
    return new MuVar(_name);
  }

  private static Strategy makeIdentity() {
    return new Identity();
  }

  private static Strategy makeAll(Strategy _s) {
    return new All(_s);
  }

  /**
   * Strategy sequences form a cons list: null is the empty list, and a lone strategy that is not a
   * Sequence counts as a list of one element.
   */
  private static boolean isFunSymSequence(Strategy arg) {
    return (arg instanceof Sequence);
  }

  /**
   * Returns null as the empty list, so every emptiness test below is a reference comparison with
   * null.
   */
  private static Strategy emptyListSequence() {
    return null;
  }

  /**
   * Consing onto the empty list returns the head itself rather than a Sequence of one; for example
   * cons(a, cons(b, empty)) yields Sequence(a, b).
   */
  private static Strategy consListSequence(Strategy head, Strategy tail) {
    return ((Object) tail == emptyListSequence()) ? head :  new Sequence(head, tail) ;
  }

  /**
   * Child 0 of a Sequence is its head and child 1 is its tail; these two accessors expect a
   * Sequence as input.
   */
  private static Strategy getHeadSequenceStrategy(Strategy arg) {
    return (Strategy)arg.getChildAt(0);
  }

  private static Strategy getTailSequenceStrategy(Strategy arg) {
    return (Strategy)arg.getChildAt(1);
  }

  private static boolean isEmptySequenceStrategy(Strategy arg) {
    return ((Object) arg ==  emptyListSequence() );
  }

  /**
   * Concatenates two strategy lists by copying the heads of l1 in front of l2. Example: appending
   * Sequence(a, b) and c recurses on b and c, which gives Sequence(b, c), and then returns
   * Sequence(a, Sequence(b, c)).
   */
  private static Strategy appendListSequence(Strategy l1, Strategy l2) {
    Strategy c1=l1;
    Strategy c2=l2;
    // An empty side returns the other list unchanged, so appending to null never creates a
    // Sequence.
    if (((Object) c1 ) == emptyListSequence()) {
      return c2;
    } else if (((Object) c2 ) == emptyListSequence()) {
      return c1;
    } else if (c1 instanceof Sequence) {
      // When the tail of l1 is empty, l1 has one element, and its head is consed straight onto l2.
      if (((Object)(c1 instanceof Sequence?(Strategy)c1.getChildAt(1):emptyListSequence()) ) == emptyListSequence()) {
        return ((Object) c2 == emptyListSequence() ?((c1 instanceof Sequence)?(Strategy)c1.getChildAt(0):c1) :  new Sequence((c1 instanceof Sequence)?(Strategy)c1.getChildAt(0):c1, c2) );
      } else  {
        // Otherwise the tail of l1 is appended to l2 first, and the head of l1 is consed onto that
        // result; this recursion keeps the elements of l1 in their order.
        return ((Object)(appendListSequence((c1 instanceof Sequence?(Strategy)c1.getChildAt(1):emptyListSequence()),c2)) == emptyListSequence()?((c1 instanceof Sequence)?(Strategy)c1.getChildAt(0):c1): new Sequence((c1 instanceof Sequence)?(Strategy)c1.getChildAt(0):c1,appendListSequence((c1 instanceof Sequence?(Strategy)c1.getChildAt(1):emptyListSequence()),c2)));
      }
    } else {
      // A non-Sequence l1 is a single element, so it becomes the head in front of l2.
      return ((Object) c2 ==  emptyListSequence() ?c1: new Sequence(c1,c2));
    }
  }

  /**
   * Copies the elements from begin up to, but not including, end, and puts tail after them.
   * Example: with begin Sequence(a, Sequence(b, c)), end c and tail t, it returns Sequence(a,
   * Sequence(b, t)).
   */
  private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
    // Reaching end stops the copy, and tail takes the place of the rest of the list.
    if (begin.equals(end)) {
      return tail;
    } else if (end.equals(tail) && ( end == null || end.equals(emptyListSequence()))) {
      return begin;
    } else  {
      // Keeps the current head and slices from the next element; a head whose rest slices to empty
      // stands alone instead of being wrapped in a Sequence.
      return ((Object)getSliceSequence((begin instanceof Sequence?(Strategy)begin.getChildAt(1):emptyListSequence()),end,tail) == emptyListSequence()?(begin instanceof Sequence?(Strategy)begin.getChildAt(0):begin):new Sequence((begin instanceof Sequence?(Strategy)begin.getChildAt(0):begin),getSliceSequence((begin instanceof Sequence?(Strategy)begin.getChildAt(1):emptyListSequence()),end,tail)));
    }
  }

  /**
   * Builds a top-down traversal Mu(x, Sequence(s, All(x))): s runs on the current node first, then
   * All applies the same recursive strategy x to each child of the node s returned. A node that s
   * replaces is not visited a second time; only its children are.
   */
  private static Strategy makeTopDown(Strategy s) {
    return 	makeMu(
					makeMuVar("_x"),
					consListSequence(
						s,
						consListSequence(
							makeAll(
								makeMuVar("_x")),
						emptyListSequence())));
	}

  /**
  	* HierarchizeBuilder.buildHierarchize
  	* create a hierarchize node around on the node 's'
  	*/
  public static SetExpression buildHierarchize(SetExpression s) {
  	// With no order given, the new node uses CHILDREN_FOLLOW_PARENT.
  	return makeHierarchize(s, makeChildrenFollowParent());
  }
  
  /**
   * Wraps s in a single new Hierarchize node with the order ho, without checking whether s is
   * already a Hierarchize.
   */
  public static SetExpression buildHierarchize(SetExpression  s, HierarchicalOrder ho) {
  	return makeHierarchize(s, ho);
  }
 
  /**
   * Strips only the outermost Hierarchize node of s, without a traversal, so Hierarchize nodes
   * deeper inside the returned set stay in place. A set that is not a Hierarchize is returned as
   * it is, and null returns null.
   */
  public static SetExpression removeHierarchize(SetExpression  s) {
 	  SetExpression newSet = s;
	    
		// For a parameter of this type, the instanceof test fails only when s is null.
		if (s instanceof SetExpression) {
			SetExpression subject = s;
			SetExpression hierarchize = subject;
			if (hierarchize instanceof Hierarchize) {
			    SetExpression set = hierarchize.getset();
			    // The ordering is read but not kept; only the inner set survives the unwrapping.
			    hierarchize.gethierarchicalOrder();
			 	newSet = set;
			 } 
		}
	    return newSet;
	}
  
  /**
   * Gives the same order that buildHierarchize(SetExpression) uses by default.
   */
  public static HierarchicalOrder buildChildrenFollowParentHierarchicalOrder () {
  	return makeChildrenFollowParent();
  }

  public static HierarchicalOrder buildParentFollowsChildrenHierarchicalOrder() {
  	return makeParentFollowsChildren();
  }
	
	/**
	 * Removes all occurrence of hierarchize(...) on a given axis
	 *    
	 * @param  axis  the AxisSpecification where occurrence of hierarchize(...) on axis set must be removed
	 * @return An AxisSpecification without any occurrence of hierarchize(...) 
	 */
	public static AxisSpecification removeHierarchize(AxisSpecification axis) {
  	// Any VisitFailure from the traversal is rethrown wrapped in an unchecked RuntimeException, so
  	// callers do not have to handle a checked exception.
  	try {
	    Object _subject_ = (axis);
	    // A null axis fails this instanceof test, so the method returns null, not the axis.
	    if(!(isSortAxisSpecification(_subject_))) {
	      return null;
	    }
	    AxisSpecification _match_tmp_1_ = (AxisSpecification)(_subject_);
	    {
	      AxisSpecification axisSpec = _match_tmp_1_;
	      // An axis term of another constructor also returns null instead of being passed through.
	      if(!(isAxisSpecification(axisSpec))) {
	        return null;
	      }
	      {
	        // Axis number, emptiness and properties are copied into the rebuilt axis unchanged;
	        // only the set expression is rewritten.
	        int axisNumber = getAxisSpecificationAxisNumber(axisSpec);
	        Emptiness emptiness = getAxisSpecificationEmptiness(axisSpec);
	        SetExpression expr = getAxisSpecificationExpr(axisSpec);
	        DimensionPropertyList properties = getAxisSpecificationProperties(axisSpec);
	        
	        // A new traversal strategy is built on every call, and it runs on the axis set; its
	        // result is cast back to SetExpression to build the new axis specification.
	        return makeAxisSpecification(axisNumber, emptiness,(SetExpression)makeTopDown(makeRemoveHierarchize()).visit(expr), properties);
	      }
	    }
	  } catch(VisitFailure e) {
	    throw new RuntimeException(e);
	  }
	} 
	
	/**
	 * Unlike the axis overload, this overload returns its input unchanged when the input is null
	 * or not a Count, so it can be applied to any scalar expression.
	 */
	public static ScalarExpression removeHierarchize(ScalarExpression expr) {
  	try {
	    Object _subject_ = (expr);
	    if(!(isSortScalarExpression(_subject_))) {
	      return expr;
	    }
	    ScalarExpression _match_tmp_1_ = (ScalarExpression)(_subject_);
	    {
	      ScalarExpression count = _match_tmp_1_;
	      if(!(isCount(count))) {
	        return expr;
	      }
	      {
	        SetExpression set = getCountS(count);
	        CountFlag countFlag = getCountCf(count);
	        // Only the set counted by a Count is traversed; the count flag is reused as it is, and
	        // a new Count node is built around the rewritten set.
	        return makeCount((SetExpression)makeTopDown(makeRemoveHierarchize()).visit(set), countFlag);
	      }
	    }
	  } catch(VisitFailure e) {
	    // A VisitFailure is rethrown wrapped in a RuntimeException, as in the axis overload.
	    throw new RuntimeException(e);
	  }
	} 

  /**
   * The rewrite step of the top-down traversal. Its single child, named any in the visit methods,
   * is an Identity, and every term that this step does not rewrite goes to that child.
   */
  private static class RemoveHierarchizeStrategy extends BasicStrategy {

    /**
     * Passing Identity to the base constructor makes the default child return a term unchanged.
     */
    public RemoveHierarchizeStrategy() {
      super(makeIdentity());
    }

    /**
     * Reports exactly one child so the strategy library can walk and rebuild it; index 0 always
     * maps to the Identity default passed to the base class.
     */
    public Visitable[] getChildren() {
      Visitable[] stratChilds = new Visitable[getChildCount()];
      stratChilds[0] = super.getChildAt(0);
      return stratChilds;
    }

    /**
     * Only the first array element is read, because the strategy has one child.
     */
    public Visitable setChildren(Visitable[] children) {
      super.setChildAt(0, children[0]);
      return this;
    }

    public int getChildCount() {
      return 1;
    }

    /**
     * Any index other than 0 throws IndexOutOfBoundsException, which matches getChildCount
     * returning 1.
     */
    public Visitable getChildAt(int index) {
      switch (index) {
        case 0:return super.getChildAt(0);
        default: throw new IndexOutOfBoundsException();
      }
    }

    public Visitable setChildAt(int index, Visitable child) {
      switch (index) {
        case 0:return super.setChildAt(0, child);
        default: throw new IndexOutOfBoundsException();
      }
    }

    /**
     * Replaces a Hierarchize node with its inner set; each other set expression goes to the
     * default child.
     */
    public SetExpression visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      Object _subject_ = (arg);
      if(isSortSetExpression(_subject_)) {
        SetExpression _match_tmp_1_ = (SetExpression)(_subject_);
        {
          SetExpression hierarchize = _match_tmp_1_;
          // A Hierarchize at the current node is unwrapped only once here; within makeTopDown the
          // traversal then continues into the children of the returned set, not into the returned
          // set itself.
          if(isHierarchize(hierarchize)) {
            {
              SetExpression set = getHierarchizeSet(hierarchize);
              // The ordering is read and dropped, so the replacement node carries no hierarchical
              // order.
              getHierarchizeHierarchicalOrder(hierarchize);
              return set;
            }
          }
        }
      }
      // Non-Hierarchize sets reach the Identity default, which leaves them unchanged.
      return _visit_SetExpression(arg, introspector);
    }

    /**
     * When an environment is set, the default child runs on that environment; otherwise it runs
     * directly on the term through visitLight.
     */
    public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
      if(environment != null) {
        return (SetExpression)any.visit(environment, introspector);
      } else {
        return (SetExpression)any.visitLight(arg, introspector);
      }
    }

    /**
     * Entry point for visits without an environment: set expressions are sent to
     * visit_SetExpression, and other terms such as the hierarchical order or member expressions go
     * straight to the default child.
     */
    public Object visitLight(Object v, Introspector i) throws VisitFailure {
      if (v instanceof SetExpression) {
        return visit_SetExpression((SetExpression)v,i);
      } else {
        if(environment != null) {
          return any.visit(environment, i);
        } else {
          return any.visitLight(v, i);
        }
      }
    }

  }

  /**
   * Returns a new instance on each call, so makeTopDown gets a fresh rewrite step each time.
   */
  private static Strategy makeRemoveHierarchize() {
    return new RemoveHierarchizeStrategy();
    
  }

  
}
