package com.torvevia.multidimensional.sdk.jsf.common;

import static com.torvevia.multidimensional.services.MemberDisplayOptionEnum.CAPTION;
import static com.torvevia.multidimensional.services.MemberDisplayOptionEnum.LONG_DESCRIPTION;
import static com.torvevia.multidimensional.services.MemberDisplayOptionEnum.MEDIUM_DESCRIPTION;
import static com.torvevia.multidimensional.services.MemberDisplayOptionEnum.NAME;
import static com.torvevia.multidimensional.services.MemberDisplayOptionEnum.SHORT_DESCRIPTION;

import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;
import com.torvevia.multidimensional.sdk.jsf.component.tree.metadata.BasicSearchItemType;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;

/**
 * Enumerator class for Display Options
 */
public enum MemberDisplayOption{
    DISPLAY_TYPE_NAME(0, "member_display_option_name", new MemberDisplayOptionEnum[]{NAME},
            BasicSearchItemType.NAME, false),
    DISPLAY_TYPE_CAPTION(1, "member_display_option_caption", new MemberDisplayOptionEnum[]{CAPTION},
            BasicSearchItemType.CAPTION, false),
    DISPLAY_TYPE_SHORT_DESCRIPTION(2, "member_display_option_shortDesc", 
            new MemberDisplayOptionEnum[] { SHORT_DESCRIPTION }, BasicSearchItemType.CAPTION, false),
    DISPLAY_TYPE_MEDIUM_DESCRIPTION(3, "member_display_option_mediumDesc",
            new MemberDisplayOptionEnum[]{MEDIUM_DESCRIPTION}, BasicSearchItemType.CAPTION, false),
    DISPLAY_TYPE_LONG_DESCRIPTION(4, "member_display_option_longDesc", new MemberDisplayOptionEnum[]{LONG_DESCRIPTION},
            BasicSearchItemType.CAPTION, false),
    DISPLAY_TYPE_NAME_CAPTION(5, "member_display_option_nameCapt", new MemberDisplayOptionEnum[]{NAME, CAPTION},
            BasicSearchItemType.NAME, true),
    DISPLAY_TYPE_NAME_SHORT_DESCRIPTION(6, "member_display_option_nameShort",
            new MemberDisplayOptionEnum[] {NAME, SHORT_DESCRIPTION }, BasicSearchItemType.NAME, true),
    DISPLAY_TYPE_NAME_MEDIUM_DESCRIPTION(7, "member_display_option_nameMedium", 
            new MemberDisplayOptionEnum[]{NAME, MEDIUM_DESCRIPTION}, BasicSearchItemType.NAME, true),
    DISPLAY_TYPE_NAME_LONG_DESCRIPTION(8, "member_display_option_nameLong", new MemberDisplayOptionEnum[]{NAME, LONG_DESCRIPTION},
            BasicSearchItemType.NAME, true),
    DISPLAY_TYPE_CAPTION_NAME(9, "member_display_option_captName", new MemberDisplayOptionEnum[]{CAPTION, NAME},
            BasicSearchItemType.CAPTION, true),
    DISPLAY_TYPE_SHORT_DESCRIPTION_NAME(10, "member_display_option_shortName",
            new MemberDisplayOptionEnum[] {SHORT_DESCRIPTION, NAME }, BasicSearchItemType.CAPTION, true),
    DISPLAY_TYPE_MEDIUM_DESCRIPTION_NAME(11, "member_display_option_mediumName",
            new MemberDisplayOptionEnum[]{MEDIUM_DESCRIPTION, NAME}, BasicSearchItemType.CAPTION, true),
    DISPLAY_TYPE_LONG_DESCRIPTION_NAME(12, "member_display_option_longName", new MemberDisplayOptionEnum[]{LONG_DESCRIPTION, NAME},
            BasicSearchItemType.CAPTION, true),
    /**
     * SHOW_PARENT_INFO sits among the display types but only requests CAPTION, like
     * DISPLAY_TYPE_CAPTION.
     */
    SHOW_PARENT_INFO(13, "member_display_option_showParent", new MemberDisplayOptionEnum[]{CAPTION},
            BasicSearchItemType.CAPTION, false),
    /**
     * Shares its caption key with DISPLAY_TYPE_CAPTION, so both show the same label and toString
     * value; its display option set is empty.
     */
    DISPLAY_TYPE_NONE(14, "member_display_option_caption", new MemberDisplayOptionEnum[]{},
            BasicSearchItemType.CAPTION, false);

