package com.torvevia.multidimensional.data.xmla.metadata.memberdepths;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;

/**
 * Abstract base class for classes which calculate a member's depth within its hierarchy
 */
public abstract class MemberDepthFinder {

  /**
   * Root status depends only on level 0, and every subclass uses this same test.
   */
  protected boolean isRoot(OdaMember member) {
    return member.getLevel() == 0;
  }

  /**
   * Returns the depth of <code>member</code> within its hierarchy. For root members (regardless of hierarchy type) this value is 0.
   * 
   * @param member the member whose depth you would like to know.
   * @return the depth of this member.
   */
  public abstract int getDepth(OdaMember member);

}
