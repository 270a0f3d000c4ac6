package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java implementation of IProviderRsDetailAccess interface
 */
public class ProviderRsDetailAccess implements IProviderRsDetailAccess
{
	private Map axisDetails;
	private Map<Axis, Boolean> axisSortMap = new HashMap<Axis, Boolean>();

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess#applySorting(Axis)
	 */
	public boolean applySorting(Axis axisId)
	{
		// An axis with no sorting entry reports false.
		if (axisSortMap.containsKey(axisId)) {
			return axisSortMap.get(axisId).booleanValue();
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess#getAxisDetails(Axis)
	 */
	@SuppressWarnings("unchecked")
	public List getAxisDetails(Axis axis)
	{
		// The map is created lazily and keyed by axis name; the first request for an axis stores
		// an empty list, and callers add contexts to the returned list itself.
		if (axisDetails == null) {
			axisDetails = new HashMap();
		}
		if (!axisDetails.containsKey(axis.getName())) {
			axisDetails.put(axis.getName(), new ArrayList());
		}
		return (List)axisDetails.get(axis.getName());
	}

	/**
	 * Set apply sorting value for axis
	 *
	 * @param axisId the axis id.
	 * @param applySort true if axis should be sorted.
	 */
	public void setApplySorting(Axis axisId, boolean applySort)
	{
		axisSortMap.put(axisId, applySort);
	}
}
