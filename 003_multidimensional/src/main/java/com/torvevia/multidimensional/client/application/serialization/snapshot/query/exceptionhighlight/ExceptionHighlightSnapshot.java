/*
 * Collects one highlight definition: scalar settings, a list of structure member descriptors, a
 * query subset descriptor with a flag for whether it is specified, and lists of priority and rule
 * snapshots. The three lists and the descriptor are created once in the constructor and held in
 * final fields, so callers fill them through the getters rather than replacing them.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySubsetDescriptorSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.exceptionhighlight.ExceptionFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception highlight snapshot object.
 */
public class ExceptionHighlightSnapshot
{
	private boolean isEnabled;
	private String id;
	private String servicesId;
	private String caption;
	private ExceptionFormat exceptionFormat;

	private final List<MemberDescriptorSnapshot> structureMemberSnapshots;
	/**
	 * Defaults to false and is kept apart from the descriptor object, which exists from
	 * construction whether or not this flag is set.
	 */
	private boolean isQuerySubsetDescriptorSpecified;
	private final QuerySubsetDescriptorSnapshot querySubsetDescriptorSnapshot;

	private final List<ExceptionPrioritySnapshot> exceptionPrioritySnapshots;
	private final List<ExceptionRuleSnapshot> exceptionRuleSnapshots;

	/**
	 * Creates the empty lists and the descriptor up front, so the list getters never return null,
	 * even on a fresh instance.
	 */
	private ExceptionHighlightSnapshot()
	{
		this.structureMemberSnapshots = new ArrayList<MemberDescriptorSnapshot>();
		this.querySubsetDescriptorSnapshot = QuerySubsetDescriptorSnapshot.getInstance();
		this.exceptionPrioritySnapshots = new ArrayList<ExceptionPrioritySnapshot>();
		this.exceptionRuleSnapshots = new ArrayList<ExceptionRuleSnapshot>();
	}

	public static ExceptionHighlightSnapshot getInstance()
	{
		return new ExceptionHighlightSnapshot();
	}

	public void setEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
	}

	public boolean isEnabled()
	{
		return isEnabled;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public void setServicesId(String servicesId)
	{
		this.servicesId = servicesId;
	}

	public String getServicesId()
	{
		return servicesId;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setExceptionFormat(ExceptionFormat exceptionFormat)
	{
		this.exceptionFormat = exceptionFormat;
	}

	public ExceptionFormat getExceptionFormat()
	{
		return exceptionFormat;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing elements through it changes this
	 * snapshot directly.
	 */
	public List<MemberDescriptorSnapshot> getStructureMemberSnapshots()
	{
		return this.structureMemberSnapshots;
	}

	public void setQuerySubsetDescriptorSpecified(boolean isQuerySubsetDescriptorSpecified)
	{
		this.isQuerySubsetDescriptorSpecified = isQuerySubsetDescriptorSpecified;
	}

	public boolean isQuerySubsetDescriptorSpecified()
	{
		return isQuerySubsetDescriptorSpecified;
	}

	public QuerySubsetDescriptorSnapshot getQuerySubsetDescriptorSnapshot()
	{
		return this.querySubsetDescriptorSnapshot;
	}

	/**
	 * Returns the live list like the one above; priorities and rules are held in separate lists,
	 * and no link between them is enforced here.
	 */
	public List<ExceptionPrioritySnapshot> getExceptionPrioritySnapshots()
	{
		return this.exceptionPrioritySnapshots;
	}

	public List<ExceptionRuleSnapshot> getExceptionRuleSnapshots()
	{
		return this.exceptionRuleSnapshots;
	}
}
