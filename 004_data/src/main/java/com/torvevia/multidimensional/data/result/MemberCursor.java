/*
 * A cursor over members, advanced by next, with getters for a member's name, caption and
 * description, its unique names in dimension, hierarchy and level, its parent, child count,
 * expansion and leaf state, type, and attribute and dimension-property results.
 */
package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.metadata.MemberType;
import java.util.List;

public interface MemberCursor {
	public String getCaption();

	public int getChildCount();

	public int getLevelIndex();

	public String getDescription();

	public List<MemberAttributeResult> getDimensionPropertyResults();

	public String getDimensionUniqueName();

	public String getHierarchyUniqueName();

	public String getLevelUniqueName();

	public List<MemberAttributeResult> getMemberAttributeResults();

	public String getName();

	public String getParentUniqueName();

	public MemberType getType();

	public String getUniqueName();

	public boolean isExpanded();

	public boolean isLeaf();

	public boolean next() throws DataAccessException;
}
