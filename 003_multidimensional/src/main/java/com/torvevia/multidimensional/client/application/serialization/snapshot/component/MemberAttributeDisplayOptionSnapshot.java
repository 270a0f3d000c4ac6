/*
 * Works like the member alias snapshot but per level: one hierarchy unique name with a map of
 * display options. Instances come only from getInstance, and both fields start null.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component;

import com.torvevia.multidimensional.sdk.jsf.common.MemberDisplayOption;

import java.util.Map;

public class MemberAttributeDisplayOptionSnapshot {
	private String hierarchyUniqueName;
	private Map<String, MemberDisplayOption> displaySetting;

	private MemberAttributeDisplayOptionSnapshot() {}

	public static MemberAttributeDisplayOptionSnapshot getInstance() {
		return new MemberAttributeDisplayOptionSnapshot();
	}

	public void setHierarchyUniqueName(final String hierarchyUniqueName) {
		this.hierarchyUniqueName = hierarchyUniqueName;

	}

	public String getHierarchyUniqueName() {
		return hierarchyUniqueName;
	}

	/**
	 * The map is kept by reference, not copied, so later changes the caller makes to it show up
	 * here; until this is called, getDisplaySetting returns null.
	 */
	public void setDisplaySetting(final Map<String, MemberDisplayOption> displaySetting) {
		this.displaySetting = displaySetting;
	}

	/**
	 * Map<String, MemberDisplayOption> key is the level unique name and the
	 * MemberDisplayOption is display option of attribute at that level
	 */
	public Map<String, MemberDisplayOption> getDisplaySetting() {
		return displaySetting;
	}
}
