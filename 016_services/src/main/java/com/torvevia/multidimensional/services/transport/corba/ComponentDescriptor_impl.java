/*
 * Converts a component descriptor for CORBA transport. It copies four scalar fields and converts
 * the attached view spec by its runtime type. Only crosstab export specs and chart export specs
 * are handled, so any other view spec type is dropped in both directions.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.viewspec.ViewSpecBase;

public class ComponentDescriptor_impl extends ComponentDescriptor
{
    public ComponentDescriptor_impl()
    {
        super();
    }

    public ComponentDescriptor_impl(com.torvevia.multidimensional.services.ComponentDescriptor componentDescriptor)
    {
        marshalToCorba(componentDescriptor);
    }

    /**
     * The view spec is restored only for the two known transport wrappers. For anything else,
     * including null, setAppCompViewSpec is not called on the new descriptor.
     */
    public com.torvevia.multidimensional.services.ComponentDescriptor unmarshalFromCorba()
    {
        com.torvevia.multidimensional.services.ComponentDescriptor descriptor = new com.torvevia.multidimensional.services.ComponentDescriptor();

        descriptor.setComponentName(componentName);
        descriptor.setComponentComments(componentComments);
        descriptor.setComponentRefreshDate(componentRefreshDate);
        descriptor.setQueryUniqueIdentifier(queryUniqueIdentifier);
        if(appCompViewSpec instanceof CrosstabExportViewSpec_impl)
        {
            descriptor.setAppCompViewSpec(((CrosstabExportViewSpec_impl)appCompViewSpec).unmarshalFromCorba());
        }
        else if(appCompViewSpec instanceof ChartExportViewSpec_impl)
        {
            descriptor.setAppCompViewSpec(((ChartExportViewSpec_impl)appCompViewSpec).unmarshalFromCorba());
        }

        return descriptor;
    }

    /**
     * The local appCompViewSpec shadows the field, which is why the assignments use this. A view
     * spec that is neither export type, or is null, leaves the field at its inherited value.
     */
    private void marshalToCorba(com.torvevia.multidimensional.services.ComponentDescriptor componentDescriptor)
    {
        componentName = componentDescriptor.getComponentName();
        componentComments = componentDescriptor.getComponentComments();
        componentRefreshDate = componentDescriptor.getComponentRefreshDate();
        queryUniqueIdentifier = componentDescriptor.getQueryUniqueIdentifier();

        ViewSpecBase appCompViewSpec = componentDescriptor.getAppCompViewSpec();
        if (appCompViewSpec instanceof com.torvevia.multidimensional.services.CrosstabExportViewSpec)
        {
            this.appCompViewSpec = new CrosstabExportViewSpec_impl((com.torvevia.multidimensional.services.CrosstabExportViewSpec)appCompViewSpec);
        }
        else if(appCompViewSpec instanceof com.torvevia.multidimensional.services.ChartExportViewSpec)
        {
            this.appCompViewSpec = new ChartExportViewSpec_impl((com.torvevia.multidimensional.services.ChartExportViewSpec)appCompViewSpec);
        }
    }


    private static final long serialVersionUID = -8175668200867038472L;
}
