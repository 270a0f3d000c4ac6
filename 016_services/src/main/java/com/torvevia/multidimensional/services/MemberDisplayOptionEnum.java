package com.torvevia.multidimensional.services;

/**
 * Specifies whether a member should be displayed using a unique name, caption, name, or a description of a member.
 */
public enum MemberDisplayOptionEnum
{
    /** Display the unique name of members. */
    UNIQUE_NAME,

    /** Display the name of members. */
    NAME,

    /** Display the caption of members. */
    CAPTION,

    /** Display the short description of members. */
    SHORT_DESCRIPTION,

    /** Display the medium description of members. */
    MEDIUM_DESCRIPTION,

    /** Display the long description of members. */
    LONG_DESCRIPTION
}
