/*
 * Holds the XML element and attribute names that appear in execute responses: the multidimensional
 * sections (axis metadata, tuples and members, cell properties, cell errors) and the flat root/row
 * layout of drillthrough results. All are plain string constants compared against element and
 * attribute names read from the response.
 */
package com.torvevia.multidimensional.data.xmla.response.execute;

public class ExecuteTags {

	public static final String SCHEMA_ELEMENT_NAME = "Schema"; // Part of
																// drillthrough
																// meta data;
	public static final String OLAPINFO_ELEMENT_NAME = "OlapInfo";
	public static final String AXES_ELEMENT_NAME = "Axes";
	public static final String CELLDATA_ELEMENT_NAME = "CellData";

	/**
	 * Metadata names under OlapInfo: the cube description and, per axis, the hierarchies it
	 * carries.
	 */
	public static final String CUBEINFO_ELEMENT_NAME = "CubeInfo";
	public static final String CUBE_ELEMENT_NAME = "Cube";
	public static final String CUBENAME_ELEMENT_NAME = "CubeName";
	public static final String LASTDATAUPDATE_ELEMENT_NAME = "LastDataUpdate";
	public static final String LASTSCHEMAUPDATE_ELEMENT_NAME = "LastSchemaUpdate";
	public static final String AXESINFO_ELEMENT_NAME = "AxesInfo";
	public static final String AXISINFO_ELEMENT_NAME = "AxisInfo";
	public static final String HIERARCHYINFO_ELEMENT_NAME = "HierarchyInfo";
	/**
	 * Attribute names are lower case, unlike the element names around them, so a case-sensitive
	 * lookup must use them exactly as written.
	 */
	public static final String NAME_ATTRIBUTE_NAME = "name";
	public static final String TYPE_ATTRIBUTE_NAME = "type";

	/**
	 * Tuple data names: each Axis holds Tuples, each Tuple holds Member elements, and a Member's
	 * Hierarchy attribute names its hierarchy.
	 */
	public static final String AXIS_ELEMENT_NAME = "Axis";
	public static final String TUPLES_ELEMENT_NAME = "Tuples";
	public static final String TUPLE_ELEMENT_NAME = "Tuple";
	public static final String MEMBER_ELEMENT_NAME = "Member";
	public static final String HIERARCHY_ATTRIBUTE_NAME = "Hierarchy";
	public static final String UNAME_ELEMENT_NAME = "UName";
	public static final String CAPTION_ELEMENT_NAME = "Caption";
	public static final String LNAME_ELEMENT_NAME = "LName";
	public static final String LNUM_ELEMENT_NAME = "LNum";
	public static final String DISPLAYINFO_ELEMENT_NAME = "DisplayInfo";

	/**
	 * CellOrdinal is an attribute of each Cell; the names after it are the property children that
	 * a cell may carry.
	 */
	public static final String CELLINFO_ELEMENT_NAME = "CellInfo";
	public static final String CELL_ELEMENT_NAME = "Cell";
	public static final String CELLORDINAL_ATTRIBUTE_NAME = "CellOrdinal";
	public static final String ACTION_TYPE_ELEMENT_NAME = "ActionType";
	public static final String BACK_COLOR_ELEMENT_NAME = "BackColor";
	public static final String FONT_FLAGS_ELEMENT_NAME = "FontFlags";
	public static final String FONT_NAME_ELEMENT_NAME = "FontName";
	public static final String FONT_SIZE_ELEMENT_NAME = "FontSize";
	public static final String FORE_COLOR_ELEMENT_NAME = "ForeColor";
	public static final String FORMAT_STRING_ELEMENT_NAME = "FormatString";
	public static final String FORMATTED_VALUE_ELEMENT_NAME = "FmtValue";
	public static final String LANGUAGE_ELEMENT_NAME = "Language";
	public static final String UPDATEABLE_ELEMENT_NAME = "Updateable";
	public static final String VALUE_ELEMENT_NAME = "Value";

	/**
	 * Names used when a cell holds an Error element in place of a value.
	 */
	public static final String CELL_ERROR_ELEMENT_NAME = "Error";
	public static final String CELL_ERROR_CODE_ELEMENT_NAME = "ErrorCode";
	public static final String CELL_ERROR_DESC_ELEMENT_NAME = "Description";
	public static final String CELL_ERROR_SOURCE_ELEMENT_NAME = "Source";
	public static final String CELL_ERROR_HELPFILE_ELEMENT_NAME = "HelpFile";

	// Drill Through Parsing tags
	public static final String ROW = "row";
	/**
	 * Drillthrough rows are read as a sequence of row children under this element; the reader
	 * moves to root first, then compares names with row case-insensitively to find where each row
	 * ends.
	 */
	public static final String ROOT = "root";
}
