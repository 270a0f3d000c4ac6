/*
 * Declares the client operations on one hierarchy of a query. They cover which members and items
 * it shows and in what order, calculations and dynamic calculations, attribute columns, display
 * types, totals, aggregation, and member selection taken from browsers. Several operations have a
 * deprecated form beside a newer counterpart, or two overloads with different inputs. Failures are
 * reported through checked exceptions declared per method, such as InvalidMemberException,
 * CalculationDependencyException, InvalidExpressionException and QueryTooLargeException.
 */
package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.AggregationDescriptor;
import com.torvevia.multidimensional.services.ApplyMetadataResult;
import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.BrowseMembersDescriptor;
import com.torvevia.multidimensional.services.CalculationDependencyException;
import com.torvevia.multidimensional.services.CalculationDescriptor;
import com.torvevia.multidimensional.services.CalculationOperatorDescriptor;
import com.torvevia.multidimensional.services.DynamicCalculationDescriptor;
import com.torvevia.multidimensional.services.HierarchyAttribute;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.LevelDescriptor;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.MemberDisplayType;
import com.torvevia.multidimensional.services.MemberSetTooLargeException;
import com.torvevia.multidimensional.services.QueryTooLargeException;
import com.torvevia.multidimensional.services.TotalVisibilityEnum;

import java.util.Map;
import java.util.Properties;

public interface Hierarchy extends Closeable {
	/**
	 * The two overloads place the named members either at a numeric position or relative to a
	 * named target member. Both declare InvalidMemberException and QueryTooLargeException.
	 */
	public abstract void reorderMembers(String[] memberNames, int position,
			boolean moveToBefore) throws InvalidMemberException, QueryTooLargeException;

	public abstract void reorderMembers(String[] sourceMemberNames, String targetMemberName,
	        boolean moveToBefore) throws InvalidMemberException, QueryTooLargeException;

    /**
     * Deprecated. Of the two drill methods, only this one declares QueryTooLargeException;
     * drillMemberFocus declares none.
     */
    @Deprecated
    public abstract void drillMember(String[] memberNames, boolean addFirst) throws QueryTooLargeException;


    @Deprecated
    public abstract void drillMemberFocus(String memberName, boolean isExpanded);

	/**
	 * addItems and setItems declare no checked exception, while addMembers and setMembers declare
	 * InvalidMemberException.
	 */
	public abstract void addItems(String[] itemNames);

	public abstract void addMembers(String[] memberNames) throws InvalidMemberException;

	/**
	 * Unlike keepMembersRemoveAllOthers, this removal also declares
	 * CalculationDependencyException.
	 */
	public abstract void removeMembers(String[] allMembers) throws InvalidMemberException, CalculationDependencyException;

    public abstract void keepMembersRemoveAllOthers(String[] allMembers) throws InvalidMemberException;

	public abstract void setItems(String[] itemNames);

	public abstract void setMembers(String[] memberNames) throws InvalidMemberException;

	public abstract MemberDisplayOptionEnum[] getDisplayOptions();

    /**
     * Returns a list of all valid display options as defined in 'MemberDisplayOptionEnum' for the given
     * attribute of the index's given name
     */
    public abstract MemberDisplayOptionEnum[] getDisplayOptionsForAttribute(String attributeIndexName);

	public abstract CalculationOperatorDescriptor[] getCalculationOperators();

	/**
	 * Returns nothing and declares InvalidExpressionException, so returning normally is the only
	 * success signal. It takes the same name and expression pair that a calculation is built from.
	 */
	public abstract void validateCalculation(final String name, final String expression) throws InvalidExpressionException;

	/**
	 * @return the name of the calculation
	 */
	public abstract String addCalculation(CalculationDescriptor cd) throws InvalidExpressionException, QueryTooLargeException;

	/**
	 * Declares the same two exceptions as addCalculation, so a modified expression can be rejected
	 * or can make the query too large.
	 */
	public abstract void modifyCalculation(String calculationName, CalculationDescriptor cd) throws InvalidExpressionException, QueryTooLargeException;

