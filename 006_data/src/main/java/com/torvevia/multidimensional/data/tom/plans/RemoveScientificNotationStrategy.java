/*
 * Rewrites every numeric literal in an MDX query tree so that its value string is in plain decimal
 * form instead of exponent notation. The public entry point wraps a single-node rewrite in a
 * top-down traversal built from the Mu, Sequence and All strategy combinators, then applies it to
 * the query. Each node is first offered to the rewrite, and then its children are visited. The
 * rewrite acts only on Literal nodes of numeric type: it reparses the value as a double and
 * formats it with a fixed, locale-independent pattern, while every other node passes through an
 * Identity fallback. The many small static helpers supply the sort tests, constructors, slot
 * getters and Sequence list operations that the traversal and the rewrite call.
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashSet;
import java.util.Locale;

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

public class RemoveScientificNotationStrategy {
        /**
         * The sort checks for char and int always return true, because the primitive parameter
         * type already guarantees the sort.
         */
        private static boolean tom_equal_term_char(char t1, char t2) {return t1 == t2;}
        private static boolean tom_is_sort_char(char t) {return true ;}
        /**
         * String equality calls equals on the first argument, so it throws NullPointerException
         * when t1 is null.
         */
        private static boolean tom_equal_term_String(String t1, String t2)  { return t1.equals(t2); }
  private static boolean tom_is_sort_String(String t) { return t instanceof String; }
        private static boolean tom_equal_term_int(int t1, int t2) {return t1 == t2;}
        private static boolean tom_is_sort_int(int t) {return true ;}
        /**
         * Equality for the query sorts compares references, not structure, so two equal-looking
         * trees built separately are unequal. Each sort check is an instanceof test, which also
         * returns false for null.
         */
        private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_SetExpression(Object t) {return t instanceof SetExpression;}
        private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_CalculatedItemList(Object t) {return t instanceof CalculatedItemList;}
        private static boolean tom_equal_term_Levels(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_Levels(Object t) {return t instanceof Levels;}
        private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_DescFlag(Object t) {return t instanceof DescFlag;}
        private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_DimensionPropertyList(Object t) {return t instanceof DimensionPropertyList;}
        private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_OrderFlag(Object t) {return t instanceof OrderFlag;}
        private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_CellPropertyList(Object t) {return t instanceof CellPropertyList;}
        private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_ScalarExpression(Object t) {return t instanceof ScalarExpression;}
        private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_TotalsType(Object t) {return t instanceof TotalsType;}
        private static boolean tom_equal_term_Literal(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_Literal(Object t) {return t instanceof Literal;}
        private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_ScalarType(Object t) {return t instanceof ScalarType;}
        private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_CellProperty(Object t) {return t instanceof CellProperty;}
        private static boolean tom_equal_term_Level(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_Level(Object t) {return t instanceof Level;}
        private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_CountFlag(Object t) {return t instanceof CountFlag;}
        private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_LogicalExpression(Object t) {return t instanceof LogicalExpression;}
        private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_DimensionList(Object t) {return t instanceof DimensionList;}
        private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_RecursiveFlag(Object t) {return t instanceof RecursiveFlag;}
        private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_AxisSpecificationList(Object t) {return t instanceof AxisSpecificationList;}
        private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_TypedFlag(Object t) {return t instanceof TypedFlag;}
        private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_DimensionProperty(Object t) {return t instanceof DimensionProperty;}
        private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_ScalarExpressionList(Object t) {return t instanceof ScalarExpressionList;}
        private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_CalculatedItem(Object t) {return t instanceof CalculatedItem;}
        private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_MDXQuery(Object t) {return t instanceof MDXQuery;}
        private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_Emptiness(Object t) {return t instanceof Emptiness;}
        private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_AxisSpecification(Object t) {return t instanceof AxisSpecification;}
        private static boolean tom_equal_term_Dimension(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_Dimension(Object t) {return t instanceof Dimension;}
        private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_MemberExpression(Object t) {return t instanceof MemberExpression;}
        private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_AllFlag(Object t) {return t instanceof AllFlag;}
        private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_Hierarchy(Object t) {return t instanceof Hierarchy;}
        private static boolean tom_equal_term_Cube(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_Cube(Object t) {return t instanceof Cube;}
        private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_SolveOrderExpression(Object t) {return t instanceof SolveOrderExpression;}
        private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_FormatStringExpression(Object t) {return t instanceof FormatStringExpression;}
        private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_TupleExpression(Object t) {return t instanceof TupleExpression;}
        private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return t1 == t2;}
        private static boolean tom_is_sort_HierarchicalOrder(Object t) {return t instanceof HierarchicalOrder;}
        /**
         * The abstract Literal sort is matched against the one concrete constructor class in the
         * literal subpackage; only instances of that class have the type and value slots read
         * below.
         */
        private static boolean tom_is_fun_sym_Literal(Literal t) {
    return t instanceof com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal;
  }
        /**
         * Always builds a new Literal node through the constructor class's make factory, even when
         * the value string is unchanged.
         */
        private static Literal tom_make_Literal(ScalarType t0, String t1) {
    return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(t0, t1);
  }
        private static ScalarType tom_get_slot_Literal_type(Literal t) {
    return t.gettype(); 
  }
        private static String tom_get_slot_Literal_value(Literal t) {
    return t.getvalue(); 
  }
        /**
         * The numeric case is recognised by the NUMERIC_TYPE class alone; any other ScalarType
         * makes the rewrite skip the literal.
         */
        private static boolean tom_is_fun_sym_NUMERIC_TYPE(ScalarType t) {
    return t instanceof NUMERIC_TYPE;
  }
        private static ScalarType tom_make_NUMERIC_TYPE() {
    return NUMERIC_TYPE.make();
  }
        /**
         * Unlike the query sorts, strategies are compared with equals, which the slice helper
         * below relies on.
         */
        private static boolean tom_equal_term_Strategy(Object t1, Object t2)  { return t1.equals(t2); }
  private static boolean tom_is_sort_Strategy(Object t) { return t instanceof Strategy; }
        /**
         * Binds the named MuVar to the body strategy, so that a MuVar with the same name inside
         * the body re-enters the whole strategy; TopDown uses this for recursion.
         */
        private static Strategy tom_make_mu(Strategy tom_var, Strategy v) {  return new Mu(tom_var,v); }

  private static Strategy tom_make_MuVar(String name) {  return new MuVar(name); }

  private static Strategy tom_make_Identity() {  return new Identity(); }

  private static Strategy tom_make_All(Strategy v) {  return new All(v); }

  private static boolean tom_is_fun_sym_Sequence(Strategy t) {
    return t instanceof Sequence;
  }
        /**
         * The empty Sequence list is represented by null, and the emptiness test below checks only
         * for null.
         */
        private static Strategy tom_empty_list_Sequence() {
    return (Strategy) null;
  }
        /**
         * A null tail returns the head itself rather than a one-element Sequence. For example,
         * cons(v, cons(All(x), null)) yields Sequence(v, All(x)).
         */
        private static Strategy tom_cons_list_Sequence(Strategy head, Strategy tail) {
    return ( (tail==null) ? head : new Sequence(head,tail) );
  }
        /**
         * Head and tail read children 0 and 1, so they are meaningful only when t is a Sequence.
         */
        private static Strategy tom_get_head_Sequence_Strategy(Strategy t) {
      return (Strategy) (t.getChildAt(0));
    }
        private static Strategy tom_get_tail_Sequence_Strategy(Strategy t) {
      return (Strategy) (t.getChildAt(1));
    }
        private static boolean tom_is_empty_Sequence_Strategy(Strategy t) {
      return (t==null);
    }
        /**
         * Walks l1 element by element and rebuilds it in front of l2. For example, l1 =
         * Sequence(a, b) and l2 = c gives Sequence(a, append(b, c)), which becomes Sequence(a,
         * Sequence(b, c)), because b is not a Sequence.
         */
        private static Strategy tom_append_list_Sequence(Strategy l1, Strategy  l2) {
    if(l1==null) {
      return l2;
    } else if(l2==null) {
      return l1;
    } else if(tom_is_fun_sym_Sequence(l1)) {
      if(tom_is_empty_Sequence_Strategy(((tom_is_fun_sym_Sequence(l1))?(Strategy)l1.getChildAt(1):tom_empty_list_Sequence()))) {
        if(l2==null) {
          return ((tom_is_fun_sym_Sequence(l1))?(Strategy)l1.getChildAt(0):l1);
        } else {
          return (Strategy) new Sequence(((tom_is_fun_sym_Sequence(l1))?(Strategy)l1.getChildAt(0):l1),l2);
        }
      } else {
        return (Strategy) new Sequence(((tom_is_fun_sym_Sequence(l1))?(Strategy)l1.getChildAt(0):l1),tom_append_list_Sequence(((tom_is_fun_sym_Sequence(l1))?(Strategy)l1.getChildAt(1):tom_empty_list_Sequence()),l2));
      }
    } else {
      return (Strategy) new Sequence(l1, l2);
    }
  }
        /**
         * Returns the elements from begin up to, but not including, end, followed by tail; begin
         * must be non-null because equals is called on it.
         */
        private static Strategy tom_get_slice_Sequence(Strategy  begin, Strategy end,Strategy tail) {
    if(begin.equals(end)) {
      return tail;
    } else if(end.equals(tail) && (((end == null))||(end.equals(tom_empty_list_Sequence())))) {
      return begin;
    } else {
      // Recurses on the rest of begin, then prepends the current head; a null slice tail leaves
      // the head standing alone.
      Strategy sliceTail = tom_get_slice_Sequence(((tom_is_fun_sym_Sequence(begin))?(Strategy)begin.getChildAt(1):tom_empty_list_Sequence()) , end, tail);
      Strategy sliceHead = ((tom_is_fun_sym_Sequence(begin))?(Strategy)begin.getChildAt(0):begin);
      return (sliceTail==null) ? sliceHead : (Strategy) new Sequence(sliceHead, sliceTail);
    }
  }
        /**
         * Builds mu x.Sequence(v, All(x)): v runs on the current node first, then All applies the
         * whole traversal to each child of the node v returned. If v fails on any node, the
         * Sequence fails and the visit raises VisitFailure.
         */
        private static Strategy tom_make_TopDown(Strategy v) {  return 
    tom_make_mu(
      tom_make_MuVar("_x"),
      tom_cons_list_Sequence(v,
      tom_cons_list_Sequence(
        tom_make_All(tom_make_MuVar("_x")),
        tom_empty_list_Sequence())));
  }
/**
 * HashSet values are compared structurally with equals, which throws on a null first argument.
 */
private static boolean tom_equal_term_HashSet(Object l1, Object l2) { return l1.equals(l2); }
private static boolean tom_is_sort_HashSet(Object t) { return t instanceof HashSet; }

    /**
     * No instances are created; the class is used only through its static entry point.
     */
    private RemoveScientificNotationStrategy() {
    }

    /**
     * Builds a fresh traversal for each call and returns the rewritten query. A VisitFailure from
     * any node is rethrown unchecked, with the original as its cause.
     */
    public static MDXQuery removeScientificNotation(MDXQuery query) {
        try {
            return (MDXQuery) tom_make_TopDown(tom_make_RemoveScientificNotation()).visit(query);
        } catch (VisitFailure e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Single-node rewrite whose only child strategy, Identity, is the default applied to nodes
     * that are not rewritten. Identity returns each such node unchanged.
     */
    private static class RemoveScientificNotation extends BasicStrategy {
        public RemoveScientificNotation() {
            super(tom_make_Identity());
        }

        /**
         * Reports exactly one child, at index 0, matching getChildCount.
         */
        public Visitable[] getChildren() {
            Visitable[] stratChilds = new Visitable[getChildCount()];
            stratChilds[0] = super.getChildAt(0);
            return stratChilds;
        }

        /**
         * Reads only children[0], so the array must have at least one element; any extra entries
         * are ignored.
         */
        public Visitable setChildren(Visitable[] children) {
            super.setChildAt(0, children[0]);
            return this;
        }

        public int getChildCount() {
            return 1;
        }

        /**
         * Index 0 is the only valid child slot; every other index throws
         * IndexOutOfBoundsException.
         */
        public Visitable getChildAt(int index) {
            switch (index) {
                case 0 : return super.getChildAt(0);
                default : throw new IndexOutOfBoundsException();
            }
        }

        public Visitable setChildAt(int index, Visitable child) {
            switch (index) {
                case 0 : return super.setChildAt(0, child);
                default : throw new IndexOutOfBoundsException();
            }
        }

        // Rewrites numeric literals into plain decimal form; values that do not parse are kept as they are.
        public Literal visit_Literal(Literal literal, Introspector introspector) throws VisitFailure {
            // Proceeds only when the node belongs to the Literal sort and is built by the concrete
            // literal constructor, and then reads its type and value slots.
            if(RemoveScientificNotationStrategy.tom_is_sort_Literal(literal)) {
                if(RemoveScientificNotationStrategy.tom_is_fun_sym_Literal(literal)) {
                    ScalarType type = RemoveScientificNotationStrategy.tom_get_slot_Literal_type(literal);
                    String num = RemoveScientificNotationStrategy.tom_get_slot_Literal_value(literal);
                    if(RemoveScientificNotationStrategy.tom_is_fun_sym_NUMERIC_TYPE(type)) {
                        try {
                            // The pattern keeps at least one integer digit and up to 17 fraction
                            // digits, with no grouping and no exponent, and Locale.ROOT fixes '.'
                            // as the separator whatever the default locale is. For example,
                            // "1.5E3" parses to 1500.0 and formats as "1500", "2.5E-4" formats as
                            // "0.00025", and "1E-20" rounds to "0". A null value makes parseDouble
                            // throw NullPointerException, which this catch does not handle.
                            String noSN = new DecimalFormat("0.#################", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Double.parseDouble(num));
                            // The new literal is always typed NUMERIC_TYPE, the same type that was
                            // matched, so only its value string changes.
                            return RemoveScientificNotationStrategy.tom_make_Literal(RemoveScientificNotationStrategy.tom_make_NUMERIC_TYPE(), noSN);
                        } catch (NumberFormatException e) {
                            // An unparseable value, such as a non-numeric string, is kept verbatim
                            // but wrapped in a new Literal object.
                            return RemoveScientificNotationStrategy.tom_make_Literal(RemoveScientificNotationStrategy.tom_make_NUMERIC_TYPE(), num);
                        }
                    }
                }
            }
            // Reached for literals that are not numeric or do not match the constructor; these go
            // to the default strategy unchanged.
            return _visit_Literal(literal, introspector);
        }

        /**
         * In environment mode, the default strategy visits the shared environment's current
         * subject; otherwise it is applied directly to the argument with visitLight.
         */
        public Literal _visit_Literal(Literal arg, Introspector introspector) throws VisitFailure {
            if(environment != null) {
            return (Literal) any.visit(environment,introspector);
        } else {
            return (Literal) any.visitLight(arg,introspector);
                    }
    }

                /**
                 * Dispatches by sort: Literal nodes go to visit_Literal, and every other node goes
                 * to the default strategy in the same environment or light mode.
                 */
                public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
            if(RemoveScientificNotationStrategy.tom_is_sort_Literal(v)) {
            return visit_Literal((Literal)v,introspector);
        }

        if(environment != null) {
            return any.visit(environment,introspector);
        } else {
            return any.visitLight(v,introspector);
                    }
    }
      }

    /**
     * Returns a new rewrite instance on each call, so every traversal built by the entry point has
     * its own strategy objects.
     */
    private static Strategy tom_make_RemoveScientificNotation() {
    return new RemoveScientificNotation();
  }
}
