package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.MemberSet;

/**
 *
 * Factory class for creating MemberSet instances for accessing ODA Members for
 * use in creating MemberSetBasedSelections. <br/>
 * The method for obtaining the full member set for a collection of members
 * differs from that of how it is done for a single Hierarchy.
 *
 */
public class ProviderHierarchyMemberSetBuilder
    implements
        ProviderInfoObjectMemberSetBuilder
{
    private final Hierarchy odaHierarchy;

    /**
     * Instances are obtained only through getInstance.
     */
    private ProviderHierarchyMemberSetBuilder( final Hierarchy hierarchy )
    {
        odaHierarchy = hierarchy;
    }

    /**
     * Get an instance of ProviderHierarchyMemberSetBuilder for the given hierarchy.
     *
     * @param hierarchy the ODA hierarchy whose member sets are built
     * @return {@link ProviderInfoObjectMemberSetBuilder} The Hierarchy MemberSet builder
     */
    public static ProviderHierarchyMemberSetBuilder getInstance( final Hierarchy hierarchy )
    {
        return new ProviderHierarchyMemberSetBuilder( hierarchy );
    }

    /**
     * A single hierarchy provides no base selectable MemberSet.
     *
     * @return always null
     */
    public MemberSet getBaseSelectableMemberSet()
    {
        // Callers must accept null here; only builders for other member collections supply a base
        // set.
        return null;
    }

    /**
     * Get the full {@link MemberSet} of this Hierarchy
     *
     * @return the full MemberSet
     */
    public MemberSet getFullMemberSet()
    {
        // A new MemberSet is requested from the hierarchy on each call.
        return odaHierarchy.createMemberSet( CreateSet.ALL );
    }

    /**
     * Get the empty {@link MemberSet} of this Hierarchy
     *
     * @return the empty MemberSet
     */
    public MemberSet getEmptyMemberSet()
    {
        return odaHierarchy.createMemberSet( CreateSet.EMPTY );
    }
}
