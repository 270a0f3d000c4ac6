/*
 * Declares navigation, selection, search and rendering over a set of hierarchy members. Drill
 * methods move through the members, and select applies one SelectDescriptor or a list of them.
 * searchMembers, browseBaseMembers and browseLevelMembers each return a MemberSetBrowser.
 * getRepresentationEx renders the state for a ViewSpec, and getAncestorSelectionTriState reports
 * selection per ancestor level.
 */
package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.InvalidSearchCriteriaException;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.MemberInstanceDescriptor;
import com.torvevia.multidimensional.services.MemberSelectionTriState;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.SearchCapability;
import com.torvevia.multidimensional.services.SearchCriteria;
import com.torvevia.multidimensional.services.SelectDescriptor;
import com.torvevia.multidimensional.services.SelectMember;
import com.torvevia.multidimensional.services.SortTargetEnum;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;

import java.util.List;

public interface MemberSetBrowser extends Closeable {

    /**
     * The deprecated drill overloads take a MetadataItemDescriptor, and the current ones take a
     * MemberInstanceDescriptor. drillDown declares MemberSetTooLargeException in both forms, but
     * drillUp does not.
     */
    @Deprecated
    public abstract void drillDown(MetadataItemDescriptor item)
    throws InvalidMemberException, MemberSetTooLargeException;

    public abstract void drillDown(MemberInstanceDescriptor description)
    throws InvalidMemberException, MemberSetTooLargeException;

    @Deprecated
    public abstract void drillUp(MetadataItemDescriptor item)
    throws InvalidMemberException;
    
    public abstract void drillUp(MemberInstanceDescriptor description)
    throws InvalidMemberException;

    /**
     * Both select forms declare InvalidMemberException.
     */
    public abstract void select(SelectDescriptor selection)
    throws InvalidMemberException;

    /**
     * verify returns a boolean for a single SelectMember and declares no checked exception.
     */
    public boolean verify(SelectMember member);
    
    public abstract void select(List<SelectDescriptor> selections)
    throws InvalidMemberException;

    /**
     * Returns a SearchCapability for this browser, next to searchMembers, which takes an array of
     * SearchCriteria.
     */
    public abstract SearchCapability getSearchCapability();

    /**
     * Declares InvalidSearchCriteriaException for rejected criteria and MemberSetTooLargeException
     * for an oversized result.
     */
    public abstract MemberSetBrowser searchMembers(
            SearchCriteria[] criteria)
    throws InvalidSearchCriteriaException,
    MemberSetTooLargeException;
    
    /** this is the old search API and will not work with string members
     * @deprecated in favor of newer search API that takes into account the member type 
     * @see MemberSetBrowser#searchMembers(com.torvevia.multidimensional.services.SearchCriteria[]) searchMembers
     */
    @Deprecated
    public abstract MemberSetBrowser search(
            MetadataItemDescriptor searchSetRoot, String memberAttribute,
            SortTargetEnum searchScope, boolean primaryOnly, boolean wholeWord)
    throws InvalidMemberException, InvalidExpressionException,
    MemberSetTooLargeException;

    /**
     * Both browse methods return a MemberSetBrowser and declare MemberSetTooLargeException. The
     * level form is given a level unique name.
     */
    public abstract MemberSetBrowser browseBaseMembers() throws MemberSetTooLargeException;

    public abstract MemberSetBrowser browseLevelMembers(String levelUniqueName)
            throws MemberSetTooLargeException;

    public abstract MemberDisplayOptionEnum[] getDisplayOptions();

    public abstract boolean useKeyTextDisplayOptions();

    /**
     * Attributes are passed by unique name in both methods.
     */
    public abstract void addAttributes(String[] attributeUniqueNames);

    public abstract void removeAttributes(String[] attributeUniqueNames);

    public abstract XMLServiceResponse getRepresentationEx(ViewSpec vs);

    /**
     * @param memberKey
     * @return the tri-state @ every level of ancestor for the given member key
     */
    public abstract MemberSelectionTriState[] getAncestorSelectionTriState(String memberKey);

}
