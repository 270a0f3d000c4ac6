package com.torvevia.multidimensional.client.common.utils.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class SearchExpressionHelper
{
    // Operators
    private static final String OPERATOR_WILDCARD_STAR = "*";

    // Operators and their equivalent Java regex.
    private static final String OPERATOR_TEXT_AND = "AND";

    private static final String OPERATOR_TEXT_OR = "OR";

    private static final String REGEX_ANY_CHAR = ".";

    private static final String REGEX_ONE_OR_MORE = "+";

    // Regex metacharacters other than the * wildcard.
    private static final Pattern META_CHARACTERS = Pattern.compile("[\\\\^$.|?+()\\[\\]{}]");

    private SearchExpressionHelper()
    {
    }

    /**
     * Converts search expression to Java regular expression syntax recognized by java.util.regex. For example: if asked
     * to convert: Member1 OR Item2 to Member1|Item2.
     * 
     * @param searchExpression search expression
     * @return returns a regular expression as accepted by java.util.regex
     * @throws IllegalArgumentException if the expression is null
     */
    public static String convertExpression(String searchExpression)
    {
        if (searchExpression == null)
        {
            throw new IllegalArgumentException("Expression cannot be null.");
        }

        StringBuffer expressionToSearch = new StringBuffer();
        // Blank input becomes ".+", which matches any non-empty text.
        searchExpression = searchExpression.trim();
        if (searchExpression.length() == 0)
        {
            expressionToSearch.append(REGEX_ANY_CHAR).append(REGEX_ONE_OR_MORE);
        }
        else
        {
            processComplexExpression(searchExpression, expressionToSearch);
        }

        return expressionToSearch.toString();
    }

    /**
     * The searchExpression is one of the following: enclosed within double quotes, in which case the quotes are
     * removed and the text is anchored; containing AND/OR operators, in which case OR becomes | and AND becomes .*;
     * otherwise it is tokenized and the words are surrounded with word boundaries and joined with an "AND".
     * 
     * @param searchExpression the expression to convert
     * @param strBuffer the buffer receiving the regular expression
     */
    private static void processComplexExpression(String searchExpression, StringBuffer strBuffer)
    {
        // A leading quote with a closing quote at the end marks an exact phrase: the outer quotes are
        // removed, metacharacters escaped, wildcards expanded, and the result anchored with ^ and
        // $. For "ab*", the pattern is ^ab.*{1}$.
        if (isBounded(searchExpression))
        {
            StringBuffer newExp = new StringBuffer(searchExpression);

            // The Quotes are never processed.
            newExp.deleteCharAt(0);
            newExp.deleteCharAt(newExp.length() - 1);

            // Replace the wildcards
            newExp.replace(0, newExp.length(), processWildcards(processMetaCharacters(newExp.toString())));

            // insert the delimiter '^' at the start and '$' at the end
            newExp.insert(0, '^');
            newExp.append("$");
            strBuffer.append(newExp.toString());
        }
        else if (isTextOperator(searchExpression))
        {
            // OR becomes |, AND becomes .*, and the remaining whitespace is removed. For "a OR
            // b", the result is "a|b".
            strBuffer.append(searchExpression.replaceAll("\\s+" + OPERATOR_TEXT_OR + "\\s+", "|")
                .replaceAll("\\s+" + OPERATOR_TEXT_AND + "\\s+", ".*").replaceAll("\\s", ""));
        }
        else
        {
            List<String> expWords = getExpWords(searchExpression);

            for (Iterator<String> iter = expWords.iterator(); iter.hasNext();)
            {
                String expWord = iter.next();

                // Words containing regex metacharacters have them escaped, * staying a wildcard.
                // They get no word boundary, which next to a character such as ")" would need a
                // letter or digit beside it.
                if (hasMetaCharacters(expWord))
                    strBuffer.append(processWildcards(processMetaCharacters(expWord)));
                else
                {
                    strBuffer.append("\\b");
                    if (hasWildcards(expWord))
                    {
                        strBuffer.append(processWildcards(expWord));
                    }
                    else
                    {
                        strBuffer.append(expWord);
                    }
                }
                if (iter.hasNext())
                {
                    // the expression has more parts, do a "AND" between them.
                    strBuffer.append(".*");
                }

            }

            // One closing word boundary follows the last word, so "foo bar" becomes
            // \bfoo.*\bbar\b; none follows a word with metacharacters that ends in a character
            // other than a letter, digit or _.
            String lastWord = expWords.get(expWords.size() - 1);
            char lastChar = lastWord.charAt(lastWord.length() - 1);
            if (!hasMetaCharacters(lastWord) || Character.isLetterOrDigit(lastChar) || lastChar == '_')
            {
                strBuffer.append("\\b");
            }
        }
    }

    private static boolean hasMetaCharacters(String expWord)
    {
        return META_CHARACTERS.matcher(expWord).find();
    }

    private static boolean isBounded(String searchExpression)
    {
        // It is bounded only if it starts with a " character and ends with a " character.
        char ch = '"';
        boolean firstCharQuoted = searchExpression.startsWith(String.valueOf(ch));
        // lastIndex > 0 makes sure the closing quote is not the opening one, so a single " does
        // not count as bounded.
        int lastIndex = searchExpression.lastIndexOf(ch);

        // The closing quote has to be another one than the opening quote.
        return firstCharQuoted && lastIndex > 0 && lastIndex == searchExpression.length() - 1;
    }

    private static boolean isTextOperator(String expression)
    {
        // Operators are recognised only as whole words separated by single spaces, and are
        // case-sensitive.
        String[] expElements = expression.split(" ");

        boolean hasOp = false;
        for (int i = 0; i < expElements.length; i++)
        {
            if (OPERATOR_TEXT_AND.equals(expElements[i]) || OPERATOR_TEXT_OR.equals(expElements[i]))
            {
                hasOp = true;
                break;
            }
        }

        return hasOp;
    }

    private static boolean hasWildcards(String expWord)
    {
        return expWord.indexOf(OPERATOR_WILDCARD_STAR) >= 0;
    }

    private static String processMetaCharacters(String expWord)
    {
        // Each metacharacter gets a backslash, so "(" becomes \( and the regex matches it literally.
        return META_CHARACTERS.matcher(expWord).replaceAll("\\\\$0");
    }

    private static String processWildcards(String expWord)
    {
        String newExp = new String(expWord);
        // Replace "*" with .* in this expression.
        if (expWord.indexOf('*') >= 0)
        {
            newExp = replaceStarWildcards(newExp);
        }

        return newExp;
    }

    private static String replaceStarWildcards(String newExp)
    {
        return replaceWildcards(newExp, '*', ".*");
    }

    /**
     * Replaces each run of wildcard characters by the replacement followed by the run length as a quantifier.
     * 
     * @param expressionToSearch the expression to process
     * @param wildcard the wildcard character
     * @param replacement the text replacing a run of wildcards
     * @return the processed expression
     */
    private static String replaceWildcards(String expressionToSearch, char wildcard, String replacement)
    {
        StringBuffer reply = new StringBuffer();
        boolean wildcardFound = false;
        int numWildcard = 0;

        for (int i = 0; i < expressionToSearch.length(); ++i)
        {
            char target = expressionToSearch.charAt(i);
            if (target == wildcard)
            {
                if (!wildcardFound)
                {
                    wildcardFound = true;
                }
                ++numWildcard;
                continue;
            }

            if (wildcardFound && numWildcard > 0)
            {
                // A run of n wildcards becomes the replacement followed by {n}. With ".*", "a**b"
                // becomes "a.*{2}b".
                reply.append(replacement).append('{').append(numWildcard).append('}');
            }

            wildcardFound = false;
            numWildcard = 0;
            reply.append(expressionToSearch.charAt(i));
        }

        // Flushes a wildcard run that ends the expression.
        if (wildcardFound && numWildcard > 0)
        {
            reply.append(replacement).append('{').append(numWildcard).append('}');
        }

        return reply.toString();
    }

    /**
     * Splits the expression into words at spaces, keeping quoted parts (with their quotes) as single words.
     * 
     * @param expression the input expression
     * @return the words of the expression
     */
    private static List<String> getExpWords(String expression)
    {
        List<String> expWords = new ArrayList<String>();

        int start = 0;

        boolean inQuotes = false;

        for (int index = 0; index < expression.length(); index++)
        {
            // The text is bound by quotes, when we are in quote, a
            // space does not split the word.
            if (inQuotes)
            {
                if (expression.charAt(index) != '"')
                    continue;
                else if (start < index)
                    expWords.add(expression.substring(start, index + 1));

                start = index + 1;
                inQuotes = false;
            }
            else
            {
                // Start a quote.
                if (expression.charAt(index) == '"')
                {
                    // we have found a quote, we should break
                    if (start < index)
                        expWords.add(expression.substring(start, index));

                    start = index;
                    inQuotes = true;
                }
                else if (expression.charAt(index) == ' ')
                {
                    // we found whitespace, break it into words.
                    if (start < index)
                        expWords.add(expression.substring(start, index));

                    start = index + 1;
                }
            }
        }

        if (start < expression.length())
            expWords.add(expression.substring(start, expression.length()));
        return expWords;
    }
}
