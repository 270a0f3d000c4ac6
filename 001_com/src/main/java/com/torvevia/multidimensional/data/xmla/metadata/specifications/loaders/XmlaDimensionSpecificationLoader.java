/*
 * Retrieves the dimensions an XMLA server describes under the given discover restrictions and
 * wraps each reply row as an XmlaDimensionSpecification. getDimensions picks the data source by
 * the restrictions' catalog name and pairs it with the restrictions, connection properties and
 * custom SOAP info in a DiscoverDimensions request. It sends the request through the unchecked
 * discover path and drains every row.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverDimensions;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaDimensionSpecificationLoader extends XmlaSpecificationLoader {

    private XmlaDimensionSpecificationLoader(XmlaDataSource datasource,
                                             SoapTransport transport,
                                             OdaConnectionSpecification cxnSpec,
                                             LoadColumnsSpecification columnSpec, 
                                             CustomSoapInfo customSoapInfo) {
        super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    /**
     * Public factory for the private constructor; its five arguments are forwarded unchanged to
     * the base loader.
     */
    public static XmlaDimensionSpecificationLoader getInstance(XmlaDataSource datasource,
                                                               SoapTransport transport,
                                                               OdaConnectionSpecification cxnSpec,
                                                               LoadColumnsSpecification columnSpec, 
                                                               CustomSoapInfo customSoapInfo) {
        return new XmlaDimensionSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    /**
     * @param restrictions DiscoverRestrictions to apply to an xmla server request.  These restrictions are
     *                     *NOT* the same as dimensional restrictions to a MDX query.
     * @return A List of Xmla DimensionSpecifications with restrictions applied.
     * @custom.precondition restrictions != null
     */
    public List<XmlaDimensionSpecification> getDimensions(DiscoverRestrictions restrictions) {

        // Created before the request, so an empty reply returns an empty list rather than null.
        List<XmlaDimensionSpecification> dimSpecs = new ArrayList<>();

        // Calling getCatalogName makes restrictions mandatory: null throws NullPointerException
        // before anything is sent. The catalog name chooses the data source, the same way the cube
        // loader does.
        DiscoverDimensions request = new DiscoverDimensions(getDataSource(restrictions.getCatalogName()),
                                                            restrictions,
                                                            getConnectionProperties(),
                                                            getCustomSoapInfo());
        DiscoverDocument document = executeUncheckedDiscoverRequest(request);
        Row nextRow = document.nextRow();
        // The loop ends at the first null from nextRow; a reply of two rows gives a two-element
        // list in reply order.
        while (nextRow != null) {
            dimSpecs.add(XmlaDimensionSpecification.getInstance(nextRow));
            nextRow = document.nextRow();
        }

        return dimSpecs;
    }
}
