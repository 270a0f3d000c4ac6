/*
 * Shares one unmodifiable list of the three standard presentations, in the order DISPLAY_KEY,
 * TEXT, KEY. All callers receive the same instance.
 */
package com.torvevia.multidimensional.data.provider.selector.presentations;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BasicPresentationList implements PresentationList {

	private static final List<Presentation> SUPPORTED_PRESENTATIONS = Collections.unmodifiableList(Arrays.asList(new Presentation[]{
			Presentation.DISPLAY_KEY,
			Presentation.TEXT,
			Presentation.KEY
	}));

	public static BasicPresentationList getInstance() {
		return Singleton.instance;
	}

	/**
	 * Holder class: Java class initialization creates the instance on the first getInstance call.
	 */
	private static final class Singleton {
		private static final BasicPresentationList instance = new BasicPresentationList();
	}

	@Override
	public List<Presentation> getSupportedPresentations() {
		return SUPPORTED_PRESENTATIONS;
	}
}
