/*
 * Carries one connection property's name, caption, choices, required flag and value, all fixed at
 * construction and returned unchanged by the getters.
 */
package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.ConnectionPropertyDescriptor;

public class ConnectionPropertyDescriptorImpl implements ConnectionPropertyDescriptor {
	private final String caption;
	/**
	 * May be null; getPropertyDescriptor in BaseOdaConnectionSpecification always passes null
	 * here.
	 */
	private final String[] choices;
	private final String name;
	private final boolean isRequired;
	private final String value;

	public ConnectionPropertyDescriptorImpl(String name, String caption, String[] choices, boolean isRequired, String value){
		super();
		this.caption = caption;
		this.name = name;
		this.choices = choices;
		this.isRequired = isRequired;
		this.value = value;
	}

	public String getCaption() {
		return this.caption;
	}

	public String[] getChoices() {
		return this.choices;
	}

	public String getName() {
		return this.name;
	}

	public boolean isRequired() {
		return this.isRequired;
	}

	public String getValue() {
		return this.value;
	}
}
