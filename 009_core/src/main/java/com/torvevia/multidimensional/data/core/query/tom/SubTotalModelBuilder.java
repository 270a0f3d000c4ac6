package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.generation.CrossjoinGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.AxisSubTotalImpl;
import com.torvevia.multidimensional.data.core.query.interactive.MemberSetImpl;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.query.SubTotal;
import com.torvevia.multidimensional.data.query.SubTotalOperation;
import com.torvevia.multidimensional.data.query.SubTotalPosition;
import com.torvevia.multidimensional.data.query.SubTotalType;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedMemberBuilder;
import com.torvevia.multidimensional.data.tom.CountFlagBuilder;
import com.torvevia.multidimensional.data.tom.ExceptBuilder;
import com.torvevia.multidimensional.data.tom.HierarchyBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.StripCalculatedMembersBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.UnionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 *  This is a helper class that creates a list of subtotal calculated
 *  members on an axis.
 */
public class SubTotalModelBuilder
{
  private static Logger logger = Logger.getLogger(SubTotalModelBuilder.class);

  private static final OdaCoreMessages messages =  OdaCoreMessages.getInstance();

  private AxisSubTotalImpl total;

  private int defaultSolveOrder;

  private List <OdaAxisHierarchy> hierarchies;

  /**
   * Create the subtotal formulas for the axes of the view given.  Populates the unique name
   * hash for subtotal calculations in each axissubtotalimpl.
   *
   * @param  cv  view containing axis information with subtotal objects
   * @param  highestSolveOrder Highest solve order in scope of the cube view.
   * @return a CalculatedItemList object.
   */
  public static CalculatedItemList createSubTotalFormulas(OdaCubeView cv, Integer highestSolveOrder)
  {
    CalculatedItemList formulas = CalculatedItemListBuilder.buildEmptyList();

    List axes = cv.getAxes();
    Iterator iter = axes.iterator();

    // loop over each axis
    while (iter.hasNext())
    {
      OdaAxis axis = (OdaAxis) iter.next();

      List totals = axis.getAxisSubTotals();
      List hiers = axis.getAxisHierarchies();
      Iterator totalIter = totals.iterator();

      // loop over each subtotal in that axis
      while (totalIter.hasNext())
      {
        AxisSubTotalImpl total = (AxisSubTotalImpl) totalIter.next();

        // Disabled subtotals produce no formulas, and their old calculation names are left
        // untouched because no builder is made for them.
        if (total.isDisabled() == false) {
            // retrieve the mdx model for that subtotal.
            SubTotalModelBuilder builder = new SubTotalModelBuilder(total, hiers, highestSolveOrder);

            Iterator hierIter = hiers.iterator();

            // One calculated member is made per hierarchy on the axis, in axis order, and every
            // one is appended to the shared result list.
            while (hierIter.hasNext()) {
              OdaAxisHierarchy ah = (OdaAxisHierarchy) hierIter.next();

              CalculatedItem formula = builder.getSubTotalFormula(ah.getHierarchy());

              formulas = CalculatedItemListBuilder.append(formulas, formula);
            }
        } else {
            logger.debug("Ignoring Sub-Total " + total.getUniqueName() + " (disabled)");
        }
      }
    }

    return formulas;
  }

  private SubTotalModelBuilder(AxisSubTotalImpl total, List<OdaAxisHierarchy> hiers, Integer highestSolveOrder)
  {
    this.total = total;

    this.hierarchies = hiers;

    if (highestSolveOrder != null) {
       // Subtotals default to one above the highest solve order in the view, so they are evaluated
       // after the other calculations, e.g. a highest of 5 gives 6. A null highest gives 0.
       this.defaultSolveOrder = highestSolveOrder.intValue() + 1;
    } else {
       this.defaultSolveOrder = 0;
    }

    // make sure any old information is cleared.
    // The hierarchy unique names are used to determine the calculation unique names themselves so
    // any previous calculation unique names are no longer valid in that case.
    this.total.clearCalculationUniqueNames();
  }

