package com.torvevia.multidimensional.data.xmla.metadata.memberdepths;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;

/**
 * Finds a member's depth when the member's hierarchy is "fully balanced". In a fully balanced hierarchy, it is assumed that every member's depth is equal to
 * its level.
 */
public class FullyBalancedMemberDepthFinder extends MemberDepthFinder {

  /**
   * Private so instances come only from getInstance; the class holds no state.
   */
  private FullyBalancedMemberDepthFinder() {
  }

  public static FullyBalancedMemberDepthFinder getInstance() {
    return new FullyBalancedMemberDepthFinder();
  }

  @Override
  public int getDepth(OdaMember member) {
    // Takes the level as the depth with no server call, which holds only under the fully balanced
    // assumption.
    return member.getLevel();
  }

}
