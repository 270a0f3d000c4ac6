/*
 * Registers a value factory for each transport value type on a CORBA 2.3 ORB, so the ORB can
 * rebuild incoming valuetypes as local objects. registerValueTypeFactories first checks the ORB's
 * class. It then pairs each helper's repository id with a CorbaTransportValueFactory built from
 * the matching _impl class, with optional debug messages before and after. It must run on an ORB
 * before that ORB unmarshals any of these types. An ORB that is not a CORBA_2_3 ORB is refused
 * with a CommunicationException, and nothing is registered on it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportLogMessages;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;

import org.apache.log4j.Logger;

/**
 * Holds only a static entry point and is final with a private constructor, so there is no instance
 * state. Nothing is shared between calls except what each call leaves registered in the ORB it is
 * given.
 */
public final class ValueTypeFactoryConfiguration
{
    /**
     * Private and empty, so no instance can be created from outside the class.
     */
    private ValueTypeFactoryConfiguration()
    {}

    /**
     * Maps 115 repository ids to factories on the given ORB. Precondition: orb is non-null and is
     * a CORBA_2_3 ORB. A null orb fails the instanceof test and then throws NullPointerException
     * at orb.getClass() in the else branch, not a CommunicationException. Each registration is a
     * separate call, so if one throws part-way, the earlier ones stay registered and the end
     * message is not logged. Calling this again on the same ORB registers every id again, and the
     * previous factory that register_value_factory returns is ignored here.
     */
    public static void registerValueTypeFactories(ORB orb) throws CommunicationException
    {
        // Looked up on each call rather than kept in a static field. log4j hands back the same
        // logger for the same class name, so this costs only a lookup.
        Logger log = Logger.getLogger(ValueTypeFactoryConfiguration.class);

        // The guard skips the TransportLogMessages lookup when debug output is off, so the message
        // key is resolved only when the text will be written.
        if (log.isDebugEnabled())
        {
            log.debug(TransportLogMessages.getMessage("value.type.factory.register.start.message"));
        }

        
        // register_value_factory is declared on the CORBA_2_3 ORB subclass, not on the base ORB
        // type the parameter is declared as. This test therefore decides whether any registration
        // is possible; every other ORB class goes to the else branch.
        if (orb instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.ORB)
        {
            // The cast cannot fail because the instanceof test just passed. orb2_3 is the same ORB
            // object, typed so the 2.3 method can be called.
            com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.ORB orb2_3 = 
                (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.ORB)orb;

            // Every line has one shape: the XHelper.id() repository id is the key, and a new
            // CorbaTransportValueFactory is given the X_impl class. When this ORB reads a
            // valuetype from a stream, it looks the factory up by the id found there. A type with
            // no line here cannot be unmarshalled unless its truncatable ids lead to a registered
            // base; otherwise CORBA raises MARSHAL. A new transport value type therefore needs a
            // line of this shape.
            orb2_3.register_value_factory(ComponentViewSpecHelper.id(), new CorbaTransportValueFactory(ComponentViewSpec_impl.class));
            orb2_3.register_value_factory(CrosstabViewSpecHelper.id(), new CorbaTransportValueFactory(CrosstabViewSpec_impl.class));
            orb2_3.register_value_factory(ProviderDescriptorHelper.id(), new CorbaTransportValueFactory(ProviderDescriptor_impl.class));
            orb2_3.register_value_factory(GenericDescriptorHelper.id(), new CorbaTransportValueFactory(GenericDescriptor_impl.class));
            orb2_3.register_value_factory(CuidConnectionDescriptorHelper.id(), new CorbaTransportValueFactory(CuidConnectionDescriptor_impl.class));
            orb2_3.register_value_factory(ConnectionCredentialsHelper.id(), new CorbaTransportValueFactory(ConnectionCredentials_impl.class));
            // The base and derived metadata view spec types get separate entries. Lookup is by
            // exact repository id, so registering one does not cover the other.
            orb2_3.register_value_factory(MetadataViewSpecBaseHelper.id(), new CorbaTransportValueFactory(MetadataViewSpecBase_impl.class));
            orb2_3.register_value_factory(MetadataViewSpecHelper.id(), new CorbaTransportValueFactory(MetadataViewSpec_impl.class));
            orb2_3.register_value_factory(CubePropertiesHelper.id(), new CorbaTransportValueFactory(CubeProperties_impl.class));
            orb2_3.register_value_factory(SelectionRulesViewSpecHelper.id(), new CorbaTransportValueFactory(SelectionRulesViewSpec_impl.class));
            orb2_3.register_value_factory(QueryDescriptorHelper.id(), new CorbaTransportValueFactory(QueryDescriptor_impl.class));
            orb2_3.register_value_factory(QuerySubsetDescriptorHelper.id(), new CorbaTransportValueFactory(QuerySubsetDescriptor_impl.class));
            // Each line constructs its own factory object, so no factory instance is shared
            // between ids, even where two entries name similar types.
            orb2_3.register_value_factory(XMLServiceResponseHelper.id(), new CorbaTransportValueFactory(XMLServiceResponse_impl.class));
            orb2_3.register_value_factory(BinaryServiceResponseHelper.id(), new CorbaTransportValueFactory(BinaryServiceResponse_impl.class));
            orb2_3.register_value_factory(ChartServiceResponseHelper.id(), new CorbaTransportValueFactory(ChartServiceResponse_impl.class));
            orb2_3.register_value_factory(ExportServiceResponseHelper.id(), new CorbaTransportValueFactory(ExportServiceResponse_impl.class));
            orb2_3.register_value_factory(NullServiceResponseHelper.id(), new CorbaTransportValueFactory(NullServiceResponse_impl.class));
            orb2_3.register_value_factory(CellSetViewSpecHelper.id(), new CorbaTransportValueFactory(CellSetViewSpec_impl.class));
            orb2_3.register_value_factory(SliceAxisViewSpecHelper.id(), new CorbaTransportValueFactory(SliceAxisViewSpec_impl.class));
            // This is the same id string that ViewAxisViewSpec._truncatable_ids reports. Values
            // written by that class's _write are matched to this factory when they are read back.
            orb2_3.register_value_factory(ViewAxisViewSpecHelper.id(), new CorbaTransportValueFactory(ViewAxisViewSpec_impl.class));
            orb2_3.register_value_factory(TimeSeriesViewSpecHelper.id(), new CorbaTransportValueFactory(TimeSeriesViewSpec_impl.class));
            orb2_3.register_value_factory(LevelsViewSpecHelper.id(), new CorbaTransportValueFactory(LevelsViewSpec_impl.class));
            orb2_3.register_value_factory(DisplayAttributesViewSpecHelper.id(), new CorbaTransportValueFactory(DisplayAttributesViewSpec_impl.class));
            orb2_3.register_value_factory(QueryExportViewSpecHelper.id(), new CorbaTransportValueFactory(QueryExportViewSpec_impl.class));
            orb2_3.register_value_factory(DrillThroughViewSpecHelper.id(), new CorbaTransportValueFactory(DrillThroughViewSpec_impl.class));
            orb2_3.register_value_factory(AxesViewSpecHelper.id(), new CorbaTransportValueFactory(AxesViewSpec_impl.class));
            orb2_3.register_value_factory(ChartViewSpecHelper.id(), new CorbaTransportValueFactory(ChartViewSpec_impl.class));
            orb2_3.register_value_factory(VisualizationViewportHelper.id(), new CorbaTransportValueFactory(VisualizationViewport_impl.class));
            orb2_3.register_value_factory(VisualizationPropertiesHelper.id(), new CorbaTransportValueFactory(VisualizationProperties_impl.class));
            orb2_3.register_value_factory(VisualizationServicePropertiesViewSpecHelper.id(), new CorbaTransportValueFactory(VisualizationServicePropertiesViewSpec_impl.class));
            orb2_3.register_value_factory(VisualizationSizeHelper.id(), new CorbaTransportValueFactory(VisualizationSize_impl.class));
            orb2_3.register_value_factory(ChartOverviewViewSpecHelper.id(), new CorbaTransportValueFactory(ChartOverviewViewSpec_impl.class));
            // The order of these calls does not change lookup, because each call inserts under its
            // own id. If two helpers ever returned the same id, the later line would be the one
            // left in place.
            orb2_3.register_value_factory(MemberDescriptorHelper.id(), new CorbaTransportValueFactory(MemberDescriptor_impl.class));
            orb2_3.register_value_factory(KeyValueContainerHelper.id(), new CorbaTransportValueFactory(KeyValueContainer_impl.class));
            orb2_3.register_value_factory(KeyValueContainerMapHelper.id(), new CorbaTransportValueFactory(KeyValueContainerMap_impl.class));
            // Locale here resolves to this package's LocaleHelper and Locale_impl, not to
            // java.util.Locale, which this file does not import.
            orb2_3.register_value_factory(LocaleHelper.id(), new CorbaTransportValueFactory(Locale_impl.class));
            orb2_3.register_value_factory(QueryRangeViewSpecHelper.id(), new CorbaTransportValueFactory(QueryRangeViewSpec_impl.class));
            orb2_3.register_value_factory(QueryPropertiesHelper.id(), new CorbaTransportValueFactory(QueryProperties_impl.class));
            orb2_3.register_value_factory(CubeParameterValueHelper.id(), new CorbaTransportValueFactory(CubeParameterValue_impl.class));
            orb2_3.register_value_factory(CubeParameterMetaDataHelper.id(), new CorbaTransportValueFactory(CubeParameterMetaData_impl.class));
            orb2_3.register_value_factory(ParameterValueViewSpecHelper.id(), new CorbaTransportValueFactory(ParameterValueViewSpec_impl.class));
            orb2_3.register_value_factory(ListOfValuesViewSpecHelper.id(), new CorbaTransportValueFactory(ListOfValuesViewSpec_impl.class));
            orb2_3.register_value_factory(CubeParameterVariantHelper.id(), new CorbaTransportValueFactory(CubeParameterVariant_impl.class));
            orb2_3.register_value_factory(AuthenticationTypeHelper.id(), new CorbaTransportValueFactory(AuthenticationType_impl.class));
            orb2_3.register_value_factory(MetadataItemTypeHelper.id(), new CorbaTransportValueFactory(MetadataItemType_impl.class));
            orb2_3.register_value_factory(MeasureFormatDescriptorHelper.id(), new CorbaTransportValueFactory(MeasureFormatDescriptor_impl.class));
            orb2_3.register_value_factory(MemberInstanceDescriptorHelper.id(), new CorbaTransportValueFactory(MemberInstanceDescriptor_impl.class));
            orb2_3.register_value_factory(VisualizationAxisHelper.id(), new CorbaTransportValueFactory(VisualizationAxis_impl.class));
            orb2_3.register_value_factory(VisualizationAxesHelper.id(), new CorbaTransportValueFactory(VisualizationAxes_impl.class));
            orb2_3.register_value_factory(SortByValueHelper.id(), new CorbaTransportValueFactory(SortByValue_impl.class));
            orb2_3.register_value_factory(SortByValueBaseOnMeasureHelper.id(), new CorbaTransportValueFactory(SortByValueBaseOnMeasure_impl.class));
            orb2_3.register_value_factory(SortByMemberAttributeHelper.id(), new CorbaTransportValueFactory(SortByMemberAttribute_impl.class));
            orb2_3.register_value_factory(SortByMemberCaptionHelper.id(), new CorbaTransportValueFactory(SortByMemberCaption_impl.class));
            orb2_3.register_value_factory(SortByMemberNameHelper.id(), new CorbaTransportValueFactory(SortByMemberName_impl.class));
            orb2_3.register_value_factory(SortByMemberPresentationHelper.id(), new CorbaTransportValueFactory(SortByMemberPresentation_impl.class));
            orb2_3.register_value_factory(ConditionDescriptorHelper.id(), new CorbaTransportValueFactory(ConditionDescriptor_impl.class));
            orb2_3.register_value_factory(ConditionCriteriaDescriptorHelper.id(), new CorbaTransportValueFactory(ConditionCriteriaDescriptor_impl.class));
            orb2_3.register_value_factory(StructureInfoDescriptorHelper.id(), new CorbaTransportValueFactory(StructureInfoDescriptor_impl.class));
            orb2_3.register_value_factory(StructureDescriptorHelper.id(), new CorbaTransportValueFactory(StructureDescriptor_impl.class));
            orb2_3.register_value_factory(StructureMemberDescriptorHelper.id(), new CorbaTransportValueFactory(StructureMemberDescriptor_impl.class));
            orb2_3.register_value_factory(StructureMemberIdentifierHelper.id(), new CorbaTransportValueFactory(StructureMemberIdentifier_impl.class));
            orb2_3.register_value_factory(SearchCapabilityHelper.id(), new CorbaTransportValueFactory(SearchCapability_impl.class));
            orb2_3.register_value_factory(SearchCriteriaHelper.id(), new CorbaTransportValueFactory(SearchCriteria_impl.class));
            orb2_3.register_value_factory(CalculationDescriptorHelper.id(), new CorbaTransportValueFactory(CalculationDescriptor_impl.class));
            orb2_3.register_value_factory(CalculationOperatorDescriptorHelper.id(), new CorbaTransportValueFactory(CalculationOperatorDescriptor_impl.class));
            orb2_3.register_value_factory(DynamicCalculationDescriptorHelper.id(), new CorbaTransportValueFactory(DynamicCalculationDescriptor_impl.class));
            orb2_3.register_value_factory(AggregationDescriptorHelper.id(), new CorbaTransportValueFactory(AggregationDescriptor_impl.class));
            // These entries are registered with register_value_factory, which deals only in
            // valuetypes. The descriptor and rule types named after exceptions are therefore
            // marshalled as values here, not raised as CORBA exceptions.
            orb2_3.register_value_factory(ExceptionDescriptorHelper.id(), new CorbaTransportValueFactory(ExceptionDescriptor_impl.class));
            orb2_3.register_value_factory(ExceptionRuleHelper.id(), new CorbaTransportValueFactory(ExceptionRule_impl.class));
            orb2_3.register_value_factory(ExceptionByMembersDescriptorHelper.id(), new CorbaTransportValueFactory(ExceptionByMembersDescriptor_impl.class));
            orb2_3.register_value_factory(SelectAllMembersDescriptorHelper.id(), new CorbaTransportValueFactory(SelectAllMembersDescriptor_impl.class));
            orb2_3.register_value_factory(SelectMemberDescriptorHelper.id(), new CorbaTransportValueFactory(SelectMemberDescriptor_impl.class));
            orb2_3.register_value_factory(SelectRangeMembersDescriptorHelper.id(), new CorbaTransportValueFactory(SelectRangeMembersDescriptor_impl.class));
            orb2_3.register_value_factory(SelectRangeMembersRuleHelper.id(), new CorbaTransportValueFactory(SelectRangeMembersRule_impl.class));
            orb2_3.register_value_factory(SelectBetweenMembersDescriptorHelper.id(), new CorbaTransportValueFactory(SelectBetweenMembersDescriptor_impl.class));
            orb2_3.register_value_factory(BrowseHierarchyMembersDescriptorHelper.id(), new CorbaTransportValueFactory(BrowseHierarchyMembersDescriptor_impl.class));
            orb2_3.register_value_factory(BrowseBaseMembersDescriptorHelper.id(), new CorbaTransportValueFactory(BrowseBaseMembersDescriptor_impl.class));
            orb2_3.register_value_factory(BrowseLevelMembersDescriptorHelper.id(), new CorbaTransportValueFactory(BrowseLevelMembersDescriptor_impl.class));
            orb2_3.register_value_factory(MemberSelectionTriStateHelper.id(), new CorbaTransportValueFactory(MemberSelectionTriState_impl.class));
            orb2_3.register_value_factory(LevelDescriptorHelper.id(), new CorbaTransportValueFactory(LevelDescriptor_impl.class));
            orb2_3.register_value_factory(HierarchyAttributeHelper.id(), new CorbaTransportValueFactory(HierarchyAttribute_impl.class));
            orb2_3.register_value_factory(DrillOperationDescriptorHelper.id(), new CorbaTransportValueFactory(DrillOperationDescriptor_impl.class));
            orb2_3.register_value_factory(DrillServiceResponseHelper.id(), new CorbaTransportValueFactory(DrillServiceResponse_impl.class));
            orb2_3.register_value_factory(DimensionInfoHelper.id(), new CorbaTransportValueFactory(DimensionInfo_impl.class));
            orb2_3.register_value_factory(FolderInfoHelper.id(), new CorbaTransportValueFactory(FolderInfo_impl.class));
            orb2_3.register_value_factory(HierarchyInfoHelper.id(), new CorbaTransportValueFactory(HierarchyInfo_impl.class));
            orb2_3.register_value_factory(DisplayAttributeInfoHelper.id(), new CorbaTransportValueFactory(DisplayAttributeInfo_impl.class));
            // Every factory is created eagerly, on each call, whether or not the ORB ever receives
            // that type, so the cost of this method grows with each line added.
            orb2_3.register_value_factory(CrosstabExportViewSpecHelper.id(), new CorbaTransportValueFactory(CrosstabExportViewSpec_impl.class));
            orb2_3.register_value_factory(ChartExportViewSpecHelper.id(), new CorbaTransportValueFactory(ChartExportViewSpec_impl.class));
            orb2_3.register_value_factory(ComponentDescriptorHelper.id(), new CorbaTransportValueFactory(ComponentDescriptor_impl.class));
            orb2_3.register_value_factory(PageLayoutCellDescriptorHelper.id(), new CorbaTransportValueFactory(PageLayoutCellDescriptor_impl.class));
            orb2_3.register_value_factory(PageLayoutDescriptorHelper.id(), new CorbaTransportValueFactory(PageLayoutDescriptor_impl.class));
            orb2_3.register_value_factory(PdfExportDescriptorHelper.id(), new CorbaTransportValueFactory(PdfExportDescriptor_impl.class));
            orb2_3.register_value_factory(PdfSheetExportDescriptorHelper.id(), new CorbaTransportValueFactory(PdfSheetExportDescriptor_impl.class));
           orb2_3.register_value_factory(PdfDataExportDescriptorHelper.id(), new CorbaTransportValueFactory(PdfDataExportDescriptor_impl.class));
            orb2_3.register_value_factory(XlsExportDescriptorHelper.id(), new CorbaTransportValueFactory(XlsExportDescriptor_impl.class));
            orb2_3.register_value_factory(ExceptionPresentationInfoHelper.id(), new CorbaTransportValueFactory(ExceptionPresentationInfo_impl.class));
            orb2_3.register_value_factory(CommentHelper.id(), new CorbaTransportValueFactory(Comment_impl.class));
            orb2_3.register_value_factory(PreviousOrNextTupleIndexDescriptorHelper.id(), new CorbaTransportValueFactory(PreviousOrNextTupleIndexDescriptor_impl.class));
            orb2_3.register_value_factory(FavoriteFilterResultHelper.id(), new CorbaTransportValueFactory(FavoriteFilterResult_impl.class));
            orb2_3.register_value_factory(RriDestinationHelper.id(), new CorbaTransportValueFactory(RriDestination_impl.class));
            orb2_3.register_value_factory(RriOperationDescriptorHelper.id(), new CorbaTransportValueFactory(RriOperationDescriptor_impl.class));
            orb2_3.register_value_factory(RriResultHelper.id(), new CorbaTransportValueFactory(RriResult_impl.class));
            orb2_3.register_value_factory(RriUrlResultHelper.id(), new CorbaTransportValueFactory(RriUrlResult_impl.class));
            orb2_3.register_value_factory(RriQueryResultHelper.id(), new CorbaTransportValueFactory(RriQueryResult_impl.class));
            // Each Helper.id() is evaluated just before its own registration. An id() that throws
            // stops the sequence at that point, leaving the entries above it registered.
            orb2_3.register_value_factory(CustomGroupDescriptorHelper.id(), new CorbaTransportValueFactory(CustomGroupDescriptor_impl.class));
            orb2_3.register_value_factory(CustomGroupResultHelper.id(), new CorbaTransportValueFactory(CustomGroupResult_impl.class));
            orb2_3.register_value_factory(ApplyMetadataResultHelper.id(), new CorbaTransportValueFactory(ApplyMetadataResult_impl.class));
            orb2_3.register_value_factory(CustomGroupApplyMetadataResultHelper.id(), new CorbaTransportValueFactory(CustomGroupApplyMetadataResult_impl.class));
            orb2_3.register_value_factory(TransientHierarchyDescriptorHelper.id(), new CorbaTransportValueFactory(TransientHierarchyDescriptor_impl.class));
            orb2_3.register_value_factory(MemberSetBrowserForCustomGroupHelper.id(), new CorbaTransportValueFactory(MemberSetBrowserForCustomGroup_impl.class));          
            orb2_3.register_value_factory(CustomGroupSelectionComponentHelper.id(), new CorbaTransportValueFactory(CustomGroupSelectionComponent_impl.class));
            orb2_3.register_value_factory(CustomGroupSearchComponentHelper.id(), new CorbaTransportValueFactory(CustomGroupSearchComponent_impl.class));
            orb2_3.register_value_factory(CustomGroupConditionComponentHelper.id(), new CorbaTransportValueFactory(CustomGroupConditionComponent_impl.class));
            // Last registration. Add new entries above the end message so that the debug log
            // brackets the full set.
            orb2_3.register_value_factory(DecimalFormatSettingHelper.id(), new CorbaTransportValueFactory(DecimalFormatSetting_impl.class));
           
            // Reached only after every registration call has returned, so seeing the end message
            // in the log confirms the whole list was applied to this ORB.
            if (log.isDebugEnabled())
            {
                log.debug(TransportLogMessages.getMessage("value.type.factory.register.end.message"));
            }
        }
        else
        {
            // The message argument is the ORB's runtime class name, which shows which ORB
            // implementation was passed in. No factory has been registered when this is thrown.
            throw new CommunicationException(TransportMessages.getMessage("value.type.factory.register.orb.error", new Object[] { orb.getClass().getName() }));
        }
    }
    // end registerValueTypeFactories
}
