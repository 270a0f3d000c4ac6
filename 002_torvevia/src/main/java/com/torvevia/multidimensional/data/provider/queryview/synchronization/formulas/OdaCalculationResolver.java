/*
 * Finds the cube's calculations whose unique names are in a requested list and pairs each with the
 * hierarchy that defines it. Every hierarchy of every dimension is scanned, so a name matching
 * nothing is simply left out, and an empty request yields an empty map.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OdaCalculationResolver
{

    private final Cube cube;


    public static OdaCalculationResolver getInstance(Cube cube)
    {
        return new OdaCalculationResolver(cube);
    }

    private OdaCalculationResolver(Cube cube)
    {
        this.cube = cube;
    }

    public Map<Calculation, Hierarchy> resolveCalculationsAndHierarchies(List<String> uniqueNames)
    {
        // Capacity is sized to the number of requested names, the most entries that can match when
        // unique names are distinct.
        Map<Calculation, Hierarchy> calculations = new HashMap<Calculation, Hierarchy>(uniqueNames.size());

        List<Dimension> dimensions = cube.getDimensions();
        for (Dimension dimension : dimensions)
        {
            List<Hierarchy> hierarchies = dimension.getHierarchies();
            for (Hierarchy hierarchy : hierarchies)
            {
                List<Calculation> calcs = hierarchy.getCalculations();
                for (Calculation calc : calcs)
                {
                    // contains on a List scans it, so the cost grows with calculations times
                    // requested names.
                    if (uniqueNames.contains(calc.getUniqueName()))
                    {
                        calculations.put(calc, hierarchy);
                    }
                }
            }
        }

        return calculations;

    }

}
