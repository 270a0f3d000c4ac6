/*
 * Models a measure group as the root node of a measure subtree in a structure hierarchy. At
 * construction it registers itself with the hierarchy's group node type. Measures are then
 * collected with addMeasure, and buildChildNodes passes them to the shared
 * ProviderStructureNodesManager together with this node's live child list, with this node as
 * parent one level deeper. sortChildNodes then orders the children and any nested display folders.
 * Equality and hashing depend on the name, which is the group name plus "_MG".
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvMeasureGroupNodeType;
import com.torvevia.multidimensional.data.provider.selector.MeasureNodeComparator;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderMeasureNodeTypeInfoObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ProviderMeasureGroupNode implements IProviderNode, IProviderStructureMember, IProviderStructureMemberDetails {

    private final IProviderInfoObject characteristicInfoObject;
    private IProviderHierarchy structureHierarchy = null;
    /**
     * Shared manager that turns the collected measures into child nodes when buildChildNodes runs.
     */
    private final ProviderStructureNodesManager nodeManager;
    private String measureGroupName = null;
    // the list of nodes to which this node serves as the parent
    private List<IProviderNode> myNodes = new ArrayList<>();
    // the list of measures held in the measure group
    private List<Measure> measures = new ArrayList<>();
    // the measure group's level index
    private int levelIndex = 0;

    /**
     * The fields are assigned before the node registers with the group node type, so the
     * registered node already has its name and level. If that type is neither known class, no
     * registration happens.
     */
    public ProviderMeasureGroupNode(IProviderInfoObject characteristic, IProviderHierarchy structureHierarchy,
                                    ProviderStructureNodesManager nodeManager, String measureGroupName, int levelIndex) {
        characteristicInfoObject = characteristic;
        this.structureHierarchy = structureHierarchy;
        this.nodeManager = nodeManager;
        this.measureGroupName = measureGroupName;
        this.levelIndex = levelIndex;

        final IProviderNodeType nodeType = structureHierarchy.getNodeType(ProviderMeasureNodeTypeInfoObject.MEASURE_GROUP_NODE_TYPE_NAME);

        if (nodeType instanceof ProviderQvMeasureGroupNodeType) {
            ((ProviderQvMeasureGroupNodeType) nodeType).addNode(this);
        } else if (nodeType instanceof ProviderMeasureNodeType) {
            ((ProviderMeasureNodeType) nodeType).addNode(this);
        }
    }

    public void buildChildNodes() {
        // Passes the measures collected so far and the mutable child list. The index is one deeper
        // than this group's, so for a group at level 0 the manager is asked for children at level
        // 1.
        nodeManager.processLocalMeasures(measures, myNodes, this, levelIndex + 1);
    }

    public void sortChildNodes() {
        // Only display-folder children are recursed into, since they are the only child type here
        // that holds its own children.
        Collections.sort(myNodes, new MeasureNodeComparator());

        for (IProviderNode node : myNodes) {
            if (node instanceof ProviderMeasureDisplayFolderNode) {
                ((ProviderMeasureDisplayFolderNode) node).sortChildNodes();
            }
        }
    }

    public void addMeasure(Measure measure) {
        // Duplicate measures, as judged by the list's equals-based contains check, are ignored, so
        // adding the same measure twice keeps one entry.
        if (!measures.contains(measure)) {
            measures.add(measure);
        }
    }

    @Override
    public List getChildren() {
        return Collections.unmodifiableList(myNodes);
    }

    @Override
    public List getChildren(int drillLevel) {
        // Only drill level 1 returns the direct children. Any other level returns null.
        if (drillLevel == 1) {
            return Collections.unmodifiableList(myNodes);
        }
        return null;
    }

    @Override
    public boolean hasParent() {
        // A group is always a root, so display-folder names under it start with this group's name.
        return false;
    }

    @Override
    public IProviderNode getParent() {
        return null;
    }

    @Override
    public IProviderLevel getLevel() {
        return structureHierarchy.getLevel(levelIndex);
    }

    @Override
    public IProviderNodeType getNodeType() {
        return structureHierarchy.getNodeType(ProviderMeasureNodeTypeInfoObject.MEASURE_GROUP_NODE_TYPE_NAME);
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public double getDouble() {
        return 0;
    }

    @Override
    public IProviderInfoObject getInfoObject() {
        // Returns the info object passed to the constructor.
        return characteristicInfoObject;
    }

    @Override
    public int getInt() {
        return 0;
    }

    @Override
    public long getTimeSpan() {
        return 0;
    }

    @Override
    public MemberType getType() {
        return MemberType.HIERARCHY_NODE;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public String getName() {
        // A group named "Sales" gets the name "Sales_MG". If the group name is null, the name
        // becomes "null_MG" through string concatenation, while getText() returns null.
        return getText() + "_MG";
    }

    @Override
    public String getText() {
        return measureGroupName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProviderMeasureGroupNode) {
            final ProviderMeasureGroupNode node = (ProviderMeasureGroupNode) obj;
            // Two groups are equal when their names are equal, which here means their group names
            // match.
            return getName().equals(node.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    @Override
    public String toString() {
        return getText();
    }

    /**
     * This method is only implemented to satisfy IProviderStructureMemberDetails.
     * Only the getType, getName, getText, getAlternativeName and hasAlternativeName methods are implemented.
     *
     * @return the key figure
     */
    @Override
    public IProviderMetaObject getKeyfigure() {
        // A new delegating object is built on each call, with null audit fields.
        return new IProviderMetaObject() {

            @Override
            public MetaObjectType getType() {
                return MetaObjectType.INFOOBJECT;
            }

            @Override
            public String getAlternativeName() {
                return ProviderMeasureGroupNode.this.getAlternativeName();
            }

            @Override
            public String getName() {
                return ProviderMeasureGroupNode.this.getName();
            }

            @Override
            public String getText() {
                return ProviderMeasureGroupNode.this.getText();
            }

            @Override
            public boolean hasAlternativeName() {
                return ProviderMeasureGroupNode.this.hasAlternativeName();
            }

            @Override
            public String getCreatedBy() {
                return null;
            }

            @Override
            public Date getCreatedOn() {
                return null;
            }

            @Override
            public String getUpdatedBy() {
                return null;
            }

            @Override
            public Date getUpdatedOn() {
                return null;
            }
        };
    }

    /**
     * This method is only implemented to satisfy IProviderStructureMemberDetails.
     * A null value is returned.
     *
     * @return null
     */
    @Override
    public IProviderSelection getSelection() {
        return null;
    }

    @Override
    public boolean hasKeyfigure() {
        // Paired with getKeyfigure(), which always returns a non-null object.
        return true;
    }

    @Override
    public boolean hasSelection() {
        // Paired with getSelection() returning null, so callers that check this flag should not
        // ask for a selection.
        return false;
    }
}
