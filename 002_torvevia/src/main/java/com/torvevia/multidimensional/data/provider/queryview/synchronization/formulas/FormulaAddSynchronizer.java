/*
 * Adds a new calculation to a hierarchy for a formula. The calculation always starts from the
 * cube's placeholder expression rather than from the formula's own expression. The formula
 * supplies only the parent member, and the caller supplies the preceding sibling. add returns null
 * when no calculation could be created, so callers must handle null.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import org.apache.log4j.Logger;

public class FormulaAddSynchronizer {
  /**
   * Shared by all instances and set once in the static block below.
   */
  private final static Logger logger;
  /**
   * Built once per instance from the cube. Each add call asks it for the expression that the new
   * calculation starts with.
   */
  private final PlaceHolderExpression placeHolderExpression;

  static {
    logger = Logger.getLogger(FormulaAddSynchronizer.class);
  }

  public static FormulaAddSynchronizer getInstance(Cube cube) {
    return new FormulaAddSynchronizer(cube);
  }

  private FormulaAddSynchronizer(Cube cube) {
    placeHolderExpression = PlaceHolderExpression.getInstance(cube);
  }

  /**
   * Returns null in two cases: when the placeholder has no expression, or when the hierarchy
   * rejects the expression with InvalidExpressionException. In the second case the exception is
   * logged rather than rethrown.
   */
  public Calculation add(IProviderQvFormula formula, Hierarchy hierarchy, Member precedingSibling) {
    try {
      ScalarExpression expression = placeHolderExpression.getExpression();
      if(expression == null) {
        return null;
      }
      return hierarchy.addCalculation(expression, getParent(formula, hierarchy), precedingSibling);
    } catch (InvalidExpressionException e) {
      logger.error("Unable to add the formula due to InvalidExpressionException exception", e);
    }
    return null;
  }

  /**
   * Works out the parent member. A member that carries its own underlying member is used directly.
   * Any other member is looked up in the hierarchy by name. The result is null when the formula
   * cannot report a parent, reports none, or names a member the hierarchy does not have.
   */
  private Member getParent(IProviderQvFormula formula, Hierarchy hierarchy) {
    Member parent = null;
    if (formula instanceof IProviderQvFormulaParentMemberSupport) {
      IProviderQvFormulaParentMemberSupport parentSupport = (IProviderQvFormulaParentMemberSupport)formula;
      IProviderInfoObjectMember providerMember = parentSupport.getParentMember();
      if (providerMember != null) {
        if (providerMember instanceof OdaMemberAccess) {
          OdaMemberAccess memberAccess = (OdaMemberAccess)providerMember;
          parent = memberAccess.getOdaMember();
          logger.debug("Identified " + parent.getUniqueName() + " as the parent member for calculation " + formula.getName());
        } else {
          try {
            // Lookup is by provider name. If the hierarchy throws IllegalArgumentException for
            // that name, the calculation is added with no parent instead of failing.
            parent = hierarchy.getMember(providerMember.getName());
          } catch (IllegalArgumentException e) {
            logger.info(LogUtil.makeWarning("Parent member for formula not found: " + providerMember.getName()));
            parent = null;
          }
        }
      } else {
        logger.debug("The calculation has no parent becuase no parent member is set");
      }
    } else {
      logger.debug("The calculation has no parent becuase the formula does not implement IProviderQvFormulaParentMemberSupport");
    }
    return parent;
  }
}
