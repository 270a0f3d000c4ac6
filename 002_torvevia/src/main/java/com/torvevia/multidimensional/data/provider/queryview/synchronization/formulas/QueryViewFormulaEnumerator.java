/*
 * Answers the base FormulaEnumerator's getFormulaCharacteristics hook with the characteristics of
 * the wrapped query view.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

import java.util.List;

public class QueryViewFormulaEnumerator extends FormulaEnumerator
{

    private final IProviderQueryView queryView;

    public static QueryViewFormulaEnumerator getInstance(IProviderQueryView queryView)
    {
        return new QueryViewFormulaEnumerator(queryView);
    }

    private QueryViewFormulaEnumerator(IProviderQueryView queryView)
    {
        this.queryView = queryView;
    }

    /**
     * Reads the query view on every call instead of caching, so the latest characteristics are
     * returned.
     */
    @Override
    protected List<IProviderQvCharacteristic> getFormulaCharacteristics()
    {
        return queryView.getCharacteristics();
    }

}
