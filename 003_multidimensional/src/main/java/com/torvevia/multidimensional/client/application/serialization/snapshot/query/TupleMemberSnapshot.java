/*
 * Holds one tuple member: its unique name and title, its hierarchy's unique name and caption, a
 * level, and flags for measure and overall. All are stored exactly as given.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query;

public class TupleMemberSnapshot {

	private String uniqueName;
	private String title;
	
	private String hierarchyUniqueName;
	private String hierarchyCaption;
	
	/**
	 * Defaults to 0 and is stored unchecked, so a negative level is kept as is.
	 */
	private int level;
	
	/**
	 * Both flags start false and are independent; nothing stops a member from being marked as
	 * both.
	 */
	private boolean isMeasure;
	private boolean isOverall;
	

	/**
	 * Private, so members come only from getInstance and start with null strings.
	 */
	private TupleMemberSnapshot()
	{
		
	}
	
	public static TupleMemberSnapshot getInstance() 
	{
		
		return new TupleMemberSnapshot();
		
		
	}

	public void setUniqueName(final String uniqueName) {
		
		this.uniqueName = uniqueName;
	}

	public String getUniqueName() {
		
		return uniqueName;
	}

	public void setTitle(final String title) {
		
		this.title = title;
	}

	public String getTitle() {
		
		return title;
	}

	public void setHierarchyUniqueName(final String hierarchyUniqueName) {
		
		this.hierarchyUniqueName = hierarchyUniqueName;
	}

	public String getHierarchyUniqueName() {
		
		return hierarchyUniqueName;
	}

	public void setHierarchyCaption(final String hierarchyCaption) {
		
		this.hierarchyCaption = hierarchyCaption;
	}

	public String getHierarchyCaption() {
		
		return hierarchyCaption;
	}

	public void setLevel(final int level) {
		
		this.level = level;
	}

	public int getLevel() {
		
		return level;
	}

	public void setMeasure(final boolean isMeasure) {
		
		this.isMeasure = isMeasure;
	}

	public boolean isMeasure() {
		
		return isMeasure;
	}

	public void setOverall(final boolean isOverall) {
		
		this.isOverall = isOverall;
	}

	public boolean isOverall() {
		
		return isOverall;
	}
	
	


}
