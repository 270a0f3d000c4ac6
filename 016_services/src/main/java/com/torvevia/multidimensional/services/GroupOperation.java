package com.torvevia.multidimensional.services;

/**
 * How two hierarchies are combined.
 */
public enum GroupOperation
{
	//Combine two hierarchies by INTERSECT operation: A+B
	INTERSECT_OPERATION,
	//Combine two hierarchies by COMPLEMENT operation: A-B
	COMPLEMENT_OPERATION;
}
