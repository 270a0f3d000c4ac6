/*
 * Copies a source list's presentations, skipping any whose isCustomPresentation is true. The copy
 * is made once in the constructor, so later changes to the source are not seen. The returned list
 * is this object's own list.
 */
package com.torvevia.multidimensional.data.provider.selector.presentations;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.ArrayList;
import java.util.List;

public class DefaultAccessPresentationList implements PresentationList {

	private final List<Presentation> defaultAccessPresentations = new ArrayList<Presentation>();

	public static DefaultAccessPresentationList getInstance(PresentationList presentationList) {
		return new DefaultAccessPresentationList(presentationList);
	}

	private DefaultAccessPresentationList(PresentationList presentationList) {
		List<Presentation> presentations = presentationList.getSupportedPresentations();
		for (Presentation presentation : presentations) {
			if (!presentation.isCustomPresentation()) {
				defaultAccessPresentations.add(presentation);
			}
		}
	}

	@Override
	public List<Presentation> getSupportedPresentations() {
		return defaultAccessPresentations;
	}
}
