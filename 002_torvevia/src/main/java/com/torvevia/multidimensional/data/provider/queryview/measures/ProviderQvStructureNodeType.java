/*
 * Adapts a selector node type to the query-view node type interfaces. Name, text, member access
 * and most presentation calls go to the selector node type, cast to the interface each call needs.
 * Every member lookup result is wrapped as a ProviderQvStructureMember tied to the query-view
 * hierarchy and info object, so callers do not receive bare selector members. Result-set
 * presentations come from a separate presentation support built from the service at construction.
 * Equality and hash code depend only on the name.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQvPresentationSupport;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Collection;
import java.util.List;

public class ProviderQvStructureNodeType implements IProviderQvNodeType, IProviderInfoObject, IProviderMemberAccessSupport, IProviderQvPresentationSupport {

  /**
   * Selector
   */
  private final IProviderNodeType  selectorNodeType;
  /**
   * Built once in the constructor and used only by getResultSetPresentations. All other
   * presentation calls go to the selector node type.
   */
  private final IProviderQvPresentationSupport qvPresentationSupport;

  /**
   * The query-view hierarchy this node type belongs to. It is returned by getHierarchy and becomes
   * the hierarchy of every member wrapper created here.
   */
  private final IProviderQvHierarchy parent;
  /**
   * Query view
   */
  private final IProviderQvInfoObject qvInfoObject;
  
  /**
   * The service is used only to build the presentation support and is not kept afterwards.
   */
  public static ProviderQvStructureNodeType getInstance(
      IServiceBase service,
      IProviderQvHierarchy parent,
      IProviderNodeType selectorNodeType,
      IProviderQvInfoObject qvInfoObject)
  {
    return new ProviderQvStructureNodeType(service, parent, selectorNodeType, qvInfoObject);
  }

  private ProviderQvStructureNodeType(
      IServiceBase service,
      IProviderQvHierarchy parent,
      IProviderNodeType selectorNodeType,
      IProviderQvInfoObject qvInfoObject)
  {
    this.qvInfoObject = qvInfoObject;
    this.parent = parent;
    this.selectorNodeType = selectorNodeType;
    this.qvPresentationSupport = ProviderQvPresentationSupport.getInstance(ProviderPresentationSupport.getInstance(service));
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    // Compares by name only, and only against other ProviderQvStructureNodeType instances.
    if(obj instanceof ProviderQvStructureNodeType) {
      ProviderQvStructureNodeType nodeType = (ProviderQvStructureNodeType)obj;
      return getName().equals((nodeType).getName());
    }
    return false;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Hashes the same name that equals compares, so equal node types share a hash code.
    return getName().hashCode();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return getText();
  }

  /**
   * {@inheritDoc}
   */
  public String getBaseInfoObjectName() {
    return getProviderInfoObject().getBaseInfoObjectName();
  }

  /**
   * {@inheritDoc}
   */
  public ValueType getMemberValueType() {
    return getProviderInfoObject().getMemberValueType();
  }

  /**
   * {@inheritDoc}
   */
  public boolean haveMembersText() {
    return getProviderInfoObject().haveMembersText();
  }

  /**
   * {@inheritDoc}
   */
  public String getAlternativeName() {
    return getProviderInfoObject().getAlternativeName();
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return getProviderInfoObject().getName();
  }

  /**
   * {@inheritDoc}
   */
  public String getText() {
    return getProviderInfoObject().getText();
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasAlternativeName() {
    return getProviderInfoObject().hasAlternativeName();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderHierarchy getHierarchy() {
    // Returns the query-view parent given at construction, not the selector node type's own
    // hierarchy.
    return parent;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isTechnicalNodeType() {
    return selectorNodeType.isTechnicalNodeType();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderLiteralMember createPresentationLiteralMember() {
    return getProviderMemberAccessSupport().createPresentationLiteralMember();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
    return getProviderMemberAccessSupport().createSelectionComponent(componentType);
  }

  /**
   * {@inheritDoc}
   */
  public IProviderComponentList createSelectionComponentList() {
    return getProviderMemberAccessSupport().createSelectionComponentList();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderInfoObjectMember getMember(String name) {
    // The selector's member must be an IProviderStructureMember, or the cast throws
    // ClassCastException. Each call builds a new wrapper, which still equals earlier wrappers of
    // the same name.
    return ProviderQvStructureMember.getInstance((IProviderStructureMember)getProviderMemberAccessSupport().getMember(name), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
    return getProviderMemberAccessSupport().getMemberAccessSelectionCapabilities();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderSorting getMemberAccessSorting() {
    return getProviderMemberAccessSupport().getMemberAccessSorting();
  }

  /**
   * {@inheritDoc}
   */
  public List getMembers() {
    // Every getMembers overload passes the selector's list through getInstances. That keeps
    // existing query-view members and formulas, wraps the rest, and preserves order and count.
    return ProviderQvStructureMember.getInstances(getProviderMemberAccessSupport().getMembers(), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public List getMembers(List names) {
    return ProviderQvStructureMember.getInstances(getProviderMemberAccessSupport().getMembers(names), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public List getMembers(int maxMembers) {
    // The limit is applied by the selector node type. Wrapping afterwards does not change the
    // number of members.
    return ProviderQvStructureMember.getInstances(getProviderMemberAccessSupport().getMembers(maxMembers), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public List getMembers(IProviderComponent selection) {
    return ProviderQvStructureMember.getInstances(getProviderMemberAccessSupport().getMembers(selection), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public List getMembers(IProviderComponent selection, int maxMembers) {
    return ProviderQvStructureMember.getInstances(getProviderMemberAccessSupport().getMembers(selection, maxMembers), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
    // Both the space restriction and the search selection are passed to the selector unchanged,
    // and only the result is wrapped.
    return ProviderQvStructureMember.getInstances(getProviderMemberAccessSupport().getMembers(spaceRestriction, searchSelection), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
    return ProviderQvStructureMember.getInstances(getProviderMemberAccessSupport().getMembers(spaceRestriction, searchSelection, maxMembers), parent, qvInfoObject);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isCompatible(IProviderInfoObject other) {
    // The other info object is passed to the selector as given, without unwrapping.
    return getProviderMemberAccessSupport().isCompatible(other);
  }

  /**
   * {@inheritDoc}
   */
  public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
    return getProviderMemberAccessSupport().getDefaultSelectorPresentation();
  }

  /**
   * {@inheritDoc}
   */
  public List getSupportedCapabilities() {
    return getProviderMemberAccessSupport().getSupportedCapabilities();
  }

  /**
   * {@inheritDoc}
   */
  public boolean supports(CapabilityBase capability) {
    return getProviderMemberAccessSupport().supports(capability);
  }

  /**
   * {@inheritDoc}
   */
  public List getMemberAccessPresentations() {
    // Presentation calls require the selector node type to implement IProviderPresentationSupport.
    return getProviderPresentationSupport().getMemberAccessPresentations();
  }

  /**
   * {@inheritDoc}
   */
  public void retrievePresentations(Collection presentations) {
    getProviderPresentationSupport().retrievePresentations(presentations);
  }

  /**
   * {@inheritDoc}
   */
  public void retrievePresentations(Collection presentations, Collection members) {
    getProviderPresentationSupport().retrievePresentations(presentations, members);
  }

  /**
   * {@inheritDoc}
   */
  public int getPresentationLength(Presentation presentation) {
    return getProviderPresentationSupport().getPresentationLength(presentation);
  }

  /**
   * {@inheritDoc}
   */
  public List getPresentations() {
    return getProviderPresentationSupport().getPresentations();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isCompound() {
    return getProviderPresentationSupport().isCompound();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isDocumentRelevant() {
    return getProviderPresentationSupport().isDocumentRelevant();
  }

  /**
   * @return Returns the selectorNodeType.
   */
  public IProviderNodeType getSelectorNodeType() {
    // Gives callers the unwrapped selector node type, whose members are not query-view members.
    return selectorNodeType;
  }

  /**
   * {@inheritDoc}
   */
  public List getResultSetPresentations() {
    // The only method that uses qvPresentationSupport rather than the selector node type.
    return qvPresentationSupport.getResultSetPresentations();
  }

  /**
   * Access the internal IProviderInfoObject.
   *
   * @return the internal IProviderInfoObject
   */
  private IProviderInfoObject getProviderInfoObject() {
    // No cast is needed because the code compiles with IProviderNodeType assigned to
    // IProviderInfoObject.
    return selectorNodeType;
  }

  /**
   * Access the internal IProviderMemberAccessSupport.
   *
   * @return the internal IProviderMemberAccessSupport
   */
  private IProviderMemberAccessSupport getProviderMemberAccessSupport() {
    // Throws ClassCastException if the selector node type does not implement
    // IProviderMemberAccessSupport, and every member access call depends on this cast.
    return (IProviderMemberAccessSupport)selectorNodeType;
  }

  /**
   * Access the internal IProviderPresentationSupport.
   *
   * @return the internal IProviderPresentationSupport
   */
  private IProviderPresentationSupport getProviderPresentationSupport() {
    return (IProviderPresentationSupport)selectorNodeType;
  }

}
