/*
 * Wraps a chart export view spec for CORBA transport. Its only content is one nested
 * ChartViewSpec_impl, which is converted in the constructor and converted back in
 * unmarshalFromCorba().
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ChartExportViewSpec_impl extends ChartExportViewSpec
{
    
    public ChartExportViewSpec_impl()
    {
        super();
    }

    public ChartExportViewSpec_impl(com.torvevia.multidimensional.services.ChartExportViewSpec mdasViewSpec)
    {
        marshalToCorba(mdasViewSpec);
    }

    public com.torvevia.multidimensional.services.ChartExportViewSpec unmarshalFromCorba()
    {
        com.torvevia.multidimensional.services.ChartExportViewSpec mdasViewSpec = new com.torvevia.multidimensional.services.ChartExportViewSpec();

        // The nested spec is cast to ChartViewSpec_impl, so it must have been set through
        // marshalToCorba or otherwise hold that type.
        mdasViewSpec.setViewSpec(((ChartViewSpec_impl)this.viewSpec).getViewSpec());

        return mdasViewSpec;
    }

    private void marshalToCorba(com.torvevia.multidimensional.services.ChartExportViewSpec mdasViewSpec)
    {
        // The core spec's chart view spec is passed to the ChartViewSpec_impl constructor, which
        // reads from it directly and so needs it non-null.
        this.viewSpec        = new ChartViewSpec_impl(mdasViewSpec.getViewSpec());
    }

    private static final long serialVersionUID = 5734656667612065436L;

    public String toString()
    {
        // Builds a new core export spec on every call to produce the text.
        return unmarshalFromCorba().toString(0);
    }

}
