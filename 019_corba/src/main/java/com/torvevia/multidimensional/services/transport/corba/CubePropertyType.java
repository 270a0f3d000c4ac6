/*
 * Defines a fixed set of 45 cube capability codes that travel over CORBA as plain integers, in the
 * class-based enum form that the IDL Java mapping uses. Each member pairs an int code with one
 * instance. The constructor registers every instance in a shared lookup array at its code. That
 * lets from_int turn a code read from the wire back into the same object that value() turns into
 * an int. CubePropertyTypeHelper relies on this pair to marshal the type, and its list of member
 * names must stay aligned with these codes.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * from_int hands back the object stored for a code. For codes 0 to 44 that is the constant
 * declared here, as long as no other instance is built for that code. So a decoded value can be
 * compared with these constants by ==.
 */
public final class CubePropertyType implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity {
    /**
     * Lookup table indexed by code, with one slot per constant (45). It must be declared and
     * initialised before the constants, because static fields initialise in textual order and each
     * constant's constructor writes into this array. Declared later, it would still be null during
     * those constructors and class loading would fail. Adding a member means enlarging it, or that
     * member's constructor throws ArrayIndexOutOfBoundsException.
     */
    private static CubePropertyType[] values_ = new CubePropertyType[45];
    /**
     * The code this instance stands for; it equals its index in values_ and is the number sent on
     * the wire.
     */
    private int value_;
    /**
     * Each member comes as a pair: an int code usable in switch statements and the matching
     * instance built from it. Codes run from 0 to 44 without gaps, in the same order as the member
     * names in CubePropertyTypeHelper.type().
     */
    public static final int _SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION = 0;
    public static final CubePropertyType SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION = new CubePropertyType(
            _SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION);
    public static final int _SUPPORT_CAPTION_CALCULATION_EXPRESSION = 1;
    public static final CubePropertyType SUPPORT_CAPTION_CALCULATION_EXPRESSION = new CubePropertyType(
            _SUPPORT_CAPTION_CALCULATION_EXPRESSION);
    public static final int _SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION = 2;
    public static final CubePropertyType SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION = new CubePropertyType(
            _SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION);
    public static final int _SUPPORT_HIERARCHY_LEVEL_CONDITION = 3;
    public static final CubePropertyType SUPPORT_HIERARCHY_LEVEL_CONDITION = new CubePropertyType(
            _SUPPORT_HIERARCHY_LEVEL_CONDITION);
    public static final int _SUPPORT_SINGLE_ROOT_NODE_AUTODRILL = 4;
    public static final CubePropertyType SUPPORT_SINGLE_ROOT_NODE_AUTODRILL = new CubePropertyType(
            _SUPPORT_SINGLE_ROOT_NODE_AUTODRILL);
    public static final int _SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE = 5;
    public static final CubePropertyType SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE = new CubePropertyType(
            _SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE);
    public static final int _SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE = 6;
    public static final CubePropertyType SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE = new CubePropertyType(
            _SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE);
    public static final int _SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY = 7;
    public static final CubePropertyType SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY = new CubePropertyType(
            _SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY);
    public static final int _SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY = 8;
    public static final CubePropertyType SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY = new CubePropertyType(
            _SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY);
    public static final int _USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION = 9;
    public static final CubePropertyType USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION = new CubePropertyType(
            _USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION);
    public static final int _SUPPORT_SINGLE_WIDCARD_SEARCH = 10;
    public static final CubePropertyType SUPPORT_SINGLE_WIDCARD_SEARCH = new CubePropertyType(
            _SUPPORT_SINGLE_WIDCARD_SEARCH);
    public static final int _SUPPORT_TOTAL_VISIBILITY = 11;
    public static final CubePropertyType SUPPORT_TOTAL_VISIBILITY = new CubePropertyType(
            _SUPPORT_TOTAL_VISIBILITY);
    public static final int _MULTIPLE_SLICE_MEMBERS = 12;
    public static final CubePropertyType MULTIPLE_SLICE_MEMBERS = new CubePropertyType(
            _MULTIPLE_SLICE_MEMBERS);
    public static final int _SUPPORT_FILTER_BY_MEASURE = 13;
    public static final CubePropertyType SUPPORT_FILTER_BY_MEASURE = new CubePropertyType(
            _SUPPORT_FILTER_BY_MEASURE);
    public static final int _SUPPORT_LEAF_MEMBERS_VIEW = 14;
    public static final CubePropertyType SUPPORT_LEAF_MEMBERS_VIEW = new CubePropertyType(
            _SUPPORT_LEAF_MEMBERS_VIEW);
    public static final int _SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER = 15;
    public static final CubePropertyType SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER = new CubePropertyType(
            _SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER);
    public static final int _SUPPORT_COMPACT_AXIS = 16;
    public static final CubePropertyType SUPPORT_COMPACT_AXIS = new CubePropertyType(
            _SUPPORT_COMPACT_AXIS);
    public static final int _SUPPORT_PARENT_FOLLOW_CHILDREN = 17;
    public static final CubePropertyType SUPPORT_PARENT_FOLLOW_CHILDREN = new CubePropertyType(
            _SUPPORT_PARENT_FOLLOW_CHILDREN);
    public static final int _SUPPORT_ASYMMETRIC_DRILL = 18;
    public static final CubePropertyType SUPPORT_ASYMMETRIC_DRILL = new CubePropertyType(
            _SUPPORT_ASYMMETRIC_DRILL);
    public static final int _SUPPORT_WINDOWED_DATA = 19;
    public static final CubePropertyType SUPPORT_WINDOWED_DATA = new CubePropertyType(
            _SUPPORT_WINDOWED_DATA);
    public static final int _REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES = 20;
    public static final CubePropertyType REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES = new CubePropertyType(
            _REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES);
    public static final int _SUPPORT_CONDITIONAL_FORMATTING = 21;
    public static final CubePropertyType SUPPORT_CONDITIONAL_FORMATTING = new CubePropertyType(
            _SUPPORT_CONDITIONAL_FORMATTING);
    public static final int _SUPPORT_CALCULATIONS = 22;
    public static final CubePropertyType SUPPORT_CALCULATIONS = new CubePropertyType(
            _SUPPORT_CALCULATIONS);
    public static final int _SUPPORT_PERCENTAGE_CALCULATIONS = 23;
    public static final CubePropertyType SUPPORT_PERCENTAGE_CALCULATIONS = new CubePropertyType(
            _SUPPORT_PERCENTAGE_CALCULATIONS);
    public static final int _SUPPORT_DYNAMIC_CALCULATIONS = 24;
    public static final CubePropertyType SUPPORT_DYNAMIC_CALCULATIONS = new CubePropertyType(
            _SUPPORT_DYNAMIC_CALCULATIONS);
    public static final int _SUPPORT_ATTRIBUTE_SORT = 25;
    public static final CubePropertyType SUPPORT_ATTRIBUTE_SORT = new CubePropertyType(
            _SUPPORT_ATTRIBUTE_SORT);
    public static final int _SUPPORT_VARIABLE_VARIANTS = 26;
    public static final CubePropertyType SUPPORT_VARIABLE_VARIANTS = new CubePropertyType(
            _SUPPORT_VARIABLE_VARIANTS);
    public static final int _NOT_INCLUDE_HIERARCHIES_IN_MDE = 27;
    public static final CubePropertyType NOT_INCLUDE_HIERARCHIES_IN_MDE = new CubePropertyType(
            _NOT_INCLUDE_HIERARCHIES_IN_MDE);
    public static final int _SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT = 28;
    public static final CubePropertyType SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT = new CubePropertyType(
            _SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT);
    public static final int _SUPPORT_VARIABLE = 29;
    public static final CubePropertyType SUPPORT_VARIABLE = new CubePropertyType(
            _SUPPORT_VARIABLE);
    public static final int _SUPPORT_ZERO_FILTERING = 30;
    public static final CubePropertyType SUPPORT_ZERO_FILTERING = new CubePropertyType(
            _SUPPORT_ZERO_FILTERING);
    public static final int _SUPPORT_NULL_FILTERING = 31;
    public static final CubePropertyType SUPPORT_NULL_FILTERING = new CubePropertyType(
            _SUPPORT_NULL_FILTERING);
    public static final int _SUPPORT_RRI = 32;
    public static final CubePropertyType SUPPORT_RRI = new CubePropertyType(
            _SUPPORT_RRI);
    public static final int _SUPPORT_YYYY_MM_DD_DATE_FORMAT = 33;
    public static final CubePropertyType SUPPORT_YYYY_MM_DD_DATE_FORMAT = new CubePropertyType(
            _SUPPORT_YYYY_MM_DD_DATE_FORMAT);
    public static final int _MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE = 34;
    public static final CubePropertyType MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE = new CubePropertyType(
            _MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE);
    public static final int _SUPPORT_FILTER_BY_CONDITION = 35;
    public static final CubePropertyType SUPPORT_FILTER_BY_CONDITION = new CubePropertyType(
            _SUPPORT_FILTER_BY_CONDITION);
    public static final int _SUPPORT_LEAF_MEMBERS_HIDING = 36;
    public static final CubePropertyType SUPPORT_LEAF_MEMBERS_HIDING = new CubePropertyType(
            _SUPPORT_LEAF_MEMBERS_HIDING);
    public static final int _SUPPORT_CUSTOM_GROUPING = 37;
    public static final CubePropertyType SUPPORT_CUSTOM_GROUPING = new CubePropertyType(
            _SUPPORT_CUSTOM_GROUPING);
    public static final int _SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES = 38;
    public static final CubePropertyType SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES = new CubePropertyType(
            _SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES);
    public static final int _SUPPORT_HIERARCHICAL_MEASURES = 39;
    public static final CubePropertyType SUPPORT_HIERARCHICAL_MEASURES = new CubePropertyType(
            _SUPPORT_HIERARCHICAL_MEASURES);
    public static final int _SUPPORT_VARIABLE_MERGING = 40;
    public static final CubePropertyType SUPPORT_VARIABLE_MERGING = new CubePropertyType(
            _SUPPORT_VARIABLE_MERGING);
    public static final int _SUPPORT_EXPORT_TO_ZEN = 41;
    public static final CubePropertyType SUPPORT_EXPORT_TO_ZEN = new CubePropertyType(
            _SUPPORT_EXPORT_TO_ZEN);
    public static final int _SHOW_ALL_PROMPTS_BY_DEFAULT = 42;
    public static final CubePropertyType SHOW_ALL_PROMPTS_BY_DEFAULT = new CubePropertyType(
            _SHOW_ALL_PROMPTS_BY_DEFAULT);
    public static final int _ENABLE_VARIABLE_VALIDATION = 43;
    public static final CubePropertyType ENABLE_VARIABLE_VALIDATION = new CubePropertyType(
            _ENABLE_VARIABLE_VALIDATION);
    /**
     * Highest code, 44, which is why values_ has 45 slots. A new member would take 45 and need
     * both the array and the helper's name list grown to match.
     */
    public static final int _LAZY_LOAD_METADATA = 44;
    public static final CubePropertyType LAZY_LOAD_METADATA = new CubePropertyType(
            _LAZY_LOAD_METADATA);

    /**
     * Returns the code the instance was built with, for example 12 for MULTIPLE_SLICE_MEMBERS;
     * CubePropertyTypeHelper.write sends this number.
     */
    public int value() {
        return this.value_;
    }

    /**
     * Maps a code back to its instance by indexing values_ directly, with no range check of its
     * own. from_int(12) returns MULTIPLE_SLICE_MEMBERS, while a negative code or one of 45 or more
     * throws ArrayIndexOutOfBoundsException. That exception is how an unknown code read from a
     * stream surfaces.
     */
    public static CubePropertyType from_int(int value) {
        return CubePropertyType.values_[value];
    }

    /**
     * Stores itself in values_ at its code, so every constructed instance is reachable through
     * from_int. Building a second instance with a code already in use would replace the earlier
     * one in the table.
     */
    protected CubePropertyType(int value) {
        CubePropertyType.values_[value] = this;
        this.value_ = value;
    }

}
