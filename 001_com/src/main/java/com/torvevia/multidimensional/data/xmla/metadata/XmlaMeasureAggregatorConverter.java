package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.metadata.Aggregator;
import com.torvevia.multidimensional.data.xmla.admin.XmlaDriver;

/**
 * A utility class used to convert from the XMLA measure aggregator to the
 * Aggregator
 */
public class XmlaMeasureAggregatorConverter
{

    /**
     * Convert the given XMLA measure aggregator code into the Aggregator
     * 
     * @param driver
     *            Instance of the XMLA driver
     * @param type
     *            the type of XMLA aggregator
     * @return the equivalent Aggregator, or UNKNOWN if the driver does not
     *         use measure aggregators or the type is not known
     */
    public static Aggregator convert( final XmlaDriver driver, final int type )
    {
        // When the driver does not use measure aggregators, the result is UNKNOWN whatever the
        // code is.
        if ( !driver.useMeasureAggregator( ) )
            return Aggregator.UNKNOWN;

        // Codes 0 and 9 both mean no aggregation. 16 to 126 and any other unlisted code give
        // UNKNOWN rather than an error.
        switch ( type )
        {
            case 0: // numeric XMLA measure aggregator codes
            case 9:
                return Aggregator.NONE;
            case 1:
                return Aggregator.SUM;
            case 2:
                return Aggregator.COUNT;
            case 3:
                return Aggregator.MIN;
            case 4:
                return Aggregator.MAX;
            case 5:
                return Aggregator.AVG;
            case 6:
                return Aggregator.VAR;
            case 7:
                return Aggregator.STD;
            case 8:
                return Aggregator.DISTINCT_COUNT;
            case 10:
                return Aggregator.AVG_OF_CHILDREN;
            case 11:
                return Aggregator.FIRST_CHILD;
            case 12:
                return Aggregator.LAST_CHILD;
            case 13:
                return Aggregator.FIRST_NON_EMPTY;
            case 14:
                return Aggregator.LAST_NON_EMPTY;
            case 15:
                return Aggregator.BY_ACCOUNT;
            case 127:
                return Aggregator.CALCULATED;
        }

        return Aggregator.UNKNOWN;
    }
}
