package com.torvevia.multidimensional.data.tom;

import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

public class MDXPrinter {

  public String print(MemberExpression expression) {
    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Member(expression)) {
          String memberName = tom_get_slot_Member_memberName(expression);

          return memberName;
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Ancestor(expression)) {
          MemberExpression member = tom_get_slot_Ancestor_member(expression);
          Level level = tom_get_slot_Ancestor_level(expression);

          return "Ancestor(" + print(member) + ", " + print(level) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_AncestorByDistance(expression)) {
          MemberExpression member = tom_get_slot_AncestorByDistance_member(expression);
          int distance = tom_get_slot_AncestorByDistance_distance(expression);

          return "Ancestor(" + print(member) + ", " + distance + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ClosingPeriod(expression)) {
          Level level = tom_get_slot_ClosingPeriod_level(expression);
          MemberExpression memberExpr = tom_get_slot_ClosingPeriod_member(expression);

          if ((tom_is_fun_sym_VOID_LEVEL(level)) && (tom_is_fun_sym_VOID_MEMBER(memberExpr))) {
            return "ClosingPeriod()";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ClosingPeriod(expression)) {
          Level level = tom_get_slot_ClosingPeriod_level(expression);
          MemberExpression memberExpr = tom_get_slot_ClosingPeriod_member(expression);

          if (tom_is_fun_sym_VOID_MEMBER(memberExpr)) {
            return "ClosingPeriod(" + print(level) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ClosingPeriod(expression)) {
          Level level = tom_get_slot_ClosingPeriod_level(expression);
          MemberExpression memberExpr = tom_get_slot_ClosingPeriod_member(expression);

          return "ClosingPeriod(" + print(level) + ", " + print(memberExpr) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Cousin(expression)) {
          MemberExpression memberExpr = tom_get_slot_Cousin_member(expression);
          MemberExpression ancestorMember = tom_get_slot_Cousin_ancestor_member(expression);

          return "Cousin(" + print(memberExpr) + ", " + print(ancestorMember) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_CurrentMember(expression)) {
          Hierarchy hierarchy = tom_get_slot_CurrentMember_hierarchy(expression);

          return print(hierarchy) + ".CurrentMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_DefaultMember(expression)) {
          Hierarchy h = tom_get_slot_DefaultMember_h(expression);

          return print(h) + ".DefaultMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_DimensionDefaultMember(expression)) {
          Dimension d = tom_get_slot_DimensionDefaultMember_d(expression);

          return print(d) + ".DefaultMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_DimensionCurrentMember(expression)) {
          Dimension d = tom_get_slot_DimensionCurrentMember_d(expression);

          return print(d) + ".CurrentMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_FirstChild(expression)) {
          MemberExpression memberExpr = tom_get_slot_FirstChild_member(expression);

          return print(memberExpr) + ".FirstChild";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_FirstSibling(expression)) {
          MemberExpression memberExpr = tom_get_slot_FirstSibling_member(expression);

          return print(memberExpr) + ".FirstSibling";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_SetItem(expression)) {
          SetExpression setExpr = tom_get_slot_SetItem_set(expression);
          int index = tom_get_slot_SetItem_index(expression);

          return print(setExpr) + ".Item(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_TupleItem(expression)) {
          TupleExpression tupleExpr = tom_get_slot_TupleItem_tuple(expression);
          int index = tom_get_slot_TupleItem_index(expression);

          return print(tupleExpr) + ".Item(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Lag(expression)) {
          MemberExpression memberExpr = tom_get_slot_Lag_member(expression);
          int index = tom_get_slot_Lag_index(expression);

          return print(memberExpr) + ".Lag(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_LastChild(expression)) {
          MemberExpression memberExpr = tom_get_slot_LastChild_member(expression);

          return print(memberExpr) + ".LastChild";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_LastSibling(expression)) {
          MemberExpression memberExpr = tom_get_slot_LastSibling_member(expression);

          return print(memberExpr) + ".LastSibling";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Lead(expression)) {
          MemberExpression memberExpr = tom_get_slot_Lead_member(expression);
          int index = tom_get_slot_Lead_delta(expression);

          return print(memberExpr) + ".Lead(" + index + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_NextMember(expression)) {
          MemberExpression memberExpr = tom_get_slot_NextMember_member(expression);

          return print(memberExpr) + ".NextMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_OpeningPeriod(expression)) {
          Level level = tom_get_slot_OpeningPeriod_level(expression);
          MemberExpression member = tom_get_slot_OpeningPeriod_member(expression);

          if ((tom_is_fun_sym_VOID_LEVEL(level)) && (tom_is_fun_sym_VOID_MEMBER(member))) {
            return "OpeningPeriod()";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_OpeningPeriod(expression)) {
          Level level = tom_get_slot_OpeningPeriod_level(expression);
          MemberExpression member = tom_get_slot_OpeningPeriod_member(expression);

          if (tom_is_fun_sym_VOID_MEMBER(member)) {
            return "OpeningPeriod(" + print(level) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_OpeningPeriod(expression)) {
          Level level = tom_get_slot_OpeningPeriod_level(expression);
          MemberExpression member = tom_get_slot_OpeningPeriod_member(expression);

          return "OpeningPeriod(" + print(level) + ", " + print(member) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          if ((tom_is_fun_sym_VOID_LEVEL(level)) && (tom_is_fun_sym_VOID_SCALAR(scalarExpression)) && (tom_is_fun_sym_VOID_MEMBER(member))) {
            return "ParallelPeriod()";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          if ((tom_is_fun_sym_VOID_SCALAR(scalarExpression)) && (tom_is_fun_sym_VOID_MEMBER(member))) {
            return "ParallelPeriod(" + print(level) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          if (tom_is_fun_sym_VOID_MEMBER(member)) {
            return "ParallelPeriod(" + print(level) + ", " + print(scalarExpression) + ")";
          }
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_ParallelPeriod(expression)) {
          Level level = tom_get_slot_ParallelPeriod_level(expression);
          ScalarExpression scalarExpression = tom_get_slot_ParallelPeriod_expr(expression);
          MemberExpression member = tom_get_slot_ParallelPeriod_member(expression);

          return "ParallelPeriod(" + print(level) + ", " + print(scalarExpression) + ", " + print(member) + ")";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_Parent(expression)) {
          MemberExpression memberExpr = tom_get_slot_Parent_member(expression);

          return print(memberExpr) + ".Parent";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_PrevMember(expression)) {
          MemberExpression memberExpr = tom_get_slot_PrevMember_member(expression);

          return print(memberExpr) + ".PrevMember";
        }
      }
    }

    {
      if (tom_is_sort_MemberExpression(expression)) {
        if (tom_is_fun_sym_UnknownMember(expression)) {
          MemberExpression memberExpr = tom_get_slot_UnknownMember_member(expression);

          return print(memberExpr) + ".UNKNOWNMEMBER";
        }
      }
    }

    throw new RuntimeException("MDXPrinter unexpected tuple set error " + expression.toString());
  }

}