    /*Map to get the MemberDisplayOption by value*/
    private static Map<Integer, MemberDisplayOption> intToEnum = new HashMap<Integer, MemberDisplayOption>();

    /*Value of the Property*/
    private int value;

    /*Label of the Property key*/
    private String captionKey;

    /* Display options required */
    private Set<MemberDisplayOptionEnum> displayOptions;

    /* The default search type for tree search */
    private BasicSearchItemType defaultSearchType;

    /* Whether the member name and text are compounded*/
    private boolean compoundedNameAndText;

    /*Initializing the enum class*/
    static{
        // Values must be unique per constant; a duplicate value would make getEnum return only the
        // last constant put under it.
        for (MemberDisplayOption memberDisplayOption : EnumSet.allOf(MemberDisplayOption.class)) {
            intToEnum.put(memberDisplayOption.getValue(), memberDisplayOption);
        }
    }

    /**
     * Private constructor for creating the instance of the enum types
     * 
     * @param value -
     *            Value corresponding to the enum type,
     * @param displayText -
     *            Property key identified from the language pack
     * @param displayOptions -
     *            Display options required by this enum type
     * @param defaultSearchType -
     *            default search type that belongs to this member display option
     * @param compoundedNameAndText -
     *            whether the member name and text are compounded
     */
    private MemberDisplayOption(final int value,final String displayText,final MemberDisplayOptionEnum[] displayOptions,
                                final BasicSearchItemType defaultSearchType, final boolean compoundedNameAndText){
        this.value = value;
        this.captionKey = displayText;
        // The array is copied into a set, so repeated entries collapse and the listed order (e.g.
        // NAME then CAPTION against CAPTION then NAME) is not kept here; the order lives in the
        // constant itself.
        this.displayOptions = new HashSet<MemberDisplayOptionEnum>();
        for (MemberDisplayOptionEnum mdoe : displayOptions) {
            this.displayOptions.add(mdoe);
        }
        this.defaultSearchType = defaultSearchType;
        this.compoundedNameAndText = compoundedNameAndText;
    }

    /**
     * This method is used to get the Enumeration type depending on the input
     * arguments passed.
     * 
     * @param i -
     *            enumerator value
     * @return Enumerator type
     */
    public static MemberDisplayOption getEnum(int i) {
        // Values outside 0 to 14 have no entry and end in the exception below, never in a null
        // return.
        MemberDisplayOption md = intToEnum.get(i);
        if (md == null) {
            throw new IllegalArgumentException("Unable to get Enumeration type.");
        }
        return md;
    }

    /**
     * This method is used to get the label for the enumerator type from the
     * language pack
     * 
     * @param context -
     *            facesContext
     * @return - label for the Enumerator type
     */
    public String getLabel(FacesContext context){
        return LanguagePackUtil.getSDKLanguagePack(context).getString(captionKey);
    }

    /**
     * Return the Required Display Options
     */
    public Set<MemberDisplayOptionEnum> getDisplayOptions() {
        // Returns the set the constant holds, so a caller that changes it changes it for every
        // later user of this constant.
        return this.displayOptions;
    }

    /**
     * This method is used to get the value of the Enumerator type,
     * 
     * @return passed value for initializing the Enumerator type.
     */
    public int getValue(){
        return value;
    }

    public BasicSearchItemType getDefaultSearchType() {
        return this.defaultSearchType;
    }

    /**
     * Returns the caption key of the display option
     */
    @Override
    public String toString() {
        return this.captionKey;
    }

    /**
     * True only for the two-part options with values 5 to 12, which pair the name with a caption
     * or description.
     */
    public boolean isCompoundedNameAndText() {
        return this.compoundedNameAndText;
    }
}
