package com.torvevia.multidimensional.data.tom;

import java.util.ArrayList;
import java.util.List;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Crossjoin;

import tom.library.sl.Visitable;

/**
 * Builds the sets counted by the axis extent queries. An axis set holding several hierarchies is
 * a crossjoin nested to the left: hierarchies A, B, C give Crossjoin(Crossjoin(A, B), C).
 */
public class AxisExtentQueryBuilder {

  private static boolean tom_is_fun_sym_Crossjoin(SetExpression arg) {
    return  (arg instanceof Crossjoin) ;
  }
  private static SetExpression tom_get_slot_Crossjoin_s1(SetExpression arg) {
    return arg.gets1();
  }
  private static SetExpression tom_get_slot_Crossjoin_s2(SetExpression arg) {
    return arg.gets2();
  }
  private static  SetExpression  tom_make_Crossjoin( SetExpression _s1, SetExpression _s2) { return  Crossjoin.make(_s1,_s2); }

  /**
   * Removes the calculated members of exceptionSet from the set of one hierarchy of an axis.
   * @param s the axis set
   * @param exceptionSet the (one dimensional) set of the calculated members to remove
   * @param hierarchyIndex position of the hierarchy in the crossjoin of the axis; null when the
   *        hierarchy is alone on the axis, then the members are removed from the whole set
   * @return the axis set without the calculated members
   */
  public static SetExpression removeCalculatedMembers(SetExpression s, SetExpression exceptionSet, Integer hierarchyIndex) {
    if (hierarchyIndex == null) {
      return ExceptBuilder.exceptCalculations(s, exceptionSet);
    }
    // A negative or too large index leaves the set unchanged; see the range check below.
    return removeFromCrossjoins(s, exceptionSet, hierarchyIndex.intValue());
  }

  /**
   * Rewrites each outermost crossjoin found in the set (through the set functions wrapped around
   * it): only the component at hierarchyIndex changes.
   */
  private static SetExpression removeFromCrossjoins(SetExpression s, SetExpression exceptionSet, int hierarchyIndex) {
    if (tom_is_fun_sym_Crossjoin(s)) {
      List<SetExpression> components = new ArrayList<SetExpression>();
      SetExpression left = s;
      // This walks the left spine and puts each s2 at the front, so the list ends in hierarchy
      // order: Crossjoin(Crossjoin(A, B), C) gives [A, B, C].
      while (tom_is_fun_sym_Crossjoin(left)) {
        components.add(0, tom_get_slot_Crossjoin_s2(left));
        left = tom_get_slot_Crossjoin_s1(left);
      }
      components.add(0, left);
      // An index outside the crossjoin returns the set as it was, so nothing is removed.
      if (hierarchyIndex < 0 || hierarchyIndex >= components.size()) {
        return s;
      }
      components.set(hierarchyIndex, ExceptBuilder.exceptCalculations(components.get(hierarchyIndex), exceptionSet));
      SetExpression result = components.get(0);
      // The crossjoin is rebuilt nested to the left again, the same shape as the input.
      for (int i = 1; i < components.size(); i++) {
        result = tom_make_Crossjoin(result, components.get(i));
      }
      return result;
    }
    // This is not a crossjoin, so the method looks into the set-valued children. A child is
    // replaced only when its rewrite differs, so a set with no crossjoin inside comes back as the
    // same object.
    Visitable result = s;
    for (int i = 0; i < s.getChildCount(); i++) {
      Visitable child = s.getChildAt(i);
      if (child instanceof SetExpression) {
        SetExpression newChild = removeFromCrossjoins((SetExpression) child, exceptionSet, hierarchyIndex);
        if (newChild != child) {
          result = result.setChildAt(i, newChild);
        }
      }
    }
    return (SetExpression) result;
  }
}
