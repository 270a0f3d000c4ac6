/*
 * Declares browsing over a cube's metadata items, with selection, favorite filters and custom
 * groups. Items are navigated with drillDown and drillUp, and selected or unselected by type and
 * array or by range. getRepresentationEx and query read the result back. Favorite filters and
 * custom groups can be added from objects, a MemberSetBrowser or a CustomGroupMetadataDescriptor,
 * or from serialized strings.
 */
package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.ConditionDescriptor;
import com.torvevia.multidimensional.services.CustomGroupResult;
import com.torvevia.multidimensional.services.FavoriteFilterResult;
import com.torvevia.multidimensional.services.HierarchyMemberNotAccssibleException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.LevelDescriptor;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.SelectMetadataType;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;

public interface MetadataBrowser extends Closeable{

    public abstract void drillDown(MetadataItemDescriptor item) throws InvalidMemberException;

    public abstract void drillUp(MetadataItemDescriptor descriptor) throws InvalidMemberException;

    public abstract void select(SelectMetadataType selectType,
            MetadataItemDescriptor[] items) throws InvalidMemberException;

    /**
     * The range forms take a start and end item and, unlike the array forms, no
     * SelectMetadataType.
     */
    public abstract void selectRange(MetadataItemDescriptor fromItem,
            MetadataItemDescriptor toItem) throws InvalidMemberException;

    public abstract void unselect(SelectMetadataType selectType,
            MetadataItemDescriptor[] items) throws InvalidMemberException;

    public abstract void unselectRange(MetadataItemDescriptor from,
            MetadataItemDescriptor to) throws InvalidMemberException;

    /**
     * Declares no exception, unlike every other selection method here, which all declare
     * InvalidMemberException.
     */
    public abstract void unselectAll();

    public abstract XMLServiceResponse getRepresentationEx(ViewSpec vs);

    /**
     * Takes an xquery string and returns its result as a String rather than an XMLServiceResponse.
     */
    public abstract String query(String xquery);
    
    /**
     * Returns a FavoriteFilterResult. The deprecated overload also takes a ConditionDescriptor.
     */
    public abstract FavoriteFilterResult addFavoriteFilter(String filterName, MemberSetBrowser filter);

    @Deprecated
    public abstract FavoriteFilterResult addFavoriteFilter(String filterName, MemberSetBrowser filter,
            ConditionDescriptor customCondition);

    /**
     * The serialized forms return nothing, unlike addFavoriteFilter and addCustomGroup, which
     * return result objects.
     */
    public abstract void addSerializedFavoriteFilter(String filter);

    public abstract void removeFavoriteFilters(String[] filters);

    /**
     * The three overloads take a hierarchy, a hierarchy and level, or a hierarchy, level and
     * custom group. Only the custom group form wraps the browser with a missing-members string.
     * All three declare HierarchyMemberNotAccssibleException and MemberSetTooLargeException.
     */
    public abstract MemberSetBrowser getMemberSetBrowser(String hierarchyName, String levelName)
            throws HierarchyMemberNotAccssibleException,
            MemberSetTooLargeException;

    public abstract MemberSetBrowserForCustomGroup getMemberSetBrowser(String hierarchyName, String levelName,
            String customGroup) throws HierarchyMemberNotAccssibleException,
            MemberSetTooLargeException;

    public abstract MemberSetBrowser getMemberSetBrowser(String hierarchyName)
            throws HierarchyMemberNotAccssibleException,
            MemberSetTooLargeException;

    /**
     * addCustomGroup and editCustomGroup both return a CustomGroupResult.
     */
    public abstract CustomGroupResult addCustomGroup(
            CustomGroupMetadataDescriptor customGroup);

    public abstract void addSerializedCustomGroups(String filter, String[] cubeCustomGroupOMs);

    public abstract CustomGroupResult editCustomGroup(String string,
            CustomGroupMetadataDescriptor customGroup);
    
    /**
     * Addresses a group by hierarchy name and custom group name, returns nothing and declares no
     * exception.
     */
    public abstract void removeCustomGroup(String hierarchyName , String customGroupName);

    /*
     * this method  should return the CustomGroupMetadataDescriptor only if the client is not the owner of custom group
     */
    public abstract CustomGroupMetadataDescriptor getCustomGroup(
            String hierarchyName, String customGroupName);

    /**
     * Takes a name and a cube name and returns the level descriptors as an array.
     */
    public abstract LevelDescriptor[] getHierarchyLevelDescriptors(String name, String cubeName);

    public abstract boolean isSingleRootNodeHierarchy(String hierarchy, String hierarchyDisplayName);

}
