/*
 * Carries an XLS export request across CORBA. The converting constructor copies the date-time,
 * export sub-type, the two boolean flags and the component list into transport fields, and
 * unmarshalFromCorba rebuilds a new XlsExportServiceRequest from them. Sub-types go through
 * XlsExportSubTypeEnumConverter and each component through ComponentDescriptor_impl, and component
 * order is kept by index in both directions.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.XlsExportServiceRequest;
import com.torvevia.multidimensional.services.transport.corba.exportservices.XlsExportSubTypeEnumConverter;

public class XlsExportDescriptor_impl extends XlsExportDescriptor
{
	private static final long serialVersionUID = 2479447403614528139L;

    public XlsExportDescriptor_impl ()
    {

    }

    public XlsExportDescriptor_impl (XlsExportServiceRequest exportDescr)
    {
        marshalToCorba (exportDescr);
    }

    public XlsExportServiceRequest unmarshalFromCorba ()
    {
        XlsExportServiceRequest xlsExportDescriptor = new XlsExportServiceRequest();
        xlsExportDescriptor.setDateTime (dateTime);
        xlsExportDescriptor.setExportSubType (XlsExportSubTypeEnumConverter.unmarshalFromCorba (exportSubType));
        xlsExportDescriptor.setRepeatOuterHeaderMembers (repeatOuterHeaderMembers);
        xlsExportDescriptor.setSplitKeyText (splitKeyText);

        // The components field must be non-null, and every element must be a
        // ComponentDescriptor_impl or the cast throws ClassCastException. An empty array gives an
        // empty core array.
        com.torvevia.multidimensional.services.ComponentDescriptor[] mdasComponents =
                new com.torvevia.multidimensional.services.ComponentDescriptor[components.length];

        for (int i=0; i < components.length; i++)
        {
            mdasComponents[i] = ((ComponentDescriptor_impl)components[i]).unmarshalFromCorba();
        }
        xlsExportDescriptor.setComponents (mdasComponents);

        return xlsExportDescriptor;
    }

    private void marshalToCorba (XlsExportServiceRequest exportDescr)
    {
        dateTime = exportDescr.getDateTime();
        exportSubType = XlsExportSubTypeEnumConverter.marshalToCorba (exportDescr.getExportSubType());
        repeatOuterHeaderMembers = exportDescr.isRepeatOuterHeaderMembers();
        splitKeyText = exportDescr.isSplitKeyText();

        // The request must supply a non-null component array. Each element is wrapped in its own
        // ComponentDescriptor_impl.
        com.torvevia.multidimensional.services.ComponentDescriptor[] mdasComponents = exportDescr.getComponents();
        components = new ComponentDescriptor[mdasComponents.length];

        for (int i=0; i < mdasComponents.length; i++)
        {
            components[i] = new ComponentDescriptor_impl(mdasComponents[i]);
        }
    }
}
