/*
 * Holds a ChartViewSpec as a settable field of a ViewSpecBase subclass; the field stays null until
 * setViewSpec is called.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.viewspec.ViewSpecBase;
import com.torvevia.multidimensional.services.viewspec.chart.ChartViewSpec;

/**
 * Represent a chartViewSpec with additional chart properties.
 * 
 */
public class ChartExportViewSpec extends ViewSpecBase {

	private ChartViewSpec viewSpec;

	public ChartViewSpec getViewSpec() {
		return viewSpec;
	}

	public void setViewSpec(ChartViewSpec viewSpec) {
		this.viewSpec = viewSpec;
	}

}
