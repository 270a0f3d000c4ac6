/*
 * Converts a page layout cell between the core model and CORBA, carrying the column span, the row
 * span and a nested component descriptor. Marshalling wraps the component in
 * ComponentDescriptor_impl, and unmarshalling depends on that by casting it back before rebuilding
 * the core cell.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class PageLayoutCellDescriptor_impl extends PageLayoutCellDescriptor {
	
	private static final long serialVersionUID = -374509816876523778L;

	/**
	 * no arg constructor
	 */
	public PageLayoutCellDescriptor_impl() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param descriptor instance of MDAS model PageLayoutCellDescriptor
	 */
	public PageLayoutCellDescriptor_impl(final com.torvevia.multidimensional.services.PageLayoutCellDescriptor descriptor) {
		super();
		marshalToCorba(descriptor);
	}
	
	public com.torvevia.multidimensional.services.PageLayoutCellDescriptor unmarshalFromCorba() {
		// The cast assumes the component field holds a ComponentDescriptor_impl, as marshalToCorba
		// stores; any other subtype raises ClassCastException.
		final ComponentDescriptor_impl corbaComponent = ((ComponentDescriptor_impl) component);
		final com.torvevia.multidimensional.services.ComponentDescriptor mdasComponent = corbaComponent.unmarshalFromCorba();
		return new com.torvevia.multidimensional.services.PageLayoutCellDescriptor(colSpan, rowSpan, mdasComponent);
	}

	/*
	 * Helper that extracts the data members from PageLayoutCellDescriptor object into this CORBA object
	 */
	private void marshalToCorba(final com.torvevia.multidimensional.services.PageLayoutCellDescriptor descriptor) {
		this.colSpan = descriptor.getColSpan();
		this.rowSpan = descriptor.getRowSpan();
		this.component = new ComponentDescriptor_impl(descriptor.getComponent());
	}
}
