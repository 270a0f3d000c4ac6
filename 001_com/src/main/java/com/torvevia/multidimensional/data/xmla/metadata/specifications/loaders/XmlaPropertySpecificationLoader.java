/*
 * Reads the properties of an XMLA source in the same way as the other discover loaders, with one
 * difference: getProperties drops every returned row whose language is set to a value other than
 * -1. Callers therefore see only rows with no language or with language -1.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverProperties;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaPropertySpecificationLoader extends XmlaSpecificationLoader
{

    private XmlaPropertySpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
                                            OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec,
                                            CustomSoapInfo customSoapInfo)
    {
        super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    public static XmlaPropertySpecificationLoader getInstance(XmlaDataSource datasource, SoapTransport transport,
                                                              OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec,
                                                              CustomSoapInfo customSoapInfo)
    {
        return new XmlaPropertySpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    public List<XmlaPropertySpecification> getProperties(DiscoverRestrictions restrictions)
    {
        List<XmlaPropertySpecification> propertySpecs = new ArrayList<XmlaPropertySpecification>();

        // A non-null catalog name in the restrictions becomes the active catalog on the shared
        // data source before the DiscoverProperties request is built, and it remains set after
        // this call returns.
        DiscoverProperties request = new DiscoverProperties(getDataSource(restrictions.getCatalogName()), 
                                                                          restrictions, 
                                                                          getConnectionProperties(),
                                                                          getCustomSoapInfo());
        // Checked authentication and connection failures are rethrown unchecked before any row is
        // read.
        DiscoverDocument document = executeUncheckedDiscoverRequest(request);
        for (Row nextRow = document.nextRow(); null != nextRow; nextRow = document.nextRow()) {
            XmlaPropertySpecification propertySpec = XmlaPropertySpecification.getInstance(nextRow);
            // The null test must come first because getLanguage returns a boxed value, and
            // comparing a null one with -1 would unbox it and throw a NullPointerException. For
            // example, rows with language null, -1 and 7 give a list of the first two in document
            // order, and if every row is filtered out the result is an empty list.
            if (null == propertySpec.getLanguage() || -1 == propertySpec.getLanguage()) {
                propertySpecs.add(propertySpec);
            }
        }
        return propertySpecs;
    }

}
