/*
 * Abstract base for a saved component's state. Identity, caption, query, flags and size strings
 * are plain get and set pairs. Member aliases and display attribute selections are lists that the
 * constructor creates and callers fill in place.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public abstract class ComponentSnapshot {

	private String id;
	private String caption;
	/**
	 * Replaced whole by setQuery and null until it is set.
	 */
	private QuerySnapshot query;
	private final List<MemberAliasSnapshot> memberAliasSnapshots;
	private boolean isMasterComponent;
	private boolean isFocusedAnalysis;
	private boolean areAxesInverted;
	private String comments;
	/**
	 * Height and width are stored as the strings given, with no parsing or unit check.
	 */
	private String height;
	private String width;
	private String layoutableComponentType;
	private final List<DisplayAttributeSelectionSnapshot> displayAttributeSelectionSnapshots;

	/**
	 * Both lists start empty and are final, so every subclass instance has non-null lists; callers
	 * add to the returned lists rather than swapping them out.
	 */
	public ComponentSnapshot() {
		memberAliasSnapshots = new ArrayList<MemberAliasSnapshot>();
		displayAttributeSelectionSnapshots = new ArrayList<DisplayAttributeSelectionSnapshot>();
	}

	public void setId(final String id) {
		this.id = id;

	}

	public String getId() {
		return id;
	}

	public void setCaption(final String caption) {
		this.caption = caption;

	}

	public String getCaption() {
		return caption;

	}

	public void setQuery(final QuerySnapshot querySnapshot) {
		this.query = querySnapshot;

	}

	public QuerySnapshot getQuery() {
		return query;
	}
	
	public List<MemberAliasSnapshot> getMemberAliasSnapshots() {
		return memberAliasSnapshots;
	}
	public void setMasterComponent(final boolean isMasterComponent) {
		this.isMasterComponent = isMasterComponent;
	}

	public boolean isMasterComponent() {
		return isMasterComponent;
	}

	public void setFocusedAnalysis(final boolean isFocusedAnalysis) {
		this.isFocusedAnalysis = isFocusedAnalysis;
	}

	public boolean isFocusedAnalysis() {
		return isFocusedAnalysis;
	}

	/**
	 * The getter is named areAxesInverted while the setter is setAreAxesInverted; both use the
	 * same field, which defaults to false.
	 */
	public boolean areAxesInverted() {
		return areAxesInverted;
	}

	public void setAreAxesInverted(final boolean areAxesInverted) {
		this.areAxesInverted = areAxesInverted;
	}

	public void setComments(final String comments) {
		this.comments = comments;
	}

	public String getComments() {
		return comments;
	}

	public void setHeight(final String height) {
		this.height = height;
	}

	public String getHeight() {
		return height;
	}

	public void setWidth(final String width) {
		this.width = width;
	}

	public String getWidth() {
		return width;
	}

	public void setLayoutableComponentType(final String layoutableComponentType) {
		this.layoutableComponentType = layoutableComponentType;
	}

	public String getLayoutableComponentType() {
		return layoutableComponentType;
	}

	
	/**
	 * Returns the live list, so any additions made through it become part of this snapshot.
	 */
	public List<DisplayAttributeSelectionSnapshot> getDisplayAttributeSelectionSnapshots() {
		return displayAttributeSelectionSnapshots;
	}
}
