/*
 * Produces a list of every formula held by the formula managers of the characteristics a subclass
 * supplies. Iteration runs over a list built when reset is called. next and hasNext call reset
 * themselves on first use. Each formula is wrapped together with its selection state as read at
 * that moment. Later changes to the managers are not seen until reset is called again.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.provider.queryview.formula.FormulaManagerAccess;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FormulaEnumerator {

  /**
   * Null until the first reset. After that it walks a list that later changes to the managers do
   * not alter.
   */
  private Iterator<IProviderQvFormula> formulaIterator = null;

  protected FormulaEnumerator() {};

  /**
   * Once the list is exhausted, this throws NoSuchElementException, as the list iterator does.
   */
  public IProviderQvFormula next() {
    if (formulaIterator == null) {
      reset();
    }
    return formulaIterator.next();
  }

  public boolean hasNext() {
    if (formulaIterator == null) {
      reset();
    }
    return formulaIterator.hasNext();
  }

  public void reset() {
    formulaIterator = getFormulas().iterator();
  }

  /**
   * Every characteristic must implement FormulaManagerAccess, and every formula member must be a
   * ProviderQvFormula, or the casts fail. Order follows the characteristics and then each
   * manager's member order.
   */
  private List<IProviderQvFormula> getFormulas() {
    List<IProviderQvFormula> formulas = new ArrayList<IProviderQvFormula>();
    List<IProviderQvCharacteristic> formulaCharacteristics = getFormulaCharacteristics();
    for (IProviderQvCharacteristic characteristic : formulaCharacteristics) {
      List<IProviderQvCharacteristicMember> formulasFromFormulaManager = 
        ((FormulaManagerAccess)characteristic).getFormulaManager().getFormulaMembers();
      for (IProviderQvCharacteristicMember formulaFromFormulaManger : formulasFromFormulaManager) {
        formulas.add(ProviderQvFormulaWithUniqueName.getInstance((IProviderQvFormula)formulaFromFormulaManger, 
            ((ProviderQvFormula)formulaFromFormulaManger).isSelected()));
      }
    }
    return formulas;
  }

  protected abstract List<IProviderQvCharacteristic> getFormulaCharacteristics();
}
