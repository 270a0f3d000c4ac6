/*
 * Lists the cubes an XMLA server reports for the given discover restrictions, wrapping each reply
 * row in an XmlaCubeSpecification. getCubes resolves the data source from the restrictions'
 * catalog name and builds a DiscoverCubes request with the base loader's connection properties and
 * custom SOAP info. It executes the request through the unchecked discover path and reads the
 * reply to its end.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverCubes;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaCubeSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaCubeSpecificationLoader extends XmlaSpecificationLoader {

    private XmlaCubeSpecificationLoader(XmlaDataSource datasource,
                                        SoapTransport transport,
                                        OdaConnectionSpecification cxnSpec,
                                        LoadColumnsSpecification columnSpec, 
                                        CustomSoapInfo customSoapInfo) {
        super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    /**
     * Only way to obtain a loader, as the constructor is private; the arguments pass straight to
     * the base loader.
     */
    public static XmlaCubeSpecificationLoader getInstance(XmlaDataSource datasource,
                                                          SoapTransport transport,
                                                          OdaConnectionSpecification cxnSpec,
                                                          LoadColumnsSpecification columnSpec, 
                                                          CustomSoapInfo customSoapInfo) {
        return new XmlaCubeSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    /**
     * @param restrictions DiscoverRestrictions to apply to the request sent to the xmla server.
     *                     These restrictions are *NOT* the same as hierarchical restrictions to apply to a MDX query.
     * @return A List of Xmla cube specifications that satisfy the restrictions.
     * @custom.precondition restrictions != null
     */
    public List<XmlaCubeSpecification> getCubes(DiscoverRestrictions restrictions) {

        List<XmlaCubeSpecification> cubeList = new ArrayList<>();

        // restrictions.getCatalogName() is called before any request is made, so null restrictions
        // throw NullPointerException here. The catalog name picks the data source used for this
        // request.
        DiscoverCubes request = new DiscoverCubes(getDataSource(restrictions.getCatalogName()),
                                                  restrictions,
                                                  getConnectionProperties(),
                                                  getCustomSoapInfo());
        DiscoverDocument document = executeUncheckedDiscoverRequest(request);
        Row nextRow = document.nextRow();
        // Rows are copied in reply order until nextRow gives null. An empty reply leaves the list
        // empty, and since the list was created up front the method never returns null.
        while (nextRow != null) {
            cubeList.add(XmlaCubeSpecification.getInstance(nextRow));
            nextRow = document.nextRow();
        }

        return cubeList;
    }
}
