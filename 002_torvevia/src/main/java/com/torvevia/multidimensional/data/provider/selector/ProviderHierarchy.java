/*
 * Adapts one ODA Hierarchy to the provider hierarchy, info object, member access, presentation and
 * attribute interfaces. Member access, presentation and attribute calls are forwarded to helper
 * objects built in the constructor, while levels and root nodes are built lazily from the ODA
 * hierarchy and cached. The hierarchy also keeps its own view state: node alignment, initial drill
 * level, active flag, leaf visibility and per-member drill levels. Equality and hashing go by
 * hierarchy name.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderHierarchyInfoObject;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureNode;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderHierarchyMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderHierarchyAttributeContainer;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProviderHierarchy
  implements IProviderInfoObject, IProviderMemberAccessSupport, IProviderPresentationSupport, IProviderHierarchy, IProviderAttributeContainer, OdaHierarchyAccess, ProviderMemberSetBuilderAccess, ProviderMemberResolverAccess, ProviderHierarchyLevelVisibilitySupport
{
  private static final Logger logger = Logger.getLogger(ProviderHierarchy.class);
  private static final ProviderMessages messages = ProviderMessages.getInstance();
  /**
   * Built from the ODA hierarchy and shared with the attribute container and member access
   * support, so it must exist before either is created.
   */
  private final ProviderHierarchyInfoObject infoObject;
  private final IProviderMemberAccessSupport memberAccessSupport;
  private final ProviderPresentationSupport presentationSupport;
  /**
   * Null for measure dimensions; every attribute getter below checks for this and falls back to
   * null or an empty list.
   */
  private final IProviderAttributeContainer attributeContainer;
  private final ProviderMemberFactory memberFactory;
  private final IProviderCharacteristic characteristicInfoObject;
  /**
   * Starts empty and is filled by the first getRootNodes call that finds qualifying nodes.
   */
  private List<IProviderNode> rootNodes;
  /**
   * Null until getLevels first runs; after that it holds one provider level per ODA level, in ODA
   * order.
   */
  private List<IProviderLevel> levels;
  private boolean areLeavesVisible = true;
  /**
   * Maps a member unique name to the drill level set for that member; absent names read back as
   * -1.
   */
  private Map<String, Integer> memberDrillLevels = new HashMap();
  private Alignment alignment = Alignment.TOP;
  private int initialDrillLevel = 0;
  private Hierarchy odaHierarchy;
  private boolean active;
  protected IServiceBase service;

  public static ProviderHierarchy getInstance(IServiceBase service, IProviderCharacteristic characteristic, ProviderMemberFactory memberFactory, Comparator<IProviderNode> memberSorter, Hierarchy odaHierarchy)
  {
    return new ProviderHierarchy(service, characteristic, memberFactory, memberSorter, odaHierarchy);
  }

  protected ProviderHierarchy(IServiceBase service, IProviderCharacteristic characteristic, ProviderMemberFactory memberFactory, Comparator<IProviderNode> memberSorter, Hierarchy odaHierarchy)
  {
    this.service = service;
    this.characteristicInfoObject = characteristic;
    this.odaHierarchy = odaHierarchy;
    // Created first because the attribute container and the member access support below both take
    // it.
    this.infoObject = ProviderHierarchyInfoObject.getInstance(odaHierarchy);

    // Measure hierarchies get no attribute container; all other dimension types get one built from
    // the info object and the ODA hierarchy.
    if (odaHierarchy.getDimension().getDimensionType() != DimensionType.MEASURE)
      this.attributeContainer = ProviderHierarchyAttributeContainer.getInstance(this.infoObject, odaHierarchy);
    else {
      this.attributeContainer = null;
    }
    this.memberFactory = memberFactory;

    // This instance is passed in three argument positions, so the access support calls back into
    // this hierarchy rather than holding separate collaborators.
    this.memberAccessSupport = ProviderHierarchyMemberAccessSupport.getInstance(service, this.infoObject, characteristic, this, memberFactory, memberSorter, this.attributeContainer, this, this);
    this.presentationSupport = ProviderPresentationSupport.getInstance(service);
    // An initial capacity of 1 suits the usual case of a single root node.
    this.rootNodes = new ArrayList(1);
  }

  public Date getDueDate()
  {
    return null;
  }

  public int getInitialDrillLevel() {
    return this.initialDrillLevel;
  }

  /**
   * Indexes the cached level list directly, so a number outside 0 to size-1 throws
   * IndexOutOfBoundsException.
   */
  public IProviderLevel getLevel(int number) {
    return (IProviderLevel)getLevels().get(number);
  }

  public List getLevels() {
    // Levels are wrapped once; later calls reuse the same provider level objects.
    if (this.levels == null) {
      List<Level> odaLevels = this.odaHierarchy.getLevels();
      this.levels = new ArrayList(odaLevels.size());

      for (Level odaLevel : odaLevels) {
        this.levels.add(makeLevel(odaLevel));
      }
    }

    // A read-only view is returned so callers cannot change the cached levels.
    return Collections.unmodifiableList(this.levels);
  }

  private IProviderLevel makeLevel(Level odaLevel) {
    // Each level is tied back to this hierarchy and shares the service, characteristic and member
    // factory; the last argument is always null here.
    return ProviderLevel.getInstance(this.service, this, this.characteristicInfoObject, odaLevel, this.memberFactory, null);
  }

  public IProviderLevel getMaximumLevel()
  {
    // The deepest level is the last entry; an empty level list would make get(-1) throw.
    List levels = getLevels();

    return (IProviderLevel)levels.get(levels.size() - 1);
  }

  public IProviderLevel getMinimumLevel() {
    // The top level is the first entry in ODA order.
    return (IProviderLevel)getLevels().get(0);
  }

  public Alignment getNodeAlignment() {
    return this.alignment;
  }

  public IProviderNodeType getNodeType(String name) {
    // Node types are the levels themselves, so the search compares level names.
    List nodeTypes = getNodeTypes();
    Iterator iter = nodeTypes.iterator();

    // Linear search returning the first level whose name matches exactly.
    while (iter.hasNext()) {
      IProviderNodeType nodeType = (IProviderNodeType)iter.next();

      if (nodeType.getName().equals(name)) {
        return nodeType;
      }
    }
    // Reached only when no level has the name; the failure is logged before the localized
    // exception is thrown.
    logger.error("Cannot find node type (level) with name " + name + ".");
    throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderHierarchy.nodeTypeNotFound", new Object[] { name }));
  }

  public List getNodeTypes() {
    return getLevels();
  }

  public List getNodes(int drillLevel) {
    return getRootNodes();
  }

  /**
   * Structure nodes already know their parent; other members are looked up in the ODA hierarchy by
   * name.
   */
  public IProviderNode getParent(IProviderCharacteristicMember member) {
    if ((member instanceof ProviderStructureNode)) {
      ProviderStructureNode providerStructureNode = (ProviderStructureNode)member;

      return providerStructureNode.getParent();
    }

    // The member name is used as the ODA lookup key, so it must be a name the ODA hierarchy knows.
    Member odaMember = this.odaHierarchy.getMember(member.getName());
    Member odaMemberParent = odaMember.getParent();

    if (odaMemberParent != null) {
      // A new provider member is created on every call, so two calls for the same child give
      // different parent objects.
      return (IProviderNode)createMember(odaMemberParent);
    }

    // Top-level members have no ODA parent and yield null.
    return null;
  }

  public List getRootNodes()
  {
    // The non-empty check is the cache test, so if no node qualifies the scan runs again on the
    // next call.
    if (this.rootNodes.size() > 0) {
      return this.rootNodes;
    }

    List<IProviderLevel> levels = getLevels();
    // Root nodes are taken from the nodes of the first level only.
    List<IProviderNode> nodes = levels.get(0).getNodes();

    for (IProviderNode node : nodes) {
      // Only ProviderCharacteristicMember nodes can be inspected for their ODA type, and other
      // node kinds are left out.
      if ((node instanceof ProviderCharacteristicMember)) {
        ProviderCharacteristicMember member = (ProviderCharacteristicMember)node;
        // User calculations are left out of the roots, so a first level with three members, one of
        // them a user calculation, gives two root nodes.
        if (member.getOdaMember().getType() != MemberType.USER_CALCULATION) {
          this.rootNodes.add(node);
        }
      }
    }
    return this.rootNodes;
  }

  public boolean isActive()
  {
    return this.active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public void setInitialDrillLevel(int level) {
    this.initialDrillLevel = level;
  }

  public void setNodeAlignment(Alignment alignment)
  {
    // The alignment is mapped to a capability and must appear among those the member access
    // support offers.
    if (!this.memberAccessSupport.getSupportedCapabilities().contains(NodeAlignmentConverter.convertToCapability(alignment)))
    {
      logger.error("Invalid alignment [" + alignment + "] in setNodeAlignment.");
      // The exception is thrown before the assignment, so a rejected alignment leaves the current
      // one in place.
      throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderHierarchy.invalidNodeAlignment", new Object[] { alignment }));
    }

    this.alignment = alignment;
  }

  public int getDefaultDrillLevel()
  {
    // The default drill level is fixed at 0 and does not follow setInitialDrillLevel.
    return 0;
  }

  public String getHierarchyName() {
    return getName();
  }

  public Date getValidFrom() {
    return null;
  }

  public Date getValidTo() {
    return null;
  }

  public String getVersion() {
    return null;
  }

  public List getSupportedCapabilities()
  {
    return this.memberAccessSupport.getSupportedCapabilities();
  }

  public boolean supports(CapabilityBase capability)
  {
    return this.memberAccessSupport.supports(capability);
  }

  protected IProviderInfoObjectMember createMember(Member member)
  {
    // Wraps an ODA member as a provider member bound to this hierarchy, its characteristic and the
    // shared member factory.
    return new ProviderCharacteristicMember(this.service, this, this.characteristicInfoObject, member, this.memberFactory);
  }

  public String getBaseInfoObjectName()
  {
    return this.infoObject.getBaseInfoObjectName();
  }

  public ValueType getMemberValueType() {
    return this.infoObject.getMemberValueType();
  }

  public boolean haveMembersText() {
    return this.infoObject.haveMembersText();
  }

  public String getAlternativeName()
  {
    return this.infoObject.getAlternativeName();
  }

  public String getName()
  {
    return this.infoObject.getName();
  }

  public String getText()
  {
    return this.infoObject.getText();
  }

  public boolean hasAlternativeName()
  {
    return this.infoObject.hasAlternativeName();
  }

  /**
   * The member access methods that follow hand the call on unchanged to the member access support
   * built in the constructor.
   */
  public IProviderLiteralMember createPresentationLiteralMember()
  {
    return this.memberAccessSupport.createPresentationLiteralMember();
  }

  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
  {
    return this.memberAccessSupport.createSelectionComponent(componentType);
  }

  public IProviderComponentList createSelectionComponentList()
  {
    return this.memberAccessSupport.createSelectionComponentList();
  }

  public IProviderInfoObjectMember getMember(String name)
  {
    return this.memberAccessSupport.getMember(name);
  }

  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
  {
    return this.memberAccessSupport.getMemberAccessSelectionCapabilities();
  }

  public IProviderSorting getMemberAccessSorting()
  {
    return this.memberAccessSupport.getMemberAccessSorting();
  }

  public List getMembers()
  {
    return this.memberAccessSupport.getMembers();
  }

  public List getMembers(List names)
  {
    return this.memberAccessSupport.getMembers(names);
  }

  public List getMembers(int maxMembers)
  {
    return this.memberAccessSupport.getMembers(maxMembers);
  }

  public List getMembers(IProviderComponent selection)
  {
    return this.memberAccessSupport.getMembers(selection);
  }

  public List getMembers(IProviderComponent selection, int maxMembers)
  {
    return this.memberAccessSupport.getMembers(selection, maxMembers);
  }

  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
  {
    return this.memberAccessSupport.getMembers(spaceRestriction, searchSelection);
  }

  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
  {
    return this.memberAccessSupport.getMembers(spaceRestriction, searchSelection, maxMembers);
  }

  public boolean isCompatible(IProviderInfoObject other)
  {
    return this.memberAccessSupport.isCompatible(other);
  }

  public Selection.SelectionPresentationType getDefaultSelectorPresentation()
  {
    return this.memberAccessSupport.getDefaultSelectorPresentation();
  }

  /**
   * The presentation methods that follow are answered by the presentation support, which was built
   * from the service alone.
   */
  public List getMemberAccessPresentations()
  {
    return this.presentationSupport.getMemberAccessPresentations();
  }

  public void retrievePresentations(Collection presentations)
  {
    this.presentationSupport.retrievePresentations(presentations);
  }

  public void retrievePresentations(Collection presentations, Collection members)
  {
    this.presentationSupport.retrievePresentations(presentations, members);
  }

  public int getPresentationLength(Presentation presentation)
  {
    return this.presentationSupport.getPresentationLength(presentation);
  }

  public List getPresentations()
  {
    return this.presentationSupport.getPresentations();
  }

  public boolean isCompound()
  {
    return this.presentationSupport.isCompound();
  }

  public boolean isDocumentRelevant()
  {
    return this.presentationSupport.isDocumentRelevant();
  }

  public IProviderAttribute getAttribute(String name)
  {
    IProviderAttribute attribute = null;
    // Without an attribute container no attribute can be found, so null is returned.
    if (this.attributeContainer != null) attribute = this.attributeContainer.getAttribute(name);
    return attribute;
  }

  public List getAttributes()
  {
    // With no container, callers get an empty list that cannot be modified.
    List attributes = Collections.unmodifiableList(Collections.EMPTY_LIST);
    if (this.attributeContainer != null) attributes = this.attributeContainer.getAttributes();
    return attributes;
  }

  public List getMemberAccessAttributes()
  {
    List attributes = Collections.EMPTY_LIST;
    if (this.attributeContainer != null) attributes = this.attributeContainer.getMemberAccessAttributes();
    return attributes;
  }

  public List getMdAttributes()
  {
    List attributes = Collections.unmodifiableList(Collections.EMPTY_LIST);
    if (this.attributeContainer != null) attributes = this.attributeContainer.getMdAttributes();
    return attributes;
  }

  public Hierarchy getOdaHierarchy()
  {
    return this.odaHierarchy;
  }

  protected IProviderCharacteristic getCharacteristic() {
    return this.characteristicInfoObject;
  }

  public boolean equals(Object obj) {
    // Any IProviderHierarchy with the same name counts as equal, not only instances of this class;
    // hashCode uses the same name.
    if ((obj instanceof IProviderHierarchy)) {
      IProviderHierarchy objAsHierarchy = (IProviderHierarchy)obj;
      return objAsHierarchy.getName().equals(getName());
    }
    return false;
  }

  public int hashCode() {
    return getName().hashCode();
  }

  /**
   * A new resolver is created on each call; the null second argument is passed on as is.
   */
  public OdaMemberResolver getMemberResolver() {
    return OdaHierarchyMemberResolver.getInstance(this.service, null, getOdaHierarchy());
  }

  public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
    // A new builder over the ODA hierarchy is created on each call.
    return ProviderHierarchyMemberSetBuilder.getInstance(getOdaHierarchy());
  }

  public void setLeafsVisible(boolean visible) {
    this.areLeavesVisible = visible;
  }

  public boolean areLeafsVisible() {
    return this.areLeavesVisible;
  }

  public void setMemberDrillLevel(String memberUniqueName, int drillLevel) {
    // Setting a level again for the same unique name overwrites the earlier value.
    this.memberDrillLevels.put(memberUniqueName, Integer.valueOf(drillLevel));
  }

  /**
   * For example, after setMemberDrillLevel with name A and level 2 this returns 2, and after
   * removeMemberDrillLevel for A it returns -1 again.
   */
  public int getMemberDrillLevel(String memberUniqueName) {
    Integer drillLevel = this.memberDrillLevels.get(memberUniqueName);

    if (drillLevel != null) {
      return drillLevel.intValue();
    }

    return -1;
  }

  public void removeMemberDrillLevel(String memberUniqueName) {
    this.memberDrillLevels.remove(memberUniqueName);
  }

  public boolean supportsLevelAndLeafVisibility() {
    // Always true here, so callers may rely on the leaf and level visibility methods of this
    // class.
    return true;
  }
}
