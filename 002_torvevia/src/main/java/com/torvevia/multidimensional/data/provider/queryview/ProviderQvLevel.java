package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.provider.queryview.formula.CharacteristicFormulaManager;
import com.torvevia.multidimensional.data.provider.queryview.memberaccess.ProviderQvMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas.FormulaSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderLevelMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderCharacteristicMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderLevelMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaLevelMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaLevelAccess;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.IObjectExt;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides access to characteristic level metadata in the QvDataAccess-API.
 * <p/>
 * This class delegates most of its interface calls to its wrapped level, while the member access is overridden.
 * 
 */
public class ProviderQvLevel implements IProviderLevel, IProviderInfoObject, IProviderMemberAccessSupport,
        IProviderQvNodeType, IProviderQvAttributeContainer, IProviderQvPresentationSupport, OdaLevelAccess,
        ProviderMemberSetBuilderAccess, ProviderMemberResolverAccess, IProviderLevelVisibilitySupport, IObjectExt {

    /**
     * The IServiceBase used for member access and member resolving
     */
    private final IServiceBase                         service;

    /**
     * Reference to original Selector level
     */
    private final IProviderLevel                       level;

    /**
     * The parent QvHierarchy.
     */
    private final IProviderQvHierarchy                 parent;

    /**
     * InfoObject Bridge for the member access API calls
     */
    private final IProviderInfoObject                  infoObject;

    /**
     * MemberAccessSupport Bridge for the member access API calls
     */
    private final IProviderMemberAccessSupport         memberAccessSupport;

    /**
     * ResultSetAttributeContainer for query view attributes tracking
     */
    private final ProviderQvResultSetAttributesContainer resultSetAttributeContainer;

    /**
     * QvPresentationSupport Bridge for the Presentation API calls
     */
    private final IProviderQvPresentationSupport       qvPresentationSupport;

    /**
     * LevelAccess Bridge for the LevelAccess API calls
     */
    private final OdaLevelAccess                       levelAccess;

    /**
     * Synchronizer for the member selection
     */
    private final FormulaSynchronizer                  formulaSynchronizer;

    /**
     * Creates a new ProviderQvLevel instance wrapping the given level.
     * 
     * @param service  a IServiceBase implementation.
     * @param level the selector level to wrap.
     * @param parent the parent Hierarchy.
     * @param characteristicInfoObject The characteristic InfoObject for which the ProviderQvLevel instance is created.
     * @param formulaManager The manager for characteristic formulas.
     * @param formulaSynchronizer The synchronizer for the member selection handling.
     * @return the new ProviderQvLevel instance
     */
    public static ProviderQvLevel getInstance(IServiceBase service, IProviderLevel level, IProviderQvHierarchy parent,
            IProviderQvCharacteristic characteristicInfoObject, CharacteristicFormulaManager formulaManager,
            FormulaSynchronizer formulaSynchronizer) {
        return new ProviderQvLevel(service, level, parent, characteristicInfoObject, formulaManager,
                formulaSynchronizer);
    }

    
   /**
    * Convenience method to get a list of instances of this class. 
    * 
    * @param service  a IServiceBase implementation.
    * @param levels a list of ProviderLevels which should be used to create instances of this class.
    * @param parent the parent Hierarchy.
    * @param characteristicInfoObject The characteristic InfoObject for which the ProviderQvLevel instances are created.
    * @param formulaManager The manager for characteristic formulas.
    * @param formulaSynchronizer The synchronizer for the member selection handling.
    * @return a List with ProviderQvLevel elements
    */
    public static List<ProviderQvLevel> getInstances(IServiceBase service, List<IProviderLevel> levels,
            IProviderQvHierarchy parent, IProviderQvCharacteristic characteristicInfoObject, CharacteristicFormulaManager formulaManager,
            FormulaSynchronizer formulaSynchronizer) {
        // One wrapper per input level, in the same order; an empty input gives an empty list, and
        // every wrapper shares the same parent, service and formula objects.
        List<ProviderQvLevel> qvLevels = new ArrayList<ProviderQvLevel>();
        for(IProviderLevel level : levels){
            ProviderQvLevel qvLevel= getInstance(service, level, parent, characteristicInfoObject, formulaManager, formulaSynchronizer);
            qvLevels.add(qvLevel);
        }
        return qvLevels;
    }

    /**
     * Creates a new ProviderQvLevel instance.
     * 
     * @param service
     *            the service used for member access
     * @param level
     *            the selector level to wrap
     * @param parent
     *            the parent hierarchy
     * @param characteristicInfoObject
     *            the Characteristic
     * @param formulaManager the manager for characteristic formulas
     * @param formulaSynchronizer The synchronizer for the member selection handling.
     * 
     */
    private ProviderQvLevel(IServiceBase service, IProviderLevel level, IProviderQvHierarchy parent,
            IProviderQvCharacteristic characteristicInfoObject, CharacteristicFormulaManager formulaManager,
            FormulaSynchronizer formulaSynchronizer) {
        this.service = service;
        this.level = level;
        this.parent = parent;
        this.formulaSynchronizer = formulaSynchronizer;

        // The wrapped level must also implement IProviderInfoObject and OdaLevelAccess; otherwise
        // construction fails with a ClassCastException.
        this.infoObject = (IProviderInfoObject) level;
        this.levelAccess = (OdaLevelAccess) level;
        
        // The attribute container is optional here and stays null when the level does not provide
        // one, yet the attribute getters below cast the level without this check.
        IProviderAttributeContainer attributeContainer = null;
        if(level instanceof IProviderAttributeContainer){
            attributeContainer = (IProviderAttributeContainer)level;
        }
        

        ProviderMemberFactory memberFactory = ProviderCharacteristicMemberFactory.getInstance(service);
        // This wrapper is passed twice, as the member set builder access and the member resolver
        // access, so member lookups build their sets and resolve members through the methods of
        // this class.
        IProviderMemberAccessSupport selectorMemberAccess = ProviderLevelMemberAccessSupport.getInstance(service, (IProviderInfoObject)level, characteristicInfoObject, 
                level.getHierarchy(), memberFactory,
                null,
                attributeContainer,
                this,
                this);
        
        // The selector member access is wrapped again so that member calls also go through the
        // formula manager and the synchronizer.
        this.memberAccessSupport = ProviderQvMemberAccessSupport.getInstance(memberFactory,
                characteristicInfoObject, 
                selectorMemberAccess,
                formulaManager,
                formulaSynchronizer);
        
        // Each level keeps its own requested attribute list, which is filled lazily on the first
        // getResultSetAttributes call.
        this.resultSetAttributeContainer = new ProviderQvResultSetAttributesContainer();
        // The result set presentations start from a fresh copy of the defaults per level and are
        // separate from the presentation support of the wrapped level.
        this.qvPresentationSupport = ProviderQvPresentationSupport.getInstance(ProviderPresentationSupport.getInstance(service));
    }

    /**
     * {@inheritDoc}
     */
    public List getResultSetAttributes() {
        // Attributes are wrapped in query view objects before being handed over; only the first
        // call's list is used to seed the requested list.
        return this.resultSetAttributeContainer.getResultSetAttributesList(getAttributes());
    }

    /**
     * {@inheritDoc}
     */
    public List getResultSetPresentations() {
        return this.qvPresentationSupport.getResultSetPresentations();
    }

    /*
     * The following methods just delegate to the level instance.
     */

    /**
     * {@inheritDoc}
     */
    public IProviderHierarchy getHierarchy() {
        // Returns the query view parent rather than the wrapped level's hierarchy, so navigation
        // stays within the query view objects.
        return this.parent;
    }

    /**
     * {@inheritDoc}
     */
    public int getLevelNumber() {
        return this.level.getLevelNumber();
    }

    /**
     * {@inheritDoc}
     */
    public String getLevelText() {
        return this.level.getLevelText();
    }

    /**
     * {@inheritDoc}
     */
    public List getNodes() {
        // Nodes are all members of the level: no restriction, no search selection and no member
        // limit.
        return getMembers(null, null, ProviderMemberAccessSupport.GET_MEMBERS_NO_MAXIMUM);
    }

    /*
     * the following methods just delegate to the IProviderInfoObject instance.
     */

    /**
     * {@inheritDoc}
     */
    public String getBaseInfoObjectName() {
        return this.infoObject.getBaseInfoObjectName();
    }

    /**
     * {@inheritDoc}
     */
    public ValueType getMemberValueType() {
        return this.infoObject.getMemberValueType();
    }

    /**
     * {@inheritDoc}
     */
    public boolean haveMembersText() {
        return this.infoObject.haveMembersText();
    }

    /**
     * {@inheritDoc}
     */
    public String getAlternativeName() {
        return this.infoObject.getAlternativeName();
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return this.infoObject.getName();
    }

    /**
     * {@inheritDoc}
     */
    public String getText() {
        return this.infoObject.getText();
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasAlternativeName() {
        return this.infoObject.hasAlternativeName();
    }


    /**
     * {@inheritDoc}
     */
    public boolean isTechnicalNodeType() {
        // Requires the wrapped level to implement IProviderNodeType; the cast throws otherwise.
        return this.getProviderNodeType().isTechnicalNodeType();
    }

    /**
     * {@inheritDoc}
     */
    public IProviderAttribute getAttribute(String name) {
        IProviderAttribute attr = this.getProviderAttributeContainer().getAttribute(name);
        // A new wrapper is created on each call, so callers get a fresh object rather than the
        // level's own attribute.
        return ProviderQvAttribute.getInstance(attr);
    }

    /**
     * {@inheritDoc}
     */
    public List getAttributes() {
        List<IProviderAttribute> list = this.getProviderAttributeContainer().getAttributes();
        return ProviderQvAttribute.getInstances(list);
    }

    /**
     * {@inheritDoc}
     */
    public List getMemberAccessAttributes() {
        return this.getProviderAttributeContainer().getMemberAccessAttributes();
    }

    /**
     * {@inheritDoc}
     */
    public List getMdAttributes() {
        return this.getProviderAttributeContainer().getMdAttributes();
    }

    /**
     * {@inheritDoc}
     */
    public List getMemberAccessPresentations() {
        return this.getProviderPresentationSupport().getMemberAccessPresentations();
    }

    /**
     * {@inheritDoc}
     */
    public void retrievePresentations(Collection presentations) {
        this.getProviderPresentationSupport().retrievePresentations(presentations);        
    }

    /**
     * {@inheritDoc}
     */
    public void retrievePresentations(Collection presentations, Collection members) {
        this.getProviderPresentationSupport().retrievePresentations(presentations, members);        
    }

    /**
     * {@inheritDoc}
     */
    public int getPresentationLength(Presentation presentation) {
        return this.getProviderPresentationSupport().getPresentationLength(presentation);
    }

    /**
     * {@inheritDoc}
     */
    public List getPresentations() {
        return this.getProviderPresentationSupport().getPresentations();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isCompound() {
        return this.getProviderPresentationSupport().isCompound();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDocumentRelevant() {
        return this.getProviderPresentationSupport().isDocumentRelevant();
    }

    /**
     * Helper function to get the node type from selector level
     * 
     * @return the selector level
     */
    private IProviderNodeType getProviderNodeType() {
        return (IProviderNodeType) this.level;
    }

    /**
     * Helper function to get attributeContainer from selector level
     * 
     * @return the selector level
     */
    private IProviderAttributeContainer getProviderAttributeContainer() {
        // Unlike the constructor, this cast has no instanceof check; a level without an attribute
        // container fails here.
        return (IProviderAttributeContainer) this.level;
    }

    /**
     * Helper function to get presentationSupport from selector level
     * 
     * @return the selector level
     */
    private IProviderPresentationSupport getProviderPresentationSupport() {
        return (IProviderPresentationSupport) this.level;
    }

    /**
     * {@inheritDoc}
     */
    public Level getOdaLevel() {
        // Reads through the level directly; this gives the same result as levelAccess, which
        // refers to the same object.
        return ((OdaLevelAccess) this.level).getOdaLevel();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        boolean equal = false;
        // Equality is decided by name only: an object is equal when its ODA level unique name
        // matches getName, so a plain selector level can equal its wrapper.
        if (obj instanceof IProviderLevel && obj instanceof OdaLevelAccess) {
            OdaLevelAccess levelAccess = (OdaLevelAccess) obj;
            // Comparison goes only one way, so another object's equals may not agree with this
            // one.
            equal = levelAccess.getOdaLevel().getUniqueName().equals(getName());
        }
        return equal;
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        // Based on getName to stay consistent with equals, which compares against the same name.
        return getName().hashCode();
    }

    /**
     * {@inheritDoc}
     */
    public IProviderLiteralMember createPresentationLiteralMember() {
        return this.memberAccessSupport.createPresentationLiteralMember();
    }

    /**
     * {@inheritDoc}
     */
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return this.memberAccessSupport.createSelectionComponent(componentType);
    }

    /**
     * {@inheritDoc}
     */
    public IProviderComponentList createSelectionComponentList() {
        return this.memberAccessSupport.createSelectionComponentList();
    }

    /**
     * {@inheritDoc}
     */
    public IProviderInfoObjectMember getMember(String name) {
        return this.memberAccessSupport.getMember(name);
    }

    /**
     * {@inheritDoc}
     */
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return this.memberAccessSupport.getMemberAccessSelectionCapabilities();
    }

    /**
     * {@inheritDoc}
     */
    public IProviderSorting getMemberAccessSorting() {
        return this.memberAccessSupport.getMemberAccessSorting();
    }

    /**
     * {@inheritDoc}
     */
    public List getMembers() {
        return this.memberAccessSupport.getMembers();
    }

    /**
     * {@inheritDoc}
     */
    public List getMembers(List names) {
        return this.memberAccessSupport.getMembers(names);
    }

    /**
     * {@inheritDoc}
     */
    public List getMembers(int maxMembers) {
        return this.memberAccessSupport.getMembers(maxMembers);
    }

    /**
     * {@inheritDoc}
     */
    public List getMembers(IProviderComponent selection) {
        return this.memberAccessSupport.getMembers(selection);
    }

    /**
     * {@inheritDoc}
     */
    public List getMembers(IProviderComponent selection, int maxMembers) {
        return this.memberAccessSupport.getMembers(selection, maxMembers);
    }

    /**
     * {@inheritDoc}
     */
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        return this.memberAccessSupport.getMembers(spaceRestriction, searchSelection);
    }

    /**
     * {@inheritDoc}
     */
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        return this.memberAccessSupport.getMembers(spaceRestriction, searchSelection, maxMembers);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isCompatible(IProviderInfoObject other) {
        return this.memberAccessSupport.isCompatible(other);
    }

    /**
     * {@inheritDoc}
     */
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return this.memberAccessSupport.getDefaultSelectorPresentation();
    }

    /**
     * {@inheritDoc}
     */
    public List getSupportedCapabilities() {
        return this.memberAccessSupport.getSupportedCapabilities();
    }

    /**
     * {@inheritDoc}
     */
    public boolean supports(CapabilityBase capability) {
        return this.memberAccessSupport.supports(capability);
    }

    /**
     * {@inheritDoc}
     */
    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
        // A new builder is created on each call from the current ODA level; nothing is cached.
        return ProviderLevelMemberSetBuilder.getInstance(this.levelAccess.getOdaLevel());
    }

    /**
     * {@inheritDoc}
     */
    public OdaMemberResolver getMemberResolver() {
        // A new resolver is created on each call and shares this level's service and formula
        // synchronizer.
        return OdaLevelMemberResolver.getInstance(this.service, this.formulaSynchronizer, this.levelAccess.getOdaLevel());
    }
    
    /**
     * Returns the level number of the wrapped level as id.
     * 
     * @return the level number
     */
    public int getId() {
        // The id is the level number, so two levels with the same number in different hierarchies
        // have the same id.
        return this.level.getLevelNumber();
    }

    /**
     * Gets the IProviderLevelVisibilitySupport instance out of the delegated IProviderLevel instance.
     * 
     * @return The IProviderLevelVisibilitySupport instance. 
     */
    private IProviderLevelVisibilitySupport getProviderLevelVisibilitySupport() {
        return (IProviderLevelVisibilitySupport) this.level;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isVisible() {
        return getProviderLevelVisibilitySupport().isVisible();
    }

    /**
     * {@inheritDoc}
     */
    public void setVisible(boolean visible) {
        // Visibility is stored on the wrapped level, so the change is seen by every wrapper of
        // that level.
        getProviderLevelVisibilitySupport().setVisible(visible);
        
    }    
}
