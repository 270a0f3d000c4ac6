/*
 * Stands in for a hierarchy member known only by its unique name, and forwards calls to the real
 * member once it has been found. Every accessor except getUniqueName, getHierarchy and isDefault
 * first calls realize. realize looks the member up through hierarchy.getMember and caches it in
 * realMember. Those three methods answer from the stored name and hierarchy, so they cause no
 * lookup.
 */
package com.torvevia.multidimensional.data.core.metadata.proxies;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.metadata.MemberType;

import java.util.List;

public class VirtualOdaMember implements OdaMember{

	private final String uniqueName;
	private final OdaHierarchy hierarchy;
	
	/**
	 * Null until realize succeeds; once the lookup returns a member, later calls reuse it instead
	 * of looking up again.
	 */
	private OdaMember realMember = null;

	private VirtualOdaMember(final String uniqueName, final OdaHierarchy hierarchy) {
		this.uniqueName = uniqueName;
		this.hierarchy = hierarchy;
	}
	
	public static VirtualOdaMember getInstance(final String uniqueName, final OdaHierarchy hierarchy){
		return new VirtualOdaMember( uniqueName, hierarchy);
	}
	
	public String getCaption() {
		realize();
		return realMember.getCaption();
	}

	public int getChildCount() {
		realize();
		return realMember.getChildCount();
	}
	
	public int getDepth() {
		realize();
		return realMember.getDepth();
	}

	public String getDescription() {
		realize();
		return realMember.getDescription();
	}

	public OdaHierarchy getHierarchy() {
		return this.hierarchy;
	}

	public int getLevel() {
		realize();
		return realMember.getLevel();
	}

	public String getName() {
		realize();
		return realMember.getName();
	}

	public OdaMember getParent() {
		realize();
		return realMember.getParent();
	}

	public List<Property> getProperties() {
		realize();
		return realMember.getProperties();
	}

	public Property getProperty(String propertyName) {
		realize();
		return realMember.getProperty(propertyName);
	}

	public MemberType getType() {
		realize();
		return realMember.getType();
	}

	public String getUniqueName() {
		return this.uniqueName;
	}

	public boolean hasChildren() {
		realize();
		return realMember.hasChildren();
	}

	/**
	 * Compares unique names against the hierarchy's default member, so the real member is not
	 * resolved here.
	 */
	public boolean isDefault() {
		OdaMember defaultMember = hierarchy.getDefaultMember();
		return this.uniqueName.equals(defaultMember.getUniqueName());
	}

	public List<OdaMemberAttributeResult> queryMemberAttributes() {
		realize();
		return realMember.queryMemberAttributes();
	}
	
	/**
	 * If getMember returns null, the field stays null and the lookup repeats on the next call. The
	 * forwarding call that follows realize then throws a NullPointerException.
	 */
	private void realize() {
		if (this.realMember == null) {
			this.realMember = this.hierarchy.getMember(this.uniqueName);
		}
	}
}
