/*
 * Transfers a component view specification over CORBA. The axis-inversion flag is the only state
 * carried in either direction.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ComponentViewSpec_impl extends ComponentViewSpec
{

    public ComponentViewSpec_impl()
    {
        super();
    }

    public ComponentViewSpec_impl(com.torvevia.multidimensional.services.viewspec.ComponentViewSpec viewSpec)
    {
        this.isAxisInversed = viewSpec.isAxisInversed();
    }

    public com.torvevia.multidimensional.services.viewspec.ComponentViewSpec getViewSpec()
    {
        com.torvevia.multidimensional.services.viewspec.ComponentViewSpec viewSpec = new com.torvevia.multidimensional.services.viewspec.ComponentViewSpec();
        viewSpec.setAxisInversed(this.isAxisInversed);
        return viewSpec;

    }

    /**
     * Builds a new core view spec on every call to produce the text.
     */
    public String toString()
    {
        return getViewSpec().toString(0);
    }
}
