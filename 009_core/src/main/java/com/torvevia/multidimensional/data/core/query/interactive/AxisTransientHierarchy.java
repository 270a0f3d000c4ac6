package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaLevel;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.OdaTransientHierarchyConditionDefinitionComponent;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.OdaTransientHierarchySelectionDefinitionComponent;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.tom.TransientHierarchyBuilder;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.FilterOperator;
import com.torvevia.multidimensional.data.query.LogicalOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
* An AxisTransientHierarchy consists of a transient hierarchy and a set of members per hierarchy
* bound to an axis.
* 
*/
public class AxisTransientHierarchy implements OdaAxisHierarchy {

    // the hierarchy
    private final OdaTransientHierarchy transientHierarchy;

    // Hash of the definition of the hierarchy.
    private int transientHierarchyDefinitionHash;

    // the member set
    private final AxisHierarchyActiveMemberSet viewMemberSet;

    // The source axis hierarchies used by this transient hierarchy
    private List<OdaAxisHierarchy> sourceAxisHierarchies;

    /**
     * Initializes a new axisTransientHierarchy.
     *
     * @param transientHierarchy the transient hierarchy used by the axis
     */
    private AxisTransientHierarchy(OdaTransientHierarchy transientHierarchy) {
        this.transientHierarchy = transientHierarchy;
        // Record the initial hash
        updateDefinitionHash();

        this.viewMemberSet = AxisHierarchyActiveMemberSet.getInstance(transientHierarchy);
    }

    /**
     * Returns an instance for a transient hierarchy.
     *
     * @param hierarchy the hierarchy in the dimension tree
     */
    public static AxisTransientHierarchy getInstance(OdaTransientHierarchy hierarchy) {
        return new AxisTransientHierarchy(hierarchy);
    }

    @Override
    public OdaTransientHierarchy getHierarchy() {
        return this.transientHierarchy;
    }

    /**
     * Checks if the cache is invalid for any reason.
     * If the cache is invalid it will be automatically updated.
     */
    private void ensureCacheUpToDate() {
        // Comparing hash codes is cheap, but two different definitions with the same hash would
        // not be detected.
        if (this.transientHierarchy.getDefinition().hashCode() != this.transientHierarchyDefinitionHash) {
            viewMemberSet.reset();
            // Setting this to null forces getSourceAxisHierarchies to rebuild on its next call.
            sourceAxisHierarchies = null;

            updateDefinitionHash();
        }
    }

    /**
     * Updates the hash of the current definition to allow us to know if it's changed in the future
     */
    private void updateDefinitionHash() {
        this.transientHierarchyDefinitionHash = this.transientHierarchy.getDefinition().hashCode();
    }

    @Override
    public OdaMemberSet getViewMemberSet() {
        ensureCacheUpToDate();

        return viewMemberSet.get();
    }

    @Override
    public void setViewMemberSet(OdaMemberSet memberSet) {
        // Setting the member set does not refresh the hash, so a definition change made before
        // this call can still reset the new set on the next read.
        viewMemberSet.set(memberSet);
    }

    @Override
    public OdaMemberSet getSelectionFilterMemberSet() {
        // For selection filters (used by component hierarchies), the "All" set is an empty set
        return this.transientHierarchy.createMemberSet(CreateSet.EMPTY);        
    }

    /**
     * Gets the source hierarchies used by this transient hierarchy
     * @return sourceAxisHierarchies a list of the source axis hierarchies used by this transient hierarchy
     */
    public List<OdaAxisHierarchy> getSourceAxisHierarchies() {
        // Update the list of source axis hierarchies
        ensureCacheUpToDate();

        // The list is built lazily and kept until the definition hash changes.
        if(this.sourceAxisHierarchies == null) {
            this.sourceAxisHierarchies = buildSourceHierarchies();
        }

        return this.sourceAxisHierarchies;
    }

    /**
     * Builds the source hierarchies needed to execute this transient hierarchy
     * @return hierarchies - a list of the source hierarchies
     */
    private List<OdaAxisHierarchy> buildSourceHierarchies() {
        TransientHierarchyDefinition definition = this.transientHierarchy.getDefinition();
        OdaDimension dimension = this.transientHierarchy.getDimension();
        OdaCube cube = dimension.getCube();
        OdaConnection connection = this.transientHierarchy.getConnection();

        int componentCount = definition.getComponents().size();

        List<OdaAxisHierarchy> sourceAxisHierarchies = new ArrayList<OdaAxisHierarchy>(componentCount);

        for (int i = 0; i < componentCount; i++) {
            // Component 0 is treated as the base; its condition filters and view member set are
            // the only ones carried over.
            TransientHierarchyDefinitionComponent component = definition.getComponents().get(i);
            String componentHierarchyName = component.getSourceHierarchyUniqueName();

            OdaHierarchy componentHierarchy = dimension.getHierarchy(componentHierarchyName);
            OdaAxisHierarchy componentAxisHierarchy = AxisHierarchyImpl.getInstance(componentHierarchy);
            sourceAxisHierarchies.add(componentAxisHierarchy);
            
            // Process selection components
            if (TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.SELECTION.equals(component.getType())) {
                OdaTransientHierarchySelectionDefinitionComponent selectionComponent = (OdaTransientHierarchySelectionDefinitionComponent) component;
                
                OdaMemberSet selectionMemberSet = componentAxisHierarchy.getSelectionFilterMemberSet();
                OdaMemberSet selectedMembers = TransientHierarchyBuilder.getSelectionMemberSet(
                        selectionComponent, componentHierarchy, cube, connection, true);
                // The set is cleared before the members are added, so the result holds only the
                // selected members.
                selectionMemberSet.clear();
                selectionMemberSet.addMembers(selectedMembers);
            }
            // Only process condition components for the base hierarchy component
            else if (TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.CONDITION.equals(component.getType()) && i == 0) {
                // Use the top level structure as the source define the filter and operator
                OdaTransientHierarchyConditionDefinitionComponent conditionComponent = (OdaTransientHierarchyConditionDefinitionComponent) component;

                // Assign the operator that will be used to combine the filters
                componentAxisHierarchy.setOperator(conditionComponent.getLogicalOperator());

                TransientHierarchyBuilder.addFiltersToAxisHierarchy(conditionComponent, componentAxisHierarchy);
            }

            if (i == 0) {
                // Use the top level structure as the source for member sets etc
                componentAxisHierarchy.setViewMemberSet(viewMemberSet.get());
            }
        }
        return sourceAxisHierarchies;
    }

    @Override
    public OdaMember getActiveSlice() {
        return null;
    }

    @Override
    public void setActiveSlice(OdaMember slice) {

    }

    @Override
    public OdaFilter addFilter(String measureUniqueName, Level level, FilterOperator operator, Object... operands) {
        return null;
    }
    
    public OdaFilter addFilter(Measure measure, Level level, FilterOperator operator, Object... operands) {
        return null;
    }

    
    @Override
    public List<OdaFilter> getFilters() {
        return Collections.emptyList();
    }

    @Override
    public OdaFilter getFilter(String uniqueName) {
        return null;
    }


    @Override
    public void removeFilter(String filterUniqueName) {

    }

    @Override
    public LogicalOperator getOperator() {
        return null;
    }

    @Override
    public void setOperator(LogicalOperator operator) {

    }

    @Override
    public OdaLevel getHighestFilterLevel() {
        return null;
    }
}
