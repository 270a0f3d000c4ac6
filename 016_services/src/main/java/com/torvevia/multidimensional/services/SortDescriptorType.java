/*
 * Lists the kinds of sort that a SortDescriptor reports through getType.
 */
package com.torvevia.multidimensional.services;

public enum SortDescriptorType
{
	SORT_BY_MEMBER_NAME,
	SORT_BY_MEMBER_CAPTION,
	SORT_BY_MEMBER_PRESENTATION,
	SORT_BY_MEMBER_ATTRIBUTE,
	SORT_BY_VALUE
}
