/*
 * Transport form of a drill-through view spec. The CORBA constructor checks the row range, then
 * copies the cell row and column, first and last row, format and include-row-count flag.
 * getViewSpec rebuilds a services view spec from these fields.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.FormatType;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class DrillThroughViewSpec_impl extends DrillThroughViewSpec 
{

	/**
	 * Default constructor
	 */
	public DrillThroughViewSpec_impl() 
	{
		super();
	}

	/**
	 * CORBA Constructor
	 * 
	 * @param viewSpec (MDAS server-side object)
	 */
	public DrillThroughViewSpec_impl(com.torvevia.multidimensional.services.viewspec.DrillThroughViewSpec viewSpec)
	{

		// Rows start at 1. For example, firstRow 0 is rejected here; firstRow 5 with lastRow 3
		// fails the next check; firstRow 5 with lastRow 5 passes.
		if (viewSpec.getFirstRow() < 1) {
			throw new IllegalArgumentException (TransportMessages.getMessage("drillthrough.view.spec.first.row.param.error", String.valueOf(viewSpec.getFirstRow())));
		}
		if (viewSpec.getLastRow() < viewSpec.getFirstRow()) {
			throw new IllegalArgumentException (TransportMessages.getMessage("drillthrough.view.spec.last.less.than.first.param.error", String.valueOf(viewSpec.getLastRow()), String.valueOf(viewSpec.getFirstRow())));
		}
		cellColumn = viewSpec.getCellColumn();
		cellRow = viewSpec.getCellRow();
		firstRow = viewSpec.getFirstRow();
		lastRow = viewSpec.getLastRow();
		// The format is carried as its getValue() form and turned back into the enum by
		// FormatType.getEnum in getViewSpec.
		formatType = viewSpec.getFormatType().getValue();
		includeRowCount = viewSpec.getIncludeRowCount();		
	}

	public void addViewSpec(com.torvevia.multidimensional.services.transport.corba.ViewSpec viewSpec) {
		//nothing to marshal
	}
	
	public com.torvevia.multidimensional.services.viewspec.DrillThroughViewSpec getViewSpec()
	{
		com.torvevia.multidimensional.services.viewspec.DrillThroughViewSpec viewSpec = null;

		// The services constructor takes the row before the column, the reverse of the copy order
		// in the CORBA constructor.
		viewSpec = new com.torvevia.multidimensional.services.viewspec.DrillThroughViewSpec(cellRow, cellColumn, firstRow, lastRow, FormatType.getEnum(formatType));
		viewSpec.setIncludeRowCount(includeRowCount);
		
		return viewSpec;
	}
	
	public String toString()
	{
		return getViewSpec().toString(0);
	}

}
