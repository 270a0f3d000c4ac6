/*
 * Fetches measure specifications by sending one discover request per call and building one
 * XmlaMeasureSpecification from each response row, in the order the rows are read. No results are
 * stored, so each call goes to the server.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverMeasures;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMeasureSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaMeasureSpecificationLoader extends XmlaSpecificationLoader
{
   /**
    * Private; getInstance creates a new loader on every call.
    */
   private XmlaMeasureSpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   public static XmlaMeasureSpecificationLoader getInstance(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      return new XmlaMeasureSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   /**
    * A fresh list is built on each call; a response with no rows yields an empty list, not null.
    */
   public List<XmlaMeasureSpecification> getMeasures(DiscoverRestrictions restrictions)
   {
      List<XmlaMeasureSpecification> measureSpecs = new ArrayList<XmlaMeasureSpecification>();

      // The data source is looked up by the catalog name in the restrictions, which this code
      // passes on unchanged.
      DiscoverMeasures request = new DiscoverMeasures(getDataSource(restrictions.getCatalogName()), restrictions,
            getConnectionProperties(), getCustomSoapInfo());
      DiscoverDocument document = executeUncheckedDiscoverRequest(request);
      // Rows are read until nextRow() returns null, calling it exactly once per row.
      Row nextRow = document.nextRow();
      while (null != nextRow)
      {
         // Each row maps to one specification, with no filtering here.
         measureSpecs.add(XmlaMeasureSpecification.getInstance(nextRow));
         nextRow = document.nextRow();
      }
      return measureSpecs;
   }
}
