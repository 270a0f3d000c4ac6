package com.torvevia.multidimensional.client.application.serialization.loader.v1;

/**
 *  XML Tags and Attributes in the Analyzer Document Structure<br>
 * <p>
 * Definitions for XML tags and attributes in the Analyzer document structure. 
 * </p>
 */

public final class V1Tags {

	  /** <code>PIONEER_ELEMENT</code> tag. */
    public static final String PIONEER_ELEMENT="pioneer";
    /** <code>DOCUMENT_ENCODING</code>. */
    public static final String DOCUMENT_ENCODING = "UTF-8";
    /** <code>CONNECTIONS_ELEMENT</code> tag. */
    public static final String CONNECTIONS_ELEMENT="connections";
    /** <code>CONNECTION_ELEMENT</code> tag. */
    public static final String CONNECTION_ELEMENT="connection";
    /** <code>CONNECTION_VARIABLES_ELEMENT</code> tag. */
    public static final String CONNECTION_VARIABLES_ELEMENT="variables";
    /** <code>CONNECTION_VARIABLE_ELEMENT</code> tag. */
    public static final String CONNECTION_VARIABLE_ELEMENT="variable";
    /** <code>CONNECTION_VARIABLE_VALUE_ELEMENT</code> tag. */
    public static final String CONNECTION_VARIABLE_VALUE_ELEMENT="variableValue";
    /** <code>IS_EXCLUDE_ATTRIBUTE</code> attribute. */
    public static final String IS_EXCLUDE_ATTRIBUTE="isExclude";
    /** <code>OPERATOR_ATTRIBUTE</code> attribute. */
    public static final String OPERATOR_ATTRIBUTE="operator";
    /** <code>VALUE_ATTRIBUTE</code> attribute. */
    public static final String VALUE_ATTRIBUTE="value";
    /** <code>SECOND_VALUE_ATTRIBUTE</code> attribute. */
    public static final String SECOND_VALUE_ATTRIBUTE="secondValue";
    /** <code>ENABLED_ATTRIBUTE</code> attribute. */
    public static final String ENABLED_ATTRIBUTE="enabled";
    
    /** <code>DISABLED_ATTRIBUTE</code> attribute. */
    public static final String DISABLED_ATTRIBUTE="disabled";
    /** <code>QUERIES_ELEMENT</code> tag. */
    public static final String QUERIES_ELEMENT="queries";
    /** <code>QUERYGROUP_ELEMENT</code> tag. */
    public static final String QUERYGROUP_ELEMENT="querygroup";
    /** <code>QUERY_ELEMENT</code> tag. */
    public static final String QUERY_ELEMENT="query";
    
    /** <code>ACTIVE_QUERY_MAP_ELEMENT</code> tag. */
    public static final String ACTIVE_QUERY_MAP_ELEMENT="activeQueryMap";
    
    /** <code>ACTIVE_STATE_ELEMENT</code> tag. */
    public static final String ACTIVE_STATE_ELEMENT="activeState";
    
    /** <code>CROSSTAB_ELEMENT</code> tag. */
    public static final String CROSSTAB_ELEMENT="crosstab";
    /** <code>CHART_ELEMENT</code> tag. */
    public static final String CHART_ELEMENT="chart";

