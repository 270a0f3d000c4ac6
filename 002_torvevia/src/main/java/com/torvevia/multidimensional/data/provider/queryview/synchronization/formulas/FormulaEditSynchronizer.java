/*
 * Applies edits from a source formula to the calculation that already represents it.
 * synchronizeEdit asks the detector about each aspect in turn: expression, caption, parent,
 * position, then format. It rewrites only the aspects reported as changed. It finally selects or
 * deselects the calculation according to the formula's enabled flag. An expression that fails to
 * parse or to apply is logged and skipped, and the remaining aspects are still processed.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;
import com.torvevia.multidimensional.data.metadata.CalculationType;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator.CustomeFormulaOperatorConstants;
import com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator.MdxTranslator;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaCalculationUniqueNameAccess;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import org.apache.log4j.Logger;

public class FormulaEditSynchronizer {
  private final static Logger logger = Logger.getLogger(FormulaEditSynchronizer.class);
  
  private final FormulaEditDetector editDetector;
  private final Cube cube;
  private final MdxTranslator mdxTranslator;

  public static FormulaEditSynchronizer getInstance(FormulaEditDetector editDetector, Cube cube, 
      MdxTranslator translator) {
    return new FormulaEditSynchronizer(editDetector, cube, translator);
  }

  private FormulaEditSynchronizer(FormulaEditDetector editDetector, Cube cube, MdxTranslator translator) {
    this.editDetector = editDetector;
    this.cube = cube;
    mdxTranslator = translator;
  }

  /**
   * The formula must be a ProviderQvFormulaWithUniqueName, as produced by FormulaEnumerator,
   * because of the cast used for the enabled flag. Selection state is written on every call,
   * whether or not anything else changed.
   */
  public void synchronizeEdit(Calculation calculation, IProviderQvFormula formula) {
    if(editDetector.expressionRequiresSynchronization(formula, calculation)) {
      synchronizeExpression(calculation, formula);
    }
    if(editDetector.captionRequiresSynchronization(formula, calculation)) {
      synchronizeCaption(calculation, formula);
    }
    if(editDetector.parentRequiresSynchronization(formula, calculation)) {
      synchronizeParent(calculation, formula);
    }
    if(editDetector.positionRequiresSynchronization(formula, calculation)) {
      synchronizePreviousMember(calculation, formula);
    }
    if(editDetector.formatRequiresSynchronisation(formula, calculation)) {
      synchronizeFormatString(calculation, formula);
    }
    if(((ProviderQvFormulaWithUniqueName)formula).isEnabled()) {
      calculation.select();
    } else {
      calculation.deSelect();
    }
  }

  /**
   * Translates to MDX and parses it through the cube. A parse failure returns before anything on
   * the calculation changes. The type is set only after setExpression succeeds, so a
   * CalculationDependencyException leaves the previous type in place.
   */
  private void synchronizeExpression(Calculation calculation, IProviderQvFormula formula) {
    IProviderQvFormulaElement rootElement = formula.getRootElement();
    String newExpressionText = mdxTranslator.translateToMdx(rootElement);
    ScalarExpression newExpression = null;
    try {
      newExpression = cube.createScalarExpression(newExpressionText);
    } catch (InvalidExpressionException e) {
      logger.info(LogUtil.makeWarning("Unable to synchronize formula edit because the expression did not parse"), e);
      return;
    }
    logger.debug("Synchronizing the new expression for formula " + formula.getText() + " [" + formula.getName() + "]");
    try {
      calculation.setExpression(newExpression);
      // The type is custom-group only when the root element is an operator whose name equals the
      // custom-group constant. Any other root, including a non-operator element, gives a regular
      // calculation.
      CalculationType type = (rootElement instanceof IProviderQvFormulaOperator) && 
        (((IProviderQvFormulaOperator)rootElement).getOperator().getName().equals(CustomeFormulaOperatorConstants.CUSTOMGROUP)) ? 
            CalculationType.CUSTOM_GROUP_CALC : CalculationType.REGULAR_CALC;
      calculation.setType(type);
    } catch (CalculationDependencyException e) {
      logger.info(LogUtil.makeWarning("Unable to synchronize formula edit because of a dependency issue"), e);
    }
  }

  
  /**
   * Only the percent value type changes anything. For any other value type, the calculation keeps
   * whatever format it already has.
   */
  private void synchronizeFormatString(Calculation calculation, IProviderQvFormula formula) {
    if(ValueType.PERCENT.equals(formula.getValueType())) {
      calculation.setCalculationFormat(CalculationFormat.PERCENTAGE);
    }
  }

  private void synchronizeCaption(Calculation calculation, IProviderQvFormula formula) {
    calculation.setCaption(formula.getText());
  }

  private void synchronizePreviousMember(Calculation calculation, IProviderQvFormula formula) {
    if(formula instanceof IProviderQvFormulaPreviousMemberSupport) {
      IProviderInfoObjectMember previousMember = 
        ((IProviderQvFormulaPreviousMemberSupport)formula).getPreviousMember();
      if(previousMember == null) {
        // An empty string marks "no preceding member". The detector treats an empty stored value
        // as matching a null current member, so the same edit is not detected again.
        calculation.setPositionAfter("");
      } else {
        if(previousMember instanceof OdaCalculationUniqueNameAccess) {
          OdaCalculationUniqueNameAccess uniqueNameAccess = 
            (OdaCalculationUniqueNameAccess) previousMember;
          // Writes the underlying calculation's unique name, which is the same value
          // positionRequiresSynchronization compares against.
          calculation.setPositionAfter(uniqueNameAccess.getOdaCalculationUniqueName());
        } else {
          calculation.setPositionAfter(previousMember.getName());
        }
      }
    } else {
      if(logger.isDebugEnabled()) {
        logger.debug("Unable to synchronize formula previous member because the formula [" + 
            formula.getName() + "] does not support previous member.");
      }
    }
  }
  
  private void synchronizeParent(Calculation calculation, IProviderQvFormula formula) {
    if(formula instanceof IProviderQvFormulaParentMemberSupport) {
      IProviderInfoObjectMember parentMember = 
        ((IProviderQvFormulaParentMemberSupport)formula).getParentMember();
      if(parentMember == null) {
        // An empty string records "no parent", in the same way as the position step.
        calculation.setParentUniqueName("");
      } else {
        calculation.setParentUniqueName(parentMember.getName());
      }
    } else {
      if(logger.isDebugEnabled()) {
        logger.debug("Unable to synchronize formula parent member because the formula [" + 
            formula.getName() + "] does not support parent member.");
      }
    }
  }
}
