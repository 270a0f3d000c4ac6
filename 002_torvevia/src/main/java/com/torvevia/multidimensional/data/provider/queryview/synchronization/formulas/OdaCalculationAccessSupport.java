/*
 * Lists the unique names of the cube's calculations, one per calculation, in the order
 * cube.getCalculations() gives them. A new list is built on every call, so FormulaSynchronizer's
 * existence check reflects the cube at that moment.
 */
package com.torvevia.multidimensional.data.provider.queryview.synchronization.formulas;

import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;

import java.util.ArrayList;
import java.util.List;

public class OdaCalculationAccessSupport
{

    private final Cube cube;

    private OdaCalculationAccessSupport(Cube cube)
    {
        this.cube = cube;
    }

    public static OdaCalculationAccessSupport getInstance(Cube cube)
    {
        return new OdaCalculationAccessSupport(cube);
    }


    public List<String> getCalculationUniqueNames()
    {
        List<String> odaCalculationNames = new ArrayList<String>();
        for ( Calculation calc : cube.getCalculations())
        {
            odaCalculationNames.add(calc.getUniqueName());
        }
        return odaCalculationNames;
    }
}
