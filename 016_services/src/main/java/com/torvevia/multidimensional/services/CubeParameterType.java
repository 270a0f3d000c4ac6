/*
 * Kinds of parameter a CubeParameterMetaData can declare through its type.
 */
package com.torvevia.multidimensional.services;

public enum CubeParameterType {
    HIERARCHY, HIERARCHY_NODE, HIERARCHY_NODES, MEMBER, MEMBERSET, 
    RANGE, COMPLEX, NUMERIC, STRING, DATE, 
    MULTI_RANGE, SINGLE_COMPLEX;
}
