/*
 * Wraps one row read from a MemberCursor as a Member. The constructor copies the row's caption,
 * names, level, type, child count, leaf flag and attribute results into fields, and most getters
 * just return them. Depth, parent and ancestors are instead resolved through the owning hierarchy
 * on each call. Properties are not supported, so the property methods return an empty list or
 * null.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;
import com.torvevia.multidimensional.data.result.MemberCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A member object that represents a member object returned from a cursor query
 */
public class CursorMember implements Member {

	private Hierarchy hierarchy;
	private String name;
	private String parentUniqueName;
	private String uniqueName;
	private String caption;
	private String description;
	private int levelIndex;
	private MemberType type;
	private int childCount;
	private boolean hasChildren;
	private List<MemberAttributeResult> memberAttributeResults;

	public CursorMember(Hierarchy hierarchy, MemberCursor cursor) {
		this.hierarchy = hierarchy;
		this.caption = cursor.getCaption();
		this.levelIndex = cursor.getLevelIndex();
		this.description = cursor.getDescription();
		this.memberAttributeResults = cursor.getMemberAttributeResults();
		this.name = cursor.getName();
		this.parentUniqueName = cursor.getParentUniqueName();
		this.type = cursor.getType();
		this.uniqueName = cursor.getUniqueName();
		// The cursor reports leafness, so a member has children exactly when it is not a leaf.
		this.hasChildren = !cursor.isLeaf();
		this.childCount = cursor.getChildCount();
	}

	/**
	 * Starts from an empty set of the hierarchy and asks it to add this member's ancestors, so
	 * each call builds a new set.
	 */
	public MemberSet getAncestors() {
		// Ancestors are obtained by adding ancestors to an empty set.
		MemberSet set = hierarchy.createMemberSet(CreateSet.EMPTY);
		set.addAncestors(this, -1, true);
		return set;
	}

	@Override
	public String getCaption() {
		return caption;
	}

	@Override
	public int getDepth() {
		// Depth is not taken from the cursor; every call looks up the member by unique name in the
		// hierarchy and asks that member.
		return hierarchy.getMember(uniqueName).getDepth();
	}

	public String getDescription() {
		return description;
	}

	@Override
	public Hierarchy getHierarchy() {
		return hierarchy;
	}

	@Override
	public int getLevel() {
		return levelIndex;
	}

	@Override
	public List<MemberAttributeResult> queryMemberAttributes() {
		return memberAttributeResults;
	}

	@Override
	public String getName() {
		// A missing name is reported as an empty string rather than null.
		if (name == null)
			return ""; //$NON-NLS-1$
		return name;
	}

	@Override
	public Member getParent() {
		// A null or empty parent unique name yields null without a hierarchy lookup.
		if (parentUniqueName != null && parentUniqueName.length() > 0) {
			return hierarchy.getMember(parentUniqueName);
		}
		return null;
	}

	public List<Property> getProperties() {
		return Collections.unmodifiableList(new ArrayList<Property>());
	}

	@Override
	public Property getProperty(String propertyName) {
		return null;
	}

	@Override
	public MemberType getType() {
		return type;
	}

	@Override
	public String getUniqueName() {
		return uniqueName;
	}

	@Override
	public boolean hasChildren() {
		return hasChildren;
	}

	public boolean isDefault() {
		return false;
	}

	@Override
	public int getChildCount() {
		return childCount;
	}
}
