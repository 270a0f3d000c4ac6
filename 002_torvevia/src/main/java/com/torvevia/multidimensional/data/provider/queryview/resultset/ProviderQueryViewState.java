/*
 * Holds per-result-set query view state: a formula unique name map fixed at creation, and a detail
 * access context that is null until set and can be replaced at any time.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;

/**
 * The provider implementation for ProviderQueryViewState
 * 
 */
public class ProviderQueryViewState
{
  private final UniqueNameMap formulaUniqueNameMap;
  private IProviderRsDetailAccess context;

  public static ProviderQueryViewState getInstance(UniqueNameMap formulaUniqueNameMap)
  {
    return new ProviderQueryViewState(formulaUniqueNameMap);
  }

  private ProviderQueryViewState(UniqueNameMap formulaUniqueNameMap)
  {
    this.formulaUniqueNameMap = formulaUniqueNameMap;
  }

  public UniqueNameMap getFormulaUniqueNameMap()
  {
    return this.formulaUniqueNameMap;
  }

  /**
   * Overwrites any earlier context; passing null clears it.
   */
  public void setProviderRsDetailAccess(IProviderRsDetailAccess context)
  {
    this.context = context;

  }

  public IProviderRsDetailAccess getProviderRsDetailAccess()
  {
    return context;
  }
}
