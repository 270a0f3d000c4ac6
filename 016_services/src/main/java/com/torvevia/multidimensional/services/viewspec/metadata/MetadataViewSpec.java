package com.torvevia.multidimensional.services.viewspec.metadata;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.MemberAncestryPathFormat;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * The metadata view spec object.
 * <p>
 * The default option for {@link #setGenerateMemberAncestryType(MemberAncestryPathFormat)} is
 * {@link MemberAncestryPathFormat#NONE}.
 */
public class MetadataViewSpec extends MetadataViewSpecBase implements Loggable
{
    /**
     * This is a type of concept that corresponds to the dimension level.
     */
    public static final int DIMENSION = 0;
    /**
     * This is a type of concept that corresponds to the hierarchy dimension member level.
     */
    public static final int HIERARCHY = 1;
    /**
     * This is a type of concept that corresponds to the dimension member level.
     */
    public static final int MEMBER = 2;
    /**
     * This is a type of concept that corresponds to the display folder level.
     */
    public static final int DISPLAY_FOLDER = 3;
    /**
     * This is a type of concept that corresponds to the member group level.
     */
    public static final int MEMBER_GROUP = 4;

    /**
     * Boolean value to indicate if favorite filters are to be returned in metadata data set.
     */
    private boolean displayFavoriteFilters;
    
    /**
     * Ancestor member representation format.
     */
    private MemberAncestryPathFormat generateMemberAncestryType;
    
    /**
     * Boolean value to indicate if metadata data set will represent selections.
     */
    private boolean isSelectionRepresentation;
    
    /**
     * Boolean value to indicate if metadata viewspec is to skip the Tree Root Node state information.
     */
    private boolean isSkipVirtualRootNodeState;
    
    /**
     * Boolean value to indicate if metadata data set is servicing a search request.
     */
    private boolean isSearchRepresentation;

    /**
     * Boolean value to indicate if metadata data set is servicing a request to get selection for params with input strings.
     */
    private boolean hasInputStringForSelection;
    /**
     * Search term for ordering within cache.
     */
    private String searchTermForOrdering;

    /**
     * Any display options needed for the MemberAttribute.
     */
    private Set<MemberDisplayOptionEnum> memberDisplayOptions;

    /**
     * The default constructor for a metadata view spec.
     *
     * @param startRange The start position of this metadata view spec, inclusive.
     * @param endRange The end position of this metadata view spec, inclusive.
     */
    public MetadataViewSpec(int startRange, int endRange)
    {
        super(startRange, endRange);

        // The defaults for the Metadata view spec.
        isSelectionRepresentation = false;
        // These defaults are set after super so the range is in place before this class's state.
        isSkipVirtualRootNodeState = false;
        generateMemberAncestryType = MemberAncestryPathFormat.NONE;
        // Favorite filters are the only flag that defaults to true.
        displayFavoriteFilters = true;
        isSearchRepresentation = false;
        hasInputStringForSelection = false;
        // The search term defaults to empty rather than null, so toString and readers do not meet
        // null on a new object.
        searchTermForOrdering = "";

        // The defaults are unique name, name and caption, with no description option, so they pass
        // the one-description rule in setMemberDisplayOptions.
        this.memberDisplayOptions = getDefaultDiaplayOptions();
    }

    /**
     * Copy constructor that copies the given MetadataViewSpec.
     *
     * @param vs the Metadata ViewSpec that will be copied with all the appropriate values.
     */
    public MetadataViewSpec(MetadataViewSpec vs)
    {
        // The super constructor copies only the start and end range.
        super(vs);

        this.setSelectionRepresentation(vs.isSelectionRepresentation());
        this.setSkipVirtualRootNodeState(vs.isSkipVirtualRootNodeState());
        this.setHasInputStringForSelection(vs.getHasInputStringForSelection());

        // The remaining values of the Metadata view spec.
        this.generateMemberAncestryType = vs.getGenerateMemberAncestryType();
        this.displayFavoriteFilters = vs.isDisplayFavoriteFilters();
        this.setSearchRepresentation(vs.isSearchRepresentation());
        this.setSearchTermForOrdering(vs.getSearchTermForOrdering());
        // This goes through the setter so the copy gets its own set and the description rule is
        // checked again.
        this.setMemberDisplayOptions(vs.memberDisplayOptions);
    }

    /**
     * Gets the default diaply options.
     * 
     * @return set of MemberDisplayOptionEnum values
     */
    private Set<MemberDisplayOptionEnum> getDefaultDiaplayOptions()
    {
        // A new set is built on each call, so instances never share the default set.
        Set<MemberDisplayOptionEnum> defaultOptions = new HashSet<MemberDisplayOptionEnum>();
        defaultOptions.add(MemberDisplayOptionEnum.UNIQUE_NAME);
        defaultOptions.add(MemberDisplayOptionEnum.NAME);
        defaultOptions.add(MemberDisplayOptionEnum.CAPTION);
        //TODO - DESCRIPTION
        return defaultOptions;
    }

    /**
     * Get the selection representation flag of Metadata viewspec object.
     * 
     * @return the flag isSelectionRepresentation.
     */
    public boolean isSelectionRepresentation()
    {
        return isSelectionRepresentation;
    }

    /**
     * Sets the selection representation flag of Metadata viewspec object.
     * 
     * @param mode flag for isSelectionRepresentation.
     */
    public void setSelectionRepresentation(boolean mode) 
    {
        this.isSelectionRepresentation = mode;
    }

    /**
     * Gets the value of SkipVirtualRootNode flag of Metadata viewspec object.
     *
     * @return the flag isSkipVirtualRootNodeState.
     */
    public boolean isSkipVirtualRootNodeState()
    {
        return isSkipVirtualRootNodeState;
    }
    
    /**
     * Sets the value of SkipVirtualRootNode flag of Metadata viewspec object.
     * 
     * @param mode flag value for isSkipVirtualRootNodeState
     */
    public void setSkipVirtualRootNodeState(boolean mode)
    {
        isSkipVirtualRootNodeState = mode;
    }

    /**
     * Gets the value of hasInputStringForSelection flag of Metadata viewspec object.
     * <p>
     * true if metadata data set is servicing a request to get selection for params with input strings otherwise false.
     *
     * @return hasInputStringForSelection - flag hasInputStringForSelection.
     */
    public boolean getHasInputStringForSelection()
    {
        return hasInputStringForSelection;
    }

    /**
     * Sets the value of hasInputStringForSelection flag of Metadata viewspec object.
     * <p>
     * true if metadata data set is servicing a request to get selection for params with input strings otherwise false.
     *
     * @param hasInputStringForSelection - flag hasInputStringForSelection.
     */
    public void setHasInputStringForSelection(boolean hasInputStringForSelection)
    {
        this.hasInputStringForSelection = hasInputStringForSelection;
    }

    /**
     * Get the value of GenerateMemberAncestryType property of Metadata viewspec object.
     *
     * @return MemberAncestryPathFormat representing the GenerateMemberAncestryType property.
     */
    public MemberAncestryPathFormat getGenerateMemberAncestryType()
    {
        return generateMemberAncestryType;
    }
    
    /**
     * Sets the value of GenerateMemberAncestryType property of Metadata viewspec object.
     *
     * @param mode : format representing the MemberAncestryPathFormat.
     */
    public void setGenerateMemberAncestryType(MemberAncestryPathFormat mode)
    {
        generateMemberAncestryType = mode;
    }
    
    /**
     * Get the display favorite filters flag of Metadata viewspec object that controls whether the favorite filters are
     * to be returned in metadata data set.
     *
     * @return boolean value - isDisplayFavoriteFilters.
     */
    public boolean isDisplayFavoriteFilters()
    {
        return displayFavoriteFilters;
    }
    
    /**
     * Sets the display favorite filters flag of Metadata viewspec object that controls whether the favorite filters are
     * to be returned in metadata data set.
     *
     * @param displayFavoriteFilters : boolean value
     */
    public void setDisplayFavoriteFilters(boolean displayFavoriteFilters)
    {
        this.displayFavoriteFilters = displayFavoriteFilters;
    }

    /**
     * Getter for isSearchRepresentation.
     * 
     * @return isSearchRepresentation
     */
    public boolean isSearchRepresentation() 
    {
        return isSearchRepresentation;
    }

    /**
     * Setter for isSearchRepresentation.
     * 
     * @param isSearchRepresentation the parameter
     */
    public void setSearchRepresentation(boolean isSearchRepresentation) 
    {
        this.isSearchRepresentation = isSearchRepresentation;
    }
    
    /**
     * @return the searchTermForOrdering
     */
    public String getSearchTermForOrdering()
    {
        return searchTermForOrdering;
    }

    /**
     * @param searchTerm the searchTermForOrdering to set
     */
    public void setSearchTermForOrdering(String searchTerm)
    {
        this.searchTermForOrdering = searchTerm;
    }

    /**
     * Get the member display options.
     * @return an unmodifiable view of the member display options.
     */
    public Set<MemberDisplayOptionEnum> getMemberDisplayOptions()
    {
        // The view cannot be modified, but it reflects later changes to this object's options made
        // by setMemberDisplayOptions.
        return Collections.unmodifiableSet(memberDisplayOptions);
    }

    /**
     * Stores a defensive copy of the given options; at most one description option is allowed.
     * @param memberDisplayOptions new property value.
     */
    public void setMemberDisplayOptions(Set<MemberDisplayOptionEnum> memberDisplayOptions)
    {
        // Count how many of the short, medium and long description options are present. More than
        // one is rejected.
        int descripCount = 0;
        if(memberDisplayOptions.contains(MemberDisplayOptionEnum.SHORT_DESCRIPTION))
        {
            descripCount++;
        }
        if(memberDisplayOptions.contains(MemberDisplayOptionEnum.MEDIUM_DESCRIPTION))
        {
            descripCount++;
        }
        if(memberDisplayOptions.contains(MemberDisplayOptionEnum.LONG_DESCRIPTION))
        {
            descripCount++;
        }
        // Example: a set with SHORT_DESCRIPTION and LONG_DESCRIPTION gives a count of 2 and
        // throws, leaving the old options in place.
        if(descripCount > 1)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("metadata.viewspec.multiple.description"));
        }
        // The set is copied, so later changes to the caller's set do not affect this object. A
        // null set throws on the first contains call.
        this.memberDisplayOptions = new HashSet<MemberDisplayOptionEnum>(memberDisplayOptions);
    }

    @Override
    public String toString(int indentCount)
    {
        ToStringHelper stringHelper = new ToStringHelper(MetadataViewSpec.class, indentCount);
        stringHelper.addAttribute("displayFavoriteFilters", displayFavoriteFilters);
        // A null ancestry type set through setGenerateMemberAncestryType would make this throw
        // NullPointerException.
        stringHelper.addAttribute("generateMemberAncestryType", generateMemberAncestryType.toString());
        stringHelper.addAttribute("isSelectionRepresentation", isSelectionRepresentation);
        stringHelper.addAttribute("isSkipVirtualRootNodeState", isSkipVirtualRootNodeState);
        stringHelper.addAttribute("hasInputStringForSelection", hasInputStringForSelection);
        stringHelper.addAttribute("isSearchRepresentation", isSearchRepresentation);
        stringHelper.addAttribute("searchTermForOrdering",searchTermForOrdering);
        stringHelper.addCollection("memberDisplayOptions", memberDisplayOptions);
        stringHelper.addSuper(super.toString(indentCount + 3));
        return stringHelper.getResult();
    }
}
