/*
 * Custom group component whose members come from a MemberSetBrowser. The hierarchy unique name and
 * the group operation are handed to the CustomGroupComponent base. The constructor is private, so
 * the static getInstance is the only way to build one.
 */
package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.CustomGroupComponent;
import com.torvevia.multidimensional.services.GroupOperation;

public class CustomGroupSelectionComponent extends CustomGroupComponent {

    private final MemberSetBrowser memberSetBrowser;

    public static CustomGroupSelectionComponent getInstance(
	    final String hierarchyUniqueName,
	    final MemberSetBrowser memberSetBrowser, final GroupOperation operation) {
	return new CustomGroupSelectionComponent(hierarchyUniqueName,
		memberSetBrowser, operation);
    }

    private CustomGroupSelectionComponent(final String hierarchyUniqueName,
	    final MemberSetBrowser memberSetBrowser, final GroupOperation operation) {
	super(hierarchyUniqueName, operation);
	this.memberSetBrowser = memberSetBrowser;
    }

    public MemberSetBrowser getMemberSetBrowser() {
	return memberSetBrowser;
    }
}
