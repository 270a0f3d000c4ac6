/*
 * Fetches measure group dimension specifications with one discover request per call and turns each
 * response row into one XmlaMeasureGroupDimensionSpecification. Nothing is cached, so the same
 * restrictions asked twice send two requests.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverMeasureGroupDimensions;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupDimensionSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaMeasureGroupDimensionsSpecificationLoader extends XmlaSpecificationLoader
{
   /**
    * Private, so instances come only from getInstance, which creates a new loader each time.
    */
   private XmlaMeasureGroupDimensionsSpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   public static XmlaMeasureGroupDimensionsSpecificationLoader getInstance(XmlaDataSource datasource,
         SoapTransport transport, OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec,
         CustomSoapInfo customSoapInfo)
   {
      return new XmlaMeasureGroupDimensionsSpecificationLoader(datasource, transport, cxnSpec, columnSpec,
            customSoapInfo);
   }

   /**
    * Sends a request on every call since no results are kept between calls; an empty response
    * gives an empty list, never null.
    */
   public List<XmlaMeasureGroupDimensionSpecification> getMeasureGroupDimesions(DiscoverRestrictions restrictions)
   {
      List<XmlaMeasureGroupDimensionSpecification> measureGroupDimSpecs = new ArrayList<XmlaMeasureGroupDimensionSpecification>();

      // The catalog name in the restrictions picks the data source, and this code passes the
      // restrictions to the request as given, without changing them.
      DiscoverMeasureGroupDimensions request = new DiscoverMeasureGroupDimensions(
            getDataSource(restrictions.getCatalogName()), restrictions, getConnectionProperties(), getCustomSoapInfo());
      DiscoverDocument document = executeUncheckedDiscoverRequest(request);
      // nextRow() is called once per row until it returns null, so the list keeps the order in
      // which rows are read.
      Row nextRow = document.nextRow();
      while (null != nextRow)
      {
         // Each row becomes its own specification; rows are not filtered or merged here.
         measureGroupDimSpecs.add(XmlaMeasureGroupDimensionSpecification.getInstance(nextRow));
         nextRow = document.nextRow();
      }
      return measureGroupDimSpecs;
   }
}
