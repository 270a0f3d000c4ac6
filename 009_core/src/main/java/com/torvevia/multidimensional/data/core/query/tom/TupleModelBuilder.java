/*
 * Builds query-model tuple expressions, with two static methods that each start from an empty
 * tuple and append one member expression per list element, in list order.
 * createMemberTupleExpression refers to each member by its unique name, while createCurrentTuple
 * refers to the current member of each axis hierarchy's underlying hierarchy.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.tom.HierarchyBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.List;

public class TupleModelBuilder {
    private TupleModelBuilder() {
    }

    // Creates a tuple from a list of members.
    public static TupleExpression createMemberTupleExpression(List<OdaMember> memberList) {
        // An empty list yields the empty tuple unchanged.
        TupleExpression tupleExpression =
            TupleExpressionBuilder.buildEmptyTupleExpression();

        for (int i = 0; i < memberList.size(); i++) {
            OdaMember curMember = memberList.get(i);
            String curMemberUniqueName = curMember.getUniqueName();

            MemberExpression memberExpression =
                MemberExpressionBuilder.buildMemberExpression(curMemberUniqueName);

            // The tuple is reassigned with append's result, so each pass builds on the tuple
            // returned by the previous one.
            tupleExpression =
                TupleExpressionBuilder.append(tupleExpression,
                                              memberExpression);
        }

        return tupleExpression;
    }


    public static TupleExpression createCurrentTuple(List<OdaAxisHierarchy> axisHierarchyList) {
        TupleExpression tuple = TupleExpressionBuilder.buildEmptyTupleExpression();
        for (OdaAxisHierarchy curAxisHierarchy : axisHierarchyList) {
            // For two axis hierarchies this yields a two-element tuple of current-member
            // references, one per hierarchy, in list order.
            Hierarchy hier =
                HierarchyBuilder.buildHierarchy(curAxisHierarchy.getHierarchy().getUniqueName());
            tuple =
                TupleExpressionBuilder.append(tuple, MemberExpressionBuilder.buildCurrentMemberExpression(hier));
        }
        return tuple;
    }

}