  private CalculatedItem getSubTotalFormula(OdaHierarchy h)
  {
    SubTotalType type = total.getType();

    // the sets from which the total will be summarized.
    // they are used to generate the calculated member MDX.
    List<SetExpression> preFilterDimSets = null;

    // decide on the "pre-filter" set. The filter depends on the rollup position.
    SubTotalPosition position = total.getPosition();

    if (position == SubTotalPosition.DIMENSION_END ||
        position == SubTotalPosition.DIMENSION_START)
    {
      preFilterDimSets = getPreFilterSummarySetForDimensionTotal(h);
    }
    else
    {
      preFilterDimSets = getPreFilterSummarySetForAxisTotal();
    }

    // make sure we crossjoin the sets for each dimension into a single set for the total.
    // the crossjoins are generated in the order in which the dimensions appear on the axis.
    CrossjoinGenerator crossjoiner = CrossjoinGenerator.getInstance(true);

    // The crossjoin follows list order, which matches the order of the hierarchies on the axis, so
    // the total's tuples line up with the axis layout.
    SetExpression preFilterSet = crossjoiner.crossjoinListOfSets(preFilterDimSets);

    // The view filters from the axis information are not added at this point.
    //
    // Note: this does not work perfectly with sub-totals set to VISIBLE.
    // Example: The visible set is only months Jan and Feb.  A subtotal over that
    // set will roll up the whole dataset, which may show different values than on the grid
    // because other members are hidden.
    SetExpression postFilterSet = null;

    // postfilter set is the same as the prefilter set.
    if (postFilterSet == null) {
      postFilterSet = preFilterSet;
    }

    SetExpression summarySet = null;

    // A type other than VISIBLE, HIDDEN or ALL leaves summarySet null, and that null is passed on
    // to the aggregation builder.
    if (type == SubTotalType.VISIBLE) {
      summarySet = postFilterSet;
    }
    else if (type ==SubTotalType.HIDDEN) {
      summarySet = ExceptBuilder.buildExcept(preFilterSet, postFilterSet);
    } else if (type == SubTotalType.ALL) {
      summarySet = preFilterSet;
    }
    // Create the subtotal aggregation MDX expression, based on OP node in subtotal.
    ScalarExpression summaryFormula = createSubTotalScalarExpression(summarySet, total.getOperation());

    // The name is the hierarchy's default calculation parent plus the subtotal name in brackets,
    // e.g. parent "[Time]" and subtotal "Total" give "[Time].[Total]". Each hierarchy gets its own
    // member, so one subtotal has as many names as its axis has hierarchies.
    String calcUniqueName = h.getDefaultCalculationParent();
    calcUniqueName += ".[";
    calcUniqueName += total.getUniqueName();
    calcUniqueName += "]";

    // Tell the axissubtotal object the unique name of the calculation.
    total.addCalculationUniqueName(calcUniqueName);

    SolveOrderExpression solveOrder;

    // A solve order set explicitly on the subtotal takes precedence over the computed default.
    if (total.isSolveOrderSet()) {
        solveOrder = CalculatedMemberBuilder.buildSolveOrder(total.getSolveOrder());
    } else {
        solveOrder = CalculatedMemberBuilder.buildSolveOrder(this.defaultSolveOrder);
    }

    // TODO: Format string!
    CalculatedItem toReturn = CalculatedMemberBuilder.buildCalculatedMember(
         calcUniqueName, summaryFormula, solveOrder, CalculatedMemberBuilder.buildFormatString(null));


    return toReturn;
  }

  private List<SetExpression> getPreFilterSummarySetForAxisTotal()
  {
    List<SetExpression> dimSets = new ArrayList<SetExpression>(this.hierarchies.size());

    for (OdaAxisHierarchy hierarchy : this.hierarchies) {

      MemberSetImpl thisSet = (MemberSetImpl) hierarchy.getViewMemberSet();

      // Calculated members are stripped out so that existing calculations, including other
      // subtotals, are not counted into this total.
      dimSets.add(StripCalculatedMembersBuilder.buildStripCalculatedMembers(thisSet.getQueryableSetExpression()));
    }

    return dimSets;
  }

