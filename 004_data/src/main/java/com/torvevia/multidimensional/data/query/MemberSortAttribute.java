/*
 * Member properties a sort can order by; MEMBER_ATTRIBUTE relies on a separately set attribute.
 */
package com.torvevia.multidimensional.data.query;

/**
 * MemberSortAttribute enumeration.
 */
public enum MemberSortAttribute {
    NONE,
    CAPTION,
    NAME,
    UNIQUE_NAME,
    DESCRIPTION,
    MEMBER_ATTRIBUTE;
}
