package com.torvevia.multidimensional.data.xmla.result;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * When Oracle Essbase 11 reports an attribute name, it returns the name with hex-encoded whitespace and braces (under experimentation).
 * Parsing and type construction of axis information was seeing member attribute names containing miscellaneous characters
 * due to the decode-able Hex characters. So, we need to decode these hex codes into literals in our api.
 * In this case according to example is Essbase 11:[Sample Basic].createBSO_Flashback(ASO).xml
 * < Hierarchy name='[Employee]' uniqueName='[Employee]' displayFolder='' caption='Employee' mask='Employee'  >
 *      <MEMBERPROPERTY UName='Employee_x005B_x2_x0020_dmbrs_x005D_' Caption='Employee_x005B_x2_x0020_dmbrs_x005D_' Name='Employee_x005B_x2_x0020_dmbrs_x005D_' Type='String'>
 *      <MEMBERPROPERTY UName='Employee_x005B_2 dmbrs]' Caption='Employee_x005B_2 dmbrs]' Name='Employee_x005B_2 dmbrs]' Type='String'>
 * was expected to be:
 * <Hierarchy name='[Employee]' uniqueName='[Employee]' displayFolder='' caption='Employee' mask='Employee' >
 *      <MEMBERPROPERTY UName='Employee_[2 dmbrs]' Caption='Employee_[2 dmbrs]' Name='Employee_[2 dmbrs]' Type='String'>
 */
public class XmlaMemberAttributeNameDecoder
{
    /**
     * Patterns are literal, so the underscores and letters are matched exactly, with no regex
     * meaning.
     */
    public final static Pattern OPEN_BRACE_CODE      = Pattern.compile("_x005B_", Pattern.LITERAL);
    public final static Pattern CLOSE_BRACE_CODE     = Pattern.compile("_x005D_", Pattern.LITERAL);
    public final static Pattern WHITESPACE_CODE      = Pattern.compile("_x0020_", Pattern.LITERAL);
    public final static String  OPEN_BRACE_LITERAL   = Matcher.quoteReplacement("[");
    public final static String  CLOSE_BRACE_LITERAL  = Matcher.quoteReplacement("]");
    public final static String  WHITESPACE_LITERAL   = Matcher.quoteReplacement(" ");

    public static String decode(String encodedName)
    {
        // The three codes are replaced in turn, and replacements are quoted, so the brackets are
        // inserted as literal text. Example: "Employee_x005B_2_x0020_dmbrs_x005D_" becomes
        // "Employee_[2 dmbrs]". A null name throws.
        String decodedName = OPEN_BRACE_CODE.matcher(encodedName).replaceAll(OPEN_BRACE_LITERAL);
        decodedName = CLOSE_BRACE_CODE.matcher(decodedName).replaceAll(CLOSE_BRACE_LITERAL);
        decodedName = WHITESPACE_CODE.matcher(decodedName).replaceAll(WHITESPACE_LITERAL);
        return decodedName;
    }
}
