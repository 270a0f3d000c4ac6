/*
 * Kinds of payload a CubeParameterValue can carry, with VOID for none.
 */
package com.torvevia.multidimensional.services;

public enum CubeParameterValueType {
    MEMBER, MEMBER_SET, MEMBER_RANGE, NUMERIC, STRING, VOID;
}
