/*
 * Fetches measure group specifications with one discover request per call and makes one
 * XmlaMeasureGroupSpecification from each response row, in row order. No cache is kept, so
 * repeated calls with the same restrictions send repeated requests.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverMeasureGroups;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureGroupSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaMeasureGroupSpecificationLoader extends XmlaSpecificationLoader
{
   /**
    * Private, so getInstance is the only way to create a loader, and it returns a new one each
    * time.
    */
   private XmlaMeasureGroupSpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   public static XmlaMeasureGroupSpecificationLoader getInstance(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      return new XmlaMeasureGroupSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   /**
    * The result is a new list created on each call; with no rows it is empty rather than null.
    */
   public List<XmlaMeasureGroupSpecification> getMeasureGroups(DiscoverRestrictions restrictions)
   {
      List<XmlaMeasureGroupSpecification> measureGroupSpecs = new ArrayList<XmlaMeasureGroupSpecification>();

      // The catalog name picks the data source; the restrictions go to the request as given.
      DiscoverMeasureGroups request = new DiscoverMeasureGroups(getDataSource(restrictions.getCatalogName()),
            restrictions, getConnectionProperties(), getCustomSoapInfo());
      DiscoverDocument document = executeUncheckedDiscoverRequest(request);
      // The loop ends when nextRow() returns null, which also covers a response with no rows at
      // all.
      Row nextRow = document.nextRow();
      while (null != nextRow)
      {
         // One specification per row; rows are not filtered or deduplicated here.
         measureGroupSpecs.add(XmlaMeasureGroupSpecification.getInstance(nextRow));
         nextRow = document.nextRow();
      }
      return measureGroupSpecs;
   }
}
