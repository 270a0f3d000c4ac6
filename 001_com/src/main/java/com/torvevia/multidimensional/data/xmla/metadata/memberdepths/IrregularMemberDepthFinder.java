/*
 * Computes a member's depth in a hierarchy that is not fully balanced by asking the server for the
 * member's ancestors and counting them. Instances come only from getInstance, and each is bound to
 * one hierarchy. Root members are answered from the inherited level check before any query is
 * built.
 */
package com.torvevia.multidimensional.data.xmla.metadata.memberdepths;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class is used to determine a member's depth within its hierarchy when the hierarchy is not "fully balanced".
 * The depth is found by querying the server for the member's ancestors.
 */
public class IrregularMemberDepthFinder extends MemberDepthFinder{

  private static final Logger logger = Logger.getLogger(IrregularMemberDepthFinder.class);
  private final OdaHierarchy hierarchy;
  
  private IrregularMemberDepthFinder(OdaHierarchy hierarchy){
    this.hierarchy = hierarchy;
  }
  
  public static IrregularMemberDepthFinder getInstance(OdaHierarchy hierarchy){
    return new IrregularMemberDepthFinder(hierarchy);
  }
  
  @Override
  public int getDepth(OdaMember member) {
    // A level-0 member returns 0 with no server call. Every other member costs one query per call,
    // since nothing is cached here.
    if (isRoot(member)){
      return 0;
    } else {
      OdaMemberSet set = hierarchy.createMemberSet(CreateSet.EMPTY);
      set.addAncestors(member.getUniqueName(), -1, true);
      Properties perfProps = new Properties();
      perfProps.put("MEMBERSET_CHUNK_MAX_SIZE", 1);
      try {
        // The depth is the size of the ancestor set, so a member whose ancestor query returns 3
        // members gets depth 3.
        return set.query(perfProps).getCount();
      } catch (QueryTooLargeException e) {
        logger.info(LogUtil.makeWarning("Caught a queryTooLargeException when determining the depth of a member. This should not be possible because we don't set the MAXIMUM_MEMEMBERSET_QUERY_SIZE property. Something has gone very wrong. Assuming depth of 0."));
        // Both checked exceptions are wrapped in RuntimeException, so callers of getDepth get an
        // unchecked failure instead of a depth.
        throw new RuntimeException(e);
      } catch (ServerException e) {
        throw new RuntimeException(e);
      }
    }
  }
  

}
