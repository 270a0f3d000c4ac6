package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.queryview.condition.ProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the conditions. Just a wrapper.
 */
public class ConditionsManager implements IProviderQvConditionSupport {

    /** List of conditions */
    private final List<IProviderQvCondition> conditions = new ArrayList<IProviderQvCondition>();

    /**
     * @return a new instance of the conditions manager
     */
    public static ConditionsManager getInstance() {
        // Not a singleton: each call returns a new manager with its own empty list.
        return new ConditionsManager();
    }

    /**
     * Private constructor
     */
    private ConditionsManager() {
        // empty default constructor
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport#getConditions()
     */
    public List<IProviderQvCondition> getConditions() {
        // Returns the live list, so callers add and remove conditions on it directly.
        return conditions;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvConditionSupport#createCondition()
     */
    public IProviderQvCondition createCondition() {
        // The new condition is not added to the list; the caller has to add it.
        return new ProviderQvCondition();
    }

}
