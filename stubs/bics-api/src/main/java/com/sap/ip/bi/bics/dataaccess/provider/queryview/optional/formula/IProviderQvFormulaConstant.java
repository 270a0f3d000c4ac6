// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

/** A number in a formula. */
public interface IProviderQvFormulaConstant extends IProviderQvFormulaElement {

    double getValue();

    void setValue(double value);
}
