/*
 * Holds the single capability set shared by all SSAS drivers, since SsasDriver.supports delegates
 * here unchanged. A capability counts as supported only if it is one of the twelve constants
 * listed.
 */
package com.torvevia.multidimensional.data.ssas.admin;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;

/**
 * This class specifies what ODA capabilities are implemented by the Ssas
 * driver.
 */
public class SsasDriverCapabilities {

    public static boolean supports(DriverCapabilities functionSupport) {
        // Reference comparison against each constant; for example SUB_CUBE yields true, which
        // SsasDriver.getAxisExtentService needs before it may pick the probing service.
        if (functionSupport == DriverCapabilities.MULTIPLE_HIERARCHIES
                || functionSupport == DriverCapabilities.MDX
                || functionSupport == DriverCapabilities.AGGREGATE_FUNCTION
                || functionSupport == DriverCapabilities.SORTING_NON_BREAKING_HIERARCHIES
                || functionSupport == DriverCapabilities.MULTIPLE_HIERARCHY_QUERIES
                || functionSupport == DriverCapabilities.MEASURE_GROUPS
                || functionSupport == DriverCapabilities.SERVER_NAMED_SETS
                || functionSupport == DriverCapabilities.SUB_CUBE
                || functionSupport == DriverCapabilities.PARENTS_FOLLOW_CHILDREN
                || functionSupport == DriverCapabilities.WEB_SERVER_CREDENTIALS
                || functionSupport == DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING
                || functionSupport == DriverCapabilities.VISUALTOTALS_FUNCTION) {
            return true;
        }
        // Every capability not listed, and a null argument, falls through to false.
        return false;
    }

}
