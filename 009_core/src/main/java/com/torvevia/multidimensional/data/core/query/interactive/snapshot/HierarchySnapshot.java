package com.torvevia.multidimensional.data.core.query.interactive.snapshot;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents a snapshot of a hierarchy.
 */
class HierarchySnapshot
{
    /**
     * The hierarchy
     */
    private OdaHierarchy hierarchy;

    /**
     * List of the member attributes for this hierarchy.
     */
    private final List<OdaMemberAttribute> memberAttributes;

    /**
     * Constructor
     * @param hierarchy the axis hierarchy
     * @param memberAttributes the member attributes, or null for none
     */
    public HierarchySnapshot(OdaAxisHierarchy hierarchy, List<OdaMemberAttribute> memberAttributes)
    {
        this.hierarchy = hierarchy.getHierarchy();
        // A null list is replaced by an empty one, so getMemberAttributes never returns null for
        // snapshots built here.
        if (memberAttributes == null)
            this.memberAttributes = new ArrayList<OdaMemberAttribute>();
        else
            this.memberAttributes = memberAttributes;
    }

    /**
     * Unlike the other constructor, this keeps whatever the set returns, so a null list is not
     * replaced here. The list is also held by reference, not copied.
     */
    public HierarchySnapshot(OdaMemberSet set)
    {
        this.hierarchy = set.getHierarchy();
        this.memberAttributes = set.getMemberAttributes();
    }

    /**
     * Retrieve the unique name of the hierarchy.
     * @return the unique name of the hierarchy.
     */
    public String getUniqueName()
    {
        // The name is read from the live hierarchy on each call rather than fixed at construction.
        return this.hierarchy.getUniqueName();
    }

    /**
     * Retrieve the metadata hierarchy.
     * @return the metadata hierarchy.
     */
    public OdaHierarchy getMetadataHierarchy()
    {
        return this.hierarchy;
    }

    /**
     * Retrieve the unique name of this hierarchy.
     * @return the unique name of this hierarchy.
     */
    public String getHierarchyUniqueName()
    {
        // This returns the same value as getUniqueName.
        return this.hierarchy.getUniqueName();
    }

    /**
     * Returns the list of MemberAttributes for this hierarchy.
     * @return the list of MemberAttributes for this hierarchy.
     */
    public List<OdaMemberAttribute> getMemberAttributes()
    {
        return this.memberAttributes;
    }
}
