package com.torvevia.multidimensional.services;

/**
 * The operations used to define a rule for the Select Range functional area.
 *
 *
 */
public enum SelectRangeMembersTypeEnum {
    /**
     * Greater than and equal.
     */
    GREATER_THAN_OR_EQUAL,
    /**
     * Greater than.
     */
    GREATER_THAN,
    /**
     * Equal.
     */
    EQUAL,
    /**
     * Less than.
     */
    LESS_THAN,
    /**
     * Less than and equal.
     */
    LESS_THAN_OR_EQUAL,
    /**
     * Between.
     */
    BETWEEN
}
