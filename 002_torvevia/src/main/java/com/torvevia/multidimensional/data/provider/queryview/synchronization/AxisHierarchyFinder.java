package com.torvevia.multidimensional.data.provider.queryview.synchronization;

import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CubeView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple finder for AxisHierarchy objects.
 */
public class AxisHierarchyFinder
{

    /**
     * Returns singleton instance of this class.
     * 
     * @return instance of this class
     */
    public static AxisHierarchyFinder getInstance()
    {
        // The holder class is loaded only on this first call, so the instance is built lazily and
        // the JVM's class initialization makes that thread-safe without locking.
        return Singleton.instance;
    }

    private static final class Singleton
    {
        private static final AxisHierarchyFinder instance = new AxisHierarchyFinder();
    }

    /**
     * Private so that getInstance is the only way to obtain a finder.
     */
    private AxisHierarchyFinder()
    {
    }

    /**
     * @param cubeView
     * @param uniqueNameHierarchy
     * @return AxisHierarchy null if none found.
     */
    public AxisHierarchy findAxisHierarchy(final CubeView cubeView, final String uniqueNameHierarchy)
    {

        // Stays null when the view has no axes or no axis holds the hierarchy, which is the
        // documented "not found" result.
        AxisHierarchy axisHierarchy = null;
        final List<Axis> axes = cubeView.getAxes();

        // Axes are searched in the order the cube view returns them, and the first axis with a
        // match wins, so a hierarchy appearing on two axes resolves to the earlier one.
        for (final Axis axis : axes)
        {

            axisHierarchy = findAxisHierarchy(axis, uniqueNameHierarchy);
            if (axisHierarchy != null)
            {
                break;
            }

        }

        return axisHierarchy;
    }

    /**
     * @param axis
     * @param uniqueNameHierarchy
     * @return AxisHierarchy null if none found.
     */
    public AxisHierarchy findAxisHierarchy(final Axis axis, final String uniqueNameHierarchy)
    {

        AxisHierarchy axisHierarchy = null;
        final List<AxisHierarchy> axisHierarchies = axis.getAxisHierarchies();

        for (final AxisHierarchy itrAxisHierarchy : axisHierarchies)
        {

            // The lookup value is the argument of equals, so a null uniqueNameHierarchy matches
            // nothing and returns null instead of throwing; a hierarchy with a null unique name
            // would still throw here.
            if (itrAxisHierarchy.getHierarchy().getUniqueName().equals(uniqueNameHierarchy))
            {
                // Only the first match on this axis is kept; later entries with the same unique
                // name are ignored.
                axisHierarchy = itrAxisHierarchy;
                break;
            }
        }

        return axisHierarchy;
    }

    /**
     * Find all <code>AxisHierarchies</code> on VIEW axes that refer
     * to a hierarchy contained within a <code>char</code> list.
     * 
     * @param cubeView cube view containing <code>AxisHierarchies</code>
     * @param viewAxesCharacteristics list of <code>char</code> that could
     * be names of hierarchies found on VIEW axes
     * @return list of <code>AxisHierarchies</code>
     */
    public List<AxisHierarchy> findViewAxisHierarchies(
        final CubeView cubeView,
        final List<IProviderQvCharacteristic> viewAxesCharacteristics)
    {

        // Create a list for matching AxisHierarchies.
        final List<AxisHierarchy> viewAxisHierarchies = new ArrayList<AxisHierarchy>();

        // Loop through all cubeView Axes. We are only looking for VIEW axes.
        for (final Axis axis : cubeView.getAxes())
        {

            // See if this axis is a VIEW axis.
            if (axis.getAxisType() == AxisType.VIEW)
            {

                // Loop through all AxisHierarchies on this axis.
                for (final AxisHierarchy axisHierarchy : axis.getAxisHierarchies())
                {

                    // Get the unique name for this AxisHierarchy.
                    final String ahUniqueName = axisHierarchy.getHierarchy().getUniqueName();

                    // Now loop through all of the view axes characteristics and
                    // see if we have a match. If one is found, then add the
                    // AxisHierarchy to the list of matched AxisHierarchies.
                    for (final IProviderQvCharacteristic cubeCharacteristic : viewAxesCharacteristics)
                    {

                        // Get the hierarchy name for this characteristic.
                        final String chUniqueName = ((IProviderHierarchySupport) cubeCharacteristic).getHierarchy().getName();

                        // If there is a match, then add the current AxisHierarchy
                        // to the list of matched AxisHierarchies and drop out of
                        // the characteristics loop.
                        if (chUniqueName.equals(ahUniqueName))
                        {
                            // Each axis hierarchy is added at most once, even when several
                            // characteristics name the same hierarchy, because the break leaves
                            // the characteristics loop after the first match.
                            viewAxisHierarchies.add(axisHierarchy);
                            break;
                        }

                    } // END for (final IProviderQvCharacteristic cubeCharacteristic :
                      // viewAxesCharacteristics)

                } // END for (final AxisHierarchy axisHierarchy :
                  // axis.getAxisHierarchies())

            } // END if (axis.getAxisType() == AxisType.VIEW)

        } // END for (final Axis axis : cubeView.getAxes())

        // Empty, never null, when there are no VIEW axes or no names match; order follows the axes
        // and then their hierarchies.
        return viewAxisHierarchies;
    }

}
