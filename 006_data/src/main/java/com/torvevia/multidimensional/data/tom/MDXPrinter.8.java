package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

/**
 * Renders MDX expressions as text. This section renders tuple expressions:
 * the empty tuple, the single-member tuple, multi-member tuples, and the
 * Current and Item accessors on sets.
 */
public class MDXPrinter {

  public String print( TupleExpression t) {
    String res = null;
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Tuple(t) && tom_is_empty_Tuple_TupleExpression(t))) {
        res = ("(");
    }}
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Tuple(t) && !tom_is_empty_Tuple_TupleExpression(t))) { if (( tom_is_empty_Tuple_TupleExpression(tom_get_tail_Tuple_TupleExpression(t)) )) {
        MemberExpression head = tom_get_head_Tuple_TupleExpression(t);
        return print(head);
    }}}
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Tuple(t))) {
        // walk every suffix of the list, wrapping back to the start after the empty one
        TupleExpression tail = t;

        do {
          if (!tom_is_empty_Tuple_TupleExpression(tail)) {
                        MemberExpression head = tom_get_head_Tuple_TupleExpression(tail);
                        if (res == null) {
                            res = "(";
                        } else {
                            res += ", ";
                        }
                        res += print(head);
                    }

          if (tom_is_empty_Tuple_TupleExpression(tail)) {
            tail = t;
          } else {
            tail = tom_get_tail_Tuple_TupleExpression(tail);
          }
        } while (!tom_equal_term_TupleExpression(tail, t));
      }}
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Current(t))) {
        SetExpression set = tom_get_slot_Current_set(t);
        if (tom_is_fun_sym_Set(set)) {
        return print(set) + ".Current";
    }}}
if ( tom_is_sort_TupleExpression((Object)t) ) { if ((tom_is_fun_sym_Item(t))) {
        SetExpression set = tom_get_slot_Item_set(t);
        int index = tom_get_slot_Item_index(t);
        return print(set) + ".Item(" + index + ")";
    }}
    return res + ")";
}
}
