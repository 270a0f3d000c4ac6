/*
 * Orders measure tree nodes with measure group nodes first, then display folder nodes, then
 * structure members. Nodes of the same kind are compared by their text.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructureMember;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureDisplayFolderNode;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureGroupNode;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.io.Serializable;
import java.util.Comparator;

public class MeasureNodeComparator implements Comparator< IProviderNode >, Serializable {
	/**
	 * In Comparator terms, O1FIRST sorts o1 before o2 and O2FIRST sorts it after.
	 */
	private static final int O1FIRST = -1;
	private static final int O2FIRST = 1;

	/**
	 * Dispatches on the type of o1 only; each helper then decides by the type of o2.
	 */
	@Override
	public int compare(final IProviderNode o1, final IProviderNode o2) {

		if (o1 instanceof ProviderMeasureGroupNode) {

			return compare((ProviderMeasureGroupNode) o1, o2);
		}
		else if (o1 instanceof ProviderMeasureDisplayFolderNode) {

			return compare((ProviderMeasureDisplayFolderNode) o1, o2);
		}
		else {
			return compare(o1.getText(), o2);
		}
	}

	private int compare(final ProviderMeasureGroupNode o1, final IProviderNode o2) {

		if (o2 instanceof ProviderMeasureGroupNode) {
			return o1.getText().compareTo(o2.getText());
		}
		return O1FIRST;
	}

	private int compare(final ProviderMeasureDisplayFolderNode o1, final IProviderNode o2) {

		if (o2 instanceof ProviderMeasureDisplayFolderNode) {
			return o1.getText().compareTo(o2.getText());
		}
		else  if (o2 instanceof ProviderMeasureGroupNode) {
			return O2FIRST;
		}
		return O1FIRST;
	}

	/**
	 * Reached when o1 is neither a group nor a folder. For example, a structure member compared
	 * with a display folder returns 1, putting the folder first.
	 */
	private int compare(final String structureMemberText, final IProviderNode o2) {
		if (o2 instanceof ProviderStructureMember || o2 instanceof ProviderQvStructureMember) {
			return structureMemberText.compareTo(o2.getText());
		}
		return O2FIRST;
	}
}
