/*
 * Presents a hierarchy member from the multidimensional data layer as a BICS provider node. It
 * answers navigation questions (children, parent, level, leaf status, member type) by delegating
 * to the member returned by getOdaMember. Children come from a member-set query for one level of
 * descendants, with user calculations filtered out. Each child member is then wrapped through the
 * shared memberFactory, using the same provider hierarchy and characteristic. If the query fails,
 * the error is logged and posted as a provider message, and the node reports no children.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.MemberSequence;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeChildrenCountEstimateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class ProviderNode extends ProviderInfoObjectMember implements
		IProviderNode, IProviderNodeChildrenCountEstimateSupport {

	private final static Logger			logger			= Logger
																.getLogger(ProviderNode.class);
	/**
	 * Provider-side hierarchy, passed to memberFactory for children and parent and used to resolve
	 * level objects.
	 */
	private final IProviderHierarchy	hierarchy;
	private final ProviderMemberFactory	memberFactory;

	protected ProviderNode(final IServiceBase service,
			final IProviderHierarchy hierarchy,
			final IProviderCharacteristic parentCharacteristic,
			final Member odaMember, final ProviderMemberFactory memberFactory) {
		super(service, parentCharacteristic, odaMember);
		this.hierarchy = hierarchy;
		this.memberFactory = memberFactory;
	}

	/**
	 * drillLevel is ignored, so the result is always one level of direct children.
	 */
	@Override
	public List getChildren(final int drillLevel) {
		return getChildren();
	}

	/**
	 * Runs the query only when the member reports children; otherwise, or after any of the three
	 * caught failures, it returns an immutable empty list.
	 */
	protected List<Member> getChildrenMemberList() {
		final Member odaMember = getOdaMember();
		if (odaMember.hasChildren()) {
			try {
				// This local is the member's data-layer hierarchy, not the provider hierarchy held
				// in the field it shadows.
				final Hierarchy hierarchy = odaMember.getHierarchy();
				final MemberSet memberset = hierarchy
						.createMemberSet(CreateSet.EMPTY);
				// A depth of 1 limits the set to immediate children of odaMember.
				memberset.addDescendants(odaMember, 1, false);
				final MemberSequence sequence = memberset
						.query(StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES)
						.getSequence();
				final MemberCursor cursor = sequence.getCursor();
				// The capacity is sized to the full sequence, but the filtered list can end up
				// shorter.
				final List<Member> childrenMemberList = new ArrayList<Member>(
						sequence.getMemberCount());
				while (cursor.next()) {
					// Each CursorMember is built from the cursor's current position, and
					// USER_CALCULATION members are skipped.
					final Member tmpmember = new CursorMember(hierarchy, cursor);
					if (cursor.getType() != MemberType.USER_CALCULATION) {
						childrenMemberList.add(tmpmember);
					}
				}
				return childrenMemberList;
			} catch (final DataAccessException e) {
				logger.error("Unable to retrieve children: " + e.getMessage(),
						e);
				ProviderMessage.postMessage(getService(),
						"ProviderNode.childrenRetrievalError", e.getMessage());
			} catch (final ServerException e) {
				logger.error(
						"MemberSet query failed while getting children with error: "
								+ e.getMessage(), e);
				ProviderMessage.postMessage(getService(),
						"ProviderNode.childrenRetrievalError", e.getMessage());
			} catch (final QueryTooLargeException e) {
				// The log adds the configured MAXIMUM_MEMBERSET_QUERY_SIZE property so the limit
				// that was exceeded is visible.
				logger.error(
						"MemberSet query failed while getting children with error: "
								+ e.getMessage()
								+ "\n ["
								+ "MAXIMUM_MEMBERSET_QUERY_SIZE"
								+ " : "
								+ StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES
										.getProperty("MAXIMUM_MEMBERSET_QUERY_SIZE")
								+ "]", e);
				ProviderMessage.postMessage(getService(),
						"ProviderNode.childrenRetrievalError", e.getMessage());
			}
		}
		return Collections.emptyList();
	}

	/**
	 * New provider objects are created on every call, and the returned list is unmodifiable.
	 */
	@Override
	public List getChildren() {
		final List<IProviderInfoObjectMember> children = new ArrayList<IProviderInfoObjectMember>();
		for (final Member member : getChildrenMemberList()) {
			// The cast assumes this member's info object is a characteristic.
			children.add(memberFactory.createMember(hierarchy,
					(IProviderCharacteristic) getInfoObject(), member));
		}
		return Collections.unmodifiableList(children);
	}

	@Override
	public IProviderLevel getLevel() {
		// Resolves the level by the member's level through the provider hierarchy.
		return hierarchy.getLevel(getOdaMember().getLevel());
	}

	@Override
	public IProviderNodeType getNodeType() {
		// The cast requires that the hierarchy's level objects also implement IProviderNodeType.
		return (IProviderNodeType) getLevel();
	}

	@Override
	public IProviderNode getParent() {
		final Member parentMember = getOdaMember().getParent();
		// Returns null for a root member; otherwise it wraps the parent the same way children are
		// wrapped.
		return parentMember != null ? (IProviderNode) memberFactory
				.createMember(hierarchy,
						(IProviderCharacteristic) getInfoObject(),
						parentMember) : null;
	}

	@Override
	public boolean hasParent() {
		return getOdaMember().getParent() != null;
	}

	@Override
	public boolean isLeaf() {
		return !getOdaMember().hasChildren();
	}

	/**
	 * Any member with children is HIERARCHY_NODE whatever its data-layer type; for example, a leaf
	 * SERVER_CALCULATION becomes SERVER_BASED_FORMULA and a plain leaf becomes MEMBER.
	 */
	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.MemberType getType() {
		if (isLeaf()) {
			switch (getOdaMember().getType()) {
			case USER_CALCULATION:
				return com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.FORMULA;
			case SERVER_CALCULATION:
				return com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.SERVER_BASED_FORMULA;
			default:
				return com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.MEMBER;
			}

		}
		return com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.HIERARCHY_NODE;
	}

	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}

	protected IProviderHierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * Takes the member's child count without running a query and without the user-calculation
	 * filter that getChildrenMemberList applies.
	 */
	@Override
	public int countChildrenEstimate() {
		return getOdaMember().getChildCount();
	}
}
