package com.torvevia.multidimensional.data.xmla.metadata;

import java.util.HashSet;
import java.util.Set;

/**
 * This helper class provides methods for checking property names against the
 * OLEDB specification of intrinsic dimension properties.
 * 
 */
public class XmlaIntrinsicDimensionProperties
{
    /**
     * OLEDB ACTION_TYPE property identifier
     */
    private static final String ACTION_TYPE = "ACTION_TYPE"; //$NON-NLS-1$

    /**
     * OLEDB CAPTION property identifier
     */
    private static final String CAPTION = "CAPTION"; //$NON-NLS-1$

    /**
     * OLEDB CHILDREN_CARDINALITY property identifier
     */
    private static final String CHILDREN_CARDINALITY =
        "CHILDREN_CARDINALITY"; //$NON-NLS-1$

    /**
     * OLEDB CUBE_NAME property identifier
     */
    private static final String CUBE_NAME = "CUBE_NAME"; //$NON-NLS-1$

    /**
     * OLEDB CUSTOM_ROLLUP property identifier
     */
    private static final String CUSTOM_ROLLUP = "CUSTOM_ROLLUP"; //$NON-NLS-1$

    /**
     * OLEDB CUSTOM_ROLLUP_PROPERTIES property identifier
     */
    private static final String CUSTOM_ROLLUP_PROPERTIES =
        "CUSTOM_ROLLUP_PROPERTIES"; //$NON-NLS-1$

    /**
     * OLEDB DESCRIPTION property identifier
     */
    private static final String DESCRIPTION = "DESCRIPTION"; //$NON-NLS-1$

    /**
     * OLEDB DIMENSION_UNIQUE_NAME property identifier
     */
    private static final String DIMENSION_UNIQUE_NAME =
        "DIMENSION_UNIQUE_NAME"; //$NON-NLS-1$

    /**
     * OLEDB HIERARCHY_UNIQUE_NAME property identifier
     */
    private static final String HIERARCHY_UNIQUE_NAME =
        "HIERARCHY_UNIQUE_NAME"; //$NON-NLS-1$

    /**
     * OLEDB IS_DATAMEMBER property identifier
     */
    private static final String IS_DATAMEMBER = "IS_DATAMEMBER"; //$NON-NLS-1$

    /**
     * OLEDB LEVEL_NUMBER property identifier
     */
    private static final String LEVEL_NUMBER = "LEVEL_NUMBER"; //$NON-NLS-1$

    /**
     * OLEDB LEVEL_UNIQUE_NAME property identifier
     */
    private static final String LEVEL_UNIQUE_NAME = "LEVEL_UNIQUE_NAME"; //$NON-NLS-1$

    /**
     * OLEDB MEMBER_CAPTION property identifier
     */
    private static final String MEMBER_CAPTION = "MEMBER_CAPTION"; //$NON-NLS-1$

    /**
     * OLEDB MEMBER_KEY property identifier
     */
    private static final String MEMBER_KEY = "MEMBER_KEY"; //$NON-NLS-1$

    /**
     * OLEDB MEMBER_NAME property identifier
     */
    private static final String MEMBER_NAME = "MEMBER_NAME"; //$NON-NLS-1$

    /**
     * OLEDB MEMBER_TYPE property identifier
     */
    private static final String MEMBER_TYPE = "MEMBER_TYPE"; //$NON-NLS-1$

    /**
     * OLEDB MEMBER_UNIQUE_NAME property identifier
     */
    private static final String MEMBER_UNIQUE_NAME =
        "MEMBER_UNIQUE_NAME"; //$NON-NLS-1$

    /**
     * OLEDB MEMBER_VALUE property identifier
     */
    private static final String MEMBER_VALUE = "MEMBER_VALUE"; //$NON-NLS-1$

    /**
     * OLEDB PARENT_COUNT property identifier
     */
    private static final String PARENT_COUNT = "PARENT_COUNT"; //$NON-NLS-1$

    /**
     * OLEDB PARENT_LEVEL property identifier
     */
    private static final String PARENT_LEVEL = "PARENT_LEVEL"; //$NON-NLS-1$

    /**
     * OLEDB PARENT_UNIQUE_NAME property identifier
     */
    private static final String PARENT_UNIQUE_NAME =
        "PARENT_UNIQUE_NAME"; //$NON-NLS-1$

    /**
     * OLEDB SKIPPED_LEVELS property identifier
     */
    private static final String SKIPPED_LEVELS = "SKIPPED_LEVELS"; //$NON-NLS-1$

    /**
     * OLEDB UNARY_OPERATOR property identifier
     */
    private static final String UNARY_OPERATOR = "UNARY_OPERATOR"; //$NON-NLS-1$

    /**
     * All dimension properties defined within the OLEDB specification.
     */
    private static final Set<String> INTRINSIC_DIMENSION_PROPERTIES =
        new HashSet<String>( 23 );

