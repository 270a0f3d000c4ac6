package com.torvevia.multidimensional.data.tom.plans;

import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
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
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Intersect;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;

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

/**
 * The Class NamedSetForIntersectStrategy. This class replaces intersect arguments with named sets.
 */
public class NamedSetForIntersectStrategy {

    /** The named sets. */
    private List<CalculatedItem> namedSets = new LinkedList<>();

    /**
     * Equaltermchar.
     *
     * @param t1 the t1
     * @param t2 the t2
     * @return true, if successful
     */
    private static boolean equalTermChar(char t1, char t2) {
        return t1 == t2;
    }

    /** Checks if is sort char. */
    private static boolean isSortChar(char t) {
        return true;
    }

    /** Equaltermstring. */
    private static boolean equalTermString(String t1, String t2) {
        // A null first argument throws NullPointerException.
        return t1.equals(t2);
    }

    /** Checks if is sort string. */
    private static boolean isSortString(String t) {
        return t instanceof String;
    }

    /** Equaltermint. */
    private static boolean equalTermInt(int t1, int t2) {
        return t1 == t2;
    }

    /** Checks if is sort int. */
    private static boolean isSortInt(int t) {
        return true;
    }

    /** Equaltermsetexpression. */
    private static boolean equalTermSetExpression(Object t1, Object t2) {
        // Term sorts are compared by reference, not by equals, so two structurally equal terms
        // built separately count as different here.
        return t1 == t2;
    }

    /** Checks if is sort set expression. */
    private static boolean isSortSetExpression(Object t) {
        return t instanceof SetExpression;
    }

