package com.torvevia.multidimensional.data.xmla.metadata.memberdepths;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaHierarchyStructure;

/**
 * This class is responsible for creating correct member depth finder implementations based on the hierarchy structure
 * 
 */
public class MemberDepthFinderFactory {

  /**
   * Any structure other than FULLY_BALANCED, including null, gets the server-querying finder.
   */
  public static MemberDepthFinder makeMemberDepthFinder(XmlaHierarchyStructure structure,  OdaHierarchy hierarchy) {
    if (structure == XmlaHierarchyStructure.FULLY_BALANCED) {
      // The hierarchy is not passed on, since balanced depths come from the member's level alone.
      return FullyBalancedMemberDepthFinder.getInstance();
    } else {
      return IrregularMemberDepthFinder.getInstance(hierarchy);
    }
  }
}
