package com.torvevia.multidimensional.services;

/**
 * The target of the search criteria.
 * The attribute name of a {@link SearchCriteria} is used only when the type of
 * the search target is {@link #ATTRIBUTE}.
 */
public enum SearchTargetTypeEnum {
    /**
     * Only ATTRIBUTE makes SearchCriteria report its attribute name.
     */
    NAME, CAPTION, SHORT_TEXT, MIDDLE_TEXT, LONG_TEXT,
    ATTRIBUTE

}
