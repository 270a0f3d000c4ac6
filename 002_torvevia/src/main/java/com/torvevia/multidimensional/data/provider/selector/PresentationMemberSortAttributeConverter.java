/*
 * Converts both ways between a BICS Presentation and the member sort attribute. KEY pairs with
 * UNIQUE_NAME, TEXT with CAPTION and DISPLAY_KEY with NAME, so a value converted one way and back
 * returns to itself. Any other value is logged as an error and rejected with
 * IllegalArgumentException.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.query.MemberSortAttribute;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import org.apache.log4j.Logger;

/**
 * com.torvevia.multidimensional.data.provider.selector - member sort by
 * converter
 * 
 */
public class PresentationMemberSortAttributeConverter {

	/**
	 * Logger
	 */
	private static final Logger logger = Logger
			.getLogger(PresentationMemberSortAttributeConverter.class);

	/**
	 * The Message Retriever.
	 * 
	 */
	private static final ProviderMessages messages = ProviderMessages
			.getInstance();

	/**
	 * Converts the presentation to member sort attribute
	 * 
	 * @param presentation
	 * @return member sort attribute
	 * @throws IllegalArgumentException
	 */
	public static MemberSortAttribute convert(final Presentation presentation) {

		MemberSortAttribute attribute = null;
		// Values are compared by identity, so a null presentation falls to the else branch and is
		// rejected like any unknown value.
		if (presentation == Presentation.KEY) {
			attribute = MemberSortAttribute.UNIQUE_NAME;
		}
		else if (presentation == Presentation.TEXT) {
			attribute = MemberSortAttribute.CAPTION;
		}
		else if (presentation == Presentation.DISPLAY_KEY) {
			attribute = MemberSortAttribute.NAME;
		}
		else {
			logger.error("Presentation is not valid.");
			// The message argument names which input was invalid: Presentation here and SortBy in
			// the reverse method.
			throw new IllegalArgumentException(messages.getStringWithErrorCode(
					"PresentationSortByConverter.invalidArgument", new Object[] { "Presentation" }));
		}
		return attribute;
	}

	/**
	 * Converts the member sort attribute to presentation
	 * 
	 * @param attribute
	 * @return presentation
	 * @throws IllegalArgumentException
	 */
	public static Presentation convert(final MemberSortAttribute attribute) {

		Presentation presentation = null;
		// A null attribute makes the switch throw NullPointerException before the logging in
		// default runs.
		switch (attribute) {
			case UNIQUE_NAME:
				presentation = Presentation.KEY;
				break;
			case CAPTION:
				presentation = Presentation.TEXT;
				break;
			case NAME:
				presentation = Presentation.DISPLAY_KEY;
				break;
			default:
				logger.error("SortBy is not valid.");
				throw new IllegalArgumentException(messages.getStringWithErrorCode(
						"PresentationSortByConverter.invalidArgument", new Object[] { "SortBy" }));
		}

		return presentation;
	}
}
