/*
 * Wraps one display-folder tree node as a provider display folder object whose entries resolve to
 * hierarchies of the owning characteristic. Child wrappers are built lazily from the wrapped
 * node's children, and each child gets the wrapper that built it as its parent, so the tree is
 * walked downward from a root wrapper. Nodes of type DISPLAY_FOLDER expose children, while
 * HierarchyNode instances resolve to a hierarchy through the characteristic.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.apiservices.metadata.displayfolders.DisplayFolderTreeNodeType;
import com.torvevia.multidimensional.data.apiservices.metadata.displayfolders.HierarchyNode;
import com.torvevia.multidimensional.data.apiservices.metadata.displayfolders.IDisplayFolderTreeNode;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderDisplayFolderObject
  implements IProviderDisplayFolderObject<IProviderMdHierarchy>
{
  private final IDisplayFolderTreeNode odaDisplayFolderNode;
  private final ProviderCharacteristic characteristic;
  /**
   * Cache of child wrappers; it stays null until getChildren is first called on a folder node.
   */
  private List<IProviderDisplayFolderObject<IProviderMdHierarchy>> children;
  private IProviderDisplayFolderObject<IProviderMdHierarchy> parent;

  public ProviderDisplayFolderObject(ProviderCharacteristic characteristic, IDisplayFolderTreeNode odaDisplayFolderNode, IProviderDisplayFolderObject<IProviderMdHierarchy> parent)
  {
    this.odaDisplayFolderNode = odaDisplayFolderNode;
    this.characteristic = characteristic;
    this.parent = parent;
  }

  public List<IProviderDisplayFolderObject<IProviderMdHierarchy>> getChildren()
  {
    // Non-folder nodes answer null rather than an empty list, so callers must check for null
    // before iterating.
    if (!isNode()) {
      return null;
    }
    // Wrappers are built only once, so repeated calls hand back the same child objects with their
    // parent link to this wrapper.
    if (this.children == null) {
      this.children = new ArrayList();

      List<IDisplayFolderTreeNode> odaDisplayFolderNodeChildren = this.odaDisplayFolderNode.getChildren();
      for (IDisplayFolderTreeNode odaDisplayFolderNodeChild : odaDisplayFolderNodeChildren) {
        this.children.add(new ProviderDisplayFolderObject(this.characteristic, odaDisplayFolderNodeChild, this));
      }
    }

    // Callers get a read-only view over the cache and cannot add or remove children.
    return Collections.unmodifiableList(this.children);
  }

  public IProviderDisplayFolderObject<IProviderMdHierarchy> getParentFolder()
  {
    return this.parent;
  }

  public boolean isNode()
  {
    return this.odaDisplayFolderNode.getType().equals(DisplayFolderTreeNodeType.DISPLAY_FOLDER);
  }

  public IProviderMdHierarchy getObject()
  {
    if (hasObject()) {
      // The cast relies on hasObject having confirmed the node is a HierarchyNode.
      String hierarchyUniqueName = ((HierarchyNode)this.odaDisplayFolderNode).getHierarchyUniqueName();

      // The hierarchy is looked up by unique name on every call; nothing is cached here.
      return this.characteristic.getMdHierarchy(hierarchyUniqueName);
    }

    return null;
  }

  public boolean hasObject()
  {
    return this.odaDisplayFolderNode instanceof HierarchyNode;
  }

  public String getAlternativeName()
  {
    return this.odaDisplayFolderNode.getName();
  }

  public String getName()
  {
    return this.odaDisplayFolderNode.getUniqueName();
  }

  public String getText()
  {
    return this.odaDisplayFolderNode.getCaption();
  }

  public boolean hasAlternativeName()
  {
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality uses getName, which is the node's unique name, so two wrappers of the same node
    // compare equal and hashCode below stays consistent with that.
    if ((obj instanceof ProviderDisplayFolderObject)) {
      ProviderDisplayFolderObject objAsDisplayFolder = (ProviderDisplayFolderObject)obj;
      return objAsDisplayFolder.getName().equals(getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return getName().hashCode();
  }
}
