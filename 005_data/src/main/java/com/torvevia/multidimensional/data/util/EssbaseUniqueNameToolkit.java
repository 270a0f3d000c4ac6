/*
 * Builds and parses bracketed, period-joined unique names for Essbase outline members, and maps
 * them back to native outline members. A name is escaped by doubling ']' and wrapped in brackets,
 * ancestors are joined root-first, and getMemberNamesFromUniqueName splits such a string back into
 * raw names. getMemberUniqueName and getParentUniqueName choose the naming form from the outline's
 * non-unique-name setting and the member's SHARED_FLAG and ANCESTOR_NAMES properties, while
 * getNativeMember reverses the process to look the member up. The class holds no state, so its
 * methods can be called in any order.
 */
package com.torvevia.multidimensional.data.util;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.dataquery.IEssMdMember;
import com.essbase.api.metadata.IEssCubeOutline;
import com.essbase.api.metadata.IEssMember;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class EssbaseUniqueNameToolkit {
    /**
     * The private constructor keeps the class from being instantiated, so only its static methods
     * are used.
     */
    private EssbaseUniqueNameToolkit() {
    }

    public static final String SHARED_FLAG_PROPERTY_NAME = "SHARED_FLAG";
    public static final String ANCESTOR_NAMES_PROPERTY_NAME = "ANCESTOR_NAMES";

    /**
     * A random UUID string is returned, so each call gives a different value.
     */
    public static String generateUniqueName() {
        return UUID.randomUUID().toString();
    }

    private static String addBracketsToName(String name) {
        return '[' + name + ']';
    }

    /**
     * Keeps the text before the first comma, so "Jan,Qtr1" becomes "Jan"; a name with no comma
     * comes back whole.
     */
    public static String essbaseToLocalMdx(String essbaseName) {
        String[] uniqueNameWords = essbaseName.split(",");
        return uniqueNameWords[0];
    }

    /**
     * Strips at most one outer bracket from each end, splits on "].[", and keeps the last segment,
     * so "[Year].[Qtr1]" becomes "Qtr1"; doubled brackets inside are left as they are.
     */
    public static String mdxToEssbase(String mdxName) {
        if (mdxName.startsWith("[")) {
            mdxName = mdxName.substring(1);
        }
        if (mdxName.endsWith("]")) {
            mdxName = mdxName.substring(0, mdxName.length() - 1);
        }
        String[] uniqueNameWords = mdxName.split("\\]\\.\\[");
        return uniqueNameWords[uniqueNameWords.length - 1];
    }

    /**
     * A lone ']' is a literal in a Java regex, so every ']' is doubled: "a]b" becomes "a]]b";
     * removeEscapeCharacters undoes this.
     */
    public static String createNameWithEscapeCharacters(String name) {
        return name.replaceAll("]", "]]");
    }

    public static String removeEscapeCharacters(String name) {
        return name.replaceAll("]]", "]");
    }

    public static String createUniqueName(String memberName) {
        return addBracketsToName(createNameWithEscapeCharacters(memberName));
    }

    public static String createUniqueName(String parentMemberName, String memberName) {
        return createUniqueName(parentMemberName) + '.' + createUniqueName(memberName);
    }

    /**
     * If ancestorNames is empty the parent part is "", so only "[member]" is returned.
     */
    public static String createFullyQualifiedUniqueName(String[] ancestorNames, String memberName) {
        String parentUniqueName = createFullyQualifiedParentUniqueName(ancestorNames);
        String uniqueName = createUniqueName(memberName);

        return (parentUniqueName.isEmpty() ? uniqueName : parentUniqueName + '.' + uniqueName);
    }

    /**
     * Each ancestor is prepended, so the array is read nearest-first and the result is root-first:
     * ["Qtr1","Year"] gives "[Year].[Qtr1]".
     */
    public static String createFullyQualifiedParentUniqueName(String[] ancestorNames) {
        String uniqueName = "";

        for (String ancestorName : ancestorNames) {
            String ancestorUniqueName = createUniqueName(ancestorName);
            uniqueName = uniqueName.isEmpty() ? ancestorUniqueName : ancestorUniqueName + '.' + uniqueName;
        }

        return uniqueName;
    }

    /**
     * Splits a unique name back into unescaped member names, for example "[Year].[Q]]1]" gives
     * "Year" and "Q]1"; a null input gives an empty array.
     */
    private static String[] getMemberNamesFromUniqueName(String mdxName) {
        List<String> memberList = new LinkedList<String>();

        int startIndex = (mdxName == null ? -1 : mdxName.indexOf("["));
        int endIndex;
        while (startIndex > -1) {
            endIndex = mdxName.indexOf("]", startIndex);
            // iterate to a suitable endIndex
            // that would be either at the end of string, when there's a period
            // or at a doubled ']' characters
            while (endIndex > -1) {
                // A ']' closes a name only at the end of the string or before a period; a ']'
                // followed by another ']' is an escaped pair and is skipped.
                if (endIndex == mdxName.length() - 1 || mdxName.charAt(endIndex + 1) == '.') {
                    String memberName = mdxName.substring(startIndex + 1, endIndex);
                    memberName = removeEscapeCharacters(memberName);
                    memberList.add(memberName);
                    break;
                } else if (mdxName.charAt(endIndex + 1) == ']') {
                    endIndex = mdxName.indexOf("]", endIndex + 2);
                    continue;
                } else {
                    // Any other character after ']' stops the whole parse, and the names found up
                    // to that point are returned.
                    endIndex = -1;
                    break;
                }
            }
            if (endIndex == -1) {
                break;
            } else {
                startIndex = mdxName.indexOf("[", endIndex);
            }
        }

        return memberList.toArray(new String[0]);
    }

    /**
     * Drops the first character and the last two characters, then splits on quote-space-quote; for
     * example, `"Qtr1" "Year" ` gives ["Qtr1","Year"], with the nearest ancestor at index 0.
     */
    private static String[] getAncestorNamesArray(String ancestorNamesPropertyValue) {
        return ancestorNamesPropertyValue.substring(1, ancestorNamesPropertyValue.length() - 2).split("\" \"");
    }

    public static String getMemberUniqueName(IEssCubeOutline cubeOutline, IEssMdMember currentMember)
        throws EssException {
        String uniqueName = null;
        String memberName = currentMember.getName();
        // Calculated members are named under their dimension, as "[dimension].[member]", and the
        // property lookups below are skipped.
        if (currentMember.isCalced()) {
            String parentName = currentMember.getDimension().getName();
            return createUniqueName(parentName, memberName);
        }

        // The shared flag is read before the branch, although only the branch for outlines with
        // unique names uses it.
        boolean isSharedMember = currentMember.getPropertyValueAny(SHARED_FLAG_PROPERTY_NAME).getBoolean();

        boolean duplicateNamesSupported = cubeOutline.isNonUniqueMemberNameEnabled();
        if (duplicateNamesSupported) {
            String ancestorNamesPropertyValue =
                currentMember.getPropertyValueAny(ANCESTOR_NAMES_PROPERTY_NAME).getString();
            if (ancestorNamesPropertyValue == null) {
                // top level, [memberName]
                uniqueName = createUniqueName(memberName);
            } else {
                // parse the property value of "ANCESTOR_NAMES" to find all ancestors
                String[] ancestorNames = getAncestorNamesArray(ancestorNamesPropertyValue);
                // generate a fully qualified unique name out of them
                uniqueName = createFullyQualifiedUniqueName(ancestorNames, memberName);
            }
        } else if (isSharedMember) {
            // [parentMember].[member]
            // retrieve the property "ANCESTOR_NAMES" which returns name of its parent
            // since duplicates are not allowed, that parent will be unique
            String ancestorNamesPropertyValue =
                currentMember.getPropertyValueAny(ANCESTOR_NAMES_PROPERTY_NAME).getString();
            // Index 0 holds the nearest ancestor, which is the parent.
            String parentName = getAncestorNamesArray(ancestorNamesPropertyValue)[0];
            uniqueName = createUniqueName(parentName, memberName);
        } else {
            // regular case, the member name alone is unique
            uniqueName = createUniqueName(memberName);
        }
        return uniqueName;
    }

    public static String getParentUniqueName(IEssCubeOutline cubeOutline, IEssMdMember currentMember)
        throws EssException {
        // The empty string is returned when ANCESTOR_NAMES is null, meaning the member has no
        // parent.
        String parentUniqueName = "";
        String ancestorNamesPropertyValue = currentMember.getPropertyValueAny(ANCESTOR_NAMES_PROPERTY_NAME).getString();
        if (ancestorNamesPropertyValue != null) {
            boolean duplicateNamesSupported = cubeOutline.isNonUniqueMemberNameEnabled();
            if (duplicateNamesSupported) {
                parentUniqueName =
                    createFullyQualifiedParentUniqueName(getAncestorNamesArray(ancestorNamesPropertyValue));
            } else {
                parentUniqueName = createUniqueName(getAncestorNamesArray(ancestorNamesPropertyValue)[0]);
            }
        }
        return parentUniqueName;
    }

    public static IEssMember getNativeMember(IEssCubeOutline cubeOutline, String uniqueName) throws EssException {
        IEssMember nativeMember = null;
        boolean duplicateNamesSupported = cubeOutline.isNonUniqueMemberNameEnabled();
        if (duplicateNamesSupported) {
            // When the outline allows non-unique names, the full unescaped unique name is passed
            // to findMember as a single string.
            String unEscapedUniqueName = removeEscapeCharacters(uniqueName);
            nativeMember = cubeOutline.findMember(unEscapedUniqueName);
        } else {
            String[] memberNames = getMemberNamesFromUniqueName(uniqueName);
            // look the member up among the children of its parent
            if (memberNames.length > 1) {
                String memberName = memberNames[memberNames.length - 1];
                String parentName = memberNames[memberNames.length - 2];
                boolean caseSensitive = cubeOutline.isCaseSensitive();
                // The parent is looked up by its bare name, and its children are then scanned for
                // the member.
                IEssMember parentMember = cubeOutline.findMember(parentName);
                IEssIterator childrenIterator = parentMember.getChildMembers();
                int count = childrenIterator.getCount();
                for (int i = 0; i < count; i++) {
                    IEssMember childMember = (IEssMember) childrenIterator.getAt(i);
                    String childMemberName = childMember.getName();
                    // Because && binds tighter than ||, an exact match is used when the outline is
                    // case-sensitive and equalsIgnoreCase is used otherwise.
                    if (caseSensitive && childMemberName.equals(memberName) || !caseSensitive
                        && childMemberName.equalsIgnoreCase(memberName)) {
                        nativeMember = childMember;
                        break;
                    }
                }
            } else if (memberNames.length == 1) {
                String memberName = memberNames[memberNames.length - 1];
                nativeMember = cubeOutline.findMember(memberName);
            }
        }
        return nativeMember;
    }

    /**
     * Rebuilds the name from all segments but the last: "[Year].[Qtr1].[Jan]" gives
     * "[Year].[Qtr1]". Names are inserted exactly as parsed, without re-escaping, and null is
     * returned when there are fewer than two segments.
     */
    public static String getParentUniqueNameFromUniqueName(String uniqueName) {
        String parentMemberUniqueName = null;
        String nameArr[] = getMemberNamesFromUniqueName(uniqueName);
        for (int i = 0; i < nameArr.length - 1; ++i) {
            if (parentMemberUniqueName == null) {
                parentMemberUniqueName = "[";
            } else {
                parentMemberUniqueName += ".[";
            }
            parentMemberUniqueName += nameArr[i];
            parentMemberUniqueName += "]";
        }
        return parentMemberUniqueName;
    }

    /**
     * A level unique name uses the same two-part form as createUniqueName(parent, member), with
     * the dimension in place of the parent.
     */
    public static String createLevelUniqueName(String dimensionName, String levelName) {
        return createUniqueName(dimensionName) + '.' + createUniqueName(levelName);
    }
}
