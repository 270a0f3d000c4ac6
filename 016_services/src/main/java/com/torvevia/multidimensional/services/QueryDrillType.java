package com.torvevia.multidimensional.services;

/**
 * Type of a drill operation: normal or focus drill.
 */
public enum QueryDrillType
{
    /**
     * Each drill operation descriptor is built with exactly one of these.
     */
    NORMAL_DRILL, FOCUS_DRILL;
}