    /** <code>ROW_START_ATTRIBUTE</code> attribute. */
    public static final String ROW_START_ATTRIBUTE="rowStart";
    /** <code>ROW_END_ATTRIBUTE</code> attribute. */
    public static final String ROW_END_ATTRIBUTE="rowEnd";
    /** <code>COLUMN_START_ATTRIBUTE</code> attribute. */
    public static final String COLUMN_START_ATTRIBUTE="columnStart";
    /** <code>COLUMN_END_ATTRIBUTE</code> attribute. */
    public static final String COLUMN_END_ATTRIBUTE="columnEnd";
    /** <code>EXCEPTION_HIGHLIGHT_ROOT_ELEMENT</code> tag */
    public static final String EXCEPTION_HIGHLIGHT_ROOT_ELEMENT="exceptionHighlighting";
    /** <code>EXCEPTION_HIGHLIGHT_GROUP_ELEMENT</code> tag */
    public static final String EXCEPTION_HIGHLIGHT_GROUP_ELEMENT="exceptionGroup";
    /** <code>EXCEPTION_HIGHLIGHT_ELEMENT</code> tag */
    public static final String EXCEPTION_HIGHLIGHT_ELEMENT="exception";
    /** <code>EXCEPTION_HIGHLIGHT_FORMAT_ATTRIBUTE</code> attribute */
    public static final String EXCEPTION_HIGHLIGHT_FORMAT_ATTRIBUTE="format";
    /** <code>EXCEPTION_HIGHLIGHT_RULES_ELEMENT</code> tag */
    public static final String EXCEPTION_HIGHLIGHT_RULES_ELEMENT="rules";
    /** <code>EXCEPTION_HIGHLIGHT_RULE_ELEMENT</code> tag */
    public static final String EXCEPTION_HIGHLIGHT_RULE_ELEMENT="rule";
    /** <code>EXCEPTION_HIGHLIGHT_PRIORITY_ATTRIBUTE</code> attribute */
    public static final String EXCEPTION_HIGHLIGHT_PRIORITY_ATTRIBUTE="priority";
    /** <code>EXCEPTION_HIGHLIGHT_OPERATOR_ATTRIBUTE</code> attribute */
    public static final String EXCEPTION_HIGHLIGHT_OPERATOR_ATTRIBUTE="operator";
    /** <code>EXCEPTION_HIGHLIGHT_VALUE1_ATTRIBUTE</code> attribute */
    public static final String EXCEPTION_HIGHLIGHT_VALUE1_ATTRIBUTE="value1";
    /** <code>EXCEPTION_HIGHLIGHT_VALUE2_ATTRIBUTE</code> attribute */
    public static final String EXCEPTION_HIGHLIGHT_VALUE2_ATTRIBUTE="value2";
    /** <code>EXCEPTION_HIGHLIGHT_PRIORITIES_ELEMENT</code> tag */
    public static final String EXCEPTION_HIGHLIGHT_PRIORITIES_ELEMENT="priorities";
    /** <code>EXCEPTION_HIGHLIGHT_PRIORITY_ELEMENT</code> tag */
    public static final String EXCEPTION_HIGHLIGHT_PRIORITY_ELEMENT="priorities";
    /** <code>EXCEPTION_HIGHLIGHT_PRIORITY_COLOR_ATTRIBUTE</code> attribute */
    public static final String EXCEPTION_HIGHLIGHT_PRIORITY_COLOR_ATTRIBUTE="priorityColor";
    /** <code>EXCEPTION_HIGHLIGHT_PRIORITY_SYMBOL_ATTRIBUTE</code> attribute */
    public static final String EXCEPTION_HIGHLIGHT_PRIORITY_SYMBOL_ATTRIBUTE="prioritySymbol";
    /** <code>CALCULATION_ROOT_ELEMENT</code> tag */
    public static final String CALCULATION_ROOT_ELEMENT="calculationRoot";
    /** <code>CALCULATION_GROUP_ELEMENT</code> tag */
    public static final String CALCULATION_GROUP_ELEMENT="calculations";
    /** <code>CALCULATION_ELEMENT</code> tag */
    public static final String CALCULATION_ELEMENT="calculation";
    /** <code>CALCULATION_TYPE_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_TYPE_ATTRIBUTE="type";
    /** <code>CALCULATION_CAPTION_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_CAPTION_ATTRIBUTE="caption";
    /** <code>CALCULATION_UNIQUE_NAME_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_UNIQUE_NAME_ATTRIBUTE="uniqueName";
    /** <code>CALCULATION_HIERARCHY_UNIQUE_NAME_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_HIERARCHY_UNIQUE_NAME_ATTRIBUTE="hierarchyUniqueName";
    /** <code>CALCULATION_SIBLING_MEMBER_UNIQUE_NAME_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_SIBLING_MEMBER_UNIQUE_NAME_ATTRIBUTE="siblingMemberUniqueName";
    /** <code>CALCULATION_SIBLING_MEMBER_CAPTION_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_SIBLING_MEMBER_CAPTION_ATTRIBUTE="siblingMemberCaption";
    /** <code>CALCULATION_IS_MEMBER_REORDERING_ENABLED</code> attribute */
    public static final String CALCULATION_IS_MEMBER_REORDERING_ENABLED="isMemberReorderingEnabled";
    /** <code>CALCULATION_EXPRESSION_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_EXPRESSION_ATTRIBUTE="expression";
    /** <code>CALCULATION_MEASURE_MEMBER_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_MEASURE_MEMBER_ATTRIBUTE="measureMember";
    /** <code>CALCULATION_OPERATOR_NAME_ATTRIBUTE</code> attribute */
    public static final String CALCULATION_OPERATOR_NAME_ATTRIBUTE="operatorName";
    /** <code>HIERARCHY_NAME_ATTRIBUTE</code> attribute name required by XML. */
    public static final String HIERARCHY_NAME_ATTRIBUTE="hierarchyName";
    /** <code>MEMBER_NAME_ATTRIBUTE</code> attribute name required by XML. */
    public static final String MEMBER_NAME_ATTRIBUTE="memberName";
    /** <code>ID_ATTRIBUTE</code> attribute. */
    public static final String ID_ATTRIBUTE="id";
    /** <code>SERVICES_ID_ATTRIBUTE</code>  attribute. */
    public static final String SERVICES_ID_ATTRIBUTE="servicesId";
    /** <code>FALLBACK_CAPTION_ATTRIBUTE</code> attribute. */
    public static final String FALLBACK_CAPTION_ATTRIBUTE="fallback_caption";
    /** <code>FALLBACK_SERVER_ATTRIBUTE</code> attribute. */
    public static final String FALLBACK_SERVER_ATTRIBUTE="fallback_server_name";
    /** <code>FALLBACK_CUBE_ATTRIBUTE</code> attribute. */
    public static final String FALLBACK_CUBE_ATTRIBUTE="fallback_cube_name";
    /** <code>IS_PQUERY</code> attribute. */
    public static final String IS_PQUERY="is_pquery";
    /** <code>PQUERY_NAME</code> attribute. */
    public static final String PQUERY_NAME="pQueryName";
    /** <code>SELECTED_CATALOG_ATTRIBUTE</code> attribute. */
    public static final String SELECTED_CATALOG_ATTRIBUTE="selected_catalog_name";
    /** <code>SELECTED_CUBE_ATTRIBUTE</code> attribute. */
    public static final String SELECTED_CUBE_ATTRIBUTE="selected_cube_name";
    /**<code>SELECTED_CONNECTION_TYPE_ATTRIBUTE</code> attribute. */
    public static final String SELECTED_CONNECTION_TYPE_ATTRIBUTE="selected_connection_type_name";
    /**<code>ALIAS_TABLE_ATTRIBUTE</code> attribute. */
    public static final String ALIAS_TABLE_ATTRIBUTE="aliasTable";
    /**<code>CONNECTIONID_ATTRIBUTE</code> attribute. */
    public static final String CONNECTIONID_ATTRIBUTE="connectionId";
    /**<code>CAPTION_ATTRIBUTE</code> attribute. */
    public static final String CAPTION_ATTRIBUTE="caption";    
    /**<code>QUERY_GROUP_ID_ATTRIBUTE</code> id of the querygroup of a query. */
    public static final String QUERY_GROUP_ID_ATTRIBUTE="queryGroupId";
    /**<code>QUERY_ID_ATTRIBUTE</code> id of a query. */
    public static final String QUERY_ID_ATTRIBUTE="queryId";
    /** <code>MASTER_ATTRIBUTE</code> TRUE if it is Master. */
    public static final String MASTER_ATTRIBUTE="master";
    /** <code>MASTER_ID_ATTRIBUTE</code> find the master ID of query. */
    public static final String MASTER_ID_ATTRIBUTE="masterId";
    /** <code>CHILD_ID_ATTRIBUTE</code> compound of child ids. */
    public static final String CHILD_ID_ATTRIBUTE="childId";
    /**<code>FOCUSED_ANALYSIS_ATTRIBUTE</code> attribute. */
    public static final String FOCUSED_ANALYSIS_ATTRIBUTE="focusedAnalysis";
    /**<code>ARE_AXES_INVERTED</code> attribute. */
    public static final String ARE_AXES_INVERTED="areAxesInverted";
    /**<code>AGGREGATION_HINTING_ATTRIBUTE</code> attribute. */
    public static final String AGGREGATION_HINTING_ATTRIBUTE="aggregationHinting";
    /**<code>WRAP_TEXT_ATTRIBUTE</code> attribute. */
    public static final String WRAP_TEXT_ATTRIBUTE="wrapText";
    /**<code>HIGHLIGHT_TOTALS_ATTRIBUTE</code> attribute. */
    public static final String HIGHLIGHT_TOTALS_ATTRIBUTE="highlightTotals";
    /**<code>DISPLAY_NULLS_AS_ATTRIBUTE</code> attribute. */
    public static final String DISPLAY_NULLS_AS_ATTRIBUTE="displayNullsAs";
    /**<code>DISPLAY_FORMATTED_CELL_VALUES_ATTRIBUTE</code> attribute. */
    public static final String DISPLAY_FORMATTED_CELL_VALUES_ATTRIBUTE="displayFormattedCellValues";
    /**<code>SUPPRESS_NULL_ATTRIBUTE</code> attribute. */
    public static final String SUPPRESS_NULL_ATTRIBUTE="suppressNull";
    /**<code>COMPACT_AXIS_ATTRIBUTE</code> attribute. */
    public static final String COMPACT_AXIS_ATTRIBUTE="compactAxis";
    /** <code>COL_WIDTH_ATTRIBUTE</code> attribute. */
    public static final String COL_WIDTH_ATTRIBUTE="colWidth";
    /** <code>ROW_HEIGHT_ATTRIBUTE</code> attribute. */
    public static final String ROW_HEIGHT_ATTRIBUTE="rowHeight";
    /** <code>LEFT_PANE_WIDTH_ATTRIBUTE</code> attribute. */
    public static final String LEFT_PANE_WIDTH_ATTRIBUTE="leftPaneWidth";
    /** <code>TYPE_ATTRIBUTE</code> attribute. */
    public static final String TYPE_ATTRIBUTE="type";
    /** <code>PALETTE_ATTRIBUTE</code> attribute. */
    public static final String PALETTE_ATTRIBUTE="palette";
    /** <code>STYLE_ATTRIBUTE</code> attribute. */
    public static final String STYLE_ATTRIBUTE="style";
    /** <code>SHOW_LEGEND_ATTRIBUTE</code> attribute. */
    public static final String SHOW_LEGEND_ATTRIBUTE="showLegend";
    /** <code>HIERARCHICAL_LABELING_ATTRIBUTE</code> attribute. */
    public static final String HIERARCHICAL_LABELING_ATTRIBUTE="hierarchicalLabeling";
    /** <code>DISPLAY_SHOW_DATAVALUES_ATTRIBUTE</code> attribute. */
    public static final String DISPLAY_SHOW_DATAVALUES_ATTRIBUTE="showdatavalues";
    /** <code>DISPLAY_SHOW_PARENT_TOTALS_ATTRIBUTE</code> attribute. */
    public static final String DISPLAY_SHOW_PARENT_TOTALS_ATTRIBUTE="showparenttotals";
    /** <code>DISPLAY_PARENTS_ATTRIBUTE</code> attribute. */
    public static final String DISPLAY_PARENTS_ATTRIBUTE="showparents";
    /** <code>DISPLAY_TOTALS_ATTRIBUTE</code> attribute. */
    public static final String DISPLAY_TOTALS_ATTRIBUTE="showTotals";
    /** <code>COMMENTS_ATTRIBUTE</code> attribute. */
    public static final String COMMENTS_ATTRIBUTE="comments";
    /** <code>FILTER_ELEMENT</code> tag. */
    public static final String FILTER_ELEMENT="filter";
    /** <code>FILTER_NAME</code> attribute. */
    public static final String FILTER_NAME="name";
    /** <code>FILTER_AXIS</code> attribute. */
    public static final String FILTER_AXIS="axis";
    /** <code>FILTER_CONDITION</code> attribute. */
    public static final String FILTER_CONDITION="condition";
    /** <code>FILTER_LOW_VALUE</code> attribute. */
    public static final String FILTER_LOW_VALUE="lowVal";
    /** <code>FILTER_HIGH_VALUE</code> attribute. */
    public static final String FILTER_HIGH_VALUE="highVal";
    /** <code>FILTER_GROUP_ELEMENT</code> tag. */
    public static final String FILTER_GROUP_ELEMENT="filterGroup";
    /** <code>FILTER_ROOT_ELEMENT</code> tag. */
    public static final String FILTER_ROOT_ELEMENT="filterRoot";
    /** <code>RANK_ELEMENT</code> tag. */
    public static final String RANK_ELEMENT="rank";
    /** <code>RANK_NAME</code> attribute. */
    public static final String RANK_NAME="name";
    /** <code>RANK_AXIS</code> attribute. */
    public static final String RANK_AXIS="axis";
    /** <code>RANK_CONDITION</code> attribute. */
    public static final String RANK_CONDITION="condition";
    /** <code>RANK_VALUE</code> attribute. */
    public static final String RANK_VALUE="rankNumber";
    /** <code>RANK_GROUP_ELEMENT</code> tag. */
    public static final String RANK_GROUP_ELEMENT="rankGroup";
    /** <code>RANK_ROOT_ELEMENT</code> tag. */
    public static final String RANK_ROOT_ELEMENT="rankRoot";
    
