/*
 * Asks an XMLA server which data sources it offers, needing neither restrictions nor a data
 * source. getDataSources builds a DiscoverDatasources request from the base loader's connection
 * properties and custom SOAP info and runs it through the checked discover path, passing on the
 * configuration, authentication and connection exceptions that path declares. It then wraps each
 * reply row in an XmlaDataSourceSpecification.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.request.DiscoverDatasources;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDataSourceSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for DiscoverDatasources.
 */
public class XmlaDataSourceSpecificationLoader extends XmlaSpecificationLoader {

    private XmlaDataSourceSpecificationLoader(SoapTransport transport,
                                              OdaConnectionSpecification cxnSpec, 
                                              CustomSoapInfo customSoapInfo) {
        // Neither a data source nor a column specification is given to the base loader, only the
        // transport, connection specification and custom SOAP info.
        super(null, transport, cxnSpec, null, customSoapInfo);
    }

    public static XmlaDataSourceSpecificationLoader getInstance(SoapTransport transport,
                                                                OdaConnectionSpecification cxnSpec,
                                                                CustomSoapInfo customSoapInfo) {
        return new XmlaDataSourceSpecificationLoader(transport, cxnSpec, customSoapInfo);
    }

    /**
     * @return A list of data source specifications presented by the xmla server.
     * @throws ConfigurationException
     * @throws AuthenticationException
     * @throws ConnectionException
     * @custom.postcondition result != null
     */
    public List<XmlaDataSourceSpecification> getDataSources()
        throws ConfigurationException, AuthenticationException, ConnectionException {

        List<XmlaDataSourceSpecification> dataSources = new ArrayList<>();

        DiscoverDatasources request = new DiscoverDatasources(getConnectionProperties(), getCustomSoapInfo());
        // Unlike the catalog, cube and dimension loaders, this method uses
        // executeCheckedDiscoverRequest, which lines up with the checked exceptions it declares.
        DiscoverDocument document = executeCheckedDiscoverRequest(request);

        // Every row becomes one specification, in reply order. A reply with no rows returns the
        // empty list created above, never null.
        Row nextRow = document.nextRow();
        while (nextRow != null) {
            dataSources.add(XmlaDataSourceSpecification.getInstance(nextRow));
            nextRow = document.nextRow();
        }

        return dataSources;
    }
}
