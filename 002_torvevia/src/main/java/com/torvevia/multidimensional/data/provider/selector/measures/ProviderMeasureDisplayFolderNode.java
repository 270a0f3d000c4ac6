/*
 * Models a measure display folder as a non-leaf node in a structure hierarchy of measures, where
 * folders can nest under a group node or under other folders. When it is built, the node registers
 * itself with the hierarchy's display-folder node type if that type is one of the two known
 * classes. Children come in through addNode and are kept sorted by MeasureNodeComparator, and
 * sortChildNodes re-sorts the whole folder subtree. The node's name is its path through its
 * parents plus a "_DF" suffix, and equality and hashing depend on that name. The same node also
 * acts as a structure member and as a key figure that has no selection.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.provider.queryview.measures.ProviderQvMeasureDisplayFolderNodeType;
import com.torvevia.multidimensional.data.provider.selector.MeasureNodeComparator;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderMeasureNodeTypeInfoObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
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

public class ProviderMeasureDisplayFolderNode implements IProviderNode, IProviderStructureMember, IProviderStructureMemberDetails {

    private final IProviderCharacteristic characteristic;
    private final IProviderHierarchy structureHierarchy;
    private final IProviderNode parent;
    private final String measureDisplayFolderName;
    /**
     * Holds this folder's child nodes, either measures or sub-folders. Only addNode changes the
     * list, and the list is kept in comparator order.
     */
    private final List<IProviderNode> myNodes = new ArrayList<>();
    /**
     * Index used to look up this node's level in structureHierarchy, so it must be a level index
     * that the hierarchy knows.
     */
    private final int levelIndex;

    /**
     * Get an instance of the structure member.
     *
     * @param structureHierarchy     the hierarchy object
     * @param characteristic         the characteristic
     * @param measureDisplayFolderName the name of the measure display folder node
     * @param levelIndex             the index of the level related to the node
     * @param parent                 the parent node
     * @return the structure member
     */
    public static ProviderMeasureDisplayFolderNode getInstance(IProviderHierarchy structureHierarchy,
                                                               IProviderCharacteristic characteristic,
                                                               String measureDisplayFolderName,
                                                               int levelIndex,
                                                               IProviderNode parent) {
        return new ProviderMeasureDisplayFolderNode(structureHierarchy, characteristic, measureDisplayFolderName, levelIndex, parent);
    }

    protected ProviderMeasureDisplayFolderNode(IProviderHierarchy structureHierarchy,
                                               IProviderCharacteristic characteristic,
                                               String measureDisplayFolderName,
                                               int levelIndex,
                                               IProviderNode parent) {
        this.structureHierarchy = structureHierarchy;
        this.characteristic = characteristic;
        this.parent = parent;
        this.measureDisplayFolderName = measureDisplayFolderName;
        this.levelIndex = levelIndex;

        // All fields are set before this registration, so the node type receives an object that
        // already has its name, parent and level. If the type is neither known class, the node is
        // not registered.
        final IProviderNodeType nodeType = structureHierarchy.getNodeType(ProviderMeasureNodeTypeInfoObject.MEASURE_DISPLAY_FOLDER_NODE_TYPE_NAME);

        if (nodeType instanceof ProviderQvMeasureDisplayFolderNodeType) {
            ((ProviderQvMeasureDisplayFolderNodeType) nodeType).addNode(this);
        } else if (nodeType instanceof ProviderMeasureNodeType) {
            ((ProviderMeasureNodeType) nodeType).addNode(this);
        }
    }

    public void addNode(IProviderNode node) {
        myNodes.add(node);
        // The list is re-sorted after each insert, so it stays ordered even when no later
        // sortChildNodes call is made.
        Collections.sort(myNodes, new MeasureNodeComparator());
    }

    /**
     * Sorts this folder's children, then recurses only into child folders, so a whole nested
     * folder tree is ordered by one call.
     */
    public void sortChildNodes() {
        Collections.sort(myNodes, new MeasureNodeComparator());

        for (IProviderNode node : myNodes) {
            if (node instanceof ProviderMeasureDisplayFolderNode) {
                ((ProviderMeasureDisplayFolderNode) node).sortChildNodes();
            }
        }
    }

    @Override
    public List getChildren() {
        return Collections.unmodifiableList(myNodes);
    }

    @Override
    public List getChildren(int drillLevel) {
        // Only one drill step is supported: level 1 returns the direct children, and any other
        // value returns null rather than an empty list.
        if (drillLevel == 1) {
            return Collections.unmodifiableList(myNodes);
        }
        return null;
    }

    @Override
    public boolean hasParent() {
        return parent != null;
    }

    @Override
    public IProviderNode getParent() {
        return parent;
    }

    @Override
    public IProviderLevel getLevel() {
        // The level is resolved through the hierarchy on every call instead of being stored.
        return structureHierarchy.getLevel(levelIndex);
    }

    @Override
    public IProviderNodeType getNodeType() {
        // Looked up by name each time, so the result matches the type this node registered with in
        // the constructor.
        return structureHierarchy.getNodeType(ProviderMeasureNodeTypeInfoObject.MEASURE_DISPLAY_FOLDER_NODE_TYPE_NAME);
    }

    @Override
    public boolean isLeaf() {
        // Always false, even for a folder with no children, because folders are never leaves.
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
        // Returns the characteristic passed in at construction.
        return characteristic;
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
    public String getName() {
        // Builds the path from the root down on every call. For example, a folder "Revenue" under
        // a group named "Sales" becomes "Sales_MG\Revenue_DF", and "Net" inside it becomes
        // "Sales_MG\Revenue_DF\Net_DF". A folder with no parent gets just "Revenue_DF".
        return hasParent() ? getParent().getName() + "\\" + getText() + "_DF" : getText() + "_DF";
    }

    @Override
    public String getText() {
        return measureDisplayFolderName;
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProviderMeasureDisplayFolderNode) {
            final ProviderMeasureDisplayFolderNode node = (ProviderMeasureDisplayFolderNode) obj;
            // Equality uses the full path name, so two folders with the same text are equal only
            // when they sit under parents with the same name.
            return getName().equals(node.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because both use getName(). The path string is rebuilt each time
        // the hash is computed.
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
        // Each call creates a new anonymous object that delegates its naming methods to this node,
        // so its values follow the node's current name and text.
        return new IProviderMetaObject() {

            @Override
            public MetaObjectType getType() {
                return MetaObjectType.INFOOBJECT;
            }

            @Override
            public String getAlternativeName() {
                return ProviderMeasureDisplayFolderNode.this.getAlternativeName();
            }

            @Override
            public String getName() {
                return ProviderMeasureDisplayFolderNode.this.getName();
            }

            @Override
            public String getText() {
                return ProviderMeasureDisplayFolderNode.this.getText();
            }

            @Override
            public boolean hasAlternativeName() {
                return ProviderMeasureDisplayFolderNode.this.hasAlternativeName();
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
        // Paired with hasSelection() returning false, so callers that check that flag first never
        // receive this null.
        return null;
    }

    @Override
    public boolean hasKeyfigure() {
        // Reports a key figure, which getKeyfigure() always supplies.
        return true;
    }

    @Override
    public boolean hasSelection() {
        return false;
    }
}
