/*
 * Stands in for an XMLA member known only by its unique name, and optionally its level index, and
 * delays the server lookup until member data is needed. Most accessors call realize, which builds
 * the concrete XmlaMember through XmlaMemberFactory from the stored hierarchy and connection and
 * keeps it in realMember for later calls. getUniqueName, getHierarchy and isRealized never
 * realize. getLevel realizes only when the level was given as -1, and getDepth and isDefault defer
 * to the hierarchy instead.
 */
package com.torvevia.multidimensional.data.xmla.metadata.proxies;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaHierarchy;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaMember;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaMemberFactory;

import java.util.List;

public class VirtualXmlaMember implements OdaMember {
  
  private final String uniqueName;
  private final int levelIndex;
  private final XmlaHierarchy hierarchy;
  private final XmlaConnection connection;
  /**
   * This is null until realize runs. Once set it is never cleared, so every delegating call after
   * the first reuses the same member.
   */
  private XmlaMember realMember = null;

  private VirtualXmlaMember (String uniqueName, int levelIndex, XmlaHierarchy hierarchy, XmlaConnection connection){
    this.uniqueName = uniqueName;
    this.levelIndex = levelIndex;
    this.hierarchy = hierarchy;
    this.connection = connection;
    
  }
  
  public static VirtualXmlaMember getInstance(String uniqueName, int levelIndex, XmlaHierarchy hierarchy, XmlaConnection connection){
    return new VirtualXmlaMember(uniqueName, levelIndex, hierarchy, connection);
  }
  
  public String getCaption() {
    realize();
    return realMember.getCaption();
  }

  public int getDepth() {
    // Passes this proxy rather than a realized member, so whether a lookup happens depends on the
    // hierarchy's depth logic.
    return hierarchy.getDepth(this);
  }

  public String getDescription() {
    realize();
    return realMember.getDescription();
  }

  public OdaHierarchy getHierarchy() {
    return hierarchy;
  }

  @Override
  public int getLevel() {
    // -1 marks an unknown level. For example, getInstance(name, 2, ...) answers 2 without a
    // lookup, while getInstance(name, -1, ...) realizes and asks the concrete member.
    if (levelIndex == -1){
      realize();
      return realMember.getLevel();
    } else {
      return levelIndex;
    }
  }

  public List<OdaMemberAttributeResult> queryMemberAttributes() {
    realize();
    return realMember.queryMemberAttributes();
  }

  public String getName() {
    realize();
    return realMember.getName();
  }

  public OdaMember getParent() {
    realize();
    return realMember.getParent();
  }

  public List<Property> getProperties() {
    realize();
    return realMember.getProperties();
  }

  public Property getProperty(String propertyName) {
    realize();
    return realMember.getProperty(propertyName);
  }

  public MemberType getType() {
    realize();
    return realMember.getType();
  }

  @Override
  public String getUniqueName() {
    return uniqueName;
  }

  public boolean hasChildren() {
    realize();
    return realMember.hasChildren();
  }

  public boolean isDefault() {
    // Compares unique-name strings with the hierarchy's default member, so this proxy is not
    // realized.
    return getHierarchy().getDefaultMember().getUniqueName().equals(uniqueName);
  }

  public boolean isRealized(){
    return realMember != null;
  }
  
  /** Creates the concrete member behind this proxy on first use.
   *
   */
  private void realize(){
    if (!isRealized()){
      realMember = XmlaMemberFactory.makeMember(uniqueName, hierarchy, connection);
    }
  }

  public int getChildCount() {
    realize();
    return realMember.getChildCount();
  }
}
