/*
 * Reads the named sets of an XMLA source. getNamedSets builds one DiscoverNamedSets request from
 * the restrictions and the state held by the base loader, sends it, and turns each returned row
 * into a named-set specification.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverNamedSets;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaNamedSetSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaNamedSetSpecificationLoader extends XmlaSpecificationLoader
{

    private XmlaNamedSetSpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
                                            OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec,
                                            CustomSoapInfo customSoapInfo){
        super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    public static XmlaNamedSetSpecificationLoader getInstance(XmlaDataSource datasource, SoapTransport transport,
                                                              OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec,
                                                              CustomSoapInfo customSoapInfo){
        // Each call returns a new loader, which holds only the state stored by the base class.
        return new XmlaNamedSetSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    public List<XmlaNamedSetSpecification> getNamedSets(DiscoverRestrictions restrictions)
    {
        List<XmlaNamedSetSpecification> namedSetSpecs = new ArrayList<XmlaNamedSetSpecification>();

        // getDataSource runs before the request is built, so a non-null catalog name in the
        // restrictions becomes the active catalog on the shared data source, and a null one keeps
        // whichever catalog was last set. Null restrictions fail here with a NullPointerException.
        DiscoverNamedSets request = new DiscoverNamedSets(getDataSource(restrictions.getCatalogName()),
                                                                        restrictions,
                                                                        getConnectionProperties(),
                                                                        getCustomSoapInfo());
        // Authentication and connection failures arrive as unchecked exceptions before any row is
        // read, so no partial list is returned.
        DiscoverDocument document = executeUncheckedDiscoverRequest(request);
        // nextRow returns null once the rows are used up, so specifications are added in document
        // order, and a response with no rows gives an empty list rather than null.
        for (Row nextRow = document.nextRow(); null != nextRow; nextRow = document.nextRow()) {
            namedSetSpecs.add(XmlaNamedSetSpecification.getInstance(nextRow));
        }
        return namedSetSpecs;
    }

}
