package com.torvevia.multidimensional.data.apiservices.query.membersets;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.result.MemberResultSet;

import java.util.Iterator;
import java.util.Set;

/**
 * Utility class to test a Member or a set of members belong to a MemberSet
 */
public class MemberSetContains {

  /**
   * Determine if the specified <tt>Member</tt> is already an item of this set.
   *
   * @param memberSet the MemberSet to test the existence into
   * @param member the Member to test
   * @return true if the Member belongs to the set; false otherwise
   * @throws ServerException if the query fails on the server
   */
  //
  // A Member M belongs to a MemberSet C if Count(INTERSECT({M}, C)) == 1
  //
  public static boolean contains(MemberSet memberSet, Member member)
      throws ServerException
  {
    if (memberSet == null)
      throw new IllegalArgumentException("The MemberSet is null");

    if (member == null)
      throw new IllegalArgumentException("The Member is null");

    Hierarchy hierarchy = memberSet.getHierarchy();
    // The check compares hierarchy unique names, not instances, so two Hierarchy objects with the
    // same unique name pass.
    if (!hierarchy.getUniqueName().equals(member.getHierarchy().getUniqueName())) {
      throw new IllegalArgumentException("The Member " +
                                         member.getUniqueName() +
                                         " is not from the same Hierarchy as the MemberSet " +
                                         hierarchy.getUniqueName());
    }

    // construct the temporary MemberSet, add the member
    MemberSet tmpSet = hierarchy.createMemberSet(CreateSet.EMPTY);
    // The one-member set intersected with memberSet yields one member if the member is in
    // memberSet and none otherwise.
    tmpSet.addMember(member);

    // intersect and execute
    tmpSet.intersect(memberSet);
    // The query runs on the server and may throw ServerException; the argument checks above fail
    // before any server call is made.
    MemberResultSet result = tmpSet.query();

    // the method knows the Member instances belong to the Hierarchy
    return (result.getCount() == 1);
  }

  /**
   * Determine if all members of the specified <tt>Member</tt> set are item of this set.
   *
   * @param memberSet the MemberSet to test the existence into
   * @param members the Member set to test
   * @return true if all the Members belong to the set; false otherwise
   * @throws ServerException if the query fails on the server
   */
  //
  // All members belong to the MemberSet C if the intersection of the members
  // with C has as many members as the given set.
  //
  public static boolean
      contains(MemberSet memberSet, Set<Member> members)
      throws ServerException
  {
    if (memberSet == null)
      throw new IllegalArgumentException("The MemberSet is null");

    if (members == null)
      throw new IllegalArgumentException("The set is null");

    Hierarchy hierarchy = memberSet.getHierarchy();
    MemberSet tmpSet = hierarchy.createMemberSet(CreateSet.EMPTY);
    // The hierarchy check runs before each add, so one foreign member throws before the query
    // runs, even if other members were already added.
    for (Iterator<Member> itr = members.iterator(); itr.hasNext();) {
      Member member = itr.next();
      if (!member.getHierarchy().getUniqueName().equals(hierarchy.getUniqueName())) {
        throw new IllegalArgumentException("The Member " +
                                           member.getUniqueName() +
                                           " is not from the same Hierarchy as the MemberSet " +
                                           hierarchy.getUniqueName());
      }
      tmpSet.addMember(member);
    }
    // Intersecting keeps only the given members that are in memberSet, so the count equals
    // members.size() only when every one is present.
    tmpSet.intersect(memberSet);
    MemberResultSet result = tmpSet.query();

    // the method knows the Member instances belong to the Hierarchy
    return (result.getCount() == members.size());
  }
}
