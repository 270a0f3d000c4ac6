/*
 * Gives one entry point for reading XMLA schema metadata. Construction builds one loader per
 * metadata kind, and all of them share the same data source, SOAP transport, connection
 * specification, custom SOAP information and column-loading strategy. Each get method passes its
 * restrictions straight to the matching loader and returns that loader's list unchanged. Nothing
 * is cached here, so every call goes back to a loader. For the loaders whose code is shown, each
 * call sends one discover request, and a catalog name in the restrictions becomes the active
 * catalog on the shared data source, where it stays set.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDriver;
import com.torvevia.multidimensional.data.xmla.admin.specifications.XmlaCatalogSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaCubeSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaHierarchySpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaLevelSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMemberSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaNamedSetSpecification;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecificationFactory;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.List;

/**
 * This class primarily serves as a facade for loading metadata for the Xmla data model from a specific data source. Each metadata load
 * method delegates to the matching specification loader.
 */

public class XmlaMetadataLoader
{
    /**
     * Every loader is created once in the constructor and reused for the life of this facade; the
     * fields are final, so none is ever replaced.
     */
    private final XmlaCatalogSpecificationLoader           catalogLoader;
    private final XmlaCubeSpecificationLoader              cubeLoader;
    private final XmlaDimensionSpecificationLoader         dimensionLoader;
    private final XmlaHierarchySpecificationLoader         hierarchyLoader;
    private final XmlaLevelSpecificationLoader             levelLoader;
    private final XmlaMemberSpecificationLoader            memberLoader;
    private final XmlaMeasureSpecificationLoader           measureLoader;
    private final XmlaMeasureGroupSpecificationLoader      measureGroupLoader;
    private final XmlaMeasureGroupDimensionsSpecificationLoader measureGroupDimensionsLoader;
    private final XmlaNamedSetSpecificationLoader          namedSetLoader;
    private final XmlaPropertySpecificationLoader          propertyLoader;

    private XmlaMetadataLoader(XmlaDriver driver, XmlaDataSource datasource, SoapTransport transport,
                               OdaConnectionSpecification cxnSpec, CustomSoapInfo customSoapInfo){
        // The column-loading strategy is chosen once from the connection properties, and this one
        // instance goes to all eleven loaders, so every discover response is built with the same
        // column strategy. A null cxnSpec fails here with a NullPointerException before any loader
        // exists.
        LoadColumnsSpecification columnSpec = LoadColumnsSpecificationFactory.getSchemaRowsetColumnLoadingStrategy(cxnSpec.getConnectionProperties());
        // All loaders receive the same datasource object. The named-set and property loaders store
        // this reference as given, so a catalog they activate through getDataSource stays set on
        // the object the other loaders were given.
        catalogLoader = XmlaCatalogSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        cubeLoader = XmlaCubeSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        dimensionLoader = XmlaDimensionSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        hierarchyLoader = XmlaHierarchySpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        levelLoader = XmlaLevelSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        memberLoader = XmlaMemberSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        measureLoader = XmlaMeasureSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        measureGroupLoader = XmlaMeasureGroupSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        measureGroupDimensionsLoader = XmlaMeasureGroupDimensionsSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        namedSetLoader = XmlaNamedSetSpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
        propertyLoader = XmlaPropertySpecificationLoader.getInstance(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
    }

    /**
     * Creates an XmlaMetadataLoader instance for the specified data source.
     *
     * @param driver the XMLA driver.
     * @param datasource the data source access properties.
     * @param transport The soap transport layer to be used with this object.
     * @param cxnSpec The connection parameters to be used with this data source.
     * @param customSoapInfo custom SOAP information passed on to the requests.
     * @return a new instance of XmlaMetadataLoader
     */

    public static XmlaMetadataLoader getInstance(XmlaDriver driver, XmlaDataSource datasource, SoapTransport transport,
                                                 OdaConnectionSpecification cxnSpec, CustomSoapInfo customSoapInfo){
        // A new facade, and with it a new set of loaders, is built on every call, so callers who
        // want to share loaders must keep the returned instance.
        return new XmlaMetadataLoader(driver, datasource, transport, cxnSpec, customSoapInfo);
    }

    /**
     * Each get method forwards its restrictions unchanged and returns the loader's list directly;
     * only a catalog name in the restrictions selects a catalog, since this facade sets none of
     * its own.
     */
    public List<XmlaCatalogSpecification>           getCatalogs(DiscoverRestrictions restrictions) {
        return catalogLoader.getCatalogs(restrictions);
    }
    public List<XmlaCubeSpecification>              getCubes(DiscoverRestrictions restrictions) {
        return cubeLoader.getCubes(restrictions);
    }
    public List<XmlaDimensionSpecification>         getDimensions(DiscoverRestrictions restrictions) {
        return dimensionLoader.getDimensions(restrictions);
    }
    public List<XmlaHierarchySpecification>         getHierarchies(DiscoverRestrictions restrictions) {
        return hierarchyLoader.getHierarchies(restrictions);
    }
    public List<XmlaLevelSpecification>             getLevels(DiscoverRestrictions restrictions) {
        return levelLoader.getLevels(restrictions);
    }
    public List<XmlaMemberSpecification>            getMembers(DiscoverRestrictions restrictions) {
        return memberLoader.getMembers(restrictions);
    }
    public List<XmlaMeasureSpecification>           getMeasures(DiscoverRestrictions restrictions) {
        return measureLoader.getMeasures(restrictions);
    }
    public List<XmlaMeasureGroupSpecification>      getMeasureGroups(DiscoverRestrictions restrictions) {
        return measureGroupLoader.getMeasureGroups(restrictions);
    }
    public List<XmlaMeasureGroupDimensionSpecification> getMeasureGroupDimensions(DiscoverRestrictions restrictions) {
        return measureGroupDimensionsLoader.getMeasureGroupDimesions(restrictions);
    }
    /**
     * The named-set and property loaders turn authentication and connection failures into
     * RuntimeAuthenticationException and RuntimeConnectionException. These calls declare no
     * checked exceptions but can still throw those unchecked ones.
     */
    public List<XmlaNamedSetSpecification>          getNamedSets(DiscoverRestrictions restrictions) {
        return namedSetLoader.getNamedSets(restrictions);
    }
    
    /**
     * Unlike the named-set list, the property list is filtered by its loader, which keeps only
     * rows whose language is absent or -1.
     */
    public List<XmlaPropertySpecification>          getProperties(DiscoverRestrictions restrictions) {
        return propertyLoader.getProperties(restrictions);
    }
}
