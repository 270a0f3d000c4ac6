package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.viewspec.ViewSpecBase;
import com.torvevia.multidimensional.services.viewspec.crosstab.CrosstabViewSpec;

import java.util.Map;
import java.util.Set;

/**
 * Exposes CrosstabViewSpec from a QaaWS view of a Crosstab component which will
 * be used when exporting this component.
 * 
 * {@link CrosstabViewSpec}
 */
public class CrosstabExportViewSpec extends ViewSpecBase
{
    /**
     * This is the only non-final field because the deprecated setViewSpec still replaces it.
     */
    private CrosstabViewSpec viewSpec;

    private final Map<String, ExceptionPresentationInfo> exceptionPresentationInfo;
    
    /**
     * The map is keyed by sets of member descriptors, so lookups rely on the equals and hashCode
     * of both Set and MemberDescriptor. A key set that is changed after insertion can no longer be
     * found.
     */
    private final Map<Set<MemberDescriptor>, Comment> comments;
    
    private final CrosstabCustomDimensions dimensions;
    
    private final boolean rowWrappingSet;
    
    private final boolean colWrappingSet;

    /**
     * Crosstab constructor without custom dimensions.
     * @param viewSpec The base view spec of the crosstab.
     * @param exceptionPresentationInfo the map of exception highlight identifiers to
     *        their presentation info.
     * @param comments The mapping of member descriptor sets to comments.
     * @param colWrappingSet True iff text is set to wrap on the column headers.
     * @param rowWrappingSet True iff text is set to wrap on the row headers.
     */
    public CrosstabExportViewSpec(CrosstabViewSpec viewSpec,
                                  Map<String,ExceptionPresentationInfo> exceptionPresentationInfo, 
                                  Map<Set<MemberDescriptor>,Comment> comments,
                                  boolean colWrappingSet, boolean rowWrappingSet)
    {
        // All maps are stored by reference with no copy or null check; a null
        // exceptionPresentationInfo makes the lookup and add methods throw.
        this.viewSpec = viewSpec;
        this.exceptionPresentationInfo = exceptionPresentationInfo;
        this.comments = comments;
        // A null here means no custom dimensions, and getCrosstabDimensions returns null for specs
        // built with this constructor.
        this.dimensions = null;
        // The parameter order is column then row, the reverse of the field declarations; mixing
        // them up silently swaps the wrapping flags.
        this.colWrappingSet = colWrappingSet;
        this.rowWrappingSet = rowWrappingSet;
    }
    
    /**
     * Crosstab constructor including custom dimensions of the exporting crosstab.
     * @param viewSpec The base view spec of the crosstab.
     * @param exceptionPresentationInfo the map of exception highlight identifiers to
     *        their presentation info.
     * @param comments The mapping of member descriptor sets to comments.
     * @param dimensions the custom dimensions of the crosstab
     * @param colWrappingSet True iff text is set to wrap on the column headers.
     * @param rowWrappingSet True iff text is set to wrap on the row headers.
     */
    public CrosstabExportViewSpec(CrosstabViewSpec viewSpec,
                                  Map<String, ExceptionPresentationInfo> exceptionPresentationInfo, 
                                  Map<Set<MemberDescriptor>, Comment> comments,
                                  CrosstabCustomDimensions dimensions,
                                  boolean colWrappingSet, boolean rowWrappingSet)
    {
        this.viewSpec = viewSpec;
        this.exceptionPresentationInfo = exceptionPresentationInfo;
        this.comments = comments;
        this.dimensions = dimensions;
        this.colWrappingSet = colWrappingSet;
        this.rowWrappingSet = rowWrappingSet;
    }

    /**
     * @return the view spec of this component
     */
    public CrosstabViewSpec getViewSpec()
    {
        return viewSpec;
    }

    /**
     * @return the ExceptionPresentationInfo keyed by the given exception highlight identifier
     */
    public ExceptionPresentationInfo getExceptionPresentationInfo(String exceptionHighlightIdentifier)
    {
        // This returns null both when the identifier is absent and when it was stored with a null
        // value.
        return this.exceptionPresentationInfo.get(exceptionHighlightIdentifier);
    }

    /**
     * @return the map of exception highlight identifiers to their presentation info.
     */
    public Map<String, ExceptionPresentationInfo> getExceptionPresentationInfos()
    {
        return exceptionPresentationInfo;
    }

    /**
     * @return the mapping of member descriptor sets to comments.
     */
    public Map<Set<MemberDescriptor>, Comment> getComments()
    {
        return comments;
    }

    /**
     * Sets the view spec of this component
     * @param viewSpec the new viewspec.
     * @deprecated
     */
    @Deprecated
    public void setViewSpec(CrosstabViewSpec viewSpec)
    {
        this.viewSpec = viewSpec;
    }

    /**
     * Adds the ExceptionPresentationInfo keyed by the given exception highlight identifier
     * @param exceptionHightlightIdentifier The key the ExceptionPresentationInfo 
     *        will be stored under.
     * @param value the ExceptionPresentationInfo being added to the Map.
     * @deprecated
     */
    @Deprecated
    public void addExceptionPresentationInfo(String exceptionHightlightIdentifier, 
                                             ExceptionPresentationInfo value)
    {
        // This changes the map the caller passed in, which is shared with
        // getExceptionPresentationInfos, and it fails if that map cannot be modified.
        this.exceptionPresentationInfo.put(exceptionHightlightIdentifier, value);
    }

    /**
     * Gets the custom dimensions of the crosstab
     * @return the custom dimensions of the crosstab
     */
    public CrosstabCustomDimensions getCrosstabDimensions()
    {
        return this.dimensions;
    }
    
    /**
     * Indicates whether row headers were set to wrap 
     * @return a boolean if row is has text wrapping set
     */
    public boolean isRowWrappingSet() {
        return rowWrappingSet;
    }

    /**
     * Indicates whether col headers were set to wrap 
     * @return a boolean if col is has text wrapping set
     */
    public boolean isColWrappingSet() {
        return colWrappingSet;
    }
}
