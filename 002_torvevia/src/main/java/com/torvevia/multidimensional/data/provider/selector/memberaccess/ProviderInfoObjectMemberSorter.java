/*
 * Sorts member lists in place by the chosen presentation. TEXT compares texts, KEY compares names
 * and DISPLAY_KEY compares alternative names. Any other presentation leaves the list unchanged and
 * is only logged. The comparators are stateless, and a new one is created for each sort.
 */
package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderInfoObjectMemberSorter {
	private final static Logger logger = Logger
			.getLogger(ProviderInfoObjectMemberSorter.class);

	private static class TextSorter implements
			Comparator<IProviderInfoObjectMember>, Serializable {

		@Override
		public int compare(IProviderInfoObjectMember o1,
				IProviderInfoObjectMember o2) {
			// Plain String order, which is case-sensitive. For example, "Zeta" sorts before
			// "alpha" because 'Z' (90) has a lower code than 'a' (97).
			return o1.getText().compareTo(o2.getText());
		}
	}

	private static class NameSorter implements
			Comparator<IProviderInfoObjectMember>, Serializable {

		@Override
		public int compare(IProviderInfoObjectMember o1,
				IProviderInfoObjectMember o2) {
			// Alternative names are the sort key for the DISPLAY_KEY presentation.
			return o1.getAlternativeName().compareTo(o2.getAlternativeName());
		}
	}

	private static class KeySorter implements
			Comparator<IProviderInfoObjectMember>, Serializable {

		@Override
		public int compare(IProviderInfoObjectMember o1,
				IProviderInfoObjectMember o2) {
			return o1.getName().compareTo(o2.getName());
		}
	}

	/**
	 * 
	 * @param members
	 * @param presentation
	 */
	static public void sortMembersByPresentation(
			List<IProviderInfoObjectMember> members, Presentation presentation) {
		if (presentation == Presentation.TEXT) {
			// Collections.sort is stable, so members with equal keys keep their earlier order. The
			// list must be modifiable because it is sorted in place.
			Collections.<IProviderInfoObjectMember> sort(members,
					new TextSorter());
		} else if (presentation == Presentation.KEY) {
			Collections.<IProviderInfoObjectMember> sort(members,
					new KeySorter());
		} else if (presentation == Presentation.DISPLAY_KEY) {
			Collections.<IProviderInfoObjectMember> sort(members,
					new NameSorter());
		} else {
			// Presentations other than TEXT, KEY and DISPLAY_KEY leave the list in its incoming
			// order. The message is built as a warning but logged at info level.
			logger
					.info(LogUtil
							.makeWarning("MemberAccessSupport: Unable to sort members by requested presentation ("
									+ presentation + ") - not supported"));
		}
	}
}
