package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderStructureHierarchy;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderCharacteristicMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.Date;
import java.util.List;

/**
 * Provider metadata hierarchy implementation.
 * <P>
 * 
 */
public class ProviderMdHierarchy implements IProviderMdHierarchy, 
                                            IProviderMdHierarchyMemberAccessSupport, 
                                            OdaHierarchyAccess {
   /**
    * The service to be passed through.
    * <P>
    */
   private final IServiceBase  service;
   /**
    * The cloning manager to access other characteristics.
    * <P>
    */
   private final CharacteristicCloningManager cloningManager;
   
   /**
    * The default drill level.
    * <P>
    */
   public static final int DEFAULT_DRILL_LEVEL = 0;
   /**
    * The hierarchy in OdaMetadata.
    * <P>
    */
   private final Hierarchy odaHierarchy;
   
   /**
    * Get an instance of this class.
    * <P>
    * @param service The service
    * @param hierarchy The hierarchy
    * @param cloningManager The cloning manager
    * @return ProviderMdHierarchy
    */
   public static ProviderMdHierarchy getInstance(final IServiceBase service, 
                                                 final Hierarchy hierarchy, 
                                                 final CharacteristicCloningManager cloningManager) {
      // Every call builds a new instance; nothing is shared between calls.
      return new ProviderMdHierarchy(service, hierarchy, cloningManager);
   }
   
   /**
    * The constructor.
    * <P>
    * @param service The service
    * @param hierarchy The hierarchy
    * @param cloningManager The cloning manager
    */
   private ProviderMdHierarchy(final IServiceBase service, 
                               final Hierarchy hierarchy, 
                               final CharacteristicCloningManager cloningManager) {
      super();
      this.service = service;
      this.odaHierarchy = hierarchy;
      this.cloningManager = cloningManager;
   }
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getDefaultDrillLevel()
    */
   public int getDefaultDrillLevel() {
      // Always the constant DEFAULT_DRILL_LEVEL, which is 0; it does not depend on the ODA
      // hierarchy.
      return DEFAULT_DRILL_LEVEL;
   }
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getHierarchyName()
    */
   public String getHierarchyName() {
       // Returns the same value as getName().
      return getName();
   }
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getValidFrom()
    */
   public Date getValidFrom() {
      // No validity period is kept, so both ends of the range and the version are always null.
      return null;
   }
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getValidTo()
    */
   public Date getValidTo() {
      return null;
   }
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getVersion()
    */
   public String getVersion() {
      return null;
   }

   /**
    * The alternative name is the plain name of the ODA hierarchy.
    */
   public String getAlternativeName() {
      // getName returns the unique name and this returns the plain name, so hasAlternativeName can
      // always report true.
      return odaHierarchy.getName();
   }

   /**
    * The name is the unique name of the ODA hierarchy.
    */
   @Override
   public String getName() {
      return odaHierarchy.getUniqueName();
   }

   /**
    * The text is the caption of the ODA hierarchy.
    */
   @Override
   public String getText() {
      return odaHierarchy.getCaption();
   }

   /**
    * Always returns true.
    * <P>
    
    */
   public boolean hasAlternativeName() {
      // Holds because getAlternativeName always reads the plain name of the ODA hierarchy.
      return true;
   }
   
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapabilitySupport#getSupportedCapabilities()
    */
   public List getSupportedCapabilities() {
      // asList builds a new list on each call, so callers get their own list, though it has a
      // fixed size.
      return ProviderMdHierarchyCapabilities.asList();
   }

   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapabilitySupport#supports(com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase)
    */
   public boolean supports(final CapabilityBase capability) {
      // A fresh list is built for every check; with one entry the lookup stays cheap.
      return ProviderMdHierarchyCapabilities.asList().contains(capability);
   }

   /**
    * @see com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess#getOdaHierarchy()
    */
   @Override
   public Hierarchy getOdaHierarchy() {
      return odaHierarchy;
   }
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyMemberAccessSupport#getMemberAccessHierarchy()
    */
   public IProviderHierarchy getMemberAccessHierarchy() {
      // Prefers the hierarchy of a characteristic the cloning manager already has with this
      // hierarchy assigned, found by dimension unique name and hierarchy unique name, so member
      // access goes through the same hierarchy object as that characteristic.
      IProviderHierarchy memberAccessHierarchy = null;
      final IProviderCharacteristic characteristic = 
         cloningManager.getCharacteristicWithAssignedHierarchy(this.odaHierarchy.getDimension().getUniqueName
                                                               (), 
                                                               this.getName());
      // The instanceof test is already false for null, so the null check adds nothing; any
      // characteristic lacking hierarchy support also falls through to a newly built hierarchy.
      if (characteristic != null && characteristic instanceof IProviderHierarchySupport) {
         final IProviderHierarchySupport hierarchySupport = (IProviderHierarchySupport) characteristic;
         memberAccessHierarchy = hierarchySupport.getHierarchy();
      } else {
         // The new hierarchy is not stored, so each call without a matching characteristic builds
         // another.
         memberAccessHierarchy = createMemberAccessHierarchy();
      }
      return memberAccessHierarchy;
   }
   /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyMemberAccessSupport#supportsMemberAccess()
    */
   public boolean supportsMemberAccess() {
      return true;
   }
   
   /**
    * Create a hierarchy, independent of the characteristic to be used
    * for member access purposes only. This is also valid for measure dimension
    * hierarchies specified as STRUCTUREs.
    * <P>
    * @return IProviderHierarchy
    */
   private IProviderHierarchy createMemberAccessHierarchy() {
      // The characteristic is taken from the cloning manager by the dimension's unique name alone,
      // without a hierarchy assignment.
      final Dimension dimension = this.odaHierarchy.getDimension();
      //clone the dimension like for the ProviderMdDimension
      final IProviderCharacteristic characteristic = this.cloningManager.getCharacteristic(dimension.getUniqueName());
      // Measure dimensions are built as structure hierarchies with a structure member factory;
      // every other dimension type gets a plain hierarchy with a characteristic member factory.
      if (dimension.getDimensionType() == DimensionType.MEASURE) {
         return ProviderStructureHierarchy.getInstance(this.service, 
                                                       this.odaHierarchy, 
                                                       characteristic, 
                                                       ProviderStructureMemberFactory.getInstance(this.service));
      } else {
         // The fourth argument is passed as null.
         return 
            ProviderHierarchy.getInstance(this.service, 
                                          characteristic, 
                                          ProviderCharacteristicMemberFactory.getInstance(this.service), 
                                          null, 
                                          this.odaHierarchy);
      }
   }
}
