/*
 * Describes a discover request for the data sources an XMLA server exposes: it reports the
 * DISCOVER_DATASOURCES type, uses the restrictions from DiscoverRestrictions.getInstance() and
 * adds no property list.
 */
package com.torvevia.multidimensional.data.xmla.admin.request;

import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequest;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRequestType;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.Properties;

public class DiscoverDatasources extends DiscoverRequest
{

    // no catalog is passed: data sources are discovered globally
    public DiscoverDatasources(Properties requestProperties, CustomSoapInfo customSoapInfo)
    {
        super(null, DiscoverRestrictions.getInstance(), requestProperties, customSoapInfo);           
    }
    
    @Override
    public DiscoverRequestType getRequestType()
    {
        return DiscoverRequestType.DISCOVER_DATASOURCES;
    }

    /**
     * Always returns the empty string, so this request lists no properties of its own.
     */
    public String getPropertyList()
    {
        return "";
    }

}
