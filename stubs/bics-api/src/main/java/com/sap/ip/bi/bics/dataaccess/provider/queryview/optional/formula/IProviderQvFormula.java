// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;

public interface IProviderQvFormula extends IProviderQvCharacteristicMember {
    IProviderQvFormulaElement createFormulaElement(QvFormula.FormulaElementType type);
    IProviderQvFormulaElement getRootElement();
    ValueType getValueType();
    boolean isValid();
    boolean refresh();
    void setName(String name);
    void setRootElement(IProviderQvFormulaElement element);
    void setText(String description);
    void setValueType(ValueType valueType);
}