    /** <code>SUBTOTALS_ROOT_ELEMENT</code> tag. */
    public static final String SUBTOTALS_ROOT_ELEMENT="subtotals";
    /** <code>SUBTOTALS_MANAGER_ELEMENT</code> tag. */
    public static final String SUBTOTALS_MANAGER_ELEMENT="subtotalGroup";
    /** <code>SUBTOTALS_ROW_FILTERS_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTALS_ROW_FILTERS_ATTRIBUTE="showRowFilters";
    /** <code>SUBTOTALS_COLUMN_FILTERS_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTALS_COLUMN_FILTERS_ATTRIBUTE="showColumnFilters";
    /** <code>SUBTOTALS_ROW_DIMENSIONS_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTALS_ROW_DIMENSIONS_ATTRIBUTE="showRowDimensions";
    /** <code>SUBTOTALS_COLUMN_DIMENSIONS_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTALS_COLUMN_DIMENSIONS_ATTRIBUTE="showColumnDimensions";
    /** <code>SUBTOTALS_AXIS_GROUP_ELEMENT</code> tag. */
    public static final String SUBTOTALS_AXIS_GROUP_ELEMENT="subtotalAxisGroup";
    /** <code>SUBTOTAL_ELEMENT</code> tag. */
    public static final String SUBTOTAL_ELEMENT="subtotal";
    /** <code>SUBTOTAL_TOTAL_UNIQUENAME_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTAL_TOTAL_UNIQUENAME_ATTRIBUTE="totalUniqueName";
    /** <code>SUBTOTAL_HIDDEN_UNIQUENAME_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTAL_HIDDEN_UNIQUENAME_ATTRIBUTE="hiddenUniqueName";
    /** <code>SUBTOTAL_VISIBLE_UNIQUENAME_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTAL_VISIBLE_UNIQUENAME_ATTRIBUTE="visibleUniqueName";
    /** <code>SUBTOTAL_OPERATION_TYPE_ATTRIBUTE</code> attribute. */
    public static final String SUBTOTAL_OPERATION_TYPE_ATTRIBUTE="operation";
    