  private List<SetExpression> getPreFilterSummarySetForDimensionTotal(OdaHierarchy targetHierarchy)
  {
    List<SetExpression> dimSets = new ArrayList<SetExpression>(this.hierarchies.size());

    for (OdaAxisHierarchy hierarchy : this.hierarchies) {

      MemberSetImpl thisSet = (MemberSetImpl)hierarchy.getViewMemberSet();

      // Hierarchies are matched by unique name. Only the target hierarchy contributes its full
      // member set; every other hierarchy is reduced to a one-tuple set holding its current
      // member.
      if (targetHierarchy.getUniqueName().equals(thisSet.getHierarchy().getUniqueName()) == false) {

          Hierarchy hierExpr = HierarchyBuilder.buildHierarchy(thisSet.getHierarchy().getUniqueName());

          dimSets.add(SetExpressionBuilder.buildEnumeratedSet(TupleExpressionBuilder.buildTupleExpression(
                  MemberExpressionBuilder.buildCurrentMemberExpression(hierExpr))));

      } else {
          dimSets.add(StripCalculatedMembersBuilder.buildStripCalculatedMembers(thisSet.getQueryableSetExpression()));
      }
    }

    return dimSets;
  }

  /**
   * Adds the calculated subtotal tuple to the set, before or after it
   * depending on the subtotal position.
   */
  public static SetExpression addSubTotalToSet(SetExpression set,
                                               SubTotal st,
                                               TupleExpression calcTuple)
  {
    SetExpression setWithCalc = null;
    SetExpression calcSet = null;

    calcSet = SetExpressionBuilder.buildEnumeratedSet(calcTuple);

    SubTotalPosition stpos = st.getPosition();

    // END positions put the subtotal after the set and START positions put it before. Any other
    // position throws.
    if (stpos == SubTotalPosition.AXIS_END ||
        stpos == SubTotalPosition.DIMENSION_END)
    {
      setWithCalc = UnionBuilder.buildUnion(set, calcSet);
    }
    else
    {
      if (stpos == SubTotalPosition.AXIS_START ||
          stpos == SubTotalPosition.DIMENSION_START)
      {
        setWithCalc = UnionBuilder.buildUnion(calcSet, set);
      }
      else
      {
        // The message is built from st.getPosition(), so a null position throws
        // NullPointerException here instead.
        throw new UnsupportedOperationException(messages.getStringWithErrorCode(
           "SubTotalModelBuilder.unexpectedPosition.error.arg", new Object[]{st.getPosition().toString()}));
      }
    }
    return setWithCalc;
  }


  /**
   * This method produces an mdx expression, based on the operation set in the subtotal.
   * @param op  This parameter is mandatory.
   * @return   an mdx expression representing the value wanted given the
   *           operation specified by the method.
   */
  private static ScalarExpression createSubTotalScalarExpression(SetExpression set, SubTotalOperation op)
  {
    ScalarExpression calc;

    if (op == SubTotalOperation.SUM)
    {
      calc = ScalarExpressionBuilder.buildSum(set);
    }
    else if (op == SubTotalOperation.CNT)
    {
      // The count is built with a count flag of false.
      calc = ScalarExpressionBuilder.buildCount(set, CountFlagBuilder.buildCountFlag(false));
    }
    else if (op == SubTotalOperation.AVG)
    {
      calc = ScalarExpressionBuilder.buildAvg(set);
    }
    else if (op == SubTotalOperation.MAX)
    {
      calc = ScalarExpressionBuilder.buildMax(set);
    }
    else if (op == SubTotalOperation.MIN)
    {
      calc = ScalarExpressionBuilder.buildMin(set);
    }
    else if (op == SubTotalOperation.MED)
    {
      calc = ScalarExpressionBuilder.buildMedian(set);
    }
    else if (op == SubTotalOperation.SDV)
    {
      calc = ScalarExpressionBuilder.buildStdDev(set);
    }
    else if (op == SubTotalOperation.SDVP)
    {
      calc = ScalarExpressionBuilder.buildStdDevP(set);
    }
    else if (op == SubTotalOperation.VAR)
    {
      calc = ScalarExpressionBuilder.buildVar(set);
    }
    else if (op == SubTotalOperation.VARP)
    {
      calc = ScalarExpressionBuilder.buildVarP(set);
    }
    else if (op == SubTotalOperation.AGR)
    {
      calc = ScalarExpressionBuilder.buildAggregate(set);
    }
    else
    {
      // Only the operations listed above are supported. Any other operation throws, and a null op
      // throws NullPointerException when op.toString() is called.
      throw new UnsupportedOperationException(messages.getStringWithErrorCode(
         "SubTotalModelBuilder.unexpectedOperation.error.arg", new Object[]{op.toString()}));
    }
    return calc;
  }
}