    /**
     * Exactly 23 names are added, which matches the initial capacity given to the set above. Names
     * are case sensitive, so "caption" is not intrinsic.
     */
    static
    {
        INTRINSIC_DIMENSION_PROPERTIES.add( ACTION_TYPE );
        INTRINSIC_DIMENSION_PROPERTIES.add( CAPTION );
        INTRINSIC_DIMENSION_PROPERTIES.add( CHILDREN_CARDINALITY );
        INTRINSIC_DIMENSION_PROPERTIES.add( CUBE_NAME );
        INTRINSIC_DIMENSION_PROPERTIES.add( CUSTOM_ROLLUP );
        INTRINSIC_DIMENSION_PROPERTIES.add( CUSTOM_ROLLUP_PROPERTIES );
        INTRINSIC_DIMENSION_PROPERTIES.add( DESCRIPTION );
        INTRINSIC_DIMENSION_PROPERTIES.add( DIMENSION_UNIQUE_NAME );
        INTRINSIC_DIMENSION_PROPERTIES.add( HIERARCHY_UNIQUE_NAME );
        INTRINSIC_DIMENSION_PROPERTIES.add( IS_DATAMEMBER );
        INTRINSIC_DIMENSION_PROPERTIES.add( LEVEL_NUMBER );
        INTRINSIC_DIMENSION_PROPERTIES.add( LEVEL_UNIQUE_NAME );
        INTRINSIC_DIMENSION_PROPERTIES.add( MEMBER_CAPTION );
        INTRINSIC_DIMENSION_PROPERTIES.add( MEMBER_KEY );
        INTRINSIC_DIMENSION_PROPERTIES.add( MEMBER_NAME );
        INTRINSIC_DIMENSION_PROPERTIES.add( MEMBER_TYPE );
        INTRINSIC_DIMENSION_PROPERTIES.add( MEMBER_UNIQUE_NAME );
        INTRINSIC_DIMENSION_PROPERTIES.add( MEMBER_VALUE );
        INTRINSIC_DIMENSION_PROPERTIES.add( PARENT_COUNT );
        INTRINSIC_DIMENSION_PROPERTIES.add( PARENT_LEVEL );
        INTRINSIC_DIMENSION_PROPERTIES.add( PARENT_UNIQUE_NAME );
        INTRINSIC_DIMENSION_PROPERTIES.add( SKIPPED_LEVELS );
        INTRINSIC_DIMENSION_PROPERTIES.add( UNARY_OPERATOR );
    }

    /**
     * Property prefixes for OLEDB intrinsic properties
     */
    private static final String KEYX = "KEY"; //$NON-NLS-1$

    /**
     * LCID has its own prefix constant because every name beginning "LCID" counts as intrinsic.
     */
    private static final String LCIDX = "LCID"; //$NON-NLS-1$

    /**
     * Context sensitive property identifiers
     */
    private static final String ID = "ID"; //$NON-NLS-1$

    /**
     * KEY appears both as a prefix and as a context-sensitive name. Because of the prefix test,
     * "KEY" and names like "KEY0" or "KEYWORD" are intrinsic even without this set.
     */
    private static final String KEY = "KEY"; //$NON-NLS-1$

    private static final String NAME = "NAME"; //$NON-NLS-1$

    /**
     * Set of all context sensitive properties (id, key, name)
     */
    private static final Set<String> CONTEXT_SENSITIVE_PROPERTIES =
        new HashSet<String>( 3 );

    static
    {
        CONTEXT_SENSITIVE_PROPERTIES.add( ID );
        CONTEXT_SENSITIVE_PROPERTIES.add( KEY );
        CONTEXT_SENSITIVE_PROPERTIES.add( NAME );
    }

    /**
     * Determines if a dimension property is intrinsic or not
     * 
     * @param dimensionPropertyName
     *            the name of the dimension property
     * @return boolean true if it is an intrisic property, otherwise false
     */
    public static boolean isIntrinsicDimensionProperty(
            final String dimensionPropertyName)
    {
        // The checks are ordered from exact membership to prefix to context sensitivity, and the
        // result is the same whatever the order. A null name is not protected against: contains()
        // on a HashSet returns false for null, and the prefix test then throws
        // NullPointerException.
        return INTRINSIC_DIMENSION_PROPERTIES.contains( dimensionPropertyName )
            || isIntrinsicPropertyPrefix( dimensionPropertyName )
            || isContextSensitive( dimensionPropertyName );
    }

    /**
     * Checks if dimensionPropertyName starts with "KEY" or "LCID"
     * 
     * @param dimensionPropertyName
     *            the name of the dimension property
     * @return boolean true if dimensionPropertyName starts with "KEY" or "LCID"
     */
    private static boolean isIntrinsicPropertyPrefix(
            final String dimensionPropertyName)
    {
        // This is a plain prefix match, so any user property whose name begins "KEY" or "LCID",
        // such as "KEYBOARD", is also classed as intrinsic.
        return dimensionPropertyName.startsWith( KEYX )
            || dimensionPropertyName.startsWith( LCIDX );
    }

    /**
     * Checks whether the property is context sensitive (ID, KEY or NAME)
     * 
     * @param dimensionPropertyName
     *            the name of the property
     * @return true if the property is context sensitive, otherwise false
     */
    public static boolean isContextSensitive(
            final String dimensionPropertyName)
    {
        // Only the exact upper-case names ID, KEY and NAME match.
        return CONTEXT_SENSITIVE_PROPERTIES.contains( dimensionPropertyName );
    }
}
