/*
 * Converts a custom group definition between the services form and this transport form, including
 * its list of components. Marshalling turns each services component into its matching _impl
 * transport class and stores them as an array. Unmarshalling turns each array element back through
 * that class's unmarshal method. Both directions handle exactly three component kinds, selection,
 * search and condition, and throw IllegalArgumentException for anything else.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CustomGroupDescriptor_impl extends CustomGroupDescriptor {
    private static final long serialVersionUID = 382410700949416655L;

    public CustomGroupDescriptor_impl() {
    }

    /**
     * @param mdasDescriptor
     */
    public CustomGroupDescriptor_impl(
            com.torvevia.multidimensional.services.CustomGroupDescriptor mdasDescriptor) {

        // The scalar fields are copied first; the components are converted and stored by
        // marshalComponents.
        caption = mdasDescriptor.getCaption();
        dimensionUniqueName = mdasDescriptor.getDimensionUniqueName();
        isShared = mdasDescriptor.isShared();
        marshalComponents(mdasDescriptor.getComponents());
    }

    /**
     * @param caption
     * @param dimensionUniqueName
     * @param isShared
     * @param components
     */
    public CustomGroupDescriptor_impl(String caption,
            String dimensionUniqueName, boolean isShared,
            CustomGroupComponent[] components) {
        super();
        this.caption = caption;
        this.dimensionUniqueName = dimensionUniqueName;
        this.isShared = isShared;
        // The array reference is stored as given, and unmarshalComponents later accepts only
        // elements that are the _impl component classes.
        this.components = components;
    }

    public String getCaption() {
        return caption;
    }

    public String getDimensionUniqueName() {
        return dimensionUniqueName;
    }

    public boolean isShared() {
        return isShared;
    }

    public CustomGroupComponent[] getComponents() {
        return components;
    }

    /**
     * Rebuilds the services descriptor from the same caption, dimension name and shared flag, and
     * a newly converted component list.
     */
    public com.torvevia.multidimensional.services.CustomGroupDescriptor unmarshalFromCorba() {
        return com.torvevia.multidimensional.services.CustomGroupDescriptor
                .getInstance(getCaption(), getDimensionUniqueName(),
                        isShared(), unmarshalComponents());
    }

    /**
     * Returns a new mutable ArrayList in list order when components are present, but an immutable
     * empty list when the array is null.
     */
    private List<com.torvevia.multidimensional.services.CustomGroupComponent> unmarshalComponents() {
        List<com.torvevia.multidimensional.services.CustomGroupComponent> mdasComponents = new ArrayList<com.torvevia.multidimensional.services.CustomGroupComponent>();

        if (components == null) {
            return Collections.emptyList();
        }
        for (int i = 0; i < components.length; i++) {

            // Each element is matched against the three transport _impl classes; a plain
            // superclass instance or a null element matches none and throws.
            if (components[i] instanceof CustomGroupSelectionComponent_impl) {
                CustomGroupSelectionComponent_impl selectionComponent = (CustomGroupSelectionComponent_impl) components[i];
                mdasComponents.add(selectionComponent.unmarshal());
            } else if (components[i] instanceof CustomGroupSearchComponent_impl) {
                CustomGroupSearchComponent_impl searchComponent = (CustomGroupSearchComponent_impl) components[i];
                mdasComponents.add(searchComponent.unmarshal());
            } else if (components[i] instanceof CustomGroupConditionComponent_impl) {
                CustomGroupConditionComponent_impl conditionComponent = (CustomGroupConditionComponent_impl) components[i];
                mdasComponents.add(conditionComponent.unmarshal());
            } else
                throw new IllegalArgumentException(
                        "Unexpected CORBA CustomGroupComponent. Cannot marshal.");
        }
        return mdasComponents;
    }

    /**
     * @param mdasComponents
     */
    private void marshalComponents(
            List<com.torvevia.multidimensional.services.CustomGroupComponent> mdasComponents) {

        // A null list leaves components unchanged, which stays null on a fresh instance, and
        // unmarshalComponents then returns an empty list.
        if (mdasComponents == null) {
            // no work to do.
            return;
        }

        // lets thunk over each and marshal them individually

        List<CustomGroupComponent> componentList = new LinkedList<CustomGroupComponent>();

        // Iterates in list order, so the array keeps the same component order as the services
        // list.
        for (Iterator<com.torvevia.multidimensional.services.CustomGroupComponent> it = mdasComponents
                .iterator(); it.hasNext();) {

            com.torvevia.multidimensional.services.CustomGroupComponent mdasComponent = it
                    .next();

            // Figure out which type of component we're dealing with.
            if (mdasComponent instanceof com.torvevia.multidimensional.services.CustomGroupSelectionComponent) {
                // Cast to correct class.
                com.torvevia.multidimensional.services.CustomGroupSelectionComponent mdasSelectionComponent = (com.torvevia.multidimensional.services.CustomGroupSelectionComponent) mdasComponent;
                CustomGroupSelectionComponent corbaSelectionComponent = new CustomGroupSelectionComponent_impl(
                        mdasSelectionComponent);
                componentList.add(corbaSelectionComponent);
            } else if (mdasComponent instanceof com.torvevia.multidimensional.services.CustomGroupSearchComponent) {
                // Cast to correct class.
                com.torvevia.multidimensional.services.CustomGroupSearchComponent mdasSearchComponent = (com.torvevia.multidimensional.services.CustomGroupSearchComponent) mdasComponent;
                CustomGroupSearchComponent corbaSearchComponent = new CustomGroupSearchComponent_impl(
                        mdasSearchComponent);
                componentList.add(corbaSearchComponent);
            } else if (mdasComponent instanceof com.torvevia.multidimensional.services.CustomGroupConditionComponent) {
                // Cast to correct class.
                com.torvevia.multidimensional.services.CustomGroupConditionComponent mdasConditionComponent = (com.torvevia.multidimensional.services.CustomGroupConditionComponent) mdasComponent;
                CustomGroupConditionComponent corbaConditionComponent = new CustomGroupConditionComponent_impl(
                        mdasConditionComponent);
                componentList.add(corbaConditionComponent);
            } else
                throw new IllegalArgumentException(
                        "Unexpected CORBA CustomGroupComponent. Cannot marshal.");

        }

        // now back it up.
        components = componentList
                .toArray(new CustomGroupComponent[componentList.size()]);

    }

}
