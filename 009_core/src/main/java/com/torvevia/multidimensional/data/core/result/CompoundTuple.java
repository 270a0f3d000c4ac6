/*
 * Joins an ordered list of tuples into one tuple whose member cursor walks the members of each
 * tuple in turn. getMemberCursor asks every tuple for its own cursor and hands the list to
 * CompoundTupleMemberCursor, which moves on to the next cursor when the current one runs out.
 */
package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Compound tuple implementation.<br>
 * <br>
 * <b>Lifecycle: </b>this tuple pertains to the lifecycle of the enclosing
 * dataset.<br>
 * <b>Thread safety: </b>immutable & stateless.<br>
 * 
 */
public class CompoundTuple implements OdaTuple {
	private final List<OdaTuple> tuples;

	public static CompoundTuple getInstance(final List<OdaTuple> tuples) {
		return new CompoundTuple(tuples);
	}

	//###############################################################################

	private CompoundTuple(final List<OdaTuple> tuples) {
		// The list is kept as passed in, so changes to it show in later cursors.
		this.tuples = tuples;
	}

	//###############################################################################

	public OdaMemberCursor getMemberCursor() {
		// Each call builds fresh cursors in list order; with tuples A and B, next() steps through
		// A's members and then B's. An empty list gives a cursor whose next() returns false.
		final List<OdaMemberCursor> cursors 
			= new ArrayList<OdaMemberCursor>(tuples.size());
		for (Iterator<OdaTuple> iter = tuples.iterator(); iter.hasNext();) {
			final OdaTuple tuple = iter.next();
			cursors.add(tuple.getMemberCursor());
		}
		return CompoundTupleMemberCursor.getInstance(cursors);
	}
	
}
