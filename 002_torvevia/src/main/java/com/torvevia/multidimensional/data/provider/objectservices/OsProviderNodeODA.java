/*
 * Forms the base of every node in the provider tree: it holds the connection and builds child
 * nodes from catalogs and cubes. getProviderChildren turns the requested node types into a folder
 * node per catalog and, when cubes are requested, a cube node per cube, then caches the result in
 * children. Subclasses change what is listed by overriding getCatalogs and getCubes, or replace
 * the listing outright.
 */
package com.torvevia.multidimensional.data.provider.objectservices;

import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderNode;

import java.util.ArrayList;
import java.util.List;

public abstract class OsProviderNodeODA extends OsProviderNode implements
		IOsProviderNode {

	protected final Connection connection;

	/**
	 * Holds the last listing. Subclasses may fill it in their constructor or on first use, and
	 * each base listing call overwrites it.
	 */
	protected IOsProviderNode[] children = null;

	/**
	 * Reported by getHierarchyType; children receive theirs from the parent's listing call.
	 */
	protected OsNodeType hierarchyType = null;

	public OsProviderNodeODA(IApplicationBase application, Connection connection) {
		super(application);
		this.connection = connection;
		this.hierarchyType = OsNodeType.UNKNOWN;
	}

	public IOsProviderNode[] getProviderChildren(OsNodeType[] nodeTypes) {
		// Passes a null display mode; the base listing never reads it.
		return this.getProviderChildren(nodeTypes, null);
	}

	public IOsProviderNode[] getProviderChildren(OsNodeType[] nodeTypes,
			OsMasterDisplayMode displayMode) {
		ArrayList<IOsProviderNode> childrenList = new ArrayList<IOsProviderNode>();
		OsNodeType theHierarchyType = null;

		// With no filter, both folders and cubes are listed and every child gets hierarchy type
		// UNKNOWN.
		if (nodeTypes == null || nodeTypes.length == 0) {
			theHierarchyType = OsNodeType.UNKNOWN;
			nodeTypes = new OsNodeType[] { OsNodeTypeLeaf.GENERIC_FOLDER,
					OsNodeTypeLeaf.EXTERNAL_CUBE };

		} else {
			// if leaf types not supported, then return empty
			if (!leafTypesSupported(nodeTypes)) {
				// Caches an empty array, replacing any earlier listing, when no requested type is
				// a folder or a cube.
				this.children = new IOsProviderNode[0];
				return children;
			}

			// The first requested type becomes the children's hierarchy type, e.g. {EXTERNAL_CUBE,
			// GENERIC_FOLDER} gives EXTERNAL_CUBE.
			theHierarchyType = nodeTypes[0];

		}

		// add folders
		for (Catalog currentCatalog : getCatalogs()) {
			// Folders are added whenever any supported type was requested, even if only
			// EXTERNAL_CUBE was asked for.
			childrenList.add(new OsProviderFolder(this.getApplicationBase(),
					connection, currentCatalog, theHierarchyType));

		}

		// add cube if required
		for (OsNodeType currentLeafType : nodeTypes) {
			if (currentLeafType == OsNodeTypeLeaf.EXTERNAL_CUBE) {

				for (Cube currentCube : getCubes()) {

					childrenList.add(new OsProviderExternalCube(this
							.getApplicationBase(), this.connection,
							currentCube, theHierarchyType));

				}

				// Stops after the first EXTERNAL_CUBE entry, so a repeated entry in nodeTypes does
				// not add the cubes twice.
				break;
			}
		}

		this.children = childrenList
				.toArray(new IOsProviderNode[0]);

		return children;
	}

	protected List<Catalog> getCatalogs() {
		return this.connection.getCatalogs();
	}

	protected List<Cube> getCubes() {
		return connection.getCubes();
	}

	private boolean leafTypesSupported(OsNodeType[] leafTypes) {
		for (OsNodeType currentLeafType : leafTypes) {
			// True as soon as any one entry is a folder or cube type, e.g. {other, EXTERNAL_CUBE}
			// passes.
			if (((Object) OsNodeTypeLeaf.GENERIC_FOLDER).equals(currentLeafType)
					|| ((Object) OsNodeTypeLeaf.EXTERNAL_CUBE).equals(currentLeafType)) {
				return true;
			}
		}
		return false;
	}

	public OsNodeType getHierarchyType() {
		return hierarchyType;
	}
}
