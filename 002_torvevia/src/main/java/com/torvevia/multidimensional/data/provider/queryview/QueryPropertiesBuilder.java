package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.queryview.transposition.ProviderQueryViewTransposeManager;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Holds no state, so the one lazily created instance can be shared by every caller.
 */
public class QueryPropertiesBuilder {

	//
	// Constructor

	public static QueryPropertiesBuilder getInstance() {

		return Singleton.instance;

	}

	/**
	 * The instance is created when this holder class is first loaded, on the first getInstance
	 * call. Class initialization makes that creation thread-safe without locking.
	 */
	private static final class Singleton {

		private static final QueryPropertiesBuilder instance = new QueryPropertiesBuilder();

	}

	private QueryPropertiesBuilder() {

	}

	//
	// Methods

	public Properties buildQueryProperties(final CubeView cubeView, final List<IProviderQvCharacteristic> qvCharacteristics) {

		final Properties queryProperties = new Properties();

		// custom presentation work
		this.populateQueryProperties(qvCharacteristics, queryProperties);

		// copy the data driver specific custom query properties
		queryProperties.putAll(StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES);

		// switch to specify empty axes
		final ProviderQueryViewTransposeManager transposeManager = ProviderQueryViewTransposeManager.getInstance(cubeView);

		// The property is added only when needed and is never set to false.
		if (transposeManager.unpopulatedAxesSpecifyEmptySets()) {

			queryProperties.put("EXCLUDE_UNPOPULATED_VIEW_AXES", String.valueOf(true));
		}

		// request member names in cube view result set
		queryProperties.put(DimensionProperty.MEMBER_NAME.name(), String.valueOf(true));

		return queryProperties;

	}

	/*
	 * Enables a query property for each custom result set presentation of the characteristics (including those of
	 * their hierarchy node types). The property name is the presentation name without the "CUSTOM_" prefix.
	 */
	public void populateQueryProperties(final List<IProviderQvCharacteristic> qvCharacteristics, final Properties queryProperties) {

		for (final IProviderQvCharacteristic qvCharacteristic : qvCharacteristics) {

			final List<IProviderQvPresentationSupport> supportsToBeChecked = this.getPresentationSupportsToBeChecked(qvCharacteristic);

			for (final IProviderQvPresentationSupport presentationSupport : supportsToBeChecked) {

				for (final Object presentationObj : presentationSupport.getResultSetPresentations()) {

					// The cast fails with ClassCastException if the list holds anything other than
					// a Presentation.
					final Presentation presentation = (Presentation) presentationObj;

					if (presentation.isCustomPresentation()) {

						// This assumes every custom presentation name starts with "CUSTOM_". The
						// prefix length is cut off without checking it, so for example "CUSTOM_X"
						// becomes the property "X".
						queryProperties.put(presentation.getName().substring("CUSTOM_".length()), String.valueOf(true));

					}

				}

			}

		}

	}

	//
	// Internal Methods

	/*
	 * Collects the characteristic itself and its hierarchy node types, as far as they support presentations.
	 */
	private List<IProviderQvPresentationSupport> getPresentationSupportsToBeChecked(final IProviderQvCharacteristic characteristic) {

		final List<IProviderQvPresentationSupport> supportsToBeChecked = new ArrayList<IProviderQvPresentationSupport>();

		if (characteristic instanceof IProviderQvPresentationSupport) {

			supportsToBeChecked.add((IProviderQvPresentationSupport) characteristic);

		}

		if (characteristic instanceof IProviderHierarchySupport) {

			// The characteristic is assumed to have a non-null hierarchy. Node types that do not
			// support presentations are skipped.
			final List nodeTypes = ((IProviderHierarchySupport) characteristic).getHierarchy().getNodeTypes();

			for (final Object nodeTypeObj : nodeTypes) {

				if (nodeTypeObj instanceof IProviderQvPresentationSupport) {

					supportsToBeChecked.add((IProviderQvPresentationSupport) nodeTypeObj);

				}

			}

		}

		return supportsToBeChecked;

	}

}