    /** <code>FORMATTING_ROOT_ELEMENT</code> tag. */
    public static final String FORMATTING_ROOT_ELEMENT="formatting";
    /** <code>FORMATTING_GROUP_ELEMENT</code> tag. */
    public static final String FORMATTING_GROUP_ELEMENT="formatGroup";
    /** <code>FORMATTING_ELEMENT</code> tag. */
    public static final String FORMATTING_ELEMENT="format";
    /** <code>FORMATTING_CATEGORY_ID_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_CATEGORY_ID_ATTRIBUTE="categoryId";
    /** <code>FORMATTING_DECIMAL_PLACES_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_DECIMAL_PLACES_ATTRIBUTE="decimalPlaces";
    /** <code>FORMATTING_THOUSAND_SEPARATOR_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_THOUSAND_SEPARATOR_ATTRIBUTE="hasThousandSeparator";
    /** <code>FORMATTING_NEGATIVE_NUMBER_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_NEGATIVE_NUMBER_ATTRIBUTE="negativeNumberId";
    /** <code>FORMATTING_SCALE_NUMBER_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_SCALE_NUMBER_ATTRIBUTE="scaleNumberId";
    /** <code>FORMATTING_CURRENCY_SYMBOL_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_CURRENCY_SYMBOL_ATTRIBUTE="currencySymbol";
    /** <code>FORMATTING_ACCOUNTING_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_ACCOUNTING_ATTRIBUTE="hasAccounting";
    /** <code>FORMATTING_COLOR_ATTRIBUTE</code> attribute. */
    public static final String FORMATTING_COLOR_ATTRIBUTE="color";
    /** <code>SORT_NAME_ATTRIBUTE</code> attribute. */
    public static final String SORT_NAME_ATTRIBUTE="name";
    /** <code>SORT_AXIS_ATTRIBUTE</code> attribute. */
    public static final String SORT_AXIS_ATTRIBUTE="axis";
    /** <code>SORT_BREAK_HIERARCHIES_ATTRIBUTE</code> attribute. */
    public static final String SORT_BREAK_HIERARCHIES_ATTRIBUTE="breakHierarchies";
    /** <code>SORT_IS_ASCENDING_ATTRIBUTE</code> attribute. */
    public static final String SORT_IS_ASCENDING_ATTRIBUTE="isAscending";
    /** <code>SORT_TYPE_ATTRIBUTE</code> attribute. */
    public static final String SORT_TYPE_ATTRIBUTE="sortType";
    /** <code>SORT_MEMBER_ATTRIBUTE</code> attribute. */
    public static final String SORT_MEMBER_ATTRIBUTE="memberAttribute";
    /** <code>SORT_BY_CAPTION</code> attribute. */
    public static final String SORT_BY_CAPTION="sortByCaption";
    /** <code>SORT_ELEMENT</code> tag. */
    public static final String SORT_ELEMENT="sort";
    /** <code>SORT_GROUP_ELEMENT</code> tag. */
    public static final String SORT_GROUP_ELEMENT="sortGroup";
    /** <code>SORT_ROOT_ELEMENT</code> tag. */
    public static final String SORT_ROOT_ELEMENT="sorting";
    /** <code>DISPLAY_ATTRIBUTE_SELECTIONS_ELEMENT</code> tag. */
    public static final String DISPLAY_ATTRIBUTE_SELECTIONS_ELEMENT="displayAttrSelections";
    /** <code>DISPLAY_ATTRIBUTE_SELECTION_ELEMENT</code> tag. */
    public static final String DISPLAY_ATTRIBUTE_SELECTION_ELEMENT="displayAttrSelection";
    /** <code>DIS_ATTR_SEL_DIMENSION_UNAME_ELEMENT</code> tag. */
    public static final String DIS_ATTR_SEL_DIMENSION_UNAME_ELEMENT="dimensionUniqueName";
    /** <code>DIS_ATTR_SEL_SHOW_ATTRIBUTE_ELEMENT</code> tag. */
    public static final String DIS_ATTR_SEL_SHOW_ATTRIBUTE_ELEMENT="showAttribute";
    /** <code>DIS_ATTR_SEL_ATTRIBUTE_UNAMES_ELEMENT</code> tag. */
    public static final String DIS_ATTR_SEL_ATTRIBUTE_UNAMES_ELEMENT="attributeUniqueNames";
    /** <code>CELL_SELECTION_ELEMENT</code> tag. */
    public static final String CELL_SELECTION_ELEMENT="cellSelection";
    
    
    /** <code>LINK_MANAGER_ELEMENT</code> tag. */
    public static final String LINK_MANAGER_ELEMENT="linkManager";
    /** <code>LINK_ELEMENT</code> tag. */
    public static final String LINK_ELEMENT="link";
    /** <code>LINK_CONTEXT_TYPE_ATTRIBUTE</code> attribute. */
    public static final String LINK_CONTEXT_TYPE_ATTRIBUTE="contextType";
    /** <code>LINK_DOC_CUID_ATTRIBUTE</code> attribute. */
    public static final String LINK_DOC_CUID_ATTRIBUTE="docCuid";
/** <code>LINK_DOC_TYPE_ATTRIBUTE</code> attribute. */
public static final String LINK_DOC_TYPE_ATTRIBUTE="docType";
/** <code>LINK_DOC_NAME_ATTRIBUTE</code> attribute. */
public static final String LINK_DOC_NAME_ATTRIBUTE="docName";
/** <code>LINK_PARAM_ELEMENT</code> tag. */
public static final String LINK_PARAM_ELEMENT="docParam";
/** <code>LINK_PARAM_TYPE_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_TYPE_ATTRIBUTE="type";
/** <code>LINK_PARAM_IS_KEY_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_IS_KEY_ATTRIBUTE="isMemberKey";
/** <code>LINK_PARAM_IS_KEY_REQUIRED_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_IS_KEY_REQUIRED_ATTRIBUTE="isMemberKeyRequired";
/** <code>LINK_PARAM_FILLTYPE_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_FILLTYPE_ATTRIBUTE="fillType";
/** <code>LINK_PARAM_NAME_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_NAME_ATTRIBUTE="name";
/** <code>LINK_PARAM_PROMPT_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_PROMPT_ATTRIBUTE="prompt";
/** <code>LINK_PARAM_VALUE_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_VALUE_ATTRIBUTE="value";
/** <code>LINK_PARAM_DEFAULT_VALUE_ATTRIBUTE</code> attribute. */
public static final String LINK_PARAM_DEFAULT_VALUE_ATTRIBUTE="defValue";    
    
/** <code>TUPLE_MEMBER_DESCRIPTORS_ELEMENT</code> tag. */
public static final String TUPLE_MEMBER_DESCRIPTORS_ELEMENT="memberDescriptors";    
/** <code>TUPLE_MEMBER_DESCRIPTOR_ELEMENT</code> tag. */
public static final String TUPLE_MEMBER_DESCRIPTOR_ELEMENT="memberDescriptor";       
/** <code>HIERARCHIES_ELEMENT</code> tag. */
public static final String HIERARCHIES_ELEMENT="hierarchies";    
/** <code>HIERARCHY_ELEMENT</code> tag. */
public static final String HIERARCHY_ELEMENT="hierarchy";    
/** <code>HIERARCHY_UNIQUENAME_ATTRIBUTE</code> attribute. */
public static final String HIERARCHY_UNIQUENAME_ATTRIBUTE="hierarchyUniqueName";       

/** <code>STRUCTURE_IDENTIFIER_ELEMENT</code> tag. */
public static final String STRUCTURE_IDENTIFIER_ELEMENT="structureIdentifier";    
/** <code>STRUCTURE_UNIQUENAME_ATTRIBUTE</code> attribute. */
public static final String STRUCTURE_UNIQUENAME_ATTRIBUTE="structureUniqueName";    
/** <code>STRUCTURE_MEMBER_UNIQUENAME_ATTRIBUTE</code> attribute. */
public static final String STRUCTURE_MEMBER_UNIQUENAME_ATTRIBUTE="structureMemberUniqueName";    
    
/** <code>QUERY_SUBSET_DESCRIPTOR_ELEMENT</code> tag. */
public static final String QUERY_SUBSET_DESCRIPTOR_ELEMENT="querySubsetDescriptor";    
/** <code>AXIS_ATTRIBUTE</code> attribute. */
public static final String AXIS_ATTRIBUTE="axis";       
/** <code>DATA_ELEMENT</code> tag. */
public static final String DATA_ELEMENT="data";       
/** <code>ACTIVE_ATTRIBUTE</code> attribute. */
public static final String ACTIVE_ATTRIBUTE="active";       
/** <code>TRUE</code> value. */
public static final String TRUE="true";       
 /** <code>ALIAS_DESCRIPTOR_ELEMENT</code> tag. */
public static final String ALIAS_DESCRIPTOR_ELEMENT="aliasDescriptor"; 
/** <code>MEMBER_ALIAS_DESCRIPTOR_ELEMENT</code> tag. */
public static final String MEMBER_ALIAS_DESCRIPTOR_ELEMENT="memberAliasDescriptor";
/** <code>ALIAS_TYPE_ATTRIBUTE</code> attribute. */
public static final String ALIAS_TYPE_ATTRIBUTE="aliasType";
/** <code>ALIAS_HIERARCHY_ATTRIBUTE</code> attribute. */
public static final String ALIAS_HIERARCHY_ATTRIBUTE="aliasHierarchy";
/** <code>MEMBER_ATTRIBUTE_DISPLAY_OPTIONS_ELEMENT</code> tag. */
public static final String MEMBER_ATTRIBUTE_DISPLAY_OPTIONS_ELEMENT="memberAttributeDisplayOptions";
/** <code>MEMBER_ATTRIBUTE_DISPLAY_OPTION_ELEMENT</code> tag. */
public static final String MEMBER_ATTRIBUTE_DISPLAY_OPTION_ELEMENT="memberAttributeDisplayOption";
/** <code>ATTRIBUTE_DISPLAY_OPTIONS_ELEMENT</code> tag. */
public static final String ATTRIBUTE_DISPLAY_OPTIONS_ELEMENT="attributeDisplayOptions";
/** <code>ATTRIBUTE_DISPLAY_OPTION_ELEMENT</code> tag. */
public static final String ATTRIBUTE_DISPLAY_OPTION_ELEMENT="attributeDisplayOption";
/** <code>DISPLAY_OPTION_ATTRIBUTE</code> attribute. */
public static final String DISPLAY_OPTION_ATTRIBUTE="displayOption";    
/** <code>SERIES_AXIS_LABEL_ATTRIBUTE</code> attribute. */
public static final String SERIES_AXIS_LABEL_ATTRIBUTE="seriesAxisLabel";    
/** <code>VALUE_AXIS_LABEL_ATTRIBUTE</code> attribute. */
public static final String VALUE_AXIS_LABEL_ATTRIBUTE="valueAxisLabel";    
/** <code>CATEGORY_AXIS_LABEL_ATTRIBUTE</code> attribute. */
public static final String CATEGORY_AXIS_LABEL_ATTRIBUTE="categoryAxisLabel";    
/** <code>FALLBACK_DESCRIPTION_ATTRIBUTE</code> attribute. */
public static final String FALLBACK_DESCRIPTION_ATTRIBUTE="description";    
/** <code>FALLBACK_CATALOG_ID_ATTRIBUTE</code> attribute. */
public static final String FALLBACK_CATALOG_ID_ATTRIBUTE="catalogid";    
/** <code>FONT_ATTRIBUTE</code> attribute. */
public static final String FONT_ATTRIBUTE="font";    
/** <code>CHART_OVERVIEW_START_ATTRIBUTE</code> attribute. */
public static final String CHART_OVERVIEW_START_ATTRIBUTE="chartOvStart";  
	/** <code>CHART_OVERVIEW_END_ATTRIBUTE</code> attribute. */
public static final String CHART_OVERVIEW_END_ATTRIBUTE="chartOvEnd";
/** <code>CHART_OVERVIEW_CURRENT_PAGE_ATTRIBUTE</code> attribute. */
public static final String CHART_OVERVIEW_CURRENT_PAGE_ATTRIBUTE="chartOvCurrentPage";
    
/** <code>WORKSPACE_VERSION</code> value. */
public static final String WORKSPACE_VERSION ="5";  

/** <code>WORKSPACE_ELEMENT</code> tag. */
public static final String WORKSPACE_ELEMENT="workspace";
/** <code>CATEGORY_AXIS_SCALE_ATTRIBUTE</code> attribute. */
public static final String CATEGORY_AXIS_SCALE_ATTRIBUTE="categoryAxisScale";
/** <code>CATEGORY_AXIS_SCALE_SYMBOL_ATTRIBUTE</code> attribute. */
public static final String CATEGORY_AXIS_SCALE_SYMBOL_ATTRIBUTE="categoryAxisScaleSymbol";
/** <code>VALUE_AXIS_SCALE_ATTRIBUTE</code> attribute. */
public static final String VALUE_AXIS_SCALE_ATTRIBUTE="valueAxisScale";
/** <code>VALUE_AXIS_SCALE_SYMBOL_ATTRIBUTE</code> attribute. */
public static final String VALUE_AXIS_SCALE_SYMBOL_ATTRIBUTE="valueAxisScaleSymbol";
/** <code>LABEL_THRESHOLD_ATTRIBUTE</code> attribute. */
public static final String LABEL_THRESHOLD_ATTRIBUTE="labelThreshold";
/** <code>LABEL_THRESHOLD_ACTIVE_ATTRIBUTE</code> attribute. */
public static final String LABEL_THRESHOLD_ACTIVE_ATTRIBUTE="labelThresholdActive";
/** <code>ANNOTATIONS_ELEMENT</code> tag. */
public static final String ANNOTATIONS_ELEMENT="annotations";
/** <code>ANNOTATION_ELEMENT</code> tag. */
public static final String ANNOTATION_ELEMENT="annotation";
/** <code>TUPLE_MEMBER_ELEMENT</code> tag. */
public static final String TUPLE_MEMBER_ELEMENT="tupleMember";
/** <code>ANNOTATION_TEXT_ATTRIBUTE</code> attribute. */
public static final String ANNOTATION_TEXT_ATTRIBUTE="comment";   
/** <code>ANNOTATION_CELL_VALUE_ATTRIBUTE</code> attribute. */
public static final String ANNOTATION_CELL_VALUE_ATTRIBUTE="cellValue";
/** <code>ANNOTATION_UPDATE_USER_ATTRIBUTE</code> attribute. */
public static final String ANNOTATION_UPDATE_USER_ATTRIBUTE="user";
/** <code>ANNOTATION_UPDATE_DATE_ATTRIBUTE</code> attribute. */
public static final String ANNOTATION_UPDATE_DATE_ATTRIBUTE="updateDate";
/** <code>TUPLE_MEMBER_UNIQUE_NAME_ATTRIBUTE</code> attribute. */
public static final String TUPLE_MEMBER_UNIQUE_NAME_ATTRIBUTE="uniqueName";
/** <code>TUPLE_MEMBER_TITLE_ATTRIBUTE</code> attribute. */
public static final String TUPLE_MEMBER_TITLE_ATTRIBUTE="title";
/** <code>TUPLE_MEMBER_HIERARCHY_NAME_ATTRIBUTE</code> attribute. */
public static final String TUPLE_MEMBER_HIERARCHY_NAME_ATTRIBUTE="hierarchyUniqueName";
/** <code>TUPLE_MEMBER_HIERARCHY_CAPTION_ATTRIBUTE  </code> attribute. */
public static final String TUPLE_MEMBER_HIERARCHY_CAPTION_ATTRIBUTE="hierCaption"; 
/** <code>TUPLE_MEMBER_MEASURE_FLAG_ATTRIBUTE</code> attribute. */
public static final String TUPLE_MEMBER_MEASURE_FLAG_ATTRIBUTE="isMeasure";
/** <code>TUPLE_MEMBER_LEVEL_ATTRIBUTE</code> attribute. */
public static final String TUPLE_MEMBER_LEVEL_ATTRIBUTE="levelNum";
/** <code>TUPLE_MEMBER_IS_OVERALL_ATTRIBUTE</code> attribute. */
public static final String TUPLE_MEMBER_IS_OVERALL_ATTRIBUTE="isOverall";
/** <code>ANALYSIS_DEFINITION</code> analysis definition tag. */
public static final String ANALYSIS_DEFINITION="analysisDefinition";
/** <code>ANALYSIS_DEFINITION_ROOT_ELEMENT</code> analysis definition root tag. */
public static final String ANALYSIS_DEFINITION_ROOT_ELEMENT="analysisDefinitions";
/** <code>ANALYSIS_DEFINITION_GROUP_ELEMENT</code> analysis definition group tag. */
public static final String ANALYSIS_DEFINITION_GROUP_ELEMENT="analysisDefinitions";
/** <code>FORMAT_ATTRIBUTE</code> attribute. */
public static final String FORMAT_ATTRIBUTE="format";
/** <code>UNIQUE_NAME_ATTRIBUTE</code> attribute. */
public static final String UNIQUE_NAME_ATTRIBUTE="uniqueName";
/** <code>NAMES_ATTRIBUTE</code> attribute. */
public static final String NAMES_ATTRIBUTE="names";
/** <code>NAMES_DELIMITER</code> delimiter. */
public static final String NAMES_DELIMITER=",";

/** <code>OUTLIER_HIGH</code> attribute. */
public static final String OUTLIER_HIGH="high";
/** <code>OUTLIER_LOW</code> attribute. */
public static final String OUTLIER_LOW="low";

/** <code>ANALYSIS_ALGORITHM</code> attribute. */
public static final String ANALYSIS_ALGORITHM="algorithm";
/** <code>ANALYSIS_SENSITIVITY</code> attribute. */
public static final String ANALYSIS_SENSITIVITY="sensitivity";
/** <code>ANALYSIS_SENSITIVITY_MANUAL</code> attribute. */
public static final String ANALYSIS_SENSITIVITY_MANUAL="manual";
/** <code>TUPLES_ELEMENT</code> tag. */
public static final String TUPLES_ELEMENT="tuples";
/** <code>TUPLE_ELEMENT</code> tag. */
public static final String TUPLE_ELEMENT="tuple";
/** <code>REGRESSION_TYPE</code> attribute. */
public static final String REGRESSION_TYPE="regressionType";
/** <code>POLYNOMIAL_DEGREE</code> attribute. */
public static final String POLYNOMIAL_DEGREE="polynomialDegree";
/** <code>FITTED_VALUES_OPTION</code> attribute. */
public static final String FITTED_VALUES_OPTION="fittedValuesOption";
/** <code>NUMBER_PROJECTION_VALUES</code> attribute. */
public static final String NUMBER_PROJECTION_VALUES="numberProjectionValues";

/** <code>PRINT_ELEMENT</code> tag. */
public static final String PRINT_ELEMENT="printSettings";
/** <code>PRINT_LANDSCAPE_ATTRIBUTE</code> attribute. */
public static final String PRINT_LANDSCAPE_ATTRIBUTE="landscape";
/** <code>PRINT_PAPER_SIZE_ATTRIBUTE</code> attribute. */
public static final String PRINT_PAPER_SIZE_ATTRIBUTE="paperSize";

/** <code>PRINT_HEADERS_ELEMENT</code> tag. */
public static final String PRINT_HEADERS_ELEMENT="headers";
/** <code>PRINT_HEADER_FOOTER_ENTRY_ELEMENT</code> tag. */
public static final String PRINT_HEADER_FOOTER_ENTRY_ELEMENT="entry";
/** <code>PRINT_HEADER_FOOTER_KEY_ATTRIBUTE</code > attribute. */
public static final String PRINT_HEADER_FOOTER_KEY_ATTRIBUTE="key";
/** <code>PRINT_HEADER_FOOTER_TEXT_ATTRIBUTE</code > attribute. */
public static final String PRINT_HEADER_FOOTER_TEXT_ATTRIBUTE="text";

/** <code>PRINT_FOOTERS_ELEMENT</code> tag. */
public static final String PRINT_FOOTERS_ELEMENT="footers";

/** <code>PRINT_SCALING_ATTRIBUTE</code> attribute. */
public static final String PRINT_SCALING_ATTRIBUTE="scaling";
/** <code>PRINT_REPEAT_HEADINGS_ATTRIBUTE</code> attribute. */
public static final String PRINT_REPEAT_HEADINGS_ATTRIBUTE="repeatHeadings";

/** <code>COMPONENTS_ELEMENT</code> tag. */
public static final String COMPONENTS_ELEMENT="components";

/** <code>RESIZE_MEMBERS_ELEMENT</code> tag. */
public static final String RESIZE_MEMBERS_ELEMENT="CrosstabResizeMembers";
/** <code>RESIZE_ROW_VERTICAL_ELEMENT</code> tag. */
public static final String RESIZE_ROW_VERTICAL_ELEMENT="RowAxisWidth";
/** <code>RESIZE_ROW_HORIZONTAL_ELEMENT</code> tag. */
public static final String RESIZE_ROW_HORIZONTAL_ELEMENT="RowAxisHeight";
/** <code>RESIZE_COL_VERTICAL_ELEMENT</code> tag. */
public static final String RESIZE_COL_VERTICAL_ELEMENT="ColumnAxisWidth";
/** <code>RESIZE_COL_HORIZONTAL_ELEMENT</code> tag. */
public static final String RESIZE_COL_HORIZONTAL_ELEMENT="ColumnAxisHeight";

/** <code>RESIZE_MEMBER_ELEMENT</code> tag. */
public static final String RESIZE_MEMBER_ELEMENT="Member";
/** <code>SIZE_ATTRIBUTE</code> attribute. */
public static final String SIZE_ATTRIBUTE="size";
/** <code>MEASURE_ORDER_ELEMENT</code> tag. */
public static final String MEASURE_ORDER_ELEMENT="MeasureOrder";
/** <code>MEASURE_ELEMENT</code> tag. */
public static final String MEASURE_ELEMENT="Measure";
/** <code>KEY_ATTRIBUTE</code> attribute. */
public static final String KEY_ATTRIBUTE="key";
/** <code>WIDTH_ATTRIBUTE</code> attribute. */
public static final String WIDTH_ATTRIBUTE="width";
/** <code>HEIGHT_ATTRIBUTE</code> attribute. */
public static final String HEIGHT_ATTRIBUTE="height";
/** <code>REFID_ATTRIBUTE</code> attribute. */
public static final String REFID_ATTRIBUTE="refid";
/** <code>LAYOUTABLE_COMPONENT_ELEMENT</code> tag. */
public static final String LAYOUTABLE_COMPONENT_ELEMENT="LayoutableComponent";
/** <code>LAYOUTZONE_ELEMENT</code> tag. */
public static final String LAYOUTZONE_ELEMENT="LayoutZone";
/** <code>LAYOUTZONES_ELEMENT</code> tag. */
public static final String LAYOUTZONES_ELEMENT="LayoutZones";
/** <code>ZOOMZONE_ATTRIBUTE</code> attribute. */
public static final String ZOOMZONE_ATTRIBUTE="zoomZone";
/** <code>ZOOM_ATTRIBUTE</code> attribute. */
public static final String ZOOM_ATTRIBUTE="zoom";
/** <code>LAYOUT_ELEMENT</code> tag. */
public static final String LAYOUT_ELEMENT="Layout";
/** <code>LAYOUTPANE_ELEMENT</code> tag. */
public static final String LAYOUTPANE_ELEMENT="LayoutPane";
/** <code>WORKSHEET_ELEMENT</code> tag. */
public static final String WORKSHEET_ELEMENT="worksheet";
/** <code>WORKSHEETS_ELEMENT</code> tag. */
public static final String WORKSHEETS_ELEMENT="worksheets";
/** <code>CANVAS_ELEMENT</code> tag. */
public static final String CANVAS_ELEMENT="canvas";
/** <code>APPLICATION_ELEMENT</code> tag. */
public static final String APPLICATION_ELEMENT="application";
/** <code>ONE</code> value. */
public static final String ONE="1";
/** <code>TWO</code> value. */
public static final String TWO="2";
/** <code>PROPERTY_ELEMENT</code> tag. */
public static final String PROPERTY_ELEMENT="property";

/** <code>DESKTOP_PANE_HIDDEN</code> property name. */
public static final String DESKTOP_PANE_HIDDEN="desktop-pane-hidden";
/** <code>HIERARCHY_PANEL_HIDDEN</code> property name. */
public static final String HIERARCHY_PANEL_HIDDEN="hierarchy-panel-hidden";
/** <code>NAME_ATTRIBUTE</code> attribute. */
public static final String NAME_ATTRIBUTE="name";
/** <code>PAGE_MANAGER_ELEMENT</code> tag. */
public static final String PAGE_MANAGER_ELEMENT="PageManager";
/** <code>ACTIVE_PAGE_INDEX_ATTRIBUTE</code> attribute. */
public static final String ACTIVE_PAGE_INDEX_ATTRIBUTE="activePageIndex";
/** <code>NEXT_ID_ATTRIBUTE</code> attribute. */
public static final String NEXT_ID_ATTRIBUTE="nextId";
/** <code>PAGE_ELEMENT</code> tag. */
public static final String PAGE_ELEMENT="Page";
/** <code>PAGEID_ATTRIBUTE</code> attribute. */
public static final String PAGEID_ATTRIBUTE="pageId";
/** <code>QUERY_MANAGER_MAPPING_ELEMENT</code> tag. */
public static final String QUERY_MANAGER_MAPPING_ELEMENT="QueryManagerMapping";

/** <code>PAGE_SCALE_TILING</code> print scaling value. */
public static final String PAGE_SCALE_TILING="PAGE_SCALE_TILING";
/** <code>PAGE_SCALE_TO_PAGE_WIDTH</code> print scaling value. */
public static final String PAGE_SCALE_TO_PAGE_WIDTH="PAGE_SCALE_TO_PAGE_WIDTH";
/** Flag whether to show actual chart values **/
public static final String SHOW_ACTUAL_CHART_VALUES="showActualChartValues";

/** <code>SAVE_PROMPT_VALUES_ELEMENT</code> tag. */
public static final String SAVE_PROMPT_VALUES_ELEMENT="SavePromptValues";
/** <code>SAVE_PROMPT_VALUES_ATTRIBUTE</code> attribute. */
public static final String SAVE_PROMPT_VALUES_ATTRIBUTE="isSavePromptValues";

	/** Private constructor for static constants only */
	private V1Tags(){};
}
