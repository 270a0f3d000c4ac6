/*
 * Answers presentation lookups (key, display key, text and custom presentations) for one member
 * read from an ODA member cursor, on behalf of a parent info object. All values are captured once
 * in the constructor: the key, caption and name become final fields, and each dimension property
 * value is stored in a map under a "CUSTOM_"-prefixed name. getValue serves a presentation only if
 * the parent info object lists it among its presentations. The two-argument form accepts only
 * member-access, result-set and selection presentation types before delegating.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ResultSetProviderPresentationMemberSupport implements IProviderPresentationMemberSupport {

    /**
     * logging object
     */
    private static final Logger logger = Logger.getLogger(ResultSetProviderPresentationMemberSupport.class);

    /**
     * Keyed by "CUSTOM_" plus each property's specification. Values are the property's string
     * value, or null when the result carried no value.
     */
    private Map<String /*name*/, String /*value*/> dimensionPropertyResultsMap;
    private final String memberUniqueName;
    private final String memberCaption;
    private final String memberName;
    private final IServiceBase service;
    private final IProviderInfoObject parentInfoObject;

    /**
     * @param memberCursor from ODA
     */
    private ResultSetProviderPresentationMemberSupport(IServiceBase service, IProviderInfoObject parentInfoObject, MemberCursor memberCursor, ProviderQueryViewState queryState) {
        this.service = service;
        this.parentInfoObject = parentInfoObject;
        indexDimensionPropertiesByName(memberCursor.getDimensionPropertyResults());
        if (memberCursor.getType() == com.torvevia.multidimensional.data.metadata.MemberType.USER_CALCULATION) {
            // For a user calculation, the cursor's unique name is translated through the query
            // state's formula name map into a BICS unique name. The key kept is then the name of
            // the parent's member with that name, when the parent can look members up.
            String bicsFormulaName = queryState.getFormulaUniqueNameMap().getBicsUniqueName(memberCursor.getUniqueName());
            if(parentInfoObject instanceof IProviderMemberAccessSupport) {
                IProviderMemberAccessSupport memberAccess = (IProviderMemberAccessSupport)parentInfoObject;
                memberUniqueName = memberAccess.getMember(bicsFormulaName).getName();
            }
            else {
                // Without member access the BICS formula name itself becomes the key, and only an
                // info-level log entry records it.
                logger.info(LogUtil.makeWarning("Expected the parentInfoObject to implement IProviderMemberAccessSupport. Formula unique names may be incorrect."));
                memberUniqueName = bicsFormulaName;
            }
        } else {
            memberUniqueName = memberCursor.getUniqueName();
        }
        memberCaption = memberCursor.getCaption();
        String name = memberCursor.getName();
        if(name == null) {  // treat a missing name as empty
            name = "";
        }
        memberName = name;
    }

    /**
     * Construct a member associated with a given parent info object and queryState;
     * the member's dimension property values are indexed by their custom presentation names
     * @return a new ResultSetProviderPresentationMemberSupport
     */
    public static ResultSetProviderPresentationMemberSupport getInstance(IServiceBase service, IProviderInfoObject parentInfoObject, MemberCursor memberCursor, ProviderQueryViewState queryViewState) {
        return new ResultSetProviderPresentationMemberSupport(service, parentInfoObject, memberCursor, queryViewState);
    }

    /**
     * Fills the map only while it is still null; the constructor calls it once, so each member
     * indexes its properties once. If two results share a specification, the later value
     * overwrites the earlier one.
     */
    private void indexDimensionPropertiesByName(List<MemberAttributeResult> odaDimensionPropertyResults) {
        if(dimensionPropertyResultsMap == null) {
            dimensionPropertyResultsMap = new HashMap<String, String>(odaDimensionPropertyResults.size());
            for(MemberAttributeResult res : odaDimensionPropertyResults) {
                Property value = res.getValue();
                dimensionPropertyResultsMap.put(getCustomDimensionPropertyName(res), value != null ? value.getStringValue() : null);
            }
        }
    }
    
    private String getCustomDimensionPropertyName(MemberAttributeResult dimensionProperty) {
        // A specification spec yields the key "CUSTOM_spec". Interning makes equal names share one
        // String instance.
        return ("CUSTOM_" + dimensionProperty.getSpecification()).intern();
    }

    @Override
    public String getValue(Presentation presentation) {
        // A presentation is served only when the parent implements IProviderPresentationSupport
        // and lists it. Otherwise an error is logged, a provider message is posted and null is
        // returned.
        if(parentInfoObject instanceof IProviderPresentationSupport 
                && ((IProviderPresentationSupport)parentInfoObject).getPresentations().contains(presentation)) {
            if(presentation == Presentation.KEY) {
                return memberUniqueName;
            }
            else if(presentation == Presentation.DISPLAY_KEY) {
                return memberName;
            }
            else if(presentation == Presentation.TEXT) {
                return memberCaption;
            } else if(presentation.isCustomPresentation()) {
                return dimensionPropertyResultsMap.get(presentation.getName());
            }
        } else {
            logger.error("Received an unsupported presentation type: " + presentation.getName());
            ProviderMessage.postMessage(service, "ProviderInfoObjectMember.getValue", presentation.getName());
        }
        // Also reached for a listed presentation that is none of the four handled kinds.
        return null; 
    }

    @Override
    public String getValue(Presentation presentation, PresentationType presentationType) {
        // Other presentation types give null without the logging or message that the one-argument
        // form produces.
        if(presentationType == PresentationType.MEMBER_ACCESS
                || presentationType == PresentationType.RESULT_SET
                || presentationType == PresentationType.SELECTION) {
            return getValue(presentation);
        } else {
            return null;
        }
    }

}
