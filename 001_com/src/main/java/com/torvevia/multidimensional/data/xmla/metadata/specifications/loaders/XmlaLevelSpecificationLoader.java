/*
 * Loads level specifications by sending a discover-levels request through the base loader and
 * turning each response row into one XmlaLevelSpecification. When doAggressiveLoad() is true, the
 * dimension and hierarchy restrictions are blanked so one request covers the cube, and the result
 * is kept in levelCache with its catalog and cube names. Later calls for that catalog and cube are
 * served from the cache, and each level handed out is removed from it, so the cache drains; once
 * it is empty the next call sends a new request. The caller's restrictions are changed only during
 * the request.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications.loaders;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDataSource;
import com.torvevia.multidimensional.data.xmla.metadata.request.DiscoverLevels;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaLevelSpecification;
import com.torvevia.multidimensional.data.xmla.request.CustomSoapInfo;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.response.discover.DiscoverDocument;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.transport.SoapTransport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class XmlaLevelSpecificationLoader extends XmlaSpecificationLoader
{

   /**
    * Levels from the last aggressive load that have not yet been handed out; null until the first
    * aggressive load.
    */
   private List<XmlaLevelSpecification> levelCache;
   /** Catalog and cube the cached levels were loaded for. */
   private String cacheCatalogName;
   private String cacheCubeName;

   private XmlaLevelSpecificationLoader(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      super(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   public static XmlaLevelSpecificationLoader getInstance(XmlaDataSource datasource, SoapTransport transport,
         OdaConnectionSpecification cxnSpec, LoadColumnsSpecification columnSpec, CustomSoapInfo customSoapInfo)
   {
      return new XmlaLevelSpecificationLoader(datasource, transport, cxnSpec, columnSpec, customSoapInfo);
   }

   public List<XmlaLevelSpecification> getLevels(DiscoverRestrictions restrictions)
   {
      // Any non-null result, even an empty list, ends the call without a request.
      List<XmlaLevelSpecification> levelSpecs = getSpecificationsFromCache(restrictions);
      if (null != levelSpecs)
      {
         return levelSpecs;
      }

      XmlaDataSource datasource = getDataSource(restrictions.getCatalogName());
      // Saved because the aggressive branch blanks both names for the request and must put them
      // back afterwards.
      String dimensionUniqueName = restrictions.getDimensionUniqueName();
      String hierarchyUniqueName = restrictions.getHierarchyUniqueName();
      if (doAggressiveLoad())
      {
         restrictions.setDimensionUniqueName("");
         restrictions.setHierarchyUniqueName("");
      }

      DiscoverLevels request = new DiscoverLevels(datasource, restrictions, getConnectionProperties(),
            getCustomSoapInfo());
      DiscoverDocument document = executeUncheckedDiscoverRequest(request);

      if (doAggressiveLoad())
      {
         // A new list replaces the old cache outright, so levels left over from another catalog or
         // cube are dropped.
         levelCache = new ArrayList<XmlaLevelSpecification>();
         cacheCatalogName = restrictions.getCatalogName();
         cacheCubeName = restrictions.getCubeName();
         populateList(levelCache, document);
         // Restored before the lookup because matches filters on these names; left blank, every
         // cached level would match and the whole cache would be returned and emptied.
         restrictions.setDimensionUniqueName(dimensionUniqueName);
         restrictions.setHierarchyUniqueName(hierarchyUniqueName);
         // An empty response leaves the cache empty, for which the lookup gives null.
         levelSpecs = getSpecificationsFromCache(restrictions);
         // Example: five levels come back, two of them in hierarchy H; a call for H gets those
         // two, and three stay cached for later calls on the same cube.
         return null != levelSpecs ? levelSpecs : new ArrayList<XmlaLevelSpecification>();
      }
      else
      {
         levelSpecs = new ArrayList<XmlaLevelSpecification>();
         populateList(levelSpecs, document);
         return levelSpecs;
      }
   }

   /**
    * Null means no usable cache, so a request is needed; a cache loaded for another catalog or
    * cube is not usable. An empty list means the cache holds levels of this catalog and cube but
    * none matches, and no request is sent.
    */
   private List<XmlaLevelSpecification> getSpecificationsFromCache(DiscoverRestrictions restrictions)
   {
      if (null != levelCache && levelCache.size() != 0
            && Objects.equals(cacheCatalogName, restrictions.getCatalogName())
            && Objects.equals(cacheCubeName, restrictions.getCubeName()))
      {
         // Use this instead of one list to prevent ConcurrentModificationExceptions from
         // occurring
         List<XmlaLevelSpecification> matchingSpecs = new ArrayList<XmlaLevelSpecification>();
         for (XmlaLevelSpecification spec : levelCache)
         {
            if (matches(spec, restrictions))
            {
               matchingSpecs.add(spec);
            }
         }
         // Because matches are removed, asking again for the same hierarchy returns an empty list
         // from the cache rather than sending a request, as long as other levels remain cached.
         levelCache.removeAll(matchingSpecs);
         return matchingSpecs;
      }
      return null;
   }

   private boolean matches(XmlaLevelSpecification spec, DiscoverRestrictions restrictions)
   {
      // match the hierarchy if provided, otherwise the dimension if provided
      String hierUniqueName = restrictions.getHierarchyUniqueName();
      // A set hierarchy name wins, so the dimension is not checked then; an empty name means no
      // filter, and the names must be non-null since length() is called on them.
      if (hierUniqueName.length() > 0)
      {
         return spec.getHierarchyUniqueName().equals(hierUniqueName);
      }
      String dimUniqueName = restrictions.getDimensionUniqueName();
      if (dimUniqueName.length() > 0)
      {
         return spec.getDimensionUniqueName().equals(dimUniqueName);
      }
      // With both names empty every cached level matches.
      return true;
   }

   private static void populateList(List<XmlaLevelSpecification> specifications, DiscoverDocument document)
   {
      // One specification is added per row, in the order the rows are read, until nextRow()
      // returns null.
      Row nextRow = document.nextRow();
      while (null != nextRow)
      {
         specifications.add(XmlaLevelSpecification.getInstance(nextRow));
         nextRow = document.nextRow();
      }
   }

}
