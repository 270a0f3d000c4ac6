/*
 * Stores the pages of a saved state together with the active page index and the next id value;
 * pages are added to the returned list.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.pages;

import java.util.ArrayList;
import java.util.List;

public class PageManagerSnapshot {

	/**
	 * Defaults are index 0 and next id 1. Neither setter checks the index against the number of
	 * pages.
	 */
	private int activePageIndex=0;
	private int nextId=1;
	
	private final List<PageSnapshot> pageSnapshots=new ArrayList<PageSnapshot>();
	
	
	private PageManagerSnapshot()
	{
		
	}
	
	public static PageManagerSnapshot getInstance() 
	{
		
		return new PageManagerSnapshot();
		
		
	}


	public void setActivePageIndex(final int activePageIndex) {
		
		this.activePageIndex = activePageIndex;
		
		
	}


	public int getActivePageIndex() {
		
		return activePageIndex;
	}


	public void setNextId(final int nextId) {
		
		this.nextId = nextId;
	}


	public int getNextId() {
		
		return nextId;
	}
	
	public List<PageSnapshot> getPageSnapshots()
	{
		
		return pageSnapshots;
		
	}
	
}
