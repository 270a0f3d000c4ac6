// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface IProviderQvFormulaOperator extends IProviderQvFormulaElement {
    IModifiableList<IProviderQvFormulaElement> getOperands();
    QvFormula.FormulaOperator getOperator();
}
