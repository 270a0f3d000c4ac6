/*
 * Lists the valid dimension property types as plain constants that carry no data, so reordering
 * them changes each constant's ordinal().
 */
package com.torvevia.multidimensional.data.query;

/**
 *  Defines DimensionProperty valid types.
 */
public enum DimensionProperty {
    CHILDREN_CARDINALITY,
    CUBE_NAME,
    DESCRIPTION,
    DIMENSION_UNIQUE_NAME,
    HIERARCHY_UNIQUE_NAME,
    IS_DATAMEMBER,
    LEVEL_NUMBER,
    LEVEL_UNIQUE_NAME,
    MEMBER_KEY,
    MEMBER_NAME,
    MEMBER_TYPE,
    MEMBER_VALUE,
    PARENT_COUNT,
    PARENT_LEVEL,
    PARENT_UNIQUE_NAME,    
    SKIPPED_LEVELS,
    GEN_NUMBER,
    MEMBER_UNIQUE_NAME,
    MEMBER_CAPTION,
    CHILDREN_COUNT,
    ANCESTOR_NAMES,
    SHARED_FLAG
}
