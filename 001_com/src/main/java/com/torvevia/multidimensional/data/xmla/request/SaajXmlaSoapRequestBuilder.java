/*
 * Builds an XMLA SOAP request with SAAJ and writes it to an output stream. Callers first fill
 * mutable fields through the setters, then call writeTo, which builds a fresh message on each
 * call. The body holds an Execute element when MDX is set, otherwise a Discover element when a
 * request type is set, and otherwise the build fails. Both kinds end with a shared
 * Properties/PropertyList block, filled from the custom SOAP info, the inherited data source, the
 * thread's viewing locale and selected keys of the request properties. Before writing, the message
 * can be logged with password values masked.
 */
package com.torvevia.multidimensional.data.xmla.request;

import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.mdxlog.MdxLogger;
import com.torvevia.multidimensional.data.internal.ProductLocales;
import com.torvevia.multidimensional.data.utils.LocaleMap;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapElementWrapper;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapHeaderBuilder;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.soaplog.SoapLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

/**
 * SAAJ-backed request builder created only through getInstance; one instance holds the state of
 * one request.
 */
public class SaajXmlaSoapRequestBuilder extends XmlaSoapRequestBuilder {

    private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    /**
     * Used both as the message's character set property and to decode the debug copy, so logged
     * text matches the bytes sent.
     */
    private static final String DEFAULT_CHARACTER_SET_ENDCODING = "utf-8";

    /**
     * Every element added to the body carries this prefix bound to the XMLA namespace URI below.
     */
    private static final String XMLA_NAMESPACE_PREFIX = "ns-xmla";
    private static final String XMLA_NAMESPACE_URI = "urn:schemas-microsoft-com:xml-analysis";

    /**
     * May stay null; a Discover build replaces it with an empty restriction set before reading it.
     */
    private DiscoverRestrictions restrictions;
    /**
     * Selects a Discover body only when mdx is null.
     */
    private DiscoverRequestType requestType;
    /**
     * When non-null this wins over requestType, so setting both yields an Execute request.
     */
    private String mdx;
    private String format;
    private String axisFormat;
    private String content;
    /**
     * Written into the request only when the request properties contain the MISSING_MEMBER_MODE
     * key; the value comes from the setter, not from that property.
     */
    private String missingMemberMode;

    /**
     * Read by key presence for APPLICATION_NAME, CALC_IN_SUBQUERIES and MISSING_MEMBER_MODE when
     * building the property list.
     */
    private Properties requestProperties;

    //
    // Create instances
    //
    private SaajXmlaSoapRequestBuilder(Properties requestProperties, CustomSoapInfo customSoapInfo) {
        // The custom SOAP info is kept by the base class and read later for the optional header
        // builder and CustomData.
        super(customSoapInfo);
        this.requestProperties = requestProperties;
    }

    public static SaajXmlaSoapRequestBuilder getInstance(Properties requestProperties, CustomSoapInfo customSoapInfo) {
        // Each call returns a new builder, so request state is never shared between callers.
        return new SaajXmlaSoapRequestBuilder(requestProperties, customSoapInfo);
    }

    // /////////////////////////////////////////////////////////////////////////
    // Sets up the builder with information needed to build a request
    //
    @Override
    public void setDiscoverRestrictions(DiscoverRestrictions restrictions) {
        // Null is accepted here; createSoapMessage substitutes a default only on the Discover
        // path.
        this.restrictions = restrictions;
    }

    @Override
    public void setDiscoverType(DiscoverRequestType requestType) {
        this.requestType = requestType;
    }

    @Override
    public void setExecuteMdx(String mdx) {
        this.mdx = mdx;
    }

    @Override
    public void setExecuteFormat(String format) {
        this.format = format;
    }

    @Override
    public void setExecuteAxisFormat(String axisFormat) {
        this.axisFormat = axisFormat;
    }

