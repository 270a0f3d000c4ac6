/*
 * Describes a value sort that also names one measure member, added to the tuple, axis type,
 * direction and hierarchy flag kept by SortByValue; getType is not overridden, so it still reports
 * SORT_BY_VALUE.
 */
package com.torvevia.multidimensional.services;

public class SortByValueBaseOnMeasure extends SortByValue 
{
	private String measureMemberUniquename;

	/**

	 * @param tupleMembers tupleMembers
	 * @param axisType axisType
	 * @param measureMemberUniquename measureMemberUniquename
	 * @param isAscending isAscending
	 * @param isBreakHierarchiesEnabled isBreakHierarchiesEnabled
	 */
	public SortByValueBaseOnMeasure(	MemberDescriptor[] tupleMembers, AxisType axisType, String measureMemberUniquename, boolean isAscending, boolean isBreakHierarchiesEnabled) {
		super(tupleMembers, axisType, isAscending, isBreakHierarchiesEnabled);
		this.measureMemberUniquename = measureMemberUniquename;
	}

	public String getMeasureMemberUniquename() {
		return this.measureMemberUniquename;
	}

	/**
	 * Only the measure name can be changed after construction, since the inherited fields have no
	 * setters.
	 */
	public void setMeasureMemberUniquename(String measureMemberUniquename) {
		this.measureMemberUniquename = measureMemberUniquename;
	}
}
