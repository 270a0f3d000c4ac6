/*
 * Wraps a selector-side structure member so that it can act as a query-view structure member, a
 * data cell and a hierarchy node at once. Most calls are passed to the wrapped member, cast to
 * whichever optional interface the call needs, so the wrapped object must implement each of those
 * interfaces or the cast throws ClassCastException. Navigation calls (children, parent, level,
 * node type) rewrap or remap their results through the shared query-view hierarchy and info
 * object, so callers stay in the query-view layer. Aggregation mode, base value details and sub
 * type come from the underlying metadata member reached through getOdaMember, and base value
 * details are computed once and then cached.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.AggregationModeConverter;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderQvFormula;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeChildrenCountEstimateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProviderQvStructureMember implements IProviderNode, IProviderPresentationMemberSupport, IProviderQvStructureMember, IProviderStructureMemberDetails, IProviderAttributeContainerMember, IProviderQvDataCell, IProviderQvDataCellDetails, OdaMemberAccess, IProviderNodeChildrenCountEstimateSupport, IProviderQvDataCellBaseValueDetails, IProviderInfoObjectMemberSubTypeSupport {
  /**
   * The wrapped member. Every delegating call reaches it either directly or through the cast
   * helpers built on getProviderNode.
   */
  private final IProviderStructureMember structureMember;

  /**
   * Filled by getBaseValueDetails on first use. Null means the details have not been built yet.
   */
  private IProviderQvDataCellBaseValueDetails baseValueDetails = null;
  /**
   * Used to map the wrapped node's level and node type to their query-view counterparts, and
   * handed on to every wrapper this member creates for parents or children.
   */
  private final IProviderQvHierarchy qvHierarchy;
  /**
   * Returned by getInfoObject in place of the wrapped member's own info object, and passed to
   * child and parent wrappers.
   */
  private final IProviderQvInfoObject qvInfoObject;

  /**
   * True when the wrapped member is not itself an IProviderQvStructureMember. <br>
   * In that case its children are wrapped into ProviderQvStructureMember instances.
   */
  private boolean isUnderlyingMemberSelectorType;

  /**
   * Creates a new wrapper on every call with no caching, so two wrappers around one member are
   * distinct objects that still compare equal by name.
   */
  public static ProviderQvStructureMember getInstance(
    IProviderStructureMember structureMember,
    IProviderQvHierarchy qvHierarchy,
    IProviderQvInfoObject qvInfoObject)
  {
    return new ProviderQvStructureMember(structureMember, qvHierarchy, qvInfoObject);
  }

  /**
   * Turns a node list into query-view members, keeping its order and size; an empty list gives an
   * empty list. For example, [qvMember, selectorMember] becomes [the same qvMember, a new wrapper
   * around selectorMember]. Any element that is neither a ProviderQvStructureMember nor a
   * ProviderQvFormula is cast to IProviderStructureMember, so other node kinds throw
   * ClassCastException.
   */
  public static List getInstances(
    List<IProviderNode> structureMembers,
    IProviderQvHierarchy qvHierarchy,
    IProviderQvInfoObject qvInfoObject)
  {
    List qvStructureMembers = new ArrayList<>(structureMembers.size());
    for (IProviderNode structureMember : structureMembers) {
      //members that already are ProviderQvStructureMember or ProviderQvFormula are kept as they are
      if(structureMember instanceof ProviderQvStructureMember || structureMember instanceof ProviderQvFormula) {
        qvStructureMembers.add(structureMember);
      }
      else {
        qvStructureMembers.add(getInstance((IProviderStructureMember)structureMember, qvHierarchy, qvInfoObject));
      }
    }
    return qvStructureMembers;
  }

  private ProviderQvStructureMember(IProviderStructureMember structureMember, IProviderQvHierarchy qvHierarchy, IProviderQvInfoObject qvInfoObject) {
    // Decided once here and read by getQvChildren. The test uses the IProviderQvStructureMember
    // interface, while getInstances tests the concrete classes ProviderQvStructureMember and
    // ProviderQvFormula.
    isUnderlyingMemberSelectorType = !(structureMember instanceof IProviderQvStructureMember);
    this.structureMember = structureMember;
    this.qvHierarchy = qvHierarchy;
    this.qvInfoObject = qvInfoObject;
  }

  /**
   * {@inheritDoc}
   */
  public List getChildren() {
    // The children come from the wrapped node and are wrapped only when the wrapped member is not
    // already a query-view member.
    return getQvChildren(getProviderNode().getChildren());
  }

  /**
   * {@inheritDoc}
   */
  public List getChildren(int drillLevel) {
    return getQvChildren(getProviderNode().getChildren(drillLevel));
  }

  /**
   * {@inheritDoc}
   */
  public IProviderLevel getLevel() {
    // Looks up the query-view level with the same level number as the wrapped node's level, so the
    // query-view hierarchy must know every level number the wrapped hierarchy uses.
    return qvHierarchy.getLevel(getProviderNode().getLevel().getLevelNumber());
  }

  /**
   * {@inheritDoc}
   */
  public IProviderNodeType getNodeType() {
    // Maps the node type by name into the query-view hierarchy, in the same way getLevel maps by
    // level number.
    return qvHierarchy.getNodeType(getProviderNode().getNodeType().getName());
  }

  /**
   * {@inheritDoc}
   */
  public IProviderNode getParent() {
    IProviderNode parentNode = getProviderNode().getParent();

    // A null parent (root node) and a parent that is already a query-view member are returned
    // unchanged. Any other parent gets a new wrapper on each call.
    if(parentNode != null && ! (parentNode instanceof IProviderQvStructureMember )) {
      parentNode = getInstance((IProviderStructureMember) parentNode, qvHierarchy, qvInfoObject);
    }

    return parentNode;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasParent() {
    return getProviderNode().hasParent();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isLeaf() {
    return getProviderNode().isLeaf();
  }

  /**
   * {@inheritDoc}
   */
  public Date getDate() {
    return structureMember.getDate();
  }

  /**
   * {@inheritDoc}
   */
  public double getDouble() {
    return structureMember.getDouble();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderInfoObject getInfoObject() {
    return qvInfoObject;
  }

  /**
   * {@inheritDoc}
   */
  public int getInt() {
    return structureMember.getInt();
  }

  /**
   * {@inheritDoc}
   */
  public long getTimeSpan() {
    return structureMember.getTimeSpan();
  }

  /**
   * {@inheritDoc}
   */
  public MemberType getType() {
    return structureMember.getType();
  }

  /**
   * {@inheritDoc}
   */
  public String getAlternativeName() {
    return structureMember.getAlternativeName();
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return structureMember.getName();
  }

  /**
   * {@inheritDoc}
   */
  public String getText() {
    return structureMember.getText();
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasAlternativeName() {
    return structureMember.hasAlternativeName();
  }

  /**
   * {@inheritDoc}
   */
  public String getValue(Presentation presentation) {
    // Presentation values are read from the wrapped member, which must implement
    // IProviderPresentationMemberSupport.
    return getProviderPresentationMemberSupport().getValue(presentation);
  }

  /**
   * {@inheritDoc}
   */
  public String getValue(Presentation presentation, PresentationType presentationType) {
    return getProviderPresentationMemberSupport().getValue(presentation, presentationType);
  }

  /**
   * {@inheritDoc}
   */
  public IProviderMetaObject getKeyfigure() {
    return getProviderStructureMemberDetails().getKeyfigure();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderSelection getSelection() {
    return getProviderStructureMemberDetails().getSelection();
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasKeyfigure() {
    return getProviderStructureMemberDetails().hasKeyfigure();
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasSelection() {
    return getProviderStructureMemberDetails().hasSelection();
  }

  /**
   * {@inheritDoc}
   */
  public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute) {
    return getProviderAttributeContainerMember().getAttributeMember(attribute);
  }

  /**
   * {@inheritDoc}
   */
  public IProviderQvStructureMember getStructureMember(IProviderQvStructure structure) {
    // Ignores the structure argument and returns this wrapper for any structure.
    return this;
  }

  public int getDefaultDecimalPlaces() {
    // A fixed value, not read from the wrapped member or the cube.
    return -1;
  }

  public int getDefaultScalingFactor() {
    return 0;
  }

  public DataCell.AggregationMode getAggregationMode() {
    // Requires the wrapped member to implement OdaMemberAccess.
    Member member = getOdaMember();
    Dimension dim = member.getHierarchy().getDimension();
    // A measure is looked up in its cube by unique name and its aggregator converted. For any
    // member whose dimension is not of type MEASURE, the result is UNKNOWN.
    return dim.getDimensionType() == DimensionType.MEASURE ? AggregationModeConverter.convert(dim.getCube().getMeasure(member.getUniqueName()).getAggregator()) : DataCell.AggregationMode.UNKNOWN;
  }

  /**
   * {@inheritDoc}
   */
  public Member getOdaMember() {
    return getOdaMemberAccess().getOdaMember();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    // Equality compares names only, and only against other ProviderQvStructureMember instances. A
    // bare selector member or a ProviderQvFormula with the same name is not equal.
    if(obj instanceof ProviderQvStructureMember) {
      ProviderQvStructureMember member = (ProviderQvStructureMember)obj;
      return getName().equals((member).getName());
    }
    return false;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Kept in line with equals by hashing the same name; a null name throws NullPointerException
    // in both.
    return getName().hashCode();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return getText();
  }

  /*
   * Access the internal IProviderStructureMember.
   */
  private IProviderNode getProviderNode() {
    // Every cast helper below starts from this cast, so the wrapped member must also be an
    // IProviderNode.
    return (IProviderNode)structureMember;
  }

  private IProviderPresentationMemberSupport getProviderPresentationMemberSupport()
  {
    return (IProviderPresentationMemberSupport)getProviderNode();
  }

  private IProviderStructureMemberDetails getProviderStructureMemberDetails()
  {
    return (IProviderStructureMemberDetails)getProviderNode();
  }

  private IProviderAttributeContainerMember getProviderAttributeContainerMember()
  {
    return (IProviderAttributeContainerMember)getProviderNode();
  }

  private OdaMemberAccess getOdaMemberAccess() {
    return (OdaMemberAccess)getProviderNode();
  }

  public int countChildrenEstimate() {
    IProviderNode node = getProviderNode();
    // When the wrapped node cannot estimate its child count, -1 is returned instead of calling it.
    if(node instanceof IProviderNodeChildrenCountEstimateSupport) {
      return ((IProviderNodeChildrenCountEstimateSupport)node).countChildrenEstimate();
    }
    return -1;
  }

  /**
    * {@inheritDoc}
    */
  public boolean supportsBaseValueType() {
    return getBaseValueDetails().supportsBaseValueType();
  }

  /**
    * {@inheritDoc}
    */
  public ValueType getBaseValueType() {
    return getBaseValueDetails().getBaseValueType();
  }

  /**
    * {@inheritDoc}
    */
  public boolean supportsBaseValueCurrencyUnitAwareness() {
    return getBaseValueDetails().supportsBaseValueCurrencyUnitAwareness();
  }

  /**
    * {@inheritDoc}
    */
  public boolean isBaseValueCurrencyAware() {
    return getBaseValueDetails().isBaseValueCurrencyAware();
  }

  /**
    * {@inheritDoc}
    */
  public boolean isBaseValueUnitAware() {
    return getBaseValueDetails().isBaseValueUnitAware();
  }

  private IProviderQvDataCellBaseValueDetails getBaseValueDetails() {
    // On the first call the details are built from the member's cube and unique name. Later calls
    // reuse the cached object, so changes to the cube metadata made after that are not seen.
    if (baseValueDetails == null) {
      Member member = getOdaMember();
      baseValueDetails = ProviderQvDataCellBaseValueDetails.getInstance(member.getHierarchy().getDimension().getCube(), member.getUniqueName());
    }

    return baseValueDetails;
  }

  public SemanticValueType getSubType() {
    // The sub type is chosen from the member's dimension type together with the metadata member's
    // own type.
    return ProviderInfoObjectMemberSubTypeSupport.getInstance(getOdaMember().getHierarchy().getDimension().getDimensionType(), getOdaMember().getType()).getSubType();
  }

  private List getQvChildren(List children) {
    List qvChildren = children;
    // When the wrapped member is already a query-view member, its children are taken to be
    // query-view members as well, and the same list object is returned. Otherwise getInstances
    // builds a new list of wrappers.
    if(isUnderlyingMemberSelectorType) {
      qvChildren = getInstances(children, qvHierarchy, qvInfoObject);
    }
    return qvChildren;
  }
}
