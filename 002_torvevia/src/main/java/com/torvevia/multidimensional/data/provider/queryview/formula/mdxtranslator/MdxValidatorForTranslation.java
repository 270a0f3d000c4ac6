/*
 * Resolves the server-side name of a formula during translation, where a formula missing from the
 * name map is an error rather than a fallback case. It reuses the base validator's name map and
 * its unsynchronized-operand checks, and overrides only the name lookup.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;

import org.apache.log4j.Logger;

/**
 * Validator used during translation: resolving the server name of a formula
 * that has not been synchronized to the server is an error.
 */
public class MdxValidatorForTranslation extends MdxValidator {
  /**
   * The logger is obtained with the translator's class, so its messages go to that class's log
   * category.
   */
  private static final Logger logger = Logger.getLogger(MdxTranslator.class);
  /** Message file */
  private static final ProviderMessages messages = ProviderMessages.getInstance();

  protected MdxValidatorForTranslation(UniqueNameMap odaFormulaNameMap) {
    super(odaFormulaNameMap);
  }

  public static MdxValidatorForTranslation getInstance(UniqueNameMap odaFormulaNameMap) {
    return new MdxValidatorForTranslation(odaFormulaNameMap);
  }

  @Override
  public String getOdaCalculationName(ProviderQvFormulaWithUniqueName formulaWithUniqueName) {
    String odaCalculationName = getFormulaUniqueNameMap().getOdaUniqueName(formulaWithUniqueName.getName());
    // The base class falls back to the formula's own name here; this override logs the miss and
    // throws an IllegalStateException naming the formula instead.
    if (odaCalculationName == null) {
      logger.error("The formula " + formulaWithUniqueName.getFormula().getName() + " has not been synchronized to the server.");
      throw new IllegalStateException(messages.getStringWithErrorCode("MdxValidatorForTranslation.formulaNotSynchronized.error.arg", new Object[] {formulaWithUniqueName.getFormula().getName()}));
    } else {
      return odaCalculationName;
    }
  }
  
}
