/*
 * Passes every request straight to the wrapped list, without filtering or copying, so it always
 * matches that list exactly.
 */
package com.torvevia.multidimensional.data.provider.selector.presentations;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.List;

public class MemberAccessPresentationList implements PresentationList {

	private final PresentationList presentations;

	public static MemberAccessPresentationList getInstance(PresentationList presentations) {
		return new MemberAccessPresentationList(presentations);
	}

	private MemberAccessPresentationList(PresentationList presentations) {
		this.presentations = presentations;
	}

	@Override
	public List<Presentation> getSupportedPresentations() {
		return presentations.getSupportedPresentations();
	}
}
