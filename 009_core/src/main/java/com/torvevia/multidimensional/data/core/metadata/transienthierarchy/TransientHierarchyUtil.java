package com.torvevia.multidimensional.data.core.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.AxisTransientHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinition;
import com.torvevia.multidimensional.data.metadata.transienthierarchy.TransientHierarchyDefinitionComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class that provide additional functions for transient hierarchies.
 */
public class TransientHierarchyUtil
{
    /**
     * Works out whether a tuple member would be rendered for a particular transient member.
     * @param transientHierarchyDefinition The definition of the transient hierarchy.
     * @param memberUniqueName The unique member name.
     * @param memberIndex The member index of the unique name which is to be rendered.
     * @return <i>true</i> if the member would be rendered, <i>false</i> if not.
     */
    public static boolean isTupleMemberRendered
        ( final TransientHierarchyDefinition transientHierarchyDefinition
        , final String memberUniqueName
        , final int memberIndex
        )
    {
        // Only the first member of a tuple is rendered; the definition and member name do not
        // affect the result.
        return memberIndex == 0;
    }

    /**
     * @param transientHierarchy The transient hierarchy.
     * @return the source hierarchy of the first component of the definition
     */
    public static OdaHierarchy getAxisExtentCalculationHierarchy(OdaTransientHierarchy transientHierarchy)
    {
        TransientHierarchyDefinition definition = transientHierarchy.getDefinition();
        // Throws if the definition is null or has no components; only the first component's source
        // hierarchy is used for extent calculation.
        String calculationHierarchyUniqueName =  definition.getComponents().get(0).getSourceHierarchyUniqueName();
        return transientHierarchy.getDimension().getHierarchy(calculationHierarchyUniqueName);
    }

    /**
     * @param axisHierarchies the axis hierarchies to expand
     * @return the expansion of the supplied axis hierarchies
     */
    public static List<OdaAxisHierarchy> expandTransientAxisHierarchies(List<OdaAxisHierarchy> axisHierarchies)
    {
        // The capacity is only a starting size; each transient entry can expand to several source
        // hierarchies.
        List<OdaAxisHierarchy> expandedHiearchies = new ArrayList<OdaAxisHierarchy>(axisHierarchies.size());

        for (OdaAxisHierarchy axisHierarchy  : axisHierarchies )
        {
            // Order is kept: the source hierarchies of a transient entry take its place in the
            // list, so positions shift for later entries.
            expandedHiearchies.addAll(expandAxisHierarchy(axisHierarchy));
        }

        return expandedHiearchies;
    }
    
    /**
     * @param axisHierarchy the axis hierarchy to expand
     * @return a list of axis hierarchies from the axis hierarchy argument
     */
    public static List<OdaAxisHierarchy> expandAxisHierarchy(OdaAxisHierarchy axisHierarchy)
    {
        if ( axisHierarchy instanceof AxisTransientHierarchy)
        {
            return ((AxisTransientHierarchy)axisHierarchy).getSourceAxisHierarchies();
        }

        // Non-transient hierarchies pass through unchanged as a one-element list, which must not
        // be modified.
        return Collections.singletonList(axisHierarchy);
    }

    /**
     * This function returns true if any transient hierarchy with more than one component contains a condition component
     * @param axisHierarchies supplied list of hierarchies to iterate over
     * @return true if such a condition component is found
     */
    public static boolean isIntersectFilterFirst(List<OdaAxisHierarchy> axisHierarchies)
    {

        for ( OdaAxisHierarchy hierarchy : axisHierarchies )
        {
            if (hierarchy instanceof AxisTransientHierarchy)
            {
                AxisTransientHierarchy axisTransientHierarchy = (AxisTransientHierarchy)hierarchy;
                List<TransientHierarchyDefinitionComponent> components = axisTransientHierarchy.getHierarchy().getDefinition().getComponents();

                // A transient hierarchy with a single component never triggers intersect-first
                // filtering, even if that component is a condition.
                if (components.size() > 1)
                {
                    for (TransientHierarchyDefinitionComponent component : components)
                    {
                        if (component.getType() == TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.CONDITION)
                        {
                            // One qualifying transient hierarchy anywhere in the list is enough to
                            // return true.
                            return true;
                        }
                    }
                }

            }

        }
        return false;
    }

    /**
     * @param axisHierarchy supplied hierarchy
     * @return whether this hierarchy supports subcubes or not
     */
    public static boolean isSubcubeSupported(OdaAxisHierarchy axisHierarchy)
    {
        // Ordinary hierarchies always support subcubes; a transient one does only if none of its
        // components is a selection.
        if (axisHierarchy instanceof AxisTransientHierarchy )
        {
            AxisTransientHierarchy axisTransientHierarchy = (AxisTransientHierarchy)axisHierarchy;
            List<TransientHierarchyDefinitionComponent> components = axisTransientHierarchy.getHierarchy().getDefinition().getComponents();
            for (TransientHierarchyDefinitionComponent component : components)
            {
                if (component.getType() == TransientHierarchyDefinitionComponent.TransientHierarchyDefinitionComponentType.SELECTION)
                {
                    return false;
                }

            }

        }

        return true;
    }
}
