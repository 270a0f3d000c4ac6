package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaOperator;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormulaWithUniqueName;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaOperator;

/**
 * This class validates the synchronized state of all elements in the
 * formula. An element can be:
 * <ul>
 * <li>operator: The formula must verify the state of each operand.</li>
 * <li>reference to an other formula: The formula must check if the referenced
 * formula is synchronized.</li>
 * </ul>
 * A formula is considered to be synchronized if all its operands are
 * synchronized.
 */
public class MdxValidator {
  private final UniqueNameMap odaFormulaNameMap;

  protected MdxValidator(UniqueNameMap odaFormulaNameMap) {
    this.odaFormulaNameMap = odaFormulaNameMap;
  }

  public static MdxValidator getInstance(UniqueNameMap odaFormulaNameMap) {
    return new MdxValidator(odaFormulaNameMap);
  }

  /**
   * Falls back to the formula's own name when the map has no server name for it, so callers always
   * get a name even before synchronization.
   */
  public String getOdaCalculationName(ProviderQvFormulaWithUniqueName formulaWithUniqueName) {
    String odaCalculationName = odaFormulaNameMap.getOdaUniqueName(formulaWithUniqueName.getName());
    if (odaCalculationName == null) {
      return formulaWithUniqueName.getFormula().getName();
    } else {
      return odaCalculationName;
    }
  }

  /**
   * Check if an element refers to some unsynchronized formulas.
   * 
   * @param element
   * @return True if the element has a reference to an unsynchronized formula
   *         otherwise False.
   */
  public boolean hasUnsynchronizedFormulaAsOperand(IProviderQvFormulaElement element) {
    QvFormula.FormulaElementType elementType = element.getType();
    
    // Only operators and characteristic members can lead to another formula; every other element
    // type counts as synchronized.
    if (elementType == QvFormula.FormulaElementType.OPERATOR)
      return dependOnUnsynchronizedFormula((IProviderQvFormulaOperator) element);
    
    if (elementType == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER)
      return dependOnUnsynchronizedFormula((IProviderQvFormulaCharacteristicMember) element); 
    
    return false;
  }

  /**
   * Get All operands of an operator and check if they refer to some
   * unsynchronized formulas.
   * 
   * @param operator
   * @return True if at least one operand refers to an unsynchronized formula.
   */
  private boolean dependOnUnsynchronizedFormula(IProviderQvFormulaOperator operator) {

    IModifiableList<IProviderQvFormulaElement> operands = ProviderQvFormulaOperator.getOperands(operator);
    // Recurses into nested operators and formula references, so a deep expression tree is searched
    // until the first unsynchronized reference is found.
    for (IProviderQvFormulaElement element : operands) {
      if (element instanceof IProviderQvFormulaCharacteristicMember) 
        if (dependOnUnsynchronizedFormula((IProviderQvFormulaCharacteristicMember)element))
          return true;
      if (element instanceof IProviderQvFormulaOperator) 
        if(dependOnUnsynchronizedFormula((IProviderQvFormulaOperator)element))
          return true;
    }
    return false;
  }

  /**
   * Check if the referenced formula is synchronized.
   * 
   * @param element The element which can refer to a formula
   * @return True if the element is a reference to an unsynchronized formula
   *         otherwise False.
   */
  private boolean dependOnUnsynchronizedFormula(IProviderQvFormulaCharacteristicMember element) {
    IProviderQvCharacteristicMember member = element.getMember();
    if (member.getType() == MemberType.FORMULA) {
      IProviderQvFormula formulaMember = (IProviderQvFormula) member;
      // A formula counts as known if either its plain name or its unique name is in the map; only
      // when both lookups miss is it reported as unsynchronized.
      if (odaFormulaNameMap.getOdaUniqueName(formulaMember.getName()) == null) {
        String formulaUniqueName = ProviderQvFormulaWithUniqueName.getInstance(formulaMember, true).getName();
        if (odaFormulaNameMap.getOdaUniqueName(formulaUniqueName) == null) { 
          return true;
        }
      }
      // Even a synchronized formula is checked further, because its own body may refer to formulas
      // that are not yet on the server.
      IProviderQvFormulaElement root = formulaMember.getRootElement(); 
      // Mutually referencing formulas would recurse without end here, since visited formulas are
      // not tracked.
      return hasUnsynchronizedFormulaAsOperand(root);
    }
    return false;
  }

  protected UniqueNameMap getFormulaUniqueNameMap() {
    return odaFormulaNameMap;
  }
}
