package com.torvevia.multidimensional.data.xmla.admin;

/**
 * The base class for implementations of the XmlaSoapHeaderBuilder interface that
 * modify header content in addition to the work done by an encased 'inner'
 * XmlaSoapHeaderBuilder implementation. This 'decorator' pattern implementation
 * satisfies the need to generate the header content incrementally, avoiding
 * concrete classes with a large number of possible combinations of options.
 * 
 * @see XmlaSoapHeaderBuilder
 * 
 * @exclude
 */
abstract class XmlaSoapHeaderBuilderDecorator implements XmlaSoapHeaderBuilder {

	/**
	 * May be null; subclasses must check before delegating.
	 */
	protected XmlaSoapHeaderBuilder decoratedInner; // the "inner" object that
													// this decorator wraps
													// around

	/**
	 * Constructor - stores the decorated builder.
	 * 
	 * @param decoratedBuilder
	 *            the builder being decorated, or null if there is none
	 */
	XmlaSoapHeaderBuilderDecorator(XmlaSoapHeaderBuilder decoratedBuilder) {

		// Set once here; the field is not final, so subclasses could change it.
		decoratedInner = decoratedBuilder;
	}

	/**
	 * Perform the functions of this builder in addition to any function
	 * performed in the 'inner' decorated builder. Checks for null of the inner
	 * object are recommended.
	 * 
	 * @param header
	 *            a wrapper for the SOAP element
	 */
	public abstract void buildHeader(final XmlaSoapElementWrapper header);

}
