package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;

import java.util.List;

public class AxisHelper {

    /**
     * Static method to determine whether an existing <code>OdaAxis</code> contains a unique hierarchy.
     * 
     * @param axis The axis to be checked.
     * @param uniqueName The name of the hierarchy for which to search.
     * @return True on success, false otherwise.
     */
    public static boolean containsHierarchy(OdaAxis axis, String uniqueName) {
        boolean present = false;
        List<OdaAxisHierarchy> hiers = axis.getAxisHierarchies();
        // The loop ends at the first match; an empty axis yields false.
        for (int i = 0; i < hiers.size() && !present; i++) {
            // Matching is by exact, case-sensitive unique name.
            present = hiers.get(i).getHierarchy().getUniqueName().equals(uniqueName);
        }
        return present;
    }

}
