/*
 * Decides, one aspect at a time, whether an existing calculation no longer matches its source
 * formula. The aspects are expression, caption, parent, position and format. Each check compares a
 * value taken from the formula with the value stored on the calculation, and returns true only
 * when they differ. The edit synchronizer calls each check and applies only the aspects that
 * report true.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator.MdxTranslator;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaCalculationUniqueNameAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaParentMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaPreviousMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import org.apache.log4j.Logger;

public class FormulaEditDetector {
  private final static Logger logger = Logger.getLogger(FormulaEditDetector.class);
  private final MdxTranslator translator;

  public static FormulaEditDetector getInstance(MdxTranslator translator) {
    return new FormulaEditDetector(translator);
  }

  private FormulaEditDetector(MdxTranslator translator) {
    this.translator = translator;
  }
  
  /**
   * Returns true unconditionally, so the format step runs on every edit regardless of the
   * arguments.
   */
  public boolean formatRequiresSynchronisation(IProviderQvFormula formula, Calculation odaCalculation) {
    return true;
  }

  /**
   * Translates the formula tree to MDX and compares it as text with the calculation's expression.
   * If translation yields null, this reports no change, so the existing expression is kept.
   */
  public boolean expressionRequiresSynchronization(IProviderQvFormula formula, Calculation odaCalculation) {
    boolean requiresSync = false;
    String currentFormulaMdx = translator.translateToMdx(formula.getRootElement());
    if(currentFormulaMdx == null) {
      return false;
    }
    String existingExpressionMdx = odaCalculation.getExpression().toString();
    if(!currentFormulaMdx.equals(existingExpressionMdx)) {
      logger.debug("The expression for formula " + formula.getName() + 
          " requires synchronization. Current: " + currentFormulaMdx + " ; Existing " + existingExpressionMdx);
      requiresSync = true;
    }
    return requiresSync;
  }

  /**
   * A null formula text never triggers a change, so the stored caption is kept. Any other text is
   * compared exactly with the current caption.
   */
  public boolean captionRequiresSynchronization(IProviderQvFormula formula, Calculation odaCalculation) {
    boolean requiresSync = false;
    String bicsFormulaText = formula.getText();
    if (bicsFormulaText != null && !bicsFormulaText.equals(odaCalculation.getCaption())) {
      logger.debug("The caption for formula " + formula.getName() + 
          " requires synchronization. Current: " + bicsFormulaText + " ; Existing " + odaCalculation.getCaption());
      requiresSync = true;
    }
    return requiresSync;
  }

  /**
   * Formulas that cannot report a parent always return false. Otherwise the stored parent unique
   * name is compared with the member's provider name, and a missing member counts as null.
   */
  public boolean parentRequiresSynchronization(IProviderQvFormula formula, Calculation odaCalculation) {
    boolean requiresSync = false;
    if (formula instanceof IProviderQvFormulaParentMemberSupport) {
      IProviderQvFormulaParentMemberSupport parentMemberSupport = (IProviderQvFormulaParentMemberSupport)formula;
      IProviderInfoObjectMember parentMember = parentMemberSupport.getParentMember();
      String existingParent = odaCalculation.getParentUniqueName();
      String currentParent = null;
      if (parentMember != null) {
        currentParent = parentMember.getName();
      }
      requiresSync = memberHasChanged(existingParent, currentParent);
      if(requiresSync) {
        logger.debug("The parent for formula " + formula.getName() + 
            " requires synchronization. Current: " + currentParent + " ; Existing " + existingParent);
      }
    }
    return requiresSync;
  }

  
  /**
   * If the previous member is a calculation, its underlying unique name is used. Otherwise its
   * provider name is used. This matches how the edit synchronizer writes the position, so a value
   * written there compares equal here on the next check.
   */
  public boolean positionRequiresSynchronization(IProviderQvFormula formula, Calculation odaCalculation) {
    if(!(formula instanceof IProviderQvFormulaPreviousMemberSupport)) {
      return false;
    }
    boolean requiresSync = false;
    IProviderQvFormulaPreviousMemberSupport previousMemberSupport = 
      (IProviderQvFormulaPreviousMemberSupport)formula;
    IProviderInfoObjectMember previousMember = previousMemberSupport.getPreviousMember();
    String existingPreviousMember = odaCalculation.getPrecedingSibling();
    String currentPreviousMember = null;
    if (previousMember != null) {
      if(previousMember instanceof OdaCalculationUniqueNameAccess) {
        OdaCalculationUniqueNameAccess calculationAccess = (OdaCalculationUniqueNameAccess) previousMember;
        currentPreviousMember = calculationAccess.getOdaCalculationUniqueName();
      } else {
        currentPreviousMember = previousMember.getName();
      }
    }
    requiresSync = memberHasChanged(existingPreviousMember, currentPreviousMember);
    if(logger.isDebugEnabled() && requiresSync) {
      logger.debug("The previous member for formula " + formula.getName() + 
          " requires synchronizaton. Current: " + currentPreviousMember + "; Existing " + existingPreviousMember); 
    }
    
    return requiresSync;
  }
  
  /**
   * Treats a null or empty stored value as "none" only when the current value is also null. Traced
   * cases: ("", null) gives false; (null, null) gives false; ("", "X") gives true; ("A", null)
   * gives true; ("A", "A") gives false; (null, "") gives true.
   */
  private boolean memberHasChanged(String existingMember, String currentMember) {
    if(((existingMember != null) && (existingMember.length() != 0)) || (currentMember != null)) {
      if((existingMember == null) || (currentMember == null)) {
        return true;
      }
      return !existingMember.equals(currentMember);
    }
    return false;
  }
}
