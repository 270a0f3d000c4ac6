/*
 * Holds what MetadataBrowser.getMemberSetBrowser returns for a custom group: a browser plus a
 * missingMembers string, both set only at construction.
 */
package com.torvevia.multidimensional.services.client;

public class MemberSetBrowserForCustomGroup {
	private MemberSetBrowser browser;
	private String missingMembers;

	public MemberSetBrowserForCustomGroup(MemberSetBrowser browser,
			String missingMembers) {
		this.browser = browser;
		this.missingMembers = missingMembers;
	}

	public MemberSetBrowser getMemberSetBrowser() {
		return browser;
	}

	public String getMissingMembers() {
		return missingMembers;
	}

}
