/*
 * Maps an Alignment to a hierarchy's node alignment capability. BOTTOM and TOP map to the matching
 * capability, and any other value, null included, raises IllegalArgumentException.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;

/**
 * 
 * Converts IBMP Alignment Constants into
 * BICS NodeAlignment Constants
 */
public final class NodeAlignmentConverter {

	/**
	 * The Message Retriever.
	 * 
	 */
	private static final ProviderMessages messages = ProviderMessages
			.getInstance();

	/**
	 * Converter from IBMP Alignment Constants to BICS NodeAlignment Constants
	 */
	public static final ProviderMdHierarchyCapability convertToCapability(
			Alignment alignment) {
		if (alignment == Alignment.BOTTOM) {
			return ProviderMdHierarchyCapability.NODE_ALIGNMENT_BOTTOM;
		}

		if (alignment == Alignment.TOP) {
			return ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP;
		}

		// The message is looked up under the invalid node alignment key, with the rejected value
		// as its argument.
		throw new IllegalArgumentException(
				messages.getStringWithErrorCode(
						"ProviderHierarchy.invalidNodeAlignment",
						new Object[] { alignment })
		);
	}
}
