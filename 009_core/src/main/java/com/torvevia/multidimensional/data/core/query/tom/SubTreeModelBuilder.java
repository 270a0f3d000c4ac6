/*
 * Builds one set expression from a given member set by uniting its descendants with its ancestors,
 * with the ancestor lookup scoped to the hierarchy the builder holds.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.tom.DescendantsBuilder;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.UnionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public class SubTreeModelBuilder {

    /**
     * Only its unique name is used, to scope the ancestor lookup; it is fixed per instance, so one
     * builder can serve repeated calls on the same hierarchy.
     */
    private final OdaHierarchy hierarchy;

    protected SubTreeModelBuilder( OdaHierarchy hierarchy ) {
        this.hierarchy = hierarchy;
    }

    public static SubTreeModelBuilder getInstance(OdaHierarchy hierarchy) {
        return new SubTreeModelBuilder(hierarchy);
    }

    /**
     * The descendants set is the union's first operand and the ancestors set its second.
     */
    public SetExpression buildSubTree(SetExpression members) {
    	// all descendants
    	SetExpression descendantsTree = DescendantsBuilder.buildAllDescendants(members);

    	// all ancestors
    	SetExpression ancestorsTree = MemberSetQueryModelBuilder.ancestorsMemberSet(members, hierarchy.getUniqueName(), -1, true);

        // union
        return UnionBuilder.buildUnion(descendantsTree, ancestorsTree);
    }
}
