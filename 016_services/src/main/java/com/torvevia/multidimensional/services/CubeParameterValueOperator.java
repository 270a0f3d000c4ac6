/*
 * Comparison operators a CubeParameterValue can apply to its value.
 */
package com.torvevia.multidimensional.services;

public enum CubeParameterValueOperator {
	EQUAL, NOT_EQUAL, LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL,
	BETWEEN, NOT_BETWEEN, CONTAINS_PATTERN;

}
