/*
 * Represents one characteristic member in a query view result set, built from a member cursor so
 * that most questions are answered without a lookup. The constructor copies the cursor's type,
 * level, leaf flag, parent name and child count, indexes its attribute results by specification,
 * and creates a presentation support object that answers key, display key and text requests. Date,
 * number and time span values and children, and sometimes the level or parent, need the full
 * member; it is fetched once by name from the hierarchy, or from the characteristic when there is
 * no hierarchy, and cached. Equality and hashing use the member name alone.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.selector.OdaToBICSMemberTypeConverter;
import com.torvevia.multidimensional.data.provider.selector.ProviderHierarchyLevelFinder;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderAttributeMember;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeChildrenCountEstimateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IProviderQvCharacteristicMember used in query view result sets. It keeps the data provided by the member cursor and
 * looks up the real member only when a value not held here is requested.
 * 
 */
public class ProviderQvCharacteristicMemberProxy implements IProviderQvCharacteristicMember, IProviderNode,
	IProviderAttributeContainerMember, IProviderPresentationMemberSupport, IProviderNodeChildrenCountEstimateSupport,
	IProviderInfoObjectMemberSubTypeSupport
{

  /**
   * Cache for the full member, filled by getRealObject on first need and kept afterwards.
   */
  private IProviderQvCharacteristicMember realObject = null;
  /**
   * An empty string means the cursor gave no parent name; hasParent calls length on it, so the
   * cursor must not supply null.
   */
  private final String parentUniqueName;

  private final String levelUniqueName;
  private final boolean isLeaf;
  /**
   * Copied from the cursor and returned as-is by countChildrenEstimate, without asking the real
   * member.
   */
  private final int childCount;
  private final MemberType type;
  private final IProviderQvCharacteristic providerQvCharacteristic;
  private final IProviderQvHierarchy providerQvCharacteristicHierarchy;
  private final ResultSetProviderPresentationMemberSupport resultSetProviderPresentationMemberSupport;
  /**
   * Keyed by attribute specification and built once in the constructor, so it exists before
   * getAttributeMember can be called.
   */
  private Map<String, IProviderAttributeMember> attributeResultsMap;

  /**
   * Constructor - all the data needed by the member result set iterator is provided by the MemberCursor.
   * 
   * 
   * @param service service passed on to the presentation support
   * @param member Member Cursor of the hit returned from a business layer
   * @param providerQvCharacteristic reference to the parent
   * @param providerQvHierarchy reference to the parent
   * @param queryState reference for a query view state associated with the current result set
   */
  public ProviderQvCharacteristicMemberProxy(IServiceBase service, MemberCursor member,
	  IProviderQvCharacteristic providerQvCharacteristic, IProviderQvHierarchy providerQvHierarchy,
	  ProviderQueryViewState queryState)
  {
    this.providerQvCharacteristic = providerQvCharacteristic;
    this.providerQvCharacteristicHierarchy = providerQvHierarchy;
    // Must stay after the characteristic is assigned, because each ProviderAttributeMember is
    // built with it.
    indexAttributesByName(member.getMemberAttributeResults());
    // Serves every getValue call, and through it getName, getText and getAlternativeName, so the
    // member's key is known before the real member is ever looked up.
    this.resultSetProviderPresentationMemberSupport = ResultSetProviderPresentationMemberSupport.getInstance(
	    service, providerQvCharacteristic, member, queryState);
    this.type = member.getType();
    this.levelUniqueName = member.getLevelUniqueName();
    this.isLeaf = member.isLeaf();
    this.parentUniqueName = member.getParentUniqueName();
    this.childCount = member.getChildCount();
  }

  /**
   * Looks the member up by key on first use and caches it, in the hierarchy or, without one, in the
   * characteristic. The one used must implement IProviderMemberAccessSupport, otherwise this fails
   * with a ClassCastException.
   */
  private IProviderQvCharacteristicMember getRealObject()
  {
    if (null == this.realObject)
    {
      IProviderMemberAccessSupport memberAccess = (IProviderMemberAccessSupport) (this.providerQvCharacteristicHierarchy != null
	  ? this.providerQvCharacteristicHierarchy : this.providerQvCharacteristic);
      // The key comes from getName, which reads the KEY presentation held by the support object,
      // so obtaining it needs no member lookup.
      this.realObject = (IProviderQvCharacteristicMember) memberAccess.getMember(this.getName());
    }

    return this.realObject;
  }

  @Override
  public boolean equals(Object obj)
  {
    // Any IProviderInfoObjectMember with the same name counts as equal, including a non-proxy
    // member, so from this side a proxy equals the real member it stands for.
    if (obj instanceof IProviderInfoObjectMember)
    {
      IProviderInfoObjectMember objAsMember = (IProviderInfoObjectMember) obj;
      return objAsMember.getName().equals(this.getName());
    }

    return false;
  }

  @Override
  public int hashCode()
  {
    // Hashes the same key that equals compares, keeping the two consistent for hash-based
    // collections.
    return this.getName().hashCode();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Date getDate()
  {
    return getRealObject().getDate();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public double getDouble()
  {
    return getRealObject().getDouble();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IProviderInfoObject getInfoObject()
  {
    // Answered from the constructor argument, not from the real member.
    return this.providerQvCharacteristic;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getInt()
  {
    return getRealObject().getInt();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getTimeSpan()
  {
    return getRealObject().getTimeSpan();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public com.sap.ip.bi.bics.dataaccess.base.constants.MemberType getType()
  {
    // Converts the stored cursor type, passing true when the member is not a leaf.
    return OdaToBICSMemberTypeConverter.convert(this.type, !this.isLeaf);
  }

  @Override
  public String getAlternativeName()
  {
    // Display key, key and text all come from the presentation support, so none of these three
    // triggers a member lookup.
    return this.getValue(Presentation.DISPLAY_KEY);
  }

  @Override
  public String getName()
  {
    return this.getValue(Presentation.KEY);
  }

  @Override
  public String getText()
  {
    return this.getValue(Presentation.TEXT);
  }

  @Override
  public boolean hasAlternativeName()
  {
    // Reported as true without a check, since getAlternativeName always delegates to the display
    // key presentation.
    return true;
  }

  @Override
  public List<IProviderNode> getChildren()
  {
    return this.getChildren(1);
  }

  @Override
  public List<IProviderNode> getChildren(int drillLevel)
  {
    List<IProviderNode> children = Collections.emptyList();
    // A leaf returns the immutable empty list without a lookup; a non-leaf whose real member is
    // not an IProviderNode also ends with that empty list.
    if (!this.isLeaf())
    {
      IProviderQvCharacteristicMember realObject = getRealObject();
      if (realObject instanceof IProviderNode)
      {
	children = ((IProviderNode) realObject).getChildren(drillLevel);
      }
    }
    return children;

  }

  @Override
  public IProviderLevel getLevel()
  {
    IProviderLevel level = null;
    // Without a hierarchy the real member supplies the level; with one, the level is found by the
    // cursor's level unique name and no member lookup is made.
    if (this.providerQvCharacteristicHierarchy == null)
    {
      IProviderQvCharacteristicMember realObject = getRealObject();
      if (realObject instanceof IProviderNode)
      {
	level = ((IProviderNode) realObject).getLevel();
      }
    }
    else
    {
      level = ProviderHierarchyLevelFinder.getInstance(this.providerQvCharacteristicHierarchy).find(
	      this.levelUniqueName);
    }
    return level;
  }

  @Override
  public IProviderNodeType getNodeType()
  {
    // The level is cast to IProviderNodeType, so a non-null level must implement it; a null level
    // gives null.
    return (IProviderNodeType) this.getLevel();
  }

  @Override
  public IProviderNode getParent()
  {
    IProviderNode parentNode = null;
    // A non-empty parent name means the parent is fetched directly from the hierarchy (or, without
    // one, the characteristic); otherwise the real member is asked, which may return null for a root.
    if (this.hasParent())
    {
      IProviderMemberAccessSupport memberAccess = (IProviderMemberAccessSupport) (this.providerQvCharacteristicHierarchy != null
	  ? this.providerQvCharacteristicHierarchy : this.providerQvCharacteristic);
      // Looked up fresh on every call rather than cached, and the result is cast to IProviderNode.
      parentNode = (IProviderNode) memberAccess.getMember(this.parentUniqueName);
    }
    else
    {
      IProviderQvCharacteristicMember realObject = getRealObject();
      if (realObject instanceof IProviderNode)
      {
	// Calls getRealObject again, which returns the member cached on the line above.
	parentNode = ((IProviderNode) this.getRealObject()).getParent();
      }
    }

    return parentNode;
  }

  @Override
  public boolean hasParent()
  {
    // For example, an empty parent name gives false, which sends getParent to the real member
    // instead of a lookup by name.
    return this.parentUniqueName.length() > 0;
  }

  @Override
  public boolean isLeaf()
  {
    return this.isLeaf;
  }

  @Override
  public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute)
  {
    // Returns null when no attribute result was stored under the attribute's name.
    return attributeResultsMap.get(attribute.getName());
  }

  /**
   * Creates the map that indexes the attributes by attribute specification
   * 
   * @param odaMemAttResults List of MemberAttributeResults that the result set iterator got from the business layer
   */
  private void indexAttributesByName(List<MemberAttributeResult> odaMemAttResults)
  {
    // The null check makes repeated calls do nothing; if the cursor has two results with the same
    // specification, only the later one is kept.
    if (attributeResultsMap == null)
    {
      attributeResultsMap = new HashMap<String, IProviderAttributeMember>();
      for (MemberAttributeResult res : odaMemAttResults)
      {
	attributeResultsMap.put(res.getSpecification(), new ProviderAttributeMember(this.providerQvCharacteristic, res));
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getValue(Presentation presentation)
  {
    return this.resultSetProviderPresentationMemberSupport.getValue(presentation);
  }

  @Override
  public String getValue(Presentation presentation, PresentationType presentationType)
  {
    return this.resultSetProviderPresentationMemberSupport.getValue(presentation, presentationType);
  }

  @Override
  public String toString()
  {
    // Goes through the presentation support, so printing the proxy never triggers a member lookup.
    return this.getText();
  }

  @Override
  public int countChildrenEstimate()
  {
    return this.childCount;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SemanticValueType getSubType()
  {
    // Combines the dimension type with the cursor's member type; neither needs the real member.
    return ProviderInfoObjectMemberSubTypeSupport.getInstance(getOdaDimension().getDimensionType(), this.type).getSubType();
  }

  private Dimension getOdaDimension()
  {
    // Casts the characteristic, so it must implement OdaDimensionAccess or getSubType fails with a
    // ClassCastException.
    return ((OdaDimensionAccess) providerQvCharacteristic).getOdaDimension();
  }
}
