package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSetExpression;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.tom.AllMembersBuilder;
import com.torvevia.multidimensional.data.tom.HierarchyBuilder;
import com.torvevia.multidimensional.data.tom.LevelBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

/**
 * Used by clients to create member sets.
 */
public class MemberSetFactory
{
  private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
  /**
   * One empty-set tree is built once and shared by every empty member set.
   */
  private static final SetExpression EMPTY_SET_EXPRESSION = SetExpressionBuilder.buildEmptySet();

  /**
   * Create a member set based on the given create set state.
   */
  public static OdaMemberSet createMemberSet(CreateSet state, OdaConnection connection, OdaHierarchy hierarchy)
  {
    if (state == null)
    {
      throw new IllegalArgumentException(messages.getStringWithErrorCode("MemberSetFactory.nullStateArgument.error",
          new Object[0]));
    }

    OdaMemberSet memberSet;
    // Only ALL and EMPTY are handled; any other state, such as LEAF, throws
    // UnsupportedOperationException.
    if (state == CreateSet.ALL)
    {
      memberSet = createMemberSetForHierarchy(connection, hierarchy);
    }
    else if (state == CreateSet.EMPTY)
    {
      memberSet = createEmptyMemberSet(connection, hierarchy);
    }
    else
    {
      throw new UnsupportedOperationException("CreateSet.LEAF is not yet implemented");
    }
    return memberSet;
  }

  /**
   * Create an empty member set
   */
  public static OdaMemberSet createEmptyMemberSet(OdaConnection connection, OdaHierarchy hierarchy)
  {
    return createMemberSetFromExpression(connection, hierarchy, EMPTY_SET_EXPRESSION);
  }

  /**
   * Create a member set, containing all members in the given hierarchy
   */
  public static OdaMemberSet createMemberSetForHierarchy(OdaConnection connection, OdaHierarchy hierarchy)
  {
    SetExpression expr = AllMembersBuilder.buildAllMembers(HierarchyBuilder.buildHierarchy(hierarchy.getUniqueName()));
    return createMemberSetFromExpression(connection, hierarchy, expr);
  }

  /**
   * Create a member set containing all members in the given level
   */
  public static OdaMemberSet createMemberSetForLevel(OdaConnection connection, OdaLevel level)
  {
    // The level's index is passed along with its name when building the level reference.
    SetExpression expr = AllMembersBuilder.buildAllMembers(LevelBuilder.buildLevel(level.getUniqueName(), level
        .getIndex()));
    // The member set takes the level's hierarchy, so callers need not pass it separately.
    return createMemberSetFromExpression(connection, level.getHierarchy(), expr);
  }

  /**
   * Create a member set from the given expression.
   */
  public static OdaMemberSet createMemberSetFromExpression(OdaConnection connection, OdaHierarchy hierarchy,
      OdaSetExpression expression)
  {
    SetExpression expr = expression.getExpressionTree();

    return createMemberSetFromExpression(connection, hierarchy, expr);
  }

  /**
   * Create a member set from the given expression.
   */
  public static OdaMemberSet createMemberSetFromExpression(OdaConnection connection, OdaHierarchy hierarchy,
      SetExpression expression)
  {
    return MemberSetImpl.getInstance(connection, hierarchy, expression);
  }

  /**
   * Create a new member set from an existing member set, using its
   * connection, hierarchy and expression.
   */
  public static OdaMemberSet createMemberSet(OdaMemberSet copyFrom)
  {
    // The copy is built from the source's connection, hierarchy and expression, so it shares those
    // objects with it.
    return createMemberSetFromExpression(copyFrom.getConnection(), copyFrom.getHierarchy(), copyFrom.getExpression());
  }
}
