/*
 * Lets a component expose the CharacteristicFormulaManager it uses.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

public interface FormulaManagerAccess {

  public abstract CharacteristicFormulaManager getFormulaManager();

}
