/*
 * A cursor moved with the inherited next(), exposing for its current member the names, caption and
 * description, the unique names of its dimension, hierarchy, level and parent, its level index and
 * type, expansion and leaf flags, child count, and two lists of attribute results.
 */
package com.torvevia.multidimensional.data.core.result.interfaces;

import com.torvevia.multidimensional.data.metadata.MemberType;

import java.util.List;

public interface OdaMemberCursor extends OdaCursor {
	
	public abstract String getUniqueName();

	public abstract String getName();

	public abstract String getCaption();

	public abstract String getDescription();
	
	public abstract String getDimensionUniqueName();

	public abstract String getHierarchyUniqueName();

	public abstract String getLevelUniqueName();
	
	public abstract String getParentUniqueName();
	
	public abstract int getLevelIndex();
	
	public abstract MemberType getType();
	
	public abstract boolean isExpanded();
	
	public abstract boolean isLeaf();
	
	public abstract List<OdaMemberAttributeResult> getMemberAttributeResults();
	
	public abstract int getChildCount();
	
	public abstract List<OdaMemberAttributeResult> getDimensionPropertyResults();
	 
}
