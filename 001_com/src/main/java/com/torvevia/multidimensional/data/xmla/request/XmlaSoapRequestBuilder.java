package com.torvevia.multidimensional.data.xmla.request;

import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base for request builders. It holds the custom SOAP info, which is fixed at construction, and
 * the data source, which can be changed later through setDataSource.
 */
public abstract class XmlaSoapRequestBuilder
{
    private final CustomSoapInfo customSoapInfo;

    protected XmlaSoapRequestBuilder(CustomSoapInfo customSoapInfo)
    {
        this.customSoapInfo = customSoapInfo;
    }

    /**
     * The datasource that it should use to connect with the server
     */
    private XmlaDataSource datasource;

    protected XmlaDataSource getDataSource()
    {
        return datasource;
    }

    public void setDataSource(XmlaDataSource datasource)
    {
        this.datasource = datasource;
    }

    protected CustomSoapInfo getCustomSoapInfo()
    {
        return customSoapInfo;
    }

    public abstract void setDiscoverType(DiscoverRequestType requestType);

    /**
     * Set the restrictions that are needed for the generated discover request
     * 
     * @param restrictions
     */
    public abstract void setDiscoverRestrictions(DiscoverRestrictions restrictions);

    /**
     * Set the MDX statement of the generated execute request
     * 
     * @param mdx
     */
    public abstract void setExecuteMdx(String mdx);

    public abstract void setExecuteFormat(String format);

    public abstract void setExecuteAxisFormat(String axisFormat);

    public abstract void setExecuteContent(String content);

    /**
     * Write the request to the given output stream
     */
    public abstract void writeTo(OutputStream ostream) throws IOException;

    /**
     * Supplies the value of the MdxMissingMemberMode element. That element is written only when
     * the request properties contain MISSING_MEMBER_MODE.
     */
    public abstract void setMdxMissingMemberMode(String mdxMissingMemberMode);
}
