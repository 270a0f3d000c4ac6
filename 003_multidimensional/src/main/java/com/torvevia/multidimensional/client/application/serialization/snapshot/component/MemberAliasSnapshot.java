/*
 * Pairs a hierarchy unique name with a member display option. Both fields start null, and
 * instances come only from getInstance because the constructor is private.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component;

import com.torvevia.multidimensional.sdk.jsf.common.MemberDisplayOption;

public class MemberAliasSnapshot {
	private String hierarchyUniqueName;
	private MemberDisplayOption displaySetting;

	private MemberAliasSnapshot() {}
	
    public static MemberAliasSnapshot getInstance() {
    	return new MemberAliasSnapshot();
    }

	public void setHierarchyUniqueName(final String hierarchyUniqueName) {
		this.hierarchyUniqueName = hierarchyUniqueName;

	}

	public String getHierarchyUniqueName() {
		return hierarchyUniqueName;
	}

	/**
	 * Null is accepted and stored as it is.
	 */
	public void setDisplaySetting(final MemberDisplayOption displaySetting) {
		this.displaySetting = displaySetting;
	}

	public MemberDisplayOption getDisplaySetting() {
		return displaySetting;
	}
}
