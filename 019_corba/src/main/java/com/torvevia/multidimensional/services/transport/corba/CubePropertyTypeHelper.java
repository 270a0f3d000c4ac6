/*
 * Marshals CubePropertyType to and from CORBA streams as an unsigned long holding the member's
 * code, and moves it into or out of an Any. The type code is built once, on first use, from the
 * repository id and the ordered member names, then cached in _type. insert, extract and the holder
 * classes all go through type(), while read and write depend only on CubePropertyType's value()
 * and from_int.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class CubePropertyTypeHelper {
    /**
     * Cached enum type code; null until type() first runs, then reused.
     */
    private static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type = null;

    /**
     * Writes the value into a scratch output stream taken from the Any, then loads that stream
     * back into the Any together with the enum type code. The Any ends up holding both the encoded
     * code and its type.
     */
    public static void insert(com.crystaldecisions.thirdparty.org.omg.CORBA.Any any, CubePropertyType s) {
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        CubePropertyTypeHelper.write(out, s);
        any.read_value(out.create_input_stream(), CubePropertyTypeHelper.type());
    }

    public static CubePropertyType extract(com.crystaldecisions.thirdparty.org.omg.CORBA.Any any) {
        // Refuses an Any whose type code is not equivalent to this enum's, throwing BAD_OPERATION
        // instead of decoding whatever it holds as a code.
        if (!any.type().equivalent(CubePropertyTypeHelper.type()))
            throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION();
        return CubePropertyTypeHelper.read(any.create_input_stream());
    }

    public static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode type() {
        if (CubePropertyTypeHelper._type == null) {
            com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb = com.crystaldecisions.thirdparty.org.omg.CORBA.ORB.init();
            // Each name sits at the index equal to its member's code, because an enum type code
            // identifies members by position. Reordering or dropping an entry here would make
            // peers that use the type code read codes as the wrong members.
            String[] _members = new String[45];
            _members[0] = "SUPPORT_NON_STRUCTURE_HIERARCHY_CALCULATION";
            _members[1] = "SUPPORT_CAPTION_CALCULATION_EXPRESSION";
            _members[2] = "SUPPORT_UNIQUENAME_CALCULATION_EXPRESSION";
            _members[3] = "SUPPORT_HIERARCHY_LEVEL_CONDITION";
            _members[4] = "SUPPORT_SINGLE_ROOT_NODE_AUTODRILL";
            _members[5] = "SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_HIERARCHY_MODE";
            _members[6] = "SUPPORT_TOP_BOTTOM_CONDITION_OPERATOR_FLAT_MODE";
            _members[7] = "SUPPORT_REORDERING_MEMBER_SORTING_OUTERMOST_HIERARCHY";
            _members[8] = "SUPPORT_DISPLAY_OPTIONS_FOR_NON_MEASURE_HIERARCHY";
            _members[9] = "USE_KEY_TEXT_IN_PLACE_OF_NAME_CAPTION";
            _members[10] = "SUPPORT_SINGLE_WIDCARD_SEARCH";
            _members[11] = "SUPPORT_TOTAL_VISIBILITY";
            _members[12] = "MULTIPLE_SLICE_MEMBERS";
            _members[13] = "SUPPORT_FILTER_BY_MEASURE";
            _members[14] = "SUPPORT_LEAF_MEMBERS_VIEW";
            _members[15] = "SUPPORT_RECURSIVE_SEARCH_LEAF_MEMBER";
            _members[16] = "SUPPORT_COMPACT_AXIS";
            _members[17] = "SUPPORT_PARENT_FOLLOW_CHILDREN";
            _members[18] = "SUPPORT_ASYMMETRIC_DRILL";
            _members[19] = "SUPPORT_WINDOWED_DATA";
            _members[20] = "REQUIRED_MUTUALLY_EXCLUSIVE_HIERARCHIES";
            _members[21] = "SUPPORT_CONDITIONAL_FORMATTING";
            _members[22] = "SUPPORT_CALCULATIONS";
            _members[23] = "SUPPORT_PERCENTAGE_CALCULATIONS";
            _members[24] = "SUPPORT_DYNAMIC_CALCULATIONS";
            _members[25] = "SUPPORT_ATTRIBUTE_SORT";
            _members[26] = "SUPPORT_VARIABLE_VARIANTS";
            _members[27] = "NOT_INCLUDE_HIERARCHIES_IN_MDE";
            _members[28] = "SUPPORT_MEMBER_SORT_AND_OPP_AXIS_VALUE_SORT";
            _members[29] = "SUPPORT_VARIABLE";
            _members[30] = "SUPPORT_ZERO_FILTERING";
            _members[31] = "SUPPORT_NULL_FILTERING";
            _members[32] = "SUPPORT_RRI";
            _members[33] = "SUPPORT_YYYY_MM_DD_DATE_FORMAT";
            _members[34] = "MOVE_FREE_CHARACTERISTICS_WITH_DEFAULT_SELECTION_TO_SLICE";
            _members[35] = "SUPPORT_FILTER_BY_CONDITION";
            _members[36] = "SUPPORT_LEAF_MEMBERS_HIDING";
            _members[37] = "SUPPORT_CUSTOM_GROUPING";
            _members[38] = "SUPPORT_CONDITIONAL_FORMATTING_EXTRA_FEATURES";
            _members[39] = "SUPPORT_HIERARCHICAL_MEASURES";
            _members[40] = "SUPPORT_VARIABLE_MERGING";
            _members[41] = "SUPPORT_EXPORT_TO_ZEN";
            _members[42] = "SHOW_ALL_PROMPTS_BY_DEFAULT";
            _members[43] = "ENABLE_VARIABLE_VALIDATION";
            _members[44] = "LAZY_LOAD_METADATA";
            CubePropertyTypeHelper._type = orb.create_enum_tc(CubePropertyTypeHelper.id(), "CubePropertyType",
                    _members);
        }
        return CubePropertyTypeHelper._type;
    }

    /**
     * Repository id that names this enum inside the type code built by type().
     */
    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CubePropertyType:1.0";
    }

    /**
     * Reads an unsigned long and looks it up by code. A value outside 0 to 44 makes from_int
     * throw, including one above Integer.MAX_VALUE, which arrives as a negative int.
     */
    public static CubePropertyType read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream istream) {
        return CubePropertyType.from_int(istream.read_ulong());
    }

    /**
     * Writes only the code; a null value throws NullPointerException when value() is called on it.
     */
    public static void write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream ostream, CubePropertyType value) {
        ostream.write_ulong(value.value());
    }

}
