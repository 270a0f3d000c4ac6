package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverHierarchies;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaHierarchySpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class XmlaHierarchySpecificationLoader extends XmlaSpecificationLoader
{
   private List<XmlaHierarchySpecification> hierarchyCache;
   /** Catalog and cube the cached hierarchies were loaded for. */
   private String cacheCatalogName;
   private String cacheCubeName;

   private XmlaHierarchySpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   public static XmlaHierarchySpecificationLoader getInstance(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      return new XmlaHierarchySpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   /**
    * Served from the cache when cached hierarchies of the requested catalog and cube exist.
    * Otherwise one discover request is sent; with aggressive loading the dimension restriction is
    * cleared so every hierarchy of the catalog comes back at once.
    */
   public List<XmlaHierarchySpecification> getHierarchies(DiscoverRestrictions restrictions)
   {
      List<XmlaHierarchySpecification> hierarchySpecs = getSpecificationsFromCache(restrictions);
      if (null != hierarchySpecs)
      {
         return hierarchySpecs;
      }

      XmlaDataSource datasource = getDataSource(restrictions.getCatalogName());
      String dimensionUniqueName = restrictions.getDimensionUniqueName();
      if (doAggressiveLoad())
      {
         // The caller's restrictions object is changed in place here and restored further down, so
         // the caller sees the original dimension name on return.
         restrictions.setDimensionUniqueName("");
      }

      DiscoverHierarchies request = new DiscoverHierarchies(datasource, restrictions, getConnectionProperties(),
            getCustomSoapInfo());
      DiscoverDocument document = executeUncheckedDiscoverRequest(request);

      if (doAggressiveLoad())
      {
         hierarchyCache = new ArrayList<XmlaHierarchySpecification>();
         cacheCatalogName = restrictions.getCatalogName();
         cacheCubeName = restrictions.getCubeName();
         populateList(hierarchyCache, document);
         // The dimension name has to be restored before the cache lookup, or every cached
         // hierarchy would match the empty name and be handed out together.
         restrictions.setDimensionUniqueName(dimensionUniqueName);
         // The cache is filled before this lookup; matches are removed from it, so each hierarchy
         // is handed out only once. An empty response leaves the cache empty, for which the
         // lookup gives null.
         hierarchySpecs = getSpecificationsFromCache(restrictions);
         return null != hierarchySpecs ? hierarchySpecs : new ArrayList<XmlaHierarchySpecification>();
      }
      else
      {
         hierarchySpecs = new ArrayList<XmlaHierarchySpecification>();
         populateList(hierarchySpecs, document);
         return hierarchySpecs;
      }
   }

   /**
    * Returns null when the cache is null, empty or loaded for another catalog or cube, which
    * signals a new request. A non-empty cache of this catalog and cube with no matches returns an
    * empty list and sends no request.
    */
   private List<XmlaHierarchySpecification> getSpecificationsFromCache(DiscoverRestrictions restrictions)
   {
      if (hierarchyCache != null && hierarchyCache.size() != 0
            && Objects.equals(cacheCatalogName, restrictions.getCatalogName())
            && Objects.equals(cacheCubeName, restrictions.getCubeName()))
      {
         // Use this instead of one list to prevent ConcurrentModificationExceptions from
         // occurring
         List<XmlaHierarchySpecification> matchingSpecs = new ArrayList<XmlaHierarchySpecification>();
         for (XmlaHierarchySpecification spec : hierarchyCache)
         {
            if (matches(spec, restrictions))
            {
               matchingSpecs.add(spec);
            }
         }
         // Matched entries leave the cache, so a second request for the same dimension misses the
         // cache and is sent to the server again.
         hierarchyCache.removeAll(matchingSpecs);
         return matchingSpecs;
      }
      return null;
   }

   private boolean matches(XmlaHierarchySpecification spec, DiscoverRestrictions restrictions)
   {
      String dimUniqueName = restrictions.getDimensionUniqueName();
      // An empty dimension name matches every cached hierarchy. A null name throws here.
      if (dimUniqueName.length() > 0)
      {
         return spec.getDimensionUniqueName().equals(dimUniqueName);
      }
      else
      {
         return true;
      }
   }

   /**
    * Reads the document to its end; a null row marks the end. With no rows the list stays
    * unchanged.
    */
   private static void populateList(List<XmlaHierarchySpecification> specifications, DiscoverDocument document)
   {
      Row nextRow = document.nextRow();
      while (null != nextRow)
      {
         specifications.add(XmlaHierarchySpecification.getInstance(nextRow));
         nextRow = document.nextRow();
      }
   }
}
