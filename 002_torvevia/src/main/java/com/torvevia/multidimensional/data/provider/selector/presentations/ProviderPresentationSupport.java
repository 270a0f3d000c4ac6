/*
 * Answers presentation queries from one PresentationList, giving the same presentations for every
 * info object. The constructor builds a chain: the supported list, a copy without custom
 * presentations, and a member-access view over that copy. retrievePresentations only validates the
 * requested presentations against getPresentations. It logs each unsupported one and posts a
 * message through the service.
 */
package com.torvevia.multidimensional.data.provider.selector.presentations;

import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Provide default implementation of the IProviderPresentationSupport interface. This class supports
 * the same set of Presentations for all info objects.
 */
public class ProviderPresentationSupport implements IProviderPresentationSupport {

	/**
	 * Private logger.
	 */
	private static Logger       logger;
	/**
	 * Queried again on every getPresentations call, so composed lists are rebuilt each time.
	 */
	private final PresentationList supportedPresentations;
	private final PresentationList defaultAccessPresentations;
	private final PresentationList memberAccessPresentations;

	// Init private logger only once.
	static {
		logger = Logger.getLogger(ProviderPresentationSupport.class);
	}

	private ProviderPresentationSupport(IServiceBase service, PresentationList supportedPresentations) {
		this.service = service;
		this.supportedPresentations = supportedPresentations;
		// Built once here from the supported list, so custom presentations are excluded from
		// member access.
		this.defaultAccessPresentations = DefaultAccessPresentationList.getInstance(supportedPresentations);
		this.memberAccessPresentations = MemberAccessPresentationList.getInstance(defaultAccessPresentations);
	}

	public static ProviderPresentationSupport getInstance(IServiceBase service,
	                                                      PresentationList supportedPresentations) {
		return new ProviderPresentationSupport(service, supportedPresentations);
	}


	public static ProviderPresentationSupport getInstance(IServiceBase service) {
		// Default chain: the three basic presentations, followed by one custom presentation per
		// dimension property.
		return getInstance(service, DimensionPropertyPresentationList.getInstance(BasicPresentationList.getInstance()));
	}

	public List getMemberAccessPresentations() {
		return memberAccessPresentations.getSupportedPresentations();
	}

	public void retrievePresentations(Collection presentations) {

		// Each element must be a Presentation or the cast throws. The loop continues past
		// failures, so each invalid entry, including repeats, posts its own message.
		for (Object item : presentations) {
			Presentation presentation = (Presentation) item;
			if (!isValidPresentation(presentation)) {
				// Put an error message to user
				logger.error(("Received an unsupported presentation: " + presentation.getName()));
				ProviderMessage.postMessage(service, "ProviderInfoObject.retrievePresentations", presentation
				  .getName());
			}
		}
	}

	/**
	 * Applies the same per-presentation check as the one-argument form.
	 */
	public void retrievePresentations(Collection presentations, Collection members) {

		for (Object item : presentations) {
			Presentation presentation = (Presentation) item;
			if (!isValidPresentation(presentation)) {
				// Put an error message to user
				logger.error(("Received an unsupported presentation: " + presentation.getName()));
				ProviderMessage.postMessage(service, "ProviderInfoObject.retrievePresentations", presentation
				  .getName());
			}
		}
	}

	public int getPresentationLength(Presentation presentation) {
		return 0;
	}

	public List getPresentations() {
		return supportedPresentations.getSupportedPresentations();
	}

	public boolean isCompound() {
		return false;
	}

	public boolean isDocumentRelevant() {
		return false;
	}

	/**
	 * Membership uses contains on a list fetched anew, which with the default chain builds a new
	 * aggregated list per check.
	 */
	private boolean isValidPresentation(Presentation presentation) {
		return getPresentations().contains(presentation);
	}

	/**
	 * Set only in the constructor; the target that unsupported-presentation messages are posted
	 * to.
	 */
	private IServiceBase service;
}
