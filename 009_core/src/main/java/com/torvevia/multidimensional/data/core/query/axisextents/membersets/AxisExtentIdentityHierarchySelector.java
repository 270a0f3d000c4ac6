package com.torvevia.multidimensional.data.core.query.axisextents.membersets;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;

/**
 * A simple implementation class of AxisExtentHierarchySelector.
 * 
 * For a set of members on a transient hierarchy the axis extent calculation
 * hierarchy of that transient hierarchy is used.
 * 
 * For a set of members on a Cube based hierarchy the input hierarchy is used.
 * 
 * 
 */
public class AxisExtentIdentityHierarchySelector implements AxisExtentHierarchySelector{

  public static AxisExtentIdentityHierarchySelector getInstance(){
    return Singleton.instance;
  }

  /*
   * Initialization on demand class idiom for singleton
   */
  private static class Singleton {
    /**
     * Holder class defers creation until getInstance is first called; class loading guarantees a
     * single instance across threads.
     */
    private static final AxisExtentIdentityHierarchySelector instance = new AxisExtentIdentityHierarchySelector();
  }

  /**
   * Counts against the member set's own hierarchy, except that a transient hierarchy is swapped
   * for its calculation hierarchy.
   */
  @Override
  public OdaHierarchy getCalculationHierarchy(OdaMemberSet memberSet){
    // It is not possible to get two sets on the same dimension,
    // therefore either the memberSet is measures dimension set or a non measures
    // dimension set

    OdaHierarchy hier = memberSet.getHierarchy();
    // A transient hierarchy is replaced because the count query needs the hierarchy it names for
    // extent calculation, not the transient one.
    if(hier instanceof OdaTransientHierarchy){
      hier = TransientHierarchyUtil.getAxisExtentCalculationHierarchy((OdaTransientHierarchy)hier);
    }
    return hier;
  }
}
