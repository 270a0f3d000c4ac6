package com.torvevia.multidimensional.data.provider.queryview.formula.mdxtranslator;

/**
 *
 * Constant class to contain custom formula functions names.
 *
 */

public class CustomeFormulaOperatorConstants {
    /**
     * Fields are public and not final, so any code can reassign these names at runtime.
     */
    public static String PARALLELPERIOD = "PARALLELPERIOD"; //$NON-NLS-1$
    public static String PERCENTDIFFERENCE = "PERCENTDIFFERENCE"; //$NON-NLS-1$
    public static String PERIODSTODATE = "PERIODSTODATE"; //$NON-NLS-1$
    public static String PRIORPERIOD = "PRIORPERIOD"; //$NON-NLS-1$
    public static String ROLLUP = "ROLLUP"; //$NON-NLS-1$
    public static String ROUND = "ROUND"; //$NON-NLS-1$
    public static String CUSTOMGROUP = "CUSTOMGROUP"; //$NON-NLS-1$
}