    @Override
    public void setExecuteContent(String content) {
        this.content = content;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Builds the request from the provided information
    //
    @Override
    public void writeTo(OutputStream ostream) throws IOException {
        // Built before the try block, so build failures reach the caller as RuntimeException or
        // IllegalStateException from createSoapMessage rather than through the catch below.
        SOAPMessage soapMessage = createSoapMessage();

        try {
            // set the encoding on the message
            soapMessage.setProperty(SOAPMessage.CHARACTER_SET_ENCODING, DEFAULT_CHARACTER_SET_ENDCODING);

            // log the messsage if needed
            if (SoapLogger.isSoapLogEnabled()) {
                // Serialises the message into a separate buffer only for the log; the real write
                // happens below.
                String soapMessageString = serialiseDebugSoapMessage(soapMessage);
                SoapLogger.logRequest(soapMessageString);
            }
            if (mdx != null) {
                // Only Execute requests have MDX to log; Discover requests skip this.
                MdxLogger.log(mdx);
            }
            // Write to the output stream
            soapMessage.writeTo(ostream);
        } catch (SOAPException e) {
            // Stays null if the second serialisation also fails, and the error text then carries
            // null.
            String soapMessageString = null;
            // print the message soap message to report the error
            try {
                // Failures here are swallowed so that the original SOAPException is the one
                // reported.
                soapMessageString = serialiseDebugSoapMessage(soapMessage);
            } catch (SOAPException e1) {
            } catch (IOException e1) {
            }
            // Only SOAPException is wrapped; an IOException from writing to the stream propagates
            // unchanged.
            throw new RuntimeException(messages.getStringWithErrorCode("SaajXmlaSoapRequestBuilder.failToSerialiseSoapMessage.error", new Object[] { soapMessageString }), e);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // Append content to the parts
    //
    private SOAPMessage createSoapMessage() {
        SOAPMessage soapMessage = null;
        try {
            // Each call yields a new message, so repeated writeTo calls rebuild the whole envelope
            // from the current fields.
            soapMessage = SaajSoapMessageFactory.getInstance().createMessage();

            // Create objects for the message parts
            SOAPPart soapPart = soapMessage.getSOAPPart();
            SOAPEnvelope soapEnvelope = soapPart.getEnvelope();
            // set the SOAP encoding style on the envelope
            soapEnvelope.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/"); //$NON-NLS-1$

            // Add the optional Header
            XmlaSoapHeaderBuilder optionalHeaderBuilder = getCustomSoapInfo().getXmlaSoapHeaderBuilder();
            // The SOAP header is filled only when the custom SOAP info supplies a header builder,
            // which receives the header wrapped for its own API.
            if (optionalHeaderBuilder != null) {
                SOAPHeader header = soapEnvelope.getHeader();
                optionalHeaderBuilder.buildHeader(XmlaSoapElementWrapper.getInstance(header));
            }

            // Create the <Body> elements of the XML document
            SOAPBody soapBody = soapMessage.getSOAPBody();

            // Precedence is mdx first, then requestType; with neither set no body can be built.
            if (mdx != null) {
                // add <Execute> element for MDX
                addExecuteSoapBodyContent(soapBody);
            } else if (requestType != null) {
                // add <Discover> elements for metadata calls
                if (this.restrictions == null) {
                    // Stores the default in the field, so later builds reuse the same empty
                    // restriction set.
                    this.restrictions = DiscoverRestrictions.getInstance(); // default to empty restriction
                }
                addDiscoverSoapBodyContent(soapBody);
            } else {
                // Reached when neither setExecuteMdx nor setDiscoverType gave a value.
                throw new IllegalStateException(messages.getStringWithErrorCode("SaajXmlaSoapRequestBuilder.noBodyContent.error", new Object[] {}));
            }

        } catch (SOAPException e) {
            // SAAJ construction errors become unchecked exceptions, since this method declares
            // none.
            throw new RuntimeException(messages.getStringWithErrorCode("SaajXmlaSoapRequestBuilder.failToCreateSoapMessage.error", new Object[] {}), e);
        }
        return soapMessage;
    }

    // /////////////////////////////////////////////////////////////////////////
    // add the <Execute> element in the SOAP body of the message for executing
    // MDX (queries)
    //
    private void addExecuteSoapBodyContent(SOAPBody soapBody) throws SOAPException {
        // Produces Execute > Command > Statement, followed by Execute > Properties > PropertyList.
        SOAPElement executeElement = soapBody.addChildElement("Execute", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        executeElement.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/"); //$NON-NLS-1$

        SOAPElement commandElement = executeElement.addChildElement("Command", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        SOAPElement statementElement = commandElement.addChildElement("Statement", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        statementElement.setValue(mdx);

        // Added after Command, so the Properties element follows it inside Execute; the returned
        // PropertyList receives the Execute-only settings below.
        SOAPElement propertListElement = addXmlaRequestPropertiesElement(executeElement);

        SOAPElement formatElement = propertListElement.addChildElement("Format", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        // Format, AxisFormat and Content are added on every Execute request, whatever values the
        // setters left.
        formatElement.setValue(format);

        SOAPElement axisFormatElement = propertListElement.addChildElement("AxisFormat", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        axisFormatElement.setValue(axisFormat);

        SOAPElement contentElement = propertListElement.addChildElement("Content", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        contentElement.setValue(content);
        // The gate is the request property key, while the value written is the one from
        // setMdxMissingMemberMode.
        if (this.requestProperties.containsKey("MISSING_MEMBER_MODE")) {
            SOAPElement missingMemberModeElement = propertListElement.addChildElement("MdxMissingMemberMode", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            missingMemberModeElement.setValue(this.missingMemberMode);
        }

    }

    // /////////////////////////////////////////////////////////////////////////
    // add the <Discover> element in the SOAP body of the message for metadata
    // Discover calls
    //
    private void addDiscoverSoapBodyContent(SOAPBody soapBody) throws SOAPException {
        SOAPElement discoverElement = soapBody.addChildElement("Discover", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        discoverElement.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/"); //$NON-NLS-1$
        // add <RequestType> element
        SOAPElement requestTypeElement = discoverElement.addChildElement("RequestType", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        // The request type's toString result is the text the server receives as the Discover type.
        requestTypeElement.setValue(requestType.toString());

        // add <Resrictions> element
        SOAPElement restrictionsElement = discoverElement.addChildElement("Restrictions", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        // add <RestrictionList> sub-element
        SOAPElement restrictionListElement = restrictionsElement.addChildElement("RestrictionList", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);

        // Each string restriction is emitted only when non-null and non-empty, always in this
        // fixed order; an empty restriction set yields an empty RestrictionList.
        String catalogName = restrictions.getCatalogName();
        if ((catalogName != null) && (catalogName.length() > 0)) {
            SOAPElement catalogRestrictionElement = restrictionListElement.addChildElement("CATALOG_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            catalogRestrictionElement.setValue(catalogName);
        }
        String cubeName = restrictions.getCubeName();
        if ((cubeName != null) && (cubeName.length() > 0)) {
            SOAPElement cubeRestrictionElement = restrictionListElement.addChildElement("CUBE_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            cubeRestrictionElement.setValue(cubeName);
        }
        String dimensionName = restrictions.getDimensionUniqueName();
        if ((dimensionName != null) && (dimensionName.length() > 0)) {
            SOAPElement dimensionRestrictionElement = restrictionListElement.addChildElement("DIMENSION_UNIQUE_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            dimensionRestrictionElement.setValue(dimensionName);
        }
        String hierarchyName = restrictions.getHierarchyUniqueName();
        if ((hierarchyName != null) && (hierarchyName.length() > 0)) {
            SOAPElement hierarchyRestrictionElement = restrictionListElement.addChildElement("HIERARCHY_UNIQUE_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            hierarchyRestrictionElement.setValue(hierarchyName);
        }
        String levelName = restrictions.getLevelUniqueName();
        if ((levelName != null) && (levelName.length() > 0)) {
            SOAPElement levelRestrictionElement = restrictionListElement.addChildElement("LEVEL_UNIQUE_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            levelRestrictionElement.setValue(levelName);
        }
        // Integer restrictions are only null-checked, so a level number of 0 still emits
        // LEVEL_NUMBER with text 0.
        Integer levelNumber = restrictions.getLevelNumber();
        if (levelNumber != null) {
            SOAPElement levelNumberRestrictionElement = restrictionListElement.addChildElement("LEVEL_NUMBER", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            levelNumberRestrictionElement.setValue(levelNumber.toString());
        }
        String memberName = restrictions.getMemberUniqueName();
        if ((memberName != null) && (memberName.length() > 0)) {
            SOAPElement memberRestrictionElement = restrictionListElement.addChildElement("MEMBER_UNIQUE_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            memberRestrictionElement.setValue(memberName);
        }
        Integer memberType = restrictions.getMemberType();
        if (memberType != null) {
            SOAPElement memberTypeRestrictionElement = restrictionListElement.addChildElement("MEMBER_TYPE", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            memberTypeRestrictionElement.setValue(memberType.toString());
        }
        String measureName = restrictions.getMeasureUniqueName();
        if ((measureName != null) && (measureName.length() > 0)) {
            SOAPElement measureRestrictionElement = restrictionListElement.addChildElement("MEASURE_UNIQUE_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            measureRestrictionElement.setValue(measureName);
        }
        String measureGroupName = restrictions.getMeasureGroupName();
        if ((measureGroupName != null) && (measureGroupName.length() > 0)) {
            SOAPElement measureGroupRestrictionElement = restrictionListElement.addChildElement("MEASUREGROUP_NAME", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            measureGroupRestrictionElement.setValue(measureGroupName);
        }

        // The returned PropertyList is not needed here because Discover adds no further
        // properties.
        addXmlaRequestPropertiesElement(discoverElement);
    }

    /**
     * Adds the xmla properties element used by both discover and Execute calls and returns the Property List sub-element
     * 
     * @param parentElement
     * @return The property list sub-element of this xmla request
     * @throws SOAPException
     */
    private SOAPElement addXmlaRequestPropertiesElement(SOAPElement parentElement) throws SOAPException {

        // add Properties element and PropertList sub-element
        SOAPElement propertiesElement = parentElement.addChildElement("Properties", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
        // Shared by Execute and Discover; the caller may append more children to the returned
        // element.
        SOAPElement propertListElement = propertiesElement.addChildElement("PropertyList", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);

        // add <CustomData> element
        String customData = getCustomSoapInfo().getCustomData();
        // Only null suppresses CustomData; an empty string still produces an empty element.
        if (customData != null) {
            SOAPElement customDataInfoElement = propertListElement.addChildElement("CustomData", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            customDataInfoElement.setValue(customData);
        }

        // Without a data source, DataSourceInfo, Catalog and LocaleIdentifier are all left out.
        if (getDataSource() != null) {
            // Add the <DatasourceInfo> element
            SOAPElement dataSourceInfoElement = propertListElement.addChildElement("DataSourceInfo", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            XmlaDataSource dataSource = getDataSource();
            String dataSourceInfo = dataSource.getDataSourceInfo();
            dataSourceInfoElement.setValue(dataSourceInfo);

            String activeCatalog = getDataSource().getActiveCatalog();
            // Catalog is added only for a non-empty active catalog.
            if (activeCatalog != null && activeCatalog.length() != 0) {
                // Add the <Catalog> element
                SOAPElement catalogElement = propertListElement.addChildElement("Catalog", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
                catalogElement.setValue(activeCatalog);
            }

            // add <LocaleIdentifier> element
            ProductLocales locales = LocaleManager.getInstance().getThreadProductLocales();
            // The viewing locale of the current thread is converted to a numeric LCID through
            // LocaleMap, so requests built on different threads can carry different locales.
            if (locales.getViewingLocale() != null) {
                SOAPElement localeElement = propertListElement.addChildElement("LocaleIdentifier", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
                localeElement.setValue(Integer.toString(LocaleMap.getLCIDFromLocale(locales.getViewingLocale())));
            }
        }
        // Add <SspropInitAppName>
        if (this.requestProperties.containsKey("APPLICATION_NAME")) {
            // Emitted when the APPLICATION_NAME key is present, with that property's value.
            SOAPElement customDataInfoElement = propertListElement.addChildElement("SspropInitAppName", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            customDataInfoElement.setValue(this.requestProperties.getProperty("APPLICATION_NAME"));
        }
        // add <DbpropMsmdSubQueries> element
        if (this.requestProperties.containsKey("CALC_IN_SUBQUERIES")) {
            // Emitted when the CALC_IN_SUBQUERIES key is present, copying its value as given.
            SOAPElement subqueriesElement = propertListElement.addChildElement("DbpropMsmdSubQueries", XMLA_NAMESPACE_PREFIX, XMLA_NAMESPACE_URI);
            subqueriesElement.setValue(this.requestProperties.getProperty("CALC_IN_SUBQUERIES"));
        }
        // For Execute this element receives Format, AxisFormat, Content and possibly
        // MdxMissingMemberMode.
        return propertListElement;
    }

    private String serialiseDebugSoapMessage(SOAPMessage soapMessage) throws SOAPException, IOException {
        String soapMessageString;
        // A null message yields a null string instead of failing, which the error path relies on.
        if (soapMessage != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            soapMessage.writeTo(baos);
            // The bytes are decoded with the charset set on the message, and the password text is
            // masked before the string is returned for logging.
            soapMessageString = new String(baos.toByteArray(), DEFAULT_CHARACTER_SET_ENDCODING);
            // Post processing the debug message to mask the <wsse:Password> value
            soapMessageString = soapMessageString.replaceAll("<wsse:Password>.*</wsse:Password>", "<wsse:Password>****</wsse:Password>"); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            soapMessageString = null;
        }
        return soapMessageString;
    }

	@Override
	public void setMdxMissingMemberMode(String missingMemberMode) {
        // Has effect only if the MISSING_MEMBER_MODE request property key is present when the
        // Execute body is built.
        this.missingMemberMode = missingMemberMode;
	}
}
