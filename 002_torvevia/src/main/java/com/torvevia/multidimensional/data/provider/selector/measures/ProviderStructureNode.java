/*
 * Abstract base for measure-hierarchy nodes that do not map one-to-one onto a provider member;
 * each node keeps a fixed provider level index, its parent node, and a structure node factory for
 * subclasses. The level is looked up in the hierarchy by that index. The node type is found by
 * scanning the hierarchy's node types for the one whose ODA level index equals the wrapped ODA
 * member's level. Equality, hashing and `toString` depend only on the node's name and text.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvStructureNodeType;
import com.torvevia.multidimensional.data.provider.selector.ProviderNode;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.List;

/**
 * Base class for "virtual" nodes of the measure hierarchy
 */
public abstract class ProviderStructureNode extends ProviderNode
{

/* Visible to subclasses */

    /**
     * Level index, as in the ProviderSelector hierarchy
     */
    protected final int levelIndex;

    /**
     * Member factory which creates members that can belong to other hierarchies of the parent characteristic
     */
    protected final ProviderSelectorStructureNodeFactory structureNodeFactory;

/* Private member variables */

    private final IProviderNode parent;

    /**
     * ProviderStructureNode constructor.
     *
     * @param service
     * @param parentCharacteristic parent characteristic
     * @param hierarchy
     * @param odaMember
     * @param index level index
     * @param parent
     * @param memberFactory
     */
    protected ProviderStructureNode( IServiceBase service,
                                     IProviderCharacteristic parentCharacteristic,
                                     IProviderHierarchy hierarchy,
                                     Member odaMember,
                                     int index,
                                     IProviderNode parent,
                                     ProviderMemberFactory memberFactory )
    {
        // The base constructor takes the hierarchy before the characteristic, the reverse of this
        // constructor's parameter order.
        super( service, hierarchy, parentCharacteristic, odaMember, memberFactory );

        this.levelIndex = index;
        this.parent = parent;
        // The factory is obtained from the service and parent characteristic, so every node under
        // the same characteristic asks for it with the same arguments.
        this.structureNodeFactory = ProviderSelectorStructureNodeFactory.getInstance( service, parentCharacteristic );
    }


//////////////////////////////////////////////////////////////////////////////////////
// hierarchy navigation
//////////////////////////////////////////////////////////////////////////////////////

    /**
     * @see IProviderNode#hasParent()
     */
    public boolean hasParent()
    {
        // Only a node built with a null parent reports itself as a root; nothing is looked up in
        // the hierarchy.
        return (parent != null);
    }


    /**
     * @see IProviderNode#getParent()
     */
    public IProviderNode getParent()
    {
        return parent;
    }


//////////////////////////////////////////////////////////////////////////////////////
// level and node type
//////////////////////////////////////////////////////////////////////////////////////

    /**
     * @see IProviderNode#getLevel()
     */
    public IProviderLevel getLevel()
    {
        // `levelIndex` is the position in the provider hierarchy, not the ODA member level that
        // `getNodeType` compares; for example, index 1 returns `getHierarchy().getLevel(1)`.
        return getHierarchy().getLevel( levelIndex );
    }


    /**
     * @see IProviderNode#getNodeType()
     */
    public IProviderNodeType getNodeType()
    {
        // find and return the node type for the node's member's level
        List nodeTypes = getHierarchy().getNodeTypes();
        // The list may hold query-view wrappers as well as plain structure node types, so each
        // entry is first unwrapped to its selector node type; entries of any other type are
        // skipped, and the first match ends the search.
        for( Object obj : nodeTypes )
        {
            if (obj instanceof ProviderQvStructureNodeType)
            {
                obj = ((ProviderQvStructureNodeType)obj).getSelectorNodeType();
            }
            if (obj instanceof ProviderStructureNodeType)
            {
                ProviderStructureNodeType nodeType = (ProviderStructureNodeType)obj;
                // Matching is by ODA level index: a member on ODA level 2 matches the node type
                // built for the ODA level whose `getIndex()` is 2.
                if( nodeType.getOdaLevelIndex() == getOdaMember().getLevel() )
                {
                    return nodeType;
                }
            }
        }

        // Reached when no node type has a matching ODA level, including when the hierarchy's node
        // type list is empty.
        return null;
    }


//////////////////////////////////////////////////////////////////////////////////////
// object
//////////////////////////////////////////////////////////////////////////////////////

    public boolean equals( Object obj )
    {
        if( obj instanceof ProviderStructureNode )
        {
            ProviderStructureNode node = (ProviderStructureNode)obj;
            // Only the names are compared, so two structure nodes of different subclasses, parents
            // or levels are equal whenever their names match.
            return getName().equals( node.getName() );
        }
        return false;
    }


    public int hashCode()
    {
        // Hash is on the name alone, matching `equals`, so nodes can serve as hash keys.
        return getName().hashCode();
    }


    public String toString()
    {
        // Returns the display text rather than the name that identifies the node in `equals`.
        return getText();
    }

}