    /** Equaltermcalculateditemlist. */
    private static boolean equalTermCalculatedItemList(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort calculated item list. */
    private static boolean isSortCalculatedItemList(Object t) {
        return t instanceof CalculatedItemList;
    }

    /** Equaltermlevels. */
    private static boolean equalTermLevels(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort levels. */
    private static boolean isSortLevels(Object t) {
        return t instanceof Levels;
    }

    /** Equaltermdescflag. */
    private static boolean equalTermDescFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort desc flag. */
    private static boolean isSortDescFlag(Object t) {
        return t instanceof DescFlag;
    }

    /** Equaltermdimensionpropertylist. */
    private static boolean equalTermDimensionPropertyList(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort dimension property list. */
    private static boolean isSortDimensionPropertyList(Object t) {
        return t instanceof DimensionPropertyList;
    }

    /** Equaltermorderflag. */
    private static boolean equalTermOrderFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort order flag. */
    private static boolean isSortOrderFlag(Object t) {
        return t instanceof OrderFlag;
    }

    /** Equaltermcellpropertylist. */
    private static boolean equalTermCellPropertyList(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort cell property list. */
    private static boolean isSortCellPropertyList(Object t) {
        return t instanceof CellPropertyList;
    }

    /** Equaltermscalarexpression. */
    private static boolean equalTermScalarExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort scalar expression. */
    private static boolean isSortScalarExpression(Object t) {
        return t instanceof ScalarExpression;
    }

    /** Equaltermtotalstype. */
    private static boolean equalTermTotalsType(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort totals type. */
    private static boolean isSortTotalsType(Object t) {
        return t instanceof TotalsType;
    }

    /** Equaltermliteral. */
    private static boolean equalTermLiteral(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort literal. */
    private static boolean isSortLiteral(Object t) {
        return t instanceof Literal;
    }

    /** Equaltermscalartype. */
    private static boolean equalTermScalarType(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort scalar type. */
    private static boolean isSortScalarType(Object t) {
        return t instanceof ScalarType;
    }

    /** Equaltermcellproperty. */
    private static boolean equalTermCellProperty(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort cell property. */
    private static boolean isSortCellProperty(Object t) {
        return t instanceof CellProperty;
    }

    /** Equaltermlevel. */
    private static boolean equalTermLevel(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort level. */
    private static boolean isSortLevel(Object t) {
        return t instanceof Level;
    }

    /** Equaltermcountflag. */
    private static boolean equalTermCountFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort count flag. */
    private static boolean isSortCountFlag(Object t) {
        return t instanceof CountFlag;
    }

    /** Equaltermlogicalexpression. */
    private static boolean equalTermLogicalExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort logical expression. */
    private static boolean isSortLogicalExpression(Object t) {
        return t instanceof LogicalExpression;
    }

    /** Equaltermdimensionlist. */
    private static boolean equalTermDimensionList(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort dimension list. */
    private static boolean isSortDimensionList(Object t) {
        return t instanceof DimensionList;
    }

    /** Equaltermrecursiveflag. */
    private static boolean equalTermRecursiveFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort recursive flag. */
    private static boolean isSortRecursiveFlag(Object t) {
        return t instanceof RecursiveFlag;
    }

    /** Equaltermaxisspecificationlist. */
    private static boolean equalTermAxisSpecificationList(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort axis specification list. */
    private static boolean isSortAxisSpecificationList(Object t) {
        return t instanceof AxisSpecificationList;
    }

    /** Equaltermtypedflag. */
    private static boolean equalTermTypedFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort typed flag. */
    private static boolean isSortTypedFlag(Object t) {
        return t instanceof TypedFlag;
    }

    /** Equaltermdimensionproperty. */
    private static boolean equalTermDimensionProperty(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort dimension property. */
    private static boolean isSortDimensionProperty(Object t) {
        return t instanceof DimensionProperty;
    }

    /** Equaltermscalarexpressionlist. */
    private static boolean equalTermScalarExpressionList(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort scalar expression list. */
    private static boolean isSortScalarExpressionList(Object t) {
        return t instanceof ScalarExpressionList;
    }

    /** Equaltermcalculateditem. */
    private static boolean equalTermCalculatedItem(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort calculated item. */
    private static boolean isSortCalculatedItem(Object t) {
        return t instanceof CalculatedItem;
    }

    /** Equaltermmdxquery. */
    private static boolean equalTermMDXQuery(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort mdxquery. */
    private static boolean isSortMDXQuery(Object t) {
        return t instanceof MDXQuery;
    }

    /** Equaltermemptiness. */
    private static boolean equalTermEmptiness(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort emptiness. */
    private static boolean isSortEmptiness(Object t) {
        return t instanceof Emptiness;
    }

    /** Equaltermaxisspecification. */
    private static boolean equalTermAxisSpecification(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort axis specification. */
    private static boolean isSortAxisSpecification(Object t) {
        return t instanceof AxisSpecification;
    }

    /** Equaltermdimension. */
    private static boolean equalTermDimension(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort dimension. */
    private static boolean isSortDimension(Object t) {
        return t instanceof Dimension;
    }

    /** Equaltermmemberexpression. */
    private static boolean equalTermMemberExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort member expression. */
    private static boolean isSortMemberExpression(Object t) {
        return t instanceof MemberExpression;
    }

    /** Equaltermallflag. */
    private static boolean equalTermAllFlag(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort all flag. */
    private static boolean isSortAllFlag(Object t) {
        return t instanceof AllFlag;
    }

    /** Equaltermhierarchy. */
    private static boolean equalTermHierarchy(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort hierarchy. */
    private static boolean isSortHierarchy(Object t) {
        return t instanceof Hierarchy;
    }

    /** Equaltermcube. */
    private static boolean equalTermCube(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort cube. */
    private static boolean isSortCube(Object t) {
        return t instanceof Cube;
    }

    /** Equaltermsolveorderexpression. */
    private static boolean equalTermSolveOrderExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort solve order expression. */
    private static boolean isSortSolveOrderExpression(Object t) {
        return t instanceof SolveOrderExpression;
    }

    /** Equaltermformatstringexpression. */
    private static boolean equalTermFormatStringExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort format string expression. */
    private static boolean isSortFormatStringExpression(Object t) {
        return t instanceof FormatStringExpression;
    }

    /** Equaltermtupleexpression. */
    private static boolean equalTermTupleExpression(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort tuple expression. */
    private static boolean isSortTupleExpression(Object t) {
        return t instanceof TupleExpression;
    }

    /** Equaltermhierarchicalorder. */
    private static boolean equalTermHierarchicalOrder(Object t1, Object t2) {
        return t1 == t2;
    }

    /** Checks if is sort hierarchical order. */
    private static boolean isSortHierarchicalOrder(Object t) {
        return t instanceof HierarchicalOrder;
    }

    /** Makeset. */
    private static SetExpression makeSet(String t0) {
        return Set.make(t0);
    }

    /** Checks if is fun sym intersect. */
    private static boolean isFunSymIntersect(SetExpression t) {
        return t instanceof Intersect;
    }

    /** Makeintersect. */
    private static SetExpression makeIntersect(SetExpression t0, SetExpression t1) {
        return Intersect.make(t0, t1);
    }

    /** Gets the slot intersect s 1. */
    private static SetExpression getSlotIntersectS1(SetExpression t) {
        return t.gets1();
    }

    /** Gets the slot intersect s 2. */
    private static SetExpression getSlotIntersectS2(SetExpression t) {
        return t.gets2();
    }

    /** Makenamedset. */
    private static CalculatedItem makeNamedSet(String t0, SetExpression t1) {
        return NamedSet.make(t0, t1);
    }

    /** Checks if is fun sym mdx query. */
    private static boolean isFunSymMDXQuery(MDXQuery t) {
        // This tests for the concrete query constructor, which is distinct from the MDXQuery sort
        // type imported above.
        return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery;
    }

    /** Makemdxquery. */
    private static MDXQuery makeMDXQuery(CalculatedItemList t0, AxisSpecificationList t1, Cube t2, TupleExpression t3, CellPropertyList t4) {
        return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(t0, t1, t2, t3, t4);
    }

    /** Gets the slot mdx query with. */
    private static CalculatedItemList getSlotMDXQueryWith(MDXQuery t) {
        return t.getwith();
    }

    /** Gets the slot mdx query axes. */
    private static AxisSpecificationList getSlotMDXQueryAxes(MDXQuery t) {
        return t.getaxes();
    }

    /** Gets the slot mdx query from. */
    private static Cube getSlotMDXQueryFrom(MDXQuery t) {
        return t.getfrom();
    }

    /** Gets the slot mdx query slicer. */
    private static TupleExpression getSlotMDXQuerySlicer(MDXQuery t) {
        return t.getslicer();
    }

    /** Gets the slot mdx query cell properties. */
    private static CellPropertyList getSlotMDXQueryCellProperties(MDXQuery t) {
        return t.getcellProperties();
    }

    /** Equaltermstrategy. */
    private static boolean equalTermStrategy(Object t1, Object t2) {
        // Strategies are compared with equals rather than by reference; a null first argument
        // throws NullPointerException.
        return t1.equals(t2);
    }

    /** Checks if is sort strategy. */
    private static boolean isSortStrategy(Object t) {
        return t instanceof Strategy;
    }

    /** Makemu. */
    private static Strategy makeMu(Strategy variable, Strategy v) {
        return new Mu(variable, v);
    }

    /** Makemuvar. */
    private static Strategy makeMuVar(String name) {
        return new MuVar(name);
    }

    /** Makeidentity. */
    private static Strategy makeIdentity() {
        return new Identity();
    }

    /** Makeall. */
    private static Strategy makeAll(Strategy v) {
        return new All(v);
    }

    /** Checks if is fun sym sequence. */
    private static boolean isFunSymSequence(Strategy t) {
        return t instanceof Sequence;
    }

    /** Empty list sequence. */
    private static Strategy emptyListSequence() {
        // Null stands for the empty strategy list; the cons, append and empty-check helpers all
        // rely on this.
        return null;
    }

    /** Cons list sequence. */
    private static Strategy consListSequence(Strategy head, Strategy tail) {
        // A null tail marks the end of the list, so a one-element list is the head strategy itself
        // rather than a Sequence wrapping it.
        return (tail == null ? head : ((Strategy) new Sequence(head, tail)));
    }

    /** Gets the head sequence strategy. */
    private static Strategy getHeadSequenceStrategy(Strategy t) {
        return ((Strategy) t.getChildAt(0));
    }

    /** Gets the tail sequence strategy. */
    private static Strategy getTailSequenceStrategy(Strategy t) {
        return ((Strategy) t.getChildAt(1));
    }

    /** Checks if is empty sequence strategy. */
    private static boolean isEmptySequenceStrategy(Strategy t) {
        return t == emptyListSequence();
    }

    /** Append list sequence. */
    private static Strategy appendListSequence(Strategy l1, Strategy l2) {
        // A null on either side means an empty list, so the other list is returned as it is.
        if (l1 == null) return l2;
        if (l2 == null) return l1; else if (isFunSymSequence(l1)) {
            // When the tail of l1 is empty, its head is joined directly to l2; otherwise the
            // append recurses down the tail so that the result stays right-nested.
            if ((isFunSymSequence(l1) ? (Strategy) l1.getChildAt(1) : emptyListSequence()) == null) return (l2 == null ? (isFunSymSequence(l1) ? (Strategy) l1.getChildAt(0) : l1) : ((Strategy) new Sequence((isFunSymSequence(l1) ? (Strategy) l1.getChildAt(0) : l1), l2
                    )));
            else if (appendListSequence((isFunSymSequence(l1) ? (Strategy) l1.getChildAt(1) : emptyListSequence()), l2) == null) {
                return (isFunSymSequence(l1) ? (Strategy) l1.getChildAt(0) : l1);
            } else {
                return ((Strategy) new Sequence((isFunSymSequence(l1) ? (Strategy) l1.getChildAt(0) : l1),
                        appendListSequence((isFunSymSequence(l1) ? (Strategy) l1.getChildAt(1) : emptyListSequence()), l2)));
            }
        } else {
            return (l2 == null ? l1 : ((Strategy) new Sequence(l1, l2)));
        }
    }

    /** Gets the slice sequence. */
    private static Strategy getSliceSequence(Strategy begin, Strategy end, Strategy tail) {
        // The slice walks from begin until it reaches end and then attaches tail, copying each
        // head it passes into a new Sequence.
        if (((Object) begin).equals(end)) {
            return tail;
        } else if (((Object) end).equals(tail) && ((end == null) || ((Object) end).equals(emptyListSequence()))) {
            return begin;
        } else if (getSliceSequence((isFunSymSequence(begin) ? (Strategy) begin.getChildAt(1) : emptyListSequence()), end, tail) == null) {
            return (isFunSymSequence(begin) ? (Strategy) begin.getChildAt(0) : begin);
        } else {
            return ((Strategy) new Sequence((isFunSymSequence(begin) ? (Strategy) begin.getChildAt(0) : begin),
                    getSliceSequence((isFunSymSequence(begin) ? (Strategy) begin.getChildAt(1) : emptyListSequence()), end, tail)));
        }
    }

    /** Maketopdown. */
    private static Strategy makeTopDown(Strategy v) {
        // This builds mu x.(v ; All(x)), which is a top-down traversal: v runs on a node, then the
        // same strategy runs on every child of the result. If v fails anywhere, the whole
        // traversal fails.
        return makeMu(makeMuVar("_x"), consListSequence(v, consListSequence(makeAll(makeMuVar("_x")), emptyListSequence())));
    }

    /** Equaltermlist. */
    private static boolean equalTermList(Object l1, Object l2) {
        return l1.equals(l2);
    }

    /** Checks if is sort list. */
    private static boolean isSortList(Object t) {
        return t instanceof java.util.List;
    }

    /**
     * Instantiates a new named set for intersect strategy.
     *
     * @return the named set for intersect strategy
     */
    public static NamedSetForIntersectStrategy getInstance() {
        // Each call returns a new instance with its own empty named-set list.
        return new NamedSetForIntersectStrategy();
    }

    /**
     * Instantiates a new named set for intersect strategy.
     */
    private NamedSetForIntersectStrategy() {
    }

    /** The Class ReplaceIntersectSets. */
    private static class ReplaceIntersectSets extends BasicStrategy {
        
        /** The named set list. */
        private java.util.List namedSetList;

        /**
         * Instantiates a new replace intersect sets.
         *
         * @param namedSetList the named set list
         */
        public ReplaceIntersectSets(java.util.List namedSetList) {
            // Identity is the default child strategy: anything this visitor does not rewrite is
            // passed through unchanged.
            super(makeIdentity());
            // This keeps a reference to the caller's list, not a copy, so the named sets added
            // during the visit appear in the owning instance's list.
            this.namedSetList = namedSetList;
        }

        /**
         * Named set list.
         *
         * @return the list
         */
        public java.util.List getnamedSetList() {
            return namedSetList;
        }

        /**
         * Gets the children.
         *
         * @return the children
         */
        public Visitable[] getChildren() {
            // The array size comes from getChildCount, which is always 1, so only slot 0 is
            // filled.
            Visitable[] stratChilds = new Visitable[getChildCount()];
            stratChilds[0] = super.getChildAt(0);
            return stratChilds;
        }

        /**
         * Sets the children.
         *
         * @param children the children
         * @return the tom visitable
         */
        public Visitable setChildren(Visitable[] children) {
            // Only the first element is used; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            super.setChildAt(0, children[0]);
            return this;
        }

        /**
         * Gets the child count.
         *
         * @return the child count
         */
        public int getChildCount() {
            return 1;
        }

        /**
         * Gets the child at.
         *
         * @param index the index
         * @return the child at
         */
        @Override
        public Visitable getChildAt(int index) {
            // Only index 0 exists; any other index throws IndexOutOfBoundsException.
            switch(index) {
                case 0:
                    return super.getChildAt(0);
                default:
                    throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Sets the child at.
         *
         * @param index the index
         * @param child the child
         * @return the tom visitable
         */
        @Override
        public Visitable setChildAt(int index, Visitable child) {
            // Only index 0 can be set; any other index throws IndexOutOfBoundsException.
            switch(index) {
                case 0:
                    return super.setChildAt(0, child);
                default:
                    throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Replaces both arguments of an intersect with references to new named sets.
         *
         * @param tom__arg the tom arg
         * @param introspector the introspector
         * @return the set expression
         * @throws VisitFailure the visit failure
         */
        public SetExpression visit_SetExpression(SetExpression tom__arg, Introspector introspector) throws VisitFailure {
            Object arg = (Object) tom__arg;
            if (NamedSetForIntersectStrategy.isSortSetExpression(arg)) {
                SetExpression subject = ((SetExpression) arg);
                SetExpression intersect = subject;
                if (NamedSetForIntersectStrategy.isFunSymIntersect(intersect)) {
                    SetExpression s1 = NamedSetForIntersectStrategy.getSlotIntersectS1(intersect);
                    SetExpression s2 = NamedSetForIntersectStrategy.getSlotIntersectS2(intersect);
                    // The name number is the list size plus one, read before each add, so names
                    // stay unique across every intersect in one query and across calls on the same
                    // instance: the first intersect yields [__INTERSECT_1] and [__INTERSECT_2],
                    // the next [__INTERSECT_3] and [__INTERSECT_4].
                    String setName1 = "[__INTERSECT_" + Integer.toString(1 + namedSetList.size()) + "]";
                    CalculatedItem namedSet1 = makeNamedSet(setName1, s1);
                    namedSetList.add(namedSet1);
                    // The size is read again after the first add, which makes this number one
                    // higher than the first name's number; computing both names before either add
                    // would give them the same name.
                    String setName2 = "[__INTERSECT_" + Integer.toString(1 + namedSetList.size()) + "]";
                    CalculatedItem namedSet2 = makeNamedSet(setName2, s2);
                    namedSetList.add(namedSet2);
                    // The replacement intersect refers only to the two new names, so the named
                    // sets must later be appended to the WITH clause, or the rewritten query
                    // references undefined sets.
                    return makeIntersect(makeSet(setName1), makeSet(setName2));
                }
            }
            // Expressions that are not intersects fall through to the default visit, which hands
            // them to the wrapped identity strategy unchanged.
            return _visit_SetExpression(tom__arg, introspector);
        }

        /**
         * Default visit of a set expression.
         *
         * @param arg the arg
         * @param introspector the introspector
         * @return the set expression
         * @throws VisitFailure the visit failure
         */
        public SetExpression _visit_SetExpression(SetExpression arg, Introspector introspector) throws VisitFailure {
            // When an environment is set, the wrapped strategy visits the environment's current
            // subject; otherwise it visits the argument directly.
            if (environment != null) {
                return ((SetExpression) any.visit(environment, introspector));
            } else {
                return ((SetExpression) any.visitLight(arg, introspector));
            }
        }

        /**
         * Visit light.
         *
         * @param v the v
         * @param introspector the introspector
         * @return the visited object
         * @throws VisitFailure the visit failure
         */
        @Override
        public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
            // Set expressions are sent through the intersect rewrite; every other node goes
            // straight to the wrapped strategy.
            if (NamedSetForIntersectStrategy.isSortSetExpression(v)) {
                return this.visit_SetExpression(((SetExpression) v), introspector);
            } else if (environment != null) {
                return any.visit(environment, introspector);
            } else {
                return any.visitLight(v, introspector);
            }
        }
    
}

    /**
     * Makereplaceintersectsets.
     *
     * @param t0 the t 0
     * @return the strategy
     */
    private static Strategy makeReplaceIntersectSets(java.util.List t0) {
        return new ReplaceIntersectSets(t0);
    }

    /**
     * Replace intersect arguments with named sets.
     *
     * @param query the query
     * @return the mdx query
     */
    public MDXQuery ReplaceIntersectArgumentsWithNamedSets(MDXQuery query) {
        MDXQuery newQuery = null;
        try {
            // The top-down traversal applies the replacement before descending, so an Intersect is
            // rewritten first and its new Set children are then visited; original arguments that
            // were themselves intersects are moved into named sets and never revisited here.
            newQuery = (MDXQuery) (makeTopDown(makeReplaceIntersectSets(namedSets)).visit(query));
        } catch (VisitFailure e) {
            // A visit failure cannot be handled here, so it is rethrown unchecked and no partial
            // query is returned.
            throw new RuntimeException(e);
        }
        Object subjectObject = (Object) newQuery;
        // The rebuild step only runs for the concrete query constructor; any other result is
        // returned as produced by the traversal.
        if (NamedSetForIntersectStrategy.isSortMDXQuery(subjectObject)) {
            MDXQuery subject = ((MDXQuery) subjectObject);
            MDXQuery queryNode = subject;
            if (NamedSetForIntersectStrategy.isFunSymMDXQuery(queryNode)) {
                CalculatedItemList withList = NamedSetForIntersectStrategy.getSlotMDXQueryWith(queryNode);
                AxisSpecificationList axes = NamedSetForIntersectStrategy.getSlotMDXQueryAxes(queryNode);
                Cube from = NamedSetForIntersectStrategy.getSlotMDXQueryFrom(queryNode);
                TupleExpression slicer = NamedSetForIntersectStrategy.getSlotMDXQuerySlicer(queryNode);
                CellPropertyList cellProperties = NamedSetForIntersectStrategy.getSlotMDXQueryCellProperties(queryNode);
                CalculatedItemList with = withList;
                // Named sets are appended after the existing WITH items in the order they were
                // created, so each name is defined before the axis or slicer that uses it is
                // evaluated.
                with = updateCalculatedItemList(with);
                // The query is rebuilt from its five slots with only the WITH list replaced, so
                // axes, cube, slicer and cell properties carry over unchanged.
                newQuery = NamedSetForIntersectStrategy.makeMDXQuery(with, axes, from, slicer, cellProperties);
            }
        }
        return newQuery;
    }

    /**
     * Updates the calculated item list.
     *
     * @param with the with clause.
     * @return the new calculated item list.
     */
    private CalculatedItemList updateCalculatedItemList(CalculatedItemList with) {
        // The shared list is never cleared, so a second call on the same instance also appends
        // every named set collected by earlier calls; use a fresh instance from getInstance for
        // each query.
        for (CalculatedItem set : namedSets) {
            // Appending with an empty list leaves the WITH clause as it was, which is the case
            // when the query has no intersect.
            with = CalculatedItemListBuilder.append(with, set);
        }
        return with;
    }
}
