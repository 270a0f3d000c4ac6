/*
 * Creates member objects for a hierarchy. makeMember resolves a unique name on the server into
 * exactly one XmlaMember, while makeVirtualMember hands its arguments to VirtualXmlaMember without
 * querying the server.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.metadata.proxies.VirtualXmlaMember;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMemberSpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.List;

import org.apache.log4j.Logger;

public class XmlaMemberFactory {

	private static final Logger logger = Logger
			.getLogger(XmlaMemberFactory.class);

	private static final XmlaCoreMessages messages = XmlaCoreMessages
			.getInstance();

	public static com.torvevia.multidimensional.data.xmla.metadata.XmlaMember makeMember(
			String uniqueName, XmlaHierarchy hierarchy, XmlaConnection connection) {
		logger.debug("XmlaMemberFactory.makeMember: " + uniqueName);
		// The hierarchy's restrictions are narrowed to the requested unique name so the connection
		// returns only members that match it.
		DiscoverRestrictions restrictions = hierarchy.getDiscoverRestrictions();
		restrictions.setMemberUniqueName(uniqueName);
		List<XmlaMemberSpecification> specs = connection.getMembers(restrictions);
		// No match is reported with the name and the hierarchy in the message, and more than one
		// match is also an error, so a member is only ever built from a single specification.
		if (specs.size() == 0) {
			throw new IllegalArgumentException(messages
					.getStringWithErrorCode(
                            "XmlaMemberFactory.memberNotfound.error",
                            uniqueName, hierarchy.getUniqueName()));
		}
		if (specs.size() > 1) {
			throw new RuntimeException(messages.getStringWithErrorCode(
					"XmlaMemberFactory.multipleMatches.error"));
		}
		return XmlaMember.getInstance(connection, hierarchy, specs.get(0));
	}

	public static VirtualXmlaMember makeVirtualMember(String uniqueName,
			int level, XmlaHierarchy hierarchy, XmlaConnection connection) {
		return VirtualXmlaMember.getInstance(uniqueName, level, hierarchy,
				connection);
	}

}
