/*
 * Checks that SearchExpressionHelper turns search text into a pattern that finds it, with
 * regular-expression characters such as parentheses, brackets, plus and backslash matched
 * literally.
 */
package com.torvevia.multidimensional.client.common.utils.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

/** Search expressions turned into regular expressions. */
public class SearchExpressionHelperTest {

    private static boolean finds(String search, String text) {
        return Pattern.compile(SearchExpressionHelper.convertExpression(search)).matcher(text).find();
    }

    @Test
    public void regexCharactersInSearchWordsAreMatchedAsThemselves() {
        assertTrue(finds("Sales(EUR)", "Net Sales(EUR)"));
        assertFalse(finds("Sales(EUR)", "SalesEUR"));
        assertTrue(finds("Sales(EUR) 2008", "Sales(EUR) in 2008"));
        assertTrue(finds("[Q1 C++ a\\b", "[Q1 C++ a\\b"));
        // Inside the quoted phrase the plus is literal, so "11" is not found, while the star does
        // not require a star in the text.
        assertTrue(finds("\"1+1*\"", "1+1=2"));
        assertFalse(finds("\"1+1*\"", "11"));
    }
}
