/*
 * Reads a number format string to find how many decimal places it shows, looking only at the part
 * before the first ';'. It counts the '0' placeholders right after the last '.'. A section with no
 * '.' that ends in '0' or '#' gives 0, and anything else gives UNKNOWN.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import org.apache.log4j.Logger;

/**
 * Helper methods for parsing format strings
 */
public class FormatStringParser {

    private static final Logger logger = Logger.getLogger(FormatStringParser.class);
    
    /**
     * Signals that no decimal count could be found; CellFormatDetailsHelper then falls back to the
     * value type's default decimal places.
     */
    public static final int UNKNOWN = -1;

    private static final char ZERO_PLACE_HOLDER = '0';

    private static final char SHARP_PLACE_HOLDER = '#';

    private static final char DECIMAL_PLACE_HOLDER = '.';

    private static final String SECTION_DELIMITER = ";";
	
    /**
     * Expects a non-null string, which CellFormatDetailsHelper checks before calling. For
     * "#,##0.00;(#,##0.00)" the first section is "#,##0.00" and the result is 2. "#,##0" has no
     * '.' but ends in '0', giving 0, while a word such as "General" gives UNKNOWN.
     */
    public static int getNumDecimalPlaces( String formatString ) {

        if ( formatString.length() == 0 ) {
            return UNKNOWN;
        }
        
        String firstSection = getFirstSection( formatString );
        
        // Only the first section is considered
        int numZerosRightOfDecimal = getNumZerosRightOfDecimal(firstSection);
        if (numZerosRightOfDecimal == UNKNOWN) {
            if (endsInCharacter(firstSection, ZERO_PLACE_HOLDER)
                || endsInCharacter(firstSection, SHARP_PLACE_HOLDER)) {
                return 0;
            }
            logger.debug("Can't parse format string to determine the number of decimal places. Format string : "
                + formatString);
            return UNKNOWN;
        }
        
        return numZerosRightOfDecimal;
    }


    private static boolean endsInCharacter(String formatString, char character) {
        if ( formatString.length() == 0 ) {
            return false;
        }

        int indexOfLastChar = formatString.length() -1;
        return formatString.charAt( indexOfLastChar) == character;
    }


    private static String getFirstSection(String formatString) {
        String[] sections = formatString.split( SECTION_DELIMITER);
        return sections[0];
    }


    private static int getNumZerosRightOfDecimal(String formatString) {
        if (formatString.length() == 0) {
            return UNKNOWN;
        }

        int indexOfDecimal = formatString.lastIndexOf(DECIMAL_PLACE_HOLDER);

        if (indexOfDecimal == -1) {
            return UNKNOWN;
        }

        // Substring from the right of decimal to the end. While counting the number of zeros after
        // the last decimal
        String subStringRightOfDecimal = formatString.substring(indexOfDecimal + 1);

        // Only an unbroken run of zeros counts: "0.0#" gives 1, and "0." gives 0 because the part
        // after the point is empty.
        return getNumLeadingZeros(subStringRightOfDecimal);
    }


    private static int getNumLeadingZeros(String formatString) {

        if (formatString.length() == 0) {
            return 0;
        }
        char[] chars = formatString.toCharArray();

        int leadingZeroCount = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ZERO_PLACE_HOLDER) {
                leadingZeroCount++;
            }
            else {
                break;
            }
        }
        return leadingZeroCount;
    }

}
