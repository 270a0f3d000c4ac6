package com.torvevia.multidimensional.sdk.framework.query.sort;

/**
 * Kinds of sort a query can hold, named as the service layer's SortDescriptorType. Workspaces
 * store the constant's name.
 *
 * @businessobject Query
 */
public enum SortType
{
    /**
     * Workspaces store these names, so renaming or removing a constant breaks loading of saved
     * workspaces.
     */
    SORT_BY_MEMBER_NAME,
    SORT_BY_MEMBER_CAPTION,
    SORT_BY_MEMBER_PRESENTATION,
    SORT_BY_MEMBER_ATTRIBUTE,
    SORT_BY_VALUE
}
