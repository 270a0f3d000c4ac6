package com.torvevia.multidimensional.data.provider.selector.presentations;

import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists one custom presentation per DimensionProperty constant. It returns them alone or appended
 * after another list's presentations.
 */
public class DimensionPropertyPresentationList implements PresentationList {

	/**
	 * Static and shared by every instance; filled once in the static block and only handed out
	 * wrapped unmodifiable.
	 */
	private static final List<Presentation> SUPPORTED_PRESENTATIONS = new ArrayList<Presentation>(DimensionProperty.values().length);

	private final PresentationList list;

	// One custom presentation per dimension property, numbered in declaration order.
	static {
		// Ids start at 0 and follow declaration order: the third constant gets id 2.
		int customPresentationId = 0;

		for(DimensionProperty dimensionProperty : DimensionProperty.values()) {
			SUPPORTED_PRESENTATIONS.add(Presentation.createCustomPresentation(
					dimensionProperty.name(),
					dimensionProperty.name(),
					0,
					false,
					false,
					true,
					false,
					customPresentationId++
			));
		}
	}

	public static DimensionPropertyPresentationList getInstance() {
		return new DimensionPropertyPresentationList(null);
	}

	public static DimensionPropertyPresentationList getInstance(PresentationList list) {
		return new DimensionPropertyPresentationList(list);
	}

	private DimensionPropertyPresentationList(PresentationList list) {
		this.list = list;
	}

	@Override
	public List<Presentation> getSupportedPresentations() {
		// The list is null only through the no-argument getInstance.
		if (list == null) {
			return Collections.unmodifiableList(SUPPORTED_PRESENTATIONS);
		} else {
			// Builds a fresh list on every call, so changes in the wrapped list show up. Wrapping
			// the three basic presentations with N properties gives 3 + N entries, with the custom
			// ones at indices 3 onward.
			List<Presentation> aggregatedPresentations = list.getSupportedPresentations();
			List<Presentation> aggregatedList = new ArrayList<Presentation>(aggregatedPresentations.size() + SUPPORTED_PRESENTATIONS.size());
			aggregatedList.addAll(aggregatedPresentations);
			aggregatedList.addAll(SUPPORTED_PRESENTATIONS);

			return Collections.unmodifiableList(aggregatedList);
		}
	}
}
