package com.torvevia.multidimensional.data.provider.queryview.synchronization.sorting;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvBreakHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;

/**
 * Utility class to determine whether or not a hierarchy sort should be broken upon execution of the query.  If the provider object hierarchy is 
 * IProviderQvBreakHierarchySupport, we test for a break-hierarchy result set access using the provider interface; otherwise we assume a result 
 * set access without a break-hierarchy.  
 *
 */
public class BreakHierarchyAccessSupport {
  
  /**
   * Determines if result set access has a break hierarchy sort
   * 
   * @param hierarchy The hierarchy from which to determine whether or not result set access has a break hierarchy.
   * @return True if result set access is a break hierarchy sort
   */
  public static boolean getBreakHierarchySortStatus(IProviderQvHierarchy hierarchy) {
	// Defaults to no break, so a hierarchy that lacks the optional break-hierarchy interface is
	// treated as sorting within the hierarchy.
	boolean breakHierarchies = false;
	// A null hierarchy fails the instanceof test and also yields false rather than throwing.
	if ( hierarchy instanceof IProviderQvBreakHierarchySupport ) {
	  breakHierarchies = ( (IProviderQvBreakHierarchySupport) hierarchy ).hasBreakHierarchyForResultSetAccess();
	}
	return breakHierarchies;
  }
}
