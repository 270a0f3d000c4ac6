/*
 * Mutable holder for one numeric condition on a data cell: an operator, a single comparison value
 * and a low/high interval. Callers set each of these separately and read them back unchanged, with
 * no validation.
 */
package com.torvevia.multidimensional.data.provider.queryview.condition;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;

public class ProviderQvDataCellCondition implements IProviderQvDataCellCondition {

  private IProviderQvDataCell dataCell;
  private double highValue;
  private double lowValue;
  private double value;
  private NumberOperator operator;

  public IProviderQvDataCell getDataCell() {
    return dataCell;
  }

  public double getHighValue() {
    return highValue;
  }

  public double getLowValue() {
    return lowValue;
  }

  public NumberOperator getOperator() {
    return operator;
  }

  public double getValue() {
    return value;
  }

  public void setDataCell(IProviderQvDataCell dataCell) {
    this.dataCell = dataCell;
  }

  /**
   * Stores both bounds as given, with no check that lowValue is at most highValue, and leaves
   * value untouched; which fields matter depends on the operator the reader checks.
   */
  public void setIntervall(double lowValue, double highValue) {
    this.lowValue = lowValue;
    this.highValue = highValue;
  }

  public void setOperator(NumberOperator operator) {
    this.operator = operator;
  }

  public void setValue(double value) {
    this.value = value;
  }

}
