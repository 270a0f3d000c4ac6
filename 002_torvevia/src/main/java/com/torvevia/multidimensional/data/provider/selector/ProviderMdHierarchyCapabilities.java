/*
 * Supplies the fixed list of capabilities a metadata hierarchy reports.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;

import java.util.Arrays;
import java.util.List;

/**
 * Gives a list of supported capabilities.
 * <P>
 *
 */
public class ProviderMdHierarchyCapabilities {
   /**
    * As list.
    * <P>
    * @return list
    */
   public static List<ProviderMdHierarchyCapability> asList() {
      // A new fixed-size list on each call, holding one capability. Callers cannot add or remove
      // entries, and supports builds a fresh list every time.
      return Arrays.asList(new ProviderMdHierarchyCapability[] 
                           {
                               ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP, 
                           });                          
   }
}
