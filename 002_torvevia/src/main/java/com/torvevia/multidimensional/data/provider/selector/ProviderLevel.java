/*
 * Represents one level of a hierarchy as a provider object. It wraps the level's metadata and
 * exposes it through many provider interfaces at once. The constructor builds four helpers from
 * the metadata and the service: an info object for names and texts, presentation support, an
 * attribute container, and member access support. Member access support receives the other helpers
 * plus this level itself. Almost every interface method then forwards to one of these helpers, so
 * most behaviour lives there. Identity rests on the metadata level's unique name, and the only
 * mutable state is the visibility flag.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderLevelInfoObject;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderLevelMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaLevelMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaLevelAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderLevelAttributeContainer;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevelVisibilitySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class provides an implementation of the level.
 * As InfoObject
 * <P>
 *
 */
public class ProviderLevel implements  IProviderLevel,
                                        IProviderInfoObject,
                                        IProviderMemberAccessSupport,
                                        IProviderPresentationSupport,
                                        IProviderAttributeContainer,
                                        IProviderNodeType,
                                        OdaLevelAccess,
                                        ProviderMemberSetBuilderAccess,
                                        ProviderMemberResolverAccess,
                                        IProviderLevelVisibilitySupport {
   /**
    * Service to pass through.
    * <P>
    */
   private final IServiceBase service;
   /**
    * Hierarchy.
    * <P>
    */
   private final IProviderHierarchy providerHierarchy;
   /**
    * The level and it's metadata.
    * <P>
    */
   private final Level odaLevel;
   /**
    * Info object of the level.
    * <P>
    */
   private final IProviderInfoObject infoObject;
   /**
    * Member access support.
    * <P>
    */
   private final IProviderMemberAccessSupport memberAccessSupport;
   /**
    * Presentation support.
    * <P>
    */
   private final IProviderPresentationSupport presentationSupport;
   /**
    * Attribute container.
    * <P>
    */
   private final IProviderAttributeContainer attributeContainer;

   /**
    * Flag used to indicate whether the instance is visible or not.
    * <P>
    */
   private boolean isVisible = true;

   /**
    * Getinstance.
    *
    * @param service                 The service to pass through
    * @param providerHierarchy       The provider hierarchy
    * @param characteristicInfoObject The characteristic's info object
    * @param odaLevel                The metadata of the level
    * @param memberFactory           The factory to create members
    * @param memberSorter            Comparator to sort the members
    * @return ProviderLevel
    */
   public static ProviderLevel getInstance(final IServiceBase service, 
                                           final IProviderHierarchy providerHierarchy, 
                                           final IProviderCharacteristic characteristicInfoObject, 
                                           final Level odaLevel, 
                                           final ProviderMemberFactory memberFactory, 
                                           final Comparator<IProviderNode> memberSorter) {
      // Each call builds a new instance with no caching. Two calls with the same metadata give
      // distinct objects that are still equal, because equals compares only unique names.
      return new ProviderLevel(service, 
                               providerHierarchy, 
                               characteristicInfoObject, 
                               odaLevel, 
                               memberFactory, 
                               memberSorter);
   }

   /**
    * The constructor.
    * <P>
    * @param service The service passed through
    * @param providerHierarchy The provider hierarchy
    * @param characteristicInfoObject The characteristic's info object
    * @param odaLevel The level metadata
    * @param memberFactory The member factory
    * @param memberSorter The comparator to be used for sorting the members
    */
   private ProviderLevel(final IServiceBase service, 
                         final IProviderHierarchy providerHierarchy, 
                         final IProviderCharacteristic characteristicInfoObject, 
                         final Level odaLevel, 
                         final ProviderMemberFactory memberFactory, 
                         final Comparator<IProviderNode> memberSorter) {
      super();
      this.service = service;
      this.providerHierarchy = providerHierarchy;
      this.odaLevel = odaLevel;
      //create all the necessary objects and pass references where needed
      this.infoObject = ProviderLevelInfoObject.getInstance(odaLevel);
      // Presentation support is built from the service alone, and nothing level-specific is passed
      // to it.
      this.presentationSupport = ProviderPresentationSupport.getInstance(service);
      // The attribute container takes the info object, so infoObject must be assigned before this
      // line; with the two lines swapped it would receive null.
      this.attributeContainer = ProviderLevelAttributeContainer.getInstance(infoObject, odaLevel);

      // Built last because it takes infoObject and attributeContainer, which must already be set.
      // This level is passed twice, so member access support can call back into it through the
      // access interfaces this class implements. The reference escapes before the constructor
      // finishes. memberAccessSupport itself is still unassigned here, so a callback made inside
      // getInstance that reached a delegating method of this class would see null.
      this.memberAccessSupport = ProviderLevelMemberAccessSupport.getInstance(service, 
                                                                              infoObject, 
                                                                              characteristicInfoObject, 
                                                                              providerHierarchy, 
                                                                              memberFactory, 
                                                                              memberSorter, 
                                                                              attributeContainer, //the passed attribute container
                                                                              this, //as the implementation will ask
                                                                                    //for the members from the metadata
                                                                                    //object
                                                                              this);                                                                  
   }

   /**
    * Two levels are equal when their ODA levels have the same unique name.
    */
   @Override
   public boolean equals(final Object obj) {
      boolean equal = false;
      // obj must be both an IProviderLevel and an OdaLevelAccess. Null or any other object gives
      // false. Levels built by separate getInstance calls, even under different hierarchies, are
      // equal whenever their metadata unique names match.
      if (obj instanceof IProviderLevel) {
         if (obj instanceof OdaLevelAccess) { 
            final OdaLevelAccess levelAccess = (OdaLevelAccess) obj;
            // The other level's unique name is dereferenced first, so a null unique name on that
            // side throws NullPointerException instead of returning false.
            equal = levelAccess.getOdaLevel().getUniqueName().equals(this.odaLevel.getUniqueName());
         }
      }
      return equal;
   }

   /**
    * Hash code based on the unique name of the ODA level.
    */
   @Override
   public int hashCode() {
      // Consistent with equals because both use only the unique name, so equal levels hash alike.
      // A null unique name throws NullPointerException here as well.
      return odaLevel.getUniqueName().hashCode();
   }

   @Override
   public IProviderHierarchy getHierarchy() {
      return providerHierarchy;
   }

   @Override
   public int getLevelNumber() {
      // The index is returned exactly as the metadata stores it; nothing here checks it against
      // the hierarchy.
      return odaLevel.getIndex();
   }

   @Override
   public String getLevelText() {
      // Gives the same value as getText, since both read the info object's text.
      return infoObject.getText();
   }

   /**
    * All members of the level, without restriction.
    */
   @Override
   public List getNodes() {
      // Null space restriction, null search selection and no member limit are passed so the member
      // access support applies no restriction.
      return getMembers(null, null, ProviderMemberAccessSupport.GET_MEMBERS_NO_MAXIMUM);
   }

   @Override
   public boolean isTechnicalNodeType() {
      // Fixed to false, so a level is never reported as a technical node type, whatever its
      // metadata holds.
      return false;
   }

   /**
    * This and the following five methods forward to the info object. That object was built from
    * the level metadata alone, so names, texts and value type describe the level, not the
    * characteristic passed to the constructor.
    */
   @Override
   public String getBaseInfoObjectName() {
      return infoObject.getBaseInfoObjectName();
   }

   @Override
   public ValueType getMemberValueType() {
      return infoObject.getMemberValueType();
   }

   @Override
   public boolean haveMembersText() {
      return infoObject.haveMembersText();
   }

   @Override
   public String getAlternativeName() {
      return infoObject.getAlternativeName();
   }

   @Override
   public String getName() {
      return infoObject.getName();
   }

   @Override
   public String getText() {
      return infoObject.getText();
   }

   @Override
   public boolean hasAlternativeName() {
      return infoObject.hasAlternativeName();
   }

   /**
    * Member creation, single-member lookup, selection capabilities and sorting all forward to
    * member access support without checks here.
    */
   @Override
   public IProviderLiteralMember createPresentationLiteralMember() {
      return memberAccessSupport.createPresentationLiteralMember();
   }

   @Override
   public IProviderComponent createSelectionComponent(final Selection.ComponentType componentType) {
      return memberAccessSupport.createSelectionComponent(componentType);
   }

   @Override
   public IProviderComponentList createSelectionComponentList() {
      return memberAccessSupport.createSelectionComponentList();
   }

   @Override
   public IProviderInfoObjectMember getMember(final String name) {
      return memberAccessSupport.getMember(name);
   }

   @Override
   public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
      return memberAccessSupport.getMemberAccessSelectionCapabilities();
   }

   @Override
   public IProviderSorting getMemberAccessSorting() {
      return memberAccessSupport.getMemberAccessSorting();
   }

   /**
    * Each overload passes its arguments through unchanged, so limits, null selections and sorting
    * are handled entirely by member access support. getNodes reaches the same support through the
    * three-argument form, with null restrictions and no maximum.
    */
   @Override
   public List getMembers() {
      return memberAccessSupport.getMembers();
   }

   @Override
   public List getMembers(final List names) {
      return memberAccessSupport.getMembers(names);
   }

   @Override
   public List getMembers(final int maxMembers) {
      return memberAccessSupport.getMembers(maxMembers);
   }

   @Override
   public List getMembers(final IProviderComponent selection) {
      return memberAccessSupport.getMembers(selection);
   }

   @Override
   public List getMembers(final IProviderComponent selection, final int maxMembers) {
      return memberAccessSupport.getMembers(selection, maxMembers);
   }

   @Override
   public List getMembers(final IProviderSelection spaceRestriction, final IProviderComponent searchSelection) {
      return memberAccessSupport.getMembers(spaceRestriction, searchSelection);
   }

   @Override
   public List getMembers(final IProviderSelection spaceRestriction, 
                          final IProviderComponent searchSelection, 
                          final int maxMembers) {
      return memberAccessSupport.getMembers(spaceRestriction, searchSelection, maxMembers);
   }

   /**
    * Compatibility, the default selector presentation and capability queries are answered by
    * member access support, not by the metadata directly.
    */
   @Override
   public boolean isCompatible(final IProviderInfoObject other) {
      return memberAccessSupport.isCompatible(other);
   }

   @Override
   public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
      return memberAccessSupport.getDefaultSelectorPresentation();
   }

   @Override
   public List getSupportedCapabilities() {
      return memberAccessSupport.getSupportedCapabilities();
   }

   @Override
   public boolean supports(final CapabilityBase capability) {
      return memberAccessSupport.supports(capability);
   }

   /**
    * Presentation-related calls go to the presentation support built from the service, so they do
    * not depend on this level's metadata.
    */
   @Override
   public List getMemberAccessPresentations() {
      return presentationSupport.getMemberAccessPresentations();
   }

   @Override
   public void retrievePresentations(final Collection presentations) {
      presentationSupport.retrievePresentations(presentations);
   }

   @Override
   public void retrievePresentations(final Collection presentations, final Collection members) {
      presentationSupport.retrievePresentations(presentations, members);
   }

   @Override
   public int getPresentationLength(final Presentation presentation) {
      return presentationSupport.getPresentationLength(presentation);
   }

   @Override
   public List getPresentations() {
      return presentationSupport.getPresentations();
   }

   @Override
   public boolean isCompound() {
      return presentationSupport.isCompound();
   }

   @Override
   public boolean isDocumentRelevant() {
      return presentationSupport.isDocumentRelevant();
   }

   /**
    * attributeContainer is final and set once in the constructor, so these checks matter only if
    * its factory returned null. In that case lookups give null and the three list methods below
    * give an empty list.
    */
   @Override
   public IProviderAttribute getAttribute(final String name) {
      IProviderAttribute attribute = null;
      if (attributeContainer != null) {
         attribute = attributeContainer.getAttribute(name);
      }
      return attribute;
   }

   @Override
   public List getAttributes() {
      // The fallback is an unmodifiable empty list, so callers adding to it get
      // UnsupportedOperationException. When a container exists, its own list is returned as is.
      List attributes = Collections.unmodifiableList(Collections.EMPTY_LIST);
      if (attributeContainer != null) {
         attributes = attributeContainer.getAttributes();
      }
      return attributes;
   }

   @Override
   public List getMemberAccessAttributes() {
      // Same fallback rule as getAttributes, applied to the attributes used for member access.
      List attributes = Collections.unmodifiableList(Collections.EMPTY_LIST);
      if (attributeContainer != null) {
         attributes = attributeContainer.getMemberAccessAttributes();
      }
      return attributes;
   }

   @Override
   public List getMdAttributes() {
      // Same fallback rule as getAttributes, applied to the metadata attributes.
      List attributes = Collections.unmodifiableList(Collections.EMPTY_LIST);
      if (attributeContainer != null) {
         attributes = attributeContainer.getMdAttributes();
      }
      return attributes;
   }

   @Override
   public Level getOdaLevel() {
      // Returns the same object handed to all helpers in the constructor; equals reads it on both
      // sides.
      return odaLevel;
   }

   @Override
   public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
      // Builds a new builder on each call, wrapping only the metadata. Its full and base
      // selectable sets both create the set of all level members, and its empty set uses
      // CreateSet.EMPTY.
      return ProviderLevelMemberSetBuilder.getInstance(odaLevel);
   }

   @Override
   public OdaMemberResolver getMemberResolver() {
      // Builds a new resolver on each call from the service and this level's metadata, with null
      // passed as the second argument.
      return OdaLevelMemberResolver.getInstance(service, null, odaLevel);
   }

   @Override
   public boolean isVisible() {
      // Defaults to true and changes only through setVisible. Nothing in this class reads the
      // flag, so getNodes and getMembers return members regardless of visibility.
      return isVisible;
   }

   @Override
   public void setVisible(final boolean visible) {
      isVisible = visible;
   }
}
