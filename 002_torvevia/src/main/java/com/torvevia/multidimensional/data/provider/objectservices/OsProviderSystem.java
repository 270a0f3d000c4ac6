/*
 * Serves as the root of the provider tree, with one fixed child: an info-area node for the
 * connection's server. It replaces the inherited catalog-and-cube listing, declares folders and
 * external cubes as its supported types, and creates no view folders.
 */
package com.torvevia.multidimensional.data.provider.objectservices;

import com.torvevia.multidimensional.data.admin.Connection;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;

public class OsProviderSystem extends OsProviderNodeODA implements
		IOsProviderNodeSystem {

	/**
	 * One static array is shared by every instance and returned as is, so a caller writing into it
	 * changes it for all.
	 */
	private static final OsNodeTypeLeaf[] SUPPORTED_TYPES = new OsNodeTypeLeaf[] {
			OsNodeTypeLeaf.GENERIC_FOLDER, OsNodeTypeLeaf.EXTERNAL_CUBE };

	public OsProviderSystem(IApplicationBase application, Connection connection) {
		super(application, connection);
	}

	@Override
	public IOsProviderNode[] getProviderChildren(OsNodeType[] nodeTypes,
			OsMasterDisplayMode displayMode) {
		// The child is built on the first call and reused. Node types and display mode are
		// ignored, so every call returns the same one-element array.
		if (children == null) {
			IOsProviderNode server = new OsProviderInfoArea(this
					.getApplicationBase(), this.connection);
			this.children = new IOsProviderNode[] { server };
		}
		return children;
	}

	public OsNodeType getType() {
		return OsNodeTypeTopLevel.SYSTEM;
	}

	public OsNodeTypeLeaf[] getSupportedTypes() {
		return SUPPORTED_TYPES;
	}

	public IOsProviderNode createViewFolder(String key, OsNodeType nodeType) {
		return null;
	}

}
