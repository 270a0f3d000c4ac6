/*
 * Fetches member specifications with one discover request per call, turning each response row into
 * one XmlaMemberSpecification in row order. Nothing is cached between calls, so asking for the
 * same members twice sends two requests.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverMembers;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMemberSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;

public class XmlaMemberSpecificationLoader extends XmlaSpecificationLoader
{
   /**
    * Private, so loaders are made only through getInstance, which returns a new one each time.
    */
   private XmlaMemberSpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   public static XmlaMemberSpecificationLoader getInstance(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      return new XmlaMemberSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   /**
    * Builds a new list per call; if the response has no rows the list comes back empty, never
    * null.
    */
   public List<XmlaMemberSpecification> getMembers(DiscoverRestrictions restrictions)
   {
      List<XmlaMemberSpecification> memberList = new ArrayList<XmlaMemberSpecification>();

      // The catalog name in the restrictions selects the data source; the restrictions themselves
      // are handed to the request unchanged by this code.
      DiscoverMembers request = new DiscoverMembers(getDataSource(restrictions.getCatalogName()), restrictions,
            getConnectionProperties(), getCustomSoapInfo());
      DiscoverDocument document = executeUncheckedDiscoverRequest(request);
      // The loop stops at the first null from nextRow(), reading each row once.
      Row nextRow = document.nextRow();
      while (null != nextRow)
      {
         // One specification per row; no row is skipped or merged.
         memberList.add(XmlaMemberSpecification.getInstance(nextRow));
         nextRow = document.nextRow();
      }
      return memberList;
   }

}
