package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.internal.LogUtil;

import org.apache.log4j.Logger;

/**
 * Various helpful methods related to member sets
 */
public class MemberSetHelper
{
  private static Logger logger = Logger.getLogger(MemberSetHelper.class);

  /**
   * Given a MemberSet, this method will determine if the expression contained
   * in the MemberSet is a valid MDX expression. Internally this method simply
   * executes the set expression as a query to determine if it is valid. If the
   * query fails to execute, the expression is not valid. Returns true if the
   * expression is valid.
   */
  public static boolean validateMemberSetExpression(OdaMemberSet set)
  {
    // Validity means the query runs: any exception, whatever its cause, is logged and reported as
    // false rather than thrown.
    boolean valid = true;
    try
    {
      set.query();
    }
    catch (Exception e)
    {
      logger.info(LogUtil.makeWarning("MemberSet expression validation query failed with error: " + e.getMessage()), e);
      valid = false; // returns false if an exception has been thrown
    }
    return valid;
  }
}
