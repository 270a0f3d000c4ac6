/*
 * Translates a member type of the metadata layer into the BICS member type, using hasChildren only
 * to tell hierarchy nodes from plain members.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;

public class OdaToBICSMemberTypeConverter {

	public static MemberType convert(com.torvevia.multidimensional.data.metadata.MemberType odaType,
			boolean hasChildren) {
		switch(odaType) {
			case SERVER_PROVIDED:
				if (hasChildren) {
					return MemberType.HIERARCHY_NODE;
				} else {
					return MemberType.MEMBER;
				}
			case SERVER_CALCULATION:
				return MemberType.SERVER_BASED_FORMULA;
			case USER_CALCULATION:
				return MemberType.FORMULA;
			case SUB_TOTAL:
				return MemberType.RESULT;
			case SUB_TOTAL_VISIBLE:
				return MemberType.CONDITION_RESULT;
			case SUB_TOTAL_HIDDEN:
				return MemberType.CONDITION_OTHERS_RESULT;
			// Types not listed above are handled like SERVER_PROVIDED: HIERARCHY_NODE if the
			// member has children, otherwise MEMBER.
			default:
				if (hasChildren) {
					return MemberType.HIERARCHY_NODE;
				} else {
					return MemberType.MEMBER;
				}
		}
	}
}
