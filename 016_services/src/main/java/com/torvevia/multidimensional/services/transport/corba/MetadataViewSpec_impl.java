/*
 * Moves a full metadata view spec between the core model and its CORBA value form. The converting
 * constructor flattens the range, the representation flags, the search term, the ancestry format
 * and the display options into plain fields. getViewSpec reverses each step onto a fresh core
 * spec. The ancestry format travels as its integer value, and the display-option set travels as an
 * array, with each element converted by MemberDisplayOptionEnumConversionUtil.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.MemberAncestryPathFormat;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

import java.util.HashSet;
import java.util.Set;

public class MetadataViewSpec_impl extends MetadataViewSpec
        implements StreamableValue
{
    public MetadataViewSpec_impl()
    {
    }


    public MetadataViewSpec_impl(final com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec viewSpec)
    {
        this.startRange = viewSpec.getStartRange();
        this.endRange = viewSpec.getEndRange();
        this.isSelectionRepresentation = viewSpec.isSelectionRepresentation();
        this.isSkipVirtualRootNodeState = viewSpec.isSkipVirtualRootNodeState();
        this.hasInputStringForSelection = viewSpec.getHasInputStringForSelection();
        // Sent as the enum's integer value and turned back into the enum by
        // MemberAncestryPathFormat.getEnum in getViewSpec.
        this.generateMemberAncestryType = viewSpec.getGenerateMemberAncestryType().getValue();
        this.isSearchRepresentation = viewSpec.isSearchRepresentation();
        this.searchTermForOrdering = viewSpec.getSearchTermForOrdering();
        this.memberDisplayOptions = convertMDASMemberDisplayOptionsToCORBA(viewSpec.getMemberDisplayOptions());
    }


    public com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec getViewSpec()
    {
        // The initial 0, 0 arguments are replaced by the setStartRange and setEndRange calls that
        // follow, so only the stored values survive.
        com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec viewSpec = new com.torvevia.multidimensional.services.viewspec.metadata.MetadataViewSpec( 0, 0);
        viewSpec.setStartRange(startRange);
        viewSpec.setEndRange(endRange);
        viewSpec.setSelectionRepresentation(isSelectionRepresentation);
        viewSpec.setSkipVirtualRootNodeState(isSkipVirtualRootNodeState);
        viewSpec.setGenerateMemberAncestryType(MemberAncestryPathFormat.getEnum(generateMemberAncestryType));
        viewSpec.setSearchRepresentation(isSearchRepresentation);
        viewSpec.setSearchTermForOrdering(searchTermForOrdering);
        viewSpec.setMemberDisplayOptions(convertCORBAMemberDisplayOptionsToMDAS(this.memberDisplayOptions));
        viewSpec.setHasInputStringForSelection(hasInputStringForSelection);
        return viewSpec;
    }

    
    /**
     * Collects the converted options into a HashSet, so duplicates merge and array order is not
     * kept; an empty array gives an empty set.
     */
    private Set<com.torvevia.multidimensional.services.MemberDisplayOptionEnum> convertCORBAMemberDisplayOptionsToMDAS(MemberDisplayOptionEnum[] corbaOptions){
	   Set <com.torvevia.multidimensional.services.MemberDisplayOptionEnum> options = new HashSet<com.torvevia.multidimensional.services.MemberDisplayOptionEnum>();
	   for (int i=0; i< corbaOptions.length; i++){
		   options.add(MemberDisplayOptionEnumConversionUtil.convertCorbaDisplayOptionToMdas(corbaOptions[i]));
	   }
	   return options;
	}
    
    /**
     * Sizes the array from the set and fills it in the set's iteration order. For example, a set
     * of two options gives an array with entries at indexes 0 and 1.
     */
    private MemberDisplayOptionEnum[] convertMDASMemberDisplayOptionsToCORBA(Set <com.torvevia.multidimensional.services.MemberDisplayOptionEnum> mdasOptions ){
    	MemberDisplayOptionEnum[] options = new MemberDisplayOptionEnum[mdasOptions.size()];
    	int i = 0;
    	for (com.torvevia.multidimensional.services.MemberDisplayOptionEnum mdasOption : mdasOptions){
    		options[i++] = MemberDisplayOptionEnumConversionUtil.convertMdasDisplayOptionToCorba(mdasOption);
    	}
    	return options;
    }


    @Override
	public String toString()
    {
        return getViewSpec().toString( 0);
    }

}
