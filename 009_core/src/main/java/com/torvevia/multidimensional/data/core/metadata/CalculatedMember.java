/*
 * Presents a user calculation as a hierarchy member. Name, caption, description and unique name
 * come from the OdaCalculation, and position comes from the owning OdaHierarchy. Only the parent's
 * unique name is stored, and getParent looks the parent up in the hierarchy on every call. Depth,
 * level and ancestors are all derived from that lookup. The member always reports itself as a
 * childless, non-default USER_CALCULATION with no properties or attributes.
 */
package com.torvevia.multidimensional.data.core.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.CreateSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This is a stub of a calculated member. It has knowledge of its parent and
 * its hierarchy, but no other knowledge. Most calls are answered from the
 * calculation or the hierarchy.
 */
public class CalculatedMember implements OdaMember {

	private Logger logger = Logger.getLogger(CalculatedMember.class);

	private static final OdaCoreMessages messages = OdaCoreMessages
			.getInstance();

	private OdaHierarchy hierarchy;
	private OdaCalculation calculation;

	private String parentUniqueName;

	public CalculatedMember(OdaHierarchy hier, OdaCalculation calc,
			String parentUniqueName) {
		hierarchy = hier;
		calculation = calc;
		this.parentUniqueName = parentUniqueName;
	}

	/**
	 * Starts from an empty member set of the hierarchy and fills it through addAncestors using
	 * this calculation's unique name, so the result depends on the hierarchy resolving that name.
	 */
	public OdaMemberSet getAncestors() {
		OdaMemberSet ancestors = hierarchy.createMemberSet(CreateSet.EMPTY);
		ancestors.addAncestors(getUniqueName(), -1, true);
		return ancestors;
	}

	public String getCaption() {
		return calculation.getCaption();
	}

	/**
	 * Recurses up through getParent, adding one per step; for example, a parent reporting depth 2
	 * makes this return 3.
	 */
	public int getDepth() {
		OdaMember parent = getParent();
		if (parent == null) {
			return 0;
		} else {
			return parent.getDepth() + 1;
		}
	}

	public String getDescription() {
		return calculation.getDescription();
	}

	public OdaHierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * Computed the same way as getDepth, but from the parent's level.
	 */
	public int getLevel() {
		OdaMember parent = getParent();
		if (parent == null) {
			return 0;
		} else {
			return parent.getLevel() + 1;
		}
	}

	public List<OdaMemberAttributeResult> queryMemberAttributes() {
		List<OdaMemberAttributeResult> empty = new ArrayList<OdaMemberAttributeResult>();
		return Collections.unmodifiableList(empty);
	}

	public String getName() {
		return calculation.getCaption();
	}
	
	public int getChildCount() {
		return 0;
	}

	/**
	 * parentUniqueName must be non-null; an empty string marks a top-level calculation.
	 */
	public OdaMember getParent() {
		if (parentUniqueName.length() == 0) {
			logger.debug("Calculation [" + calculation.getUniqueName()
					+ "] has no parent");
			return null;
		} else {
			logger.debug("Calculation [" + calculation.getUniqueName()
					+ "] is a child of [" + parentUniqueName + "]");
			return hierarchy.getMember(parentUniqueName);
		}
	}

	public List<Property> getProperties() {
		return Collections.unmodifiableList(new ArrayList<Property>());
	}

	/**
	 * Always throws, because a calculated member carries no properties; the requested name fills
	 * the message argument.
	 */
	public Property getProperty(String propertyName) {
		throw new IllegalArgumentException(messages.getStringWithErrorCode(
				"CalculatedMember.noSuchProperty.error",
				new Object[] { propertyName }));
	}

	public MemberType getType() {
		return MemberType.USER_CALCULATION;
	}

	public String getUniqueName() {
		return calculation.getUniqueName();
	}

	public boolean hasChildren() {
		return false;
	}

	public boolean isDefault() {
		return false;
	}
}
