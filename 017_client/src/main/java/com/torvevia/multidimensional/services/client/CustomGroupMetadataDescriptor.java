/*
 * Holds a custom group's caption, dimension name, shared flag and component list on the client,
 * and converts it to and from the CORBA transport descriptor. Instances come only from the two
 * static getInstance factories. One takes the values directly; the other unmarshals a
 * CustomGroupDescriptor_impl. marshalToCorba goes the other way, turning each client component
 * into a CORBA component through CustomGroupComponentFactory. Caption and shared flag can change
 * after construction, but the dimension name and the list reference cannot.
 */
package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.CustomGroupComponent;
import com.torvevia.multidimensional.services.client.corba.CustomGroupComponentFactory;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupConditionComponent_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupDescriptor;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupDescriptor_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupSearchComponent_impl;
import com.torvevia.multidimensional.services.transport.corba.CustomGroupSelectionComponent_impl;

import java.util.ArrayList;
import java.util.List;

public final class CustomGroupMetadataDescriptor {
    private String caption;
    private final String dimensionName;
    private boolean isShared;
    /**
     * The list is stored as passed, not copied, so later changes to it by the caller, or through
     * getComponents, show up in the next marshalToCorba call.
     */
    private final List<CustomGroupComponent> components;

    public static CustomGroupMetadataDescriptor getInstance(
	    final String caption, final String dimensionName,
	    final List<CustomGroupComponent> components, final boolean isShared) {
	return new CustomGroupMetadataDescriptor(caption, dimensionName,
		components, isShared);
    }

    public static CustomGroupMetadataDescriptor getInstance(
	    final CustomGroupDescriptor_impl descriptor) {
	// Transport components are converted first, so the new instance holds only client-side
	// component types.
	List<CustomGroupComponent> clientComponents = unmarshallComponents(descriptor
		.getComponents());
	return new CustomGroupMetadataDescriptor(descriptor.getCaption(),
		descriptor.getDimensionUniqueName(), clientComponents,
		descriptor.isShared());
    }

    /**
     * Private, so construction goes through getInstance.
     */
    private CustomGroupMetadataDescriptor(final String caption,
	    final String dimensionName,
	    final List<CustomGroupComponent> components, final boolean isShared) {
	this.caption = caption;
	this.dimensionName = dimensionName;
	this.isShared = isShared;
	this.components = components;
    }

    public void setCaption(final String caption) {
	this.caption = caption;
    }

    public String getCaption() {
	return caption;
    }

    public void setShared(final boolean isShared) {
	this.isShared = isShared;
    }

    public boolean isShared() {
	return this.isShared;
    }

    public String getDimensionName() {
	return this.dimensionName;
    }

    public List<CustomGroupComponent> getComponents() {
	return this.components;
    }

    public CustomGroupDescriptor marshalToCorba() {
	// The array is sized to the list and filled by position, so the CORBA components keep the
	// client list's order.
	com.torvevia.multidimensional.services.transport.corba.CustomGroupComponent[] corbaComponents = new com.torvevia.multidimensional.services.transport.corba.CustomGroupComponent[components
		.size()];
	int i = 0;
	for (final CustomGroupComponent componentToAdd : components) {
	    corbaComponents[i] = CustomGroupComponentFactory
		    .getCorbaComponent(componentToAdd);
	    i++;
	}
	return new CustomGroupDescriptor_impl(
		this.getCaption(), this.getDimensionName(), this.isShared(),
		corbaComponents);
    }

    /**
     * Recognizes only selection, search and condition CORBA components. Any other subtype, or one
     * whose unmarshal returns null, is skipped, so the result can be shorter than the input. For
     * example, three inputs whose second is an unrecognized subtype yield a two-element list. A
     * null array fails with NullPointerException at the length read.
     */
    private static List<CustomGroupComponent> unmarshallComponents(
	    final com.torvevia.multidimensional.services.transport.corba.CustomGroupComponent[] corbaComponents) {

	final List<CustomGroupComponent> components = new ArrayList<CustomGroupComponent>(
		corbaComponents.length);
	for (final com.torvevia.multidimensional.services.transport.corba.CustomGroupComponent corbaComponent : corbaComponents) {
	    Object o = null;
	    if (corbaComponent instanceof CustomGroupSelectionComponent_impl) {
		final CustomGroupSelectionComponent_impl corbaSelectionComponent = (CustomGroupSelectionComponent_impl) corbaComponent;
		o = corbaSelectionComponent.unmarshal();
	    } else if (corbaComponent instanceof CustomGroupSearchComponent_impl) {
		final CustomGroupSearchComponent_impl corbaSearchComponent = (CustomGroupSearchComponent_impl) corbaComponent;
		o = corbaSearchComponent.unmarshal();
	    } else if (corbaComponent instanceof CustomGroupConditionComponent_impl) {
		final CustomGroupConditionComponent_impl corbaConditionComponent = (CustomGroupConditionComponent_impl) corbaComponent;
		o = corbaConditionComponent.unmarshal();
	    }
	    // The raw List cast lets the Object from unmarshal be added without a compile-time check,
	    // so the element type rests on what each unmarshal returns.
	    if (o != null) {
		((List) components).add(o);
	    }
	}
	return components;
    }

}
