/*
 * Pairs an existing member-set browser with a string of missing members, built either through the
 * static getInstance factory or through the two-argument constructor. The no-argument constructor
 * leaves both inherited fields unset, and the two getters return the stored values unchanged.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Implementation class for MemberSetBrowserForCustomGroup
 */
public class MemberSetBrowserForCustomGroup_impl extends MemberSetBrowserForCustomGroup {

	public static MemberSetBrowserForCustomGroup_impl getInstance(
			MemberSetBrowser memberSetBrowser, String missingMembers) {
		
		return new MemberSetBrowserForCustomGroup_impl(memberSetBrowser, missingMembers);
	
	}

	public MemberSetBrowserForCustomGroup_impl() {

	}
	
	public MemberSetBrowserForCustomGroup_impl(MemberSetBrowser memberSetBrowser, String missingMembers) {
	
		this.browser = memberSetBrowser;
		this.missingMembers = missingMembers;
		
	}
	
	public MemberSetBrowser getMemberSetBrowser(){
		return this.browser;
	
	}
	
	public String getMissingMembers(){
		return this.missingMembers;
	}
	
}
