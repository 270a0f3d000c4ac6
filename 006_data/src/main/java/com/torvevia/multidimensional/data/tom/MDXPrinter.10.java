package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;

public class MDXPrinter {

  // Renders the list as comma-separated text by walking it with the list-matching helpers.
  public String print(ScalarExpressionList list) {
    String res = "";
    {
      {
        if(tom_is_sort_ScalarExpressionList((Object)list)) {
          if(tom_is_fun_sym_ScalarExpressionList((ScalarExpressionList)list)) {
            if(tom_is_empty_ScalarExpressionList_ScalarExpressionList((ScalarExpressionList)list)) {
              res = "";
            }

          }

        }

      }
    }
    {
      {
        if(tom_is_sort_ScalarExpressionList((Object)list)) {
          if(tom_is_fun_sym_ScalarExpressionList((ScalarExpressionList)list)) {
            ScalarExpressionList  begin_0 = (ScalarExpressionList) list;
            ScalarExpressionList  end_0 = begin_0;

            do {
              if(!(tom_is_empty_ScalarExpressionList_ScalarExpressionList((ScalarExpressionList)end_0))) {
                ScalarExpression  h = (ScalarExpression)tom_get_head_ScalarExpressionList_ScalarExpressionList((ScalarExpressionList)end_0);
                tom_get_tail_ScalarExpressionList_ScalarExpressionList((ScalarExpressionList)end_0);

                if (res.length() > 0)
                  res += ", ";
                res += print(h);

              }

              if(tom_is_empty_ScalarExpressionList_ScalarExpressionList((ScalarExpressionList)end_0)) {
                end_0 = begin_0;
              } else {
                end_0 = tom_get_tail_ScalarExpressionList_ScalarExpressionList((ScalarExpressionList)end_0);
              }

            } while(!(tom_equal_term_ScalarExpressionList((ScalarExpressionList)end_0,(ScalarExpressionList)begin_0)));

          }

        }

      }
    }
    return res;
  }

}
