package com.torvevia.multidimensional.services;

/**
 * Direction of a drill.
 */
public enum QueryDrillOperator
{
    /**
     * A drill carries exactly one of these two directions.
     */
    DRILL_DOWN, DRILL_UP;
}