	/**
	 * removeCalculation declares CalculationDependencyException, while forceRemoveCalculation
	 * declares no checked exception.
	 */
	public abstract void removeCalculation(String calculationName) throws CalculationDependencyException;

	public abstract void forceRemoveCalculation(String calculationName);

	public abstract String getCustomCalculationExpression(String calculationName);

	/**
	 * Deprecated form without a descriptor. Both browseMembers overloads declare
	 * MemberSetTooLargeException.
	 */
	@Deprecated
	public abstract MemberSetBrowser browseMembers()
			throws MemberSetTooLargeException;

	public abstract MemberSetBrowser browseMembers(BrowseMembersDescriptor bmd)
			throws MemberSetTooLargeException;

	/**
	 * Selections come either from a MemberSetBrowser or from a MetadataBrowser. Both addSelection
	 * forms return nothing, and only the MetadataBrowser form of applySelection returns a result.
	 */
	public abstract void addSelection(MemberSetBrowser memberSetBrowser) throws InvalidMemberException;

	public abstract void applySelection(MemberSetBrowser memberSetBrowser) throws InvalidMemberException;

    public abstract void addSelection(MetadataBrowser metadataBrowser) throws InvalidMemberException;

    /**
     * Similar to the other applySelection() but takes in a MetadataBrowser rather than a MemberSetBrowser.
     * This API will check for any members selected in the Calculated Members folder and convert into valid
     * query items (calculations in the case of Calculated Members) that will affect the valid part of the
     * axis the hierarchy is on.
     * 
     * @param metadataBrowser 
     * @return the values of the calculations that were removed as a result of applying the member selection to
     *         the hierarchy's axis
     * @throws InvalidMemberException 
     */
    public abstract ApplyMetadataResult applySelection(MetadataBrowser metadataBrowser) throws InvalidMemberException;

	public abstract void setLevelVisibility(String uniqueLevelName,
			boolean isVisible);

	public abstract void setExpandToLevel(int drillLevel);

	public abstract AxisType getAxisType();

	public abstract String getDimensionUniqueName();

	public abstract LevelDescriptor[] getLevelDescriptors();

	public abstract Properties getMemberProperties(String memberUniqueName);

	public abstract HierarchyAttribute[] getAllAttributes();

	public abstract HierarchyAttribute[] getAttributes();

	/**
	 * insertAttributes and replaceAttributes take a position index along with the names, while
	 * addAttributes, removeAttributes and clearAttributes do not.
	 */
	public abstract void addAttributes(String[] attributeNames);

    public abstract void insertAttributes(String[] attributeNames, int index);

	public abstract void removeAttributes(String[] attributeNames);

    public abstract void clearAttributes();

    public abstract void replaceAttributes(String[] attributeNames, int index);

	public abstract MemberDisplayType getDefaultResultSetMemberDisplayType();

	public abstract void setDefaultResultSetMemberDisplayType(
            MemberDisplayType td);

	public abstract Map<String, MemberDisplayType> getDefaultAttributeDisplayTypes();

	/**
	 * Paired setter and getter for the same TotalVisibilityEnum value.
	 */
	public abstract void setTotalVisibility(TotalVisibilityEnum visibility);

	public abstract TotalVisibilityEnum getTotalVisibility();

	/**
	 * see the documentation for {@link AggregationDescriptor}
	 */
	public abstract void setAggregation(AggregationDescriptor aggregationDescriptor) throws InvalidExpressionException;

    /**
     * Dynamic calculations have their own add, modify and remove methods. Unlike addCalculation,
     * adding one declares only InvalidExpressionException, not QueryTooLargeException.
     */
    public abstract String addDynamicCalculation(DynamicCalculationDescriptor dynamicCalculationDescriptor)
            throws InvalidExpressionException;

    public abstract void modifyDynamicCalculation(String dynamicCalculationName,
            DynamicCalculationDescriptor dynamicCalculationDescriptor) throws InvalidExpressionException;

    /**
     * Declares CalculationDependencyException, as removeCalculation does.
     */
    public abstract void removeDynamicCalculation(String dynamicCalculationName) throws CalculationDependencyException;

}
