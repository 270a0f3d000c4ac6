/*
 * Base state for chart visualization settings: identifiers, size, flags, font, title, axes, a
 * label percentage threshold and an output type. _read and _write walk the eighteen fields in one
 * fixed order. Strings, booleans and the double use primitive stream calls, and the nested size,
 * the axes value and the enum go through their helpers.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class VisualizationProperties implements StreamableValue
{
	protected String visualizationId;
	protected String visualizationPaletteId;
	protected String visualizationStyleId;
	protected VisualizationSize size;
	protected boolean is3d;
	protected boolean showLegend;
	protected boolean hierarchicalLabelingEnabled;
	protected String font;
	protected String mainTitle;
	protected VisualizationAxes axes;
	protected double chartLabelMinimumPercentage;
	protected boolean isMaster;
	protected boolean axesSwapped;
	protected ChartOutputTypeEnum outputType;
	protected boolean showAbsoluteValues;
	protected boolean showDataValues;
	protected boolean showParentTotals;
	protected boolean isLeftToRightRendering;
	/**
	 * Holds only this type's own repository ID, so no base type is offered for truncation.
	 */
	private static String[] truncatableIds = { VisualizationPropertiesHelper.id() };
	
	public String[] _truncatable_ids()
	{
		return truncatableIds;
	}
	
	/**
	 * The order must match _write field for field, because a change on one side alone shifts every
	 * later read.
	 */
	public void _read(InputStream in)
	{
		visualizationId = in.read_wstring();
		visualizationPaletteId = in.read_wstring();
		visualizationStyleId = in.read_wstring();
		size = VisualizationSizeHelper.read(in);
		is3d = in.read_boolean();
		showLegend = in.read_boolean();
		hierarchicalLabelingEnabled = in.read_boolean();
		font = in.read_wstring();
		mainTitle = in.read_wstring();
		// The axes arrive as a nested value via VisualizationAxesHelper, so the input must be a
		// CORBA 2.3 stream.
		axes = VisualizationAxesHelper.read(in);
		chartLabelMinimumPercentage = in.read_double();
		isMaster = in.read_boolean();
		axesSwapped = in.read_boolean();
		// The enum is decoded by ChartOutputTypeEnumHelper rather than by a primitive call.
		outputType = ChartOutputTypeEnumHelper.read(in);
		showAbsoluteValues = in.read_boolean();
		showDataValues = in.read_boolean();
		showParentTotals = in.read_boolean();
		isLeftToRightRendering = in.read_boolean();
	}
	
	public void _write(OutputStream out)
	{
		out.write_wstring(visualizationId);
		out.write_wstring(visualizationPaletteId);
		out.write_wstring(visualizationStyleId);
		VisualizationSizeHelper.write(out, size);
		out.write_boolean(is3d);
		out.write_boolean(showLegend);
		out.write_boolean(hierarchicalLabelingEnabled);
		out.write_wstring(font);
		out.write_wstring(mainTitle);
		VisualizationAxesHelper.write(out, axes);
		// Written as an eight-byte IDL double and read back by read_double.
		out.write_double(chartLabelMinimumPercentage);
		out.write_boolean(isMaster);
		out.write_boolean(axesSwapped);
		ChartOutputTypeEnumHelper.write(out, outputType);
		out.write_boolean(showAbsoluteValues);
		out.write_boolean(showDataValues);
		out.write_boolean(showParentTotals);
		out.write_boolean(isLeftToRightRendering);
	}
	
	public TypeCode _type()
	{
		return VisualizationPropertiesHelper.type();
	}
}
