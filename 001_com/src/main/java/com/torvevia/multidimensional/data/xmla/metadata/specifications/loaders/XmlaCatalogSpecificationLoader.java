/*
 * Fetches the catalogs an XMLA server offers and turns each row of the reply into an
 * XmlaCatalogSpecification. getCatalogs builds a DiscoverCatalogs request from the caller's
 * restrictions plus the connection properties and custom SOAP info obtained from the base loader.
 * It runs the request through the base class's unchecked discover path, then drains the reply row
 * by row in document order.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.admin.specifications.XmlaCatalogSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverCatalogs;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.LinkedList;
import java.util.List;

public class XmlaCatalogSpecificationLoader extends XmlaSpecificationLoader {

    private XmlaCatalogSpecificationLoader(XmlaDataSource datasource,
                                           SoapTransport transport,
                                           OdaConnectionSpecification cxnSpec,
                                           LoadColumnsSpecification columnSpec,
                                           CustomSoapInfo customSoapInfo) {
        super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    /**
     * Public factory for the private constructor; all five arguments go unchanged to the base
     * loader's constructor.
     */
    public static XmlaCatalogSpecificationLoader getInstance(XmlaDataSource datasource,
                                                             SoapTransport transport,
                                                             OdaConnectionSpecification cxnSpec,
                                                             LoadColumnsSpecification columnSpec,
                                                             CustomSoapInfo customSoapInfo) {
        return new XmlaCatalogSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    /**
     * @param restrictions Discover restrictions.  A DiscoverRestrictions object containing the
     *                     restrictions to be applied to the discover request sent to the xmla server.
     *                     These restrictions are *NOT* the same as hierarchical restrictions to apply to a MDX query.
     * @return A list of xmla catalogs presented as specifications (metadata).
     * @custom.precondition restrictions != null
     * @custom.postcondition result != null
     */
    public List<XmlaCatalogSpecification> getCatalogs(DiscoverRestrictions restrictions) {

        // Starts empty, so a reply with no rows yields an empty list rather than null, which meets
        // the non-null postcondition. This loader uses a LinkedList where the cube and dimension
        // loaders use ArrayList, and only appends are made to it.
        List<XmlaCatalogSpecification> catalogList = new LinkedList<>();

        // The data source is looked up with null instead of a catalog name, whereas the cube and
        // dimension loaders pass restrictions.getCatalogName() here. restrictions itself is not
        // dereferenced in this method, only handed to the request.
        DiscoverCatalogs request = new DiscoverCatalogs(getDataSource(null),
                                                        restrictions,
                                                        getConnectionProperties(),
                                                        getCustomSoapInfo());
        DiscoverDocument document = executeUncheckedDiscoverRequest(request);
        Row nextRow = document.nextRow();
        // The loop stops at the first null from nextRow. With three rows it runs three times, and
        // the list holds three specifications in reply order.
        while (nextRow != null) {
            catalogList.add(XmlaCatalogSpecification.getInstance(nextRow));
            nextRow = document.nextRow();
        }
        return catalogList;
    }
}
