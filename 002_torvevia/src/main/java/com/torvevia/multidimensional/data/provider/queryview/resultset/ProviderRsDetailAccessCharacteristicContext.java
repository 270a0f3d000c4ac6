package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Java implementation of IProviderRsDetailAccessCharacteristicContext interface
 */
public class ProviderRsDetailAccessCharacteristicContext implements IProviderRsDetailAccessCharacteristicContext
{
	private final IProviderQvCharacteristic characteristic;
	private List focusNodes;
	private int hierarchyDrillLevel;
	private boolean omitFocusNodes;
	private boolean applyConditions;

	/**
	 * Basic Constructor
	 *
	 * @param characteristic the characteristic to be used for this context.
	 */
	public ProviderRsDetailAccessCharacteristicContext(IProviderQvCharacteristic characteristic)
	{
		this.characteristic = characteristic;
	}

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext#getCharacteristic()
     */
    public IProviderQvCharacteristic getCharacteristic()
    {
        return characteristic;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext#getFocusMembers()
     */
    @SuppressWarnings("unchecked")
    public List getFocusMembers()
    {
        // Created lazily and returned directly, so callers fill focus members by adding to this
        // list; it is never null.
        if (focusNodes == null) {
            focusNodes = new ArrayList();
        }
        return focusNodes;
    }

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext#getHierarchyDrillLevel()
	 */
	public int getHierarchyDrillLevel()
	{
		// Zero until set.
		return hierarchyDrillLevel;
	}

	/**
	 * Set the hierarchy drill level
	 *
	 * @param drillLevel The hierarchy drill level
	 */
	public void setHierarchyDrillLevel(int drillLevel)
	{
		hierarchyDrillLevel = drillLevel;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext#omitResultAndFocusNodes()
	 */
	public boolean omitResultAndFocusNodes()
	{
		// False until set.
		return omitFocusNodes;
	}

	/**
	 * Sets whether focusNodes should be ignored when omitting results
	 *
	 * @param omitFocus Whether focusnodes should be ignored
	 */
	public void setOmitResultAndFocusNodes(boolean omitFocus)
	{
		omitFocusNodes = omitFocus;
	}

	/** If this an axis context, then this flag specifies whether a condition is to be applied. */
	public boolean applyConditions()
	{
		// False until set.
		return applyConditions;
	}

	public void setApplyConditions(boolean apply)
	{
		applyConditions = apply;
	}

}
