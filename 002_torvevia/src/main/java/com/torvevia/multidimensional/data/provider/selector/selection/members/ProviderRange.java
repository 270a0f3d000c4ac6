package com.torvevia.multidimensional.data.provider.selector.selection.members;

import com.torvevia.multidimensional.data.apiservices.query.membersets.MemberSetContains;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderLiteralMember;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.query.SetExpression;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.MemberResultSet;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;

/** 
 * Implementation for an IProviderRange.
 */
public class ProviderRange extends ProviderInterval implements IProviderRange
{
    private static final Logger logger = Logger.getLogger(ProviderRange.class);

    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /** 
     * RangeOperator of this range selection
     */
    private Selection.RangeOperator operator = Selection.RangeOperator.UNDEFINED;

    /** 
     * RangeSign of this range selection
     */
    private Selection.RangeSign sign = Selection.RangeSign.INCLUDING;

    // regular expressions for searching
    private static final Pattern wildcardPattern = Pattern.compile("*", Pattern.LITERAL);

    private static final String wildcardReplace = Matcher.quoteReplacement("");

    /** 
     * Public Constructor.
     */
    public ProviderRange(IServiceBase service, IProviderInfoObject infoObj, ProviderMemberSetBuilderAccess memberSetBuilderAccess, ProviderMemberResolverAccess memberFinderAccess)
    {
        super(service, infoObj, memberSetBuilderAccess, memberFinderAccess);
    }

    /** 
     * @return RangeOperator of this range selection
     */
    public Selection.RangeOperator getOperator()
    {
        return operator;
    }

    /** 
     *  @return RangeSign of this range selection
     */
    public Selection.RangeSign getSign()
    {
        return sign;
    }

    /** 
     * Sets the RangeOperator for this range selection
     * 
     * @param operator the range operator for this selection
     */
    public void setOperator(Selection.RangeOperator operator)
    {
        this.operator = operator;
    }

    /** 
     * Sets the RangeSign for this range Selection
     * 
     * @param sign the range sign for this selection
     */
    public void setSign(Selection.RangeSign sign)
    {
        // EXCLUDING is rejected here, so sign stays INCLUDING and buildKeepAndRemoveSets never
        // uses the removeSet branch in practice; the capabilities class lists EXCLUDING as not
        // supported to match.
        if (sign == Selection.RangeSign.EXCLUDING)
        {
            logger.error("EXCLUSION based Range Selections are not supported.");
            throw new java.lang.IllegalArgumentException(messages.getStringWithErrorCode("ProviderRange.unsupportedRangeSelection",
                new Object[0]));
        }
        this.sign = sign;
    }

    /*  (non-Javadoc)
     * @see com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderInterval#getType()
     */
    public Selection.ComponentType getType()
    {
        return Selection.ComponentType.RANGE;
    }

    /** 
     * Builds both the keepSet and the removeSet according to the low, high, rangeSign, and rangeOperator
     * set on this selector object
     * 
     * @param selectableSet full or former more restricted selectable set
     * @param keepSet        the working keepSet for this range selection
     * @param removeSet     the working removeSet for this range selection
     * 
     * @throws QueryTooLargeException if the max query size is exceeded
     * @throws ServerException 
     * @throws DataAccessException 
     */
    void buildKeepAndRemoveSets(MemberSet selectableSet, MemberSet keepSet, MemberSet removeSet) throws DataAccessException, ServerException,
        QueryTooLargeException
    {
        // The sign only picks which working set gets the range members; every operator below adds
        // to whichever set is chosen and never removes from the other.
        MemberSet workingSet;
        if (getSign() == Selection.RangeSign.INCLUDING)
        {
            workingSet = keepSet;
        }
        else
        {
            workingSet = removeSet;
        }

        // The selectable set is narrowed first so every operator works on the members a user could
        // actually pick.
        addRangeToSet(getWorkableSelectableSet(selectableSet), workingSet);
    }

    /** 
     * Adds a range selection to the given working Set (either keepSet or removeSet)
     * 
     * @param selectableSet full or more restricted selectableSet
     * @param workingSet the working keep or removeSet for this range selection
     * @throws QueryTooLargeException if the max query size is exceeded
     * @throws ServerException 
     * @throws DataAccessException 
     */
    private void addRangeToSet(MemberSet selectableSet, MemberSet workingSet) throws DataAccessException, ServerException, QueryTooLargeException
    {
        // An operator not listed here, including UNDEFINED, adds nothing and leaves the working
        // set unchanged.
        if (getOperator() == Selection.RangeOperator.BETWEEN)
        {
            addIntervalToSet(selectableSet, workingSet);
        }
        else if (getOperator() == Selection.RangeOperator.EQUAL)
        {
            // EQUAL uses only the low member; if it was never resolved, nothing is selected and no
            // error is raised.
            if (lowOdaMember != null)
            {
                workingSet.addMember(lowOdaMember);
            }
        }
        else if (getOperator() == Selection.RangeOperator.NOT_BETWEEN)
        {
            addInverseIntervalToSet(selectableSet, workingSet);
        }
        else if (getOperator() == Selection.RangeOperator.NOT_EQUAL)
        {
            if (lowOdaMember != null)
            {
                // The selectable set is duplicated before removing the member, so the caller's set
                // is left untouched.
                MemberSet baseSetWithoutMember = selectableSet.duplicate();
                baseSetWithoutMember.removeMember(lowOdaMember);
                workingSet.addMembers(baseSetWithoutMember);
            }
        }
        else if (getOperator() == Selection.RangeOperator.GREATER_THAN)
        {
            addGreaterThanToSet(selectableSet, workingSet);
        }
        else if (getOperator() == Selection.RangeOperator.GREATER_EQUAL)
        {
            addGreaterEqualToSet(selectableSet, workingSet);
        }
        else if (getOperator() == Selection.RangeOperator.LESS_THAN)
        {
            addLessThanToSet(selectableSet, workingSet);
        }
        else if (getOperator() == Selection.RangeOperator.LESS_EQUAL)
        {
            addLessEqualToSet(selectableSet, workingSet);
        }
        // code for search
        else if (getOperator() == Selection.RangeOperator.CONTAINS_PATTERN)
        {
            // The search ignores selectableSet and runs over the whole hierarchy.
            addSearchToSet(workingSet);
        }
    }

    /** 
     * Construct a search cube expression based on selectable members. The search term is taken
     * from the text of the low member object
     * 
     * @param workingSet the keep or remove set to be edited
     */
    private void addSearchToSet(MemberSet workingSet)
    {
        // Only two term shapes are accepted: a plain term with no '*', matched as an exact
        // caption, or a term with '*' at both ends, matched as a substring. A lone '*' selects
        // every member.
        String mdx;
        String term = getTerm();
        // Null covers a low member that is not a literal; the error was already posted by getTerm,
        // so nothing is added.
        if ((term == null) || (term.length() == 0))
        {
            return;
        }
        // Remove any beginning and trailing white spaces
        term = term.trim();
        // Reduces any sequence (2 or longer) of '*' into a single '*'
        term = term.replaceAll("\\*+", "*");

        MemberSet searchSet = null;
        Hierarchy hierarchy = workingSet.getHierarchy();
        Cube odaCube = hierarchy.getDimension().getCube();
        if (term.contains("*"))
        {
            // A term that was only whitespace plus stars, such as " ** ", ends up here as "*"
            // after trim and collapse.
            if (term.equals("*"))
            {
                searchSet = hierarchy.createMemberSet(CreateSet.ALL);
            }
            else if (term.startsWith("*") && term.endsWith("*"))
            {
                try
                {
                    mdx = buildStarTermStar(term, hierarchy);
                    SetExpression setExpr = odaCube.createSetExpression(mdx);
                    searchSet = hierarchy.createMemberSetFromExpression(setExpr);
                }
                catch (InvalidExpressionException e)
                {
                    logger.error("InvalidExpressionException occured in a call to addSearchToSet", e);
                    // An invalid expression is wrapped unchecked because this method declares no
                    // checked exceptions.
                    throw new RuntimeException(e);
                }
            }
            else
            {
                // Terms with '*' only at one end or in the middle, such as "abc*" or "a*b", are
                // rejected rather than guessed.
                logger.error("Received an unsupported search term: " + term);
                throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRange.invalidSearchTerm",
                    new Object[] {term}));
            }
        }
        else
        {
            try
            {
                mdx = buildEqualsTerm(term, hierarchy);
                SetExpression setExpr = odaCube.createSetExpression(mdx);
                searchSet = hierarchy.createMemberSetFromExpression(setExpr);
            }
            catch (InvalidExpressionException e)
            {
                logger.error("InvalidExpressionException occured in a call to addSearchToSet", e);
                throw new RuntimeException(e);
            }
        }

        // An empty search result still goes through addMembers; the working set gets no members
        // from it.
        workingSet.addMembers(searchSet);
    }

    /** 
     * Construct an mdx string for search terms of the following type: "*term*"
     * 
     * @param termWithWildcards A search term with wildcards on the beginning and end of it
     * @param hierarchy of which we're looking for members
     * @return an mdx string for the given search term
     */
    private String buildStarTermStar(String termWithWildcards, Hierarchy hierarchy)
    {
        // remove all wildcards; the search is always a "contains" search
        String term = wildcardPattern.matcher(termWithWildcards).replaceAll(wildcardReplace);
        // double any quotes so the term stays inside the MDX string literal
        term = term.replace("\"", "\"\"");

        String mdxStartSet = hierarchy.getUniqueName() + ".AllMembers";
        // InStr returns the 1-based position, or 0 when absent, so "> 0" means the caption
        // contains the term.
        String mdxSearchTerm = "InStr(" + hierarchy.getUniqueName() + ".CurrentMember.Member_Caption, \"" + term + "\")" + " > 0";
        return "Filter(" + mdxStartSet + ", " + mdxSearchTerm + ")";
    }

    /** 
     * Construct an mdx string for search terms of the following type: "term"
     * 
     * @param term A search term to search for
     * @param hierarchy of which we're looking for members
     * @return an mdx string for the given search term
     */
    private String buildEqualsTerm(String term, Hierarchy hierarchy)
    {
        // double any quotes so the term stays inside the MDX string literal
        term = term.replace("\"", "\"\"");
        String mdxStartSet = hierarchy.getUniqueName() + ".AllMembers";
        // Caption equality here follows the server's string comparison, which can differ from the
        // case-insensitive node search below.
        String mdxSearchTerm = hierarchy.getUniqueName() + ".CurrentMember.Member_Caption" + " = \"" + term + "\"";
        return "Filter(" + mdxStartSet + ", " + mdxSearchTerm + ")";
    }

    /** 
     * InverseInterval selection 
     * 
     * @param selectableSet full or former more restricted selectable set
     * @param workingSet the working keep or removeSet for this range selection
     * @throws ServerException 
     */
    private void addInverseIntervalToSet(MemberSet selectableSet, MemberSet workingSet) throws ServerException
    {
        // subset needs both bounds in the duplicate; the members in [low, high] are then removed
        // from a second copy to get everything outside the interval.
        MemberSet subSet = selectableSet.duplicate();
        subSet.subset(lowOdaMember, highOdaMember);

        MemberSet invertedSubSet = selectableSet.duplicate();
        invertedSubSet.removeMembers(subSet);
        workingSet.addMembers(invertedSubSet);
    }

    /** 
     * GreaterThan operator 
     * 
     * @param selectableSet full or former more restricted selectable set
     * @param workingSet the working keep or removeSet for this range selection
     * @throws QueryTooLargeException 
     * @throws ServerException 
     * @throws DataAccessException 
     */
    private void addGreaterThanToSet(MemberSet selectableSet, MemberSet workingSet) throws DataAccessException, ServerException, QueryTooLargeException
    {
        // A null lteSet means the low member is missing or not in the selectable set; GREATER_THAN
        // then adds nothing instead of adding the whole set.
        MemberSet lteSet = getLessThanOrEqualSet(selectableSet, lowOdaMember);
        if (lteSet != null)
        {
            MemberSet invertedLteSet = selectableSet.duplicate();
            invertedLteSet.removeMembers(lteSet);
            workingSet.addMembers(invertedLteSet);
        }
    }

    /**
     * GreaterEqual operator 
     * 
     * @param selectableSet full or former more restricted selectable set
     * @param workingSet the working keep or removeSet for this range selection
     * @throws QueryTooLargeException 
     * @throws ServerException 
     * @throws DataAccessException 
     */
    private void addGreaterEqualToSet(MemberSet selectableSet, MemberSet workingSet) throws DataAccessException, ServerException, QueryTooLargeException
    {
        MemberSet lteSet = getLessThanOrEqualSet(selectableSet, lowOdaMember);
        if (lteSet != null)
        {
            MemberSet invertedLteSet = selectableSet.duplicate();
            invertedLteSet.removeMembers(lteSet);
            workingSet.addMembers(invertedLteSet);
            // GREATER_EQUAL adds the low member back after removing everything up to and including
            // it.
            workingSet.addMember(lowOdaMember);
        }
    }

    /** 
     * LessThan operator 
     * 
     * @param selectableSet full or former more restricted selectable set
     * @param workingSet the working keep or removeSet for this range selection
     * @throws QueryTooLargeException 
     * @throws ServerException 
     * @throws DataAccessException 
     */
    private void addLessThanToSet(MemberSet selectableSet, MemberSet workingSet) throws DataAccessException, ServerException, QueryTooLargeException
    {
        MemberSet lteSet = getLessThanOrEqualSet(selectableSet, lowOdaMember);
        if (lteSet != null)
        {
            workingSet.addMembers(lteSet);
            // The low member is removed from the working set after the merge, so it also drops out
            // if it was already there from an earlier component.
            workingSet.removeMember(lowOdaMember);
        }
    }

    /** 
     * LessEqual operator 
     * 
     * @param selectableSet full or former more restricted selectable set
     * @param workingSet the working keep or removeSet for this range selection
     * @throws QueryTooLargeException 
     * @throws ServerException 
     * @throws DataAccessException 
     */
    private void addLessEqualToSet(MemberSet selectableSet, MemberSet workingSet) throws DataAccessException, ServerException, QueryTooLargeException
    {
        MemberSet lteSet = getLessThanOrEqualSet(selectableSet, lowOdaMember);
        if (lteSet != null)
        {
            workingSet.addMembers(lteSet);
        }
    }

    /**
     * Finds all members up to and including the given member in the given baseSet  
     * 
     * @param baseSet set to pull lte from 
     * @param member the member to be the upper limit of the lte set
     * @return all members of baseSet up to and including the given member
     * @throws QueryTooLargeException 
     * @throws ServerException 
     * @throws DataAccessException 
     */
    private static MemberSet getLessThanOrEqualSet(MemberSet baseSet, Member member) throws DataAccessException, ServerException, QueryTooLargeException
    {
        Hierarchy odaHierarchy = baseSet.getHierarchy();
        MemberSet lteSet = null;
        // Order comes from the set's query order; containment is checked first because subset
        // needs the bound to be in the set.
        if ((member != null) && MemberSetContains.contains(baseSet, member))
        {
            MemberResultSet resultSet = baseSet.query(StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES);
            if (resultSet.getCount() > 0)
            {
                MemberCursor cursor = resultSet.getSequence().getCursor();
                // The first member in query order becomes the lower bound, so the subset runs from
                // the start of the set through the given member.
                cursor.next();
                Member firstMember = odaHierarchy.getMember(cursor.getUniqueName());
                lteSet = baseSet.duplicate();
                lteSet.subset(firstMember, member);
            }
        }
        return lteSet;
    }

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderInterval#applySearchSelectionToMyNodes(java.util.List)
     */
    public List<IProviderNode> applySearchSelectionToMyNodes(List<IProviderNode> myNodes)
    {
        List<IProviderNode> foundNodes;
        if (getOperator() == Selection.RangeOperator.BETWEEN)
        {
            foundNodes = addBetweenToNodeSet(myNodes);
        }
        else if (getOperator() == Selection.RangeOperator.EQUAL)
        {
            foundNodes = addEqualToNodeSet(myNodes);
        }
        else if (getOperator() == Selection.RangeOperator.NOT_BETWEEN)
        {
            foundNodes = addInverseIntervalToNodeSet(myNodes);
        }
        else if (getOperator() == Selection.RangeOperator.NOT_EQUAL)
        {
            foundNodes = addNotEqualToNodeSet(myNodes);
        }
        else if (getOperator() == Selection.RangeOperator.GREATER_THAN)
        {
            foundNodes = addGreaterThanToNodeSet(myNodes);
        }
        else if (getOperator() == Selection.RangeOperator.GREATER_EQUAL)
        {
            foundNodes = addGreaterEqualToNodeSet(myNodes);
        }
        else if (getOperator() == Selection.RangeOperator.LESS_THAN)
        {
            foundNodes = addLessThanToNodeSet(myNodes);
        }
        else if (getOperator() == Selection.RangeOperator.LESS_EQUAL)
        {
            foundNodes = addLessEqualToNodeSet(myNodes);
        }
        // code for search
        else if (getOperator() == Selection.RangeOperator.CONTAINS_PATTERN)
        {
            foundNodes = addSearchToNodeSet(myNodes);
        }
        else
        {
            foundNodes = new ArrayList<IProviderNode>();
            // Unknown operators give an empty list and a log entry, not an exception, unlike the
            // member-set path, which just adds nothing.
            logger.info(LogUtil.makeWarning("Received an unknown RangeOperator :" + getOperator().getDisplayString()));
        }

        return foundNodes;
    }

    /** 
     * implements the between range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addBetweenToNodeSet(List<IProviderNode> myNodes)
    {
        return super.applySearchSelectionToMyNodes(myNodes);
    }

    /** 
     * implements the Equal range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addEqualToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> result = new ArrayList<IProviderNode>();
        IProviderInfoObjectMember lowMember = getLow();

        if (lowMember != null)
        {
            IProviderNode node = findNode(myNodes, lowMember.getName());
            if (node != null)
            {
                result.add(node);
            }

        }

        return result;
    }

    /** 
     * implements the Inverse Interval of range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addInverseIntervalToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> result = new ArrayList<IProviderNode>();
        List<IProviderNode> intervalSet = super.applySearchSelectionToMyNodes(myNodes);
        // myNodes is copied so the caller's list is not changed; removeAll uses node equals.
        result.addAll(myNodes);
        result.removeAll(intervalSet);
        return result;
    }

    /** 
     * implements the NotEqual range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addNotEqualToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> result = new ArrayList<IProviderNode>();
        IProviderInfoObjectMember lowMember = getLow();
        result.addAll(myNodes);

        if (lowMember != null)
        {
            IProviderNode node = findNode(myNodes, lowMember.getName());
            if (node != null)
            {
                result.remove(node);
            }
        }
        return result;
    }

    /** 
     * implements the GreaterThan range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addGreaterThanToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> invertedLteSet = new ArrayList<IProviderNode>();
        IProviderInfoObjectMember lowMember = getLow();

        if (lowMember != null)
        {
            // If the low name is not found, the lte list is empty and every node counts as
            // greater; GREATER_EQUAL and LESS_THAN check with findNode first and return empty
            // instead.
            List<IProviderNode> lteSet = getLessThanOrEqualNodeSet(myNodes, lowMember.getName());
            invertedLteSet.addAll(myNodes);
            invertedLteSet.removeAll(lteSet);
        }
        return invertedLteSet;
    }

    /** 
     * implements the GreaterEqual range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addGreaterEqualToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> gteSet = new ArrayList<IProviderNode>();
        IProviderInfoObjectMember lowMember = getLow();

        if (lowMember != null)
        {
            IProviderNode node = findNode(myNodes, lowMember.getName());
            if (node != null)
            {
                List<IProviderNode> lteSet = getLessThanOrEqualNodeSet(myNodes, lowMember.getName());
                gteSet.addAll(myNodes);
                gteSet.removeAll(lteSet);
                // The node is added at the end, so the result is not in the order of myNodes.
                gteSet.add(node);
            }
        }
        return gteSet;
    }

    /** 
     * implements the LessThan range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addLessThanToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> ltSet = new ArrayList<IProviderNode>();
        IProviderInfoObjectMember lowMember = getLow();

        if (lowMember != null)
        {
            IProviderNode node = findNode(myNodes, lowMember.getName());
            if (node != null)
            {
                List<IProviderNode> lteSet = getLessThanOrEqualNodeSet(myNodes, lowMember.getName());
                ltSet.addAll(lteSet);
                ltSet.remove(node);
            }
        }
        return ltSet;
    }

    /** 
     * implements the Less Equal range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addLessEqualToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> lteSet = new ArrayList<IProviderNode>();
        IProviderInfoObjectMember lowMember = getLow();

        if (lowMember != null)
        {
            IProviderNode node = findNode(myNodes, lowMember.getName());
            if (node != null)
            {
                lteSet.addAll(getLessThanOrEqualNodeSet(myNodes, lowMember.getName()));
            }
        }

        return lteSet;
    }

    /** 
     * implements the Search range operator for search based selections 
     * 
     * @param myNodes nodes to work on
     * @return nodes which are selected by this Range
     */
    private List<IProviderNode> addSearchToNodeSet(List<IProviderNode> myNodes)
    {
        List<IProviderNode> searchResult = new ArrayList<IProviderNode>();
        String term = getTerm();
        if ((term == null) || (term.length() == 0))
        {
            return searchResult;
        }
        // Unlike addSearchToSet, the term is not trimmed and runs of stars are not collapsed, but
        // the same term shapes are accepted.
        if (term.startsWith("*") && term.endsWith("*"))
        {
            if (term.length() == 1)
            {
                // A lone '*' returns the caller's own list, not a copy, so changing the result
                // changes myNodes.
                return myNodes;
            }
            // strip any '*' that are at the start or end of the string
            // if the term is completely '*' of any length then we can stop here
            term = removeStarsOnStart(term);
            term = removeStarsOnEnd(term);
            if (term.length() == 0)
            {
                return searchResult;
            }

            try
            {
                // The stripped term is used as a regular expression, not a literal, so characters
                // like '.' or '(' keep their regex meaning and inner '*' is a quantifier; a bad
                // pattern becomes UnsupportedOperationException.
                Pattern pattern = Pattern.compile(term, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher("");
                for (IProviderNode node : myNodes)
                {
                    matcher.reset(node.getText());
                    // find() matches anywhere in the node text, giving the contains behaviour of
                    // the "*term*" form.
                    if (matcher.find())
                    {
                        searchResult.add(node);
                    }
                }
            }
            catch (PatternSyntaxException e)
            {
                logger.error("Received an invalid regular expression : " + term);
                throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRange.invalidSearchTerm",
                    new Object[] {term}), e);
            }
        }
        else
        {
            if (term.contains("*"))
            {
                logger.error("Received an invalid regular expression : " + term);
                throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRange.invalidSearchTerm",
                    new Object[] {term}));
            }
            for (IProviderNode node : myNodes)
            {
                if (node.getText().equalsIgnoreCase(term))
                {
                    searchResult.add(node);
                }
            }
        }

        return searchResult;
    }

    /** 
     * Finds all nodetuples up to and including the given node in the given baseSet  
     * 
     * @param baseSet set to pull lte from 
     * @param uniqueName the uniquename of the node at the upperlimit of the set
     * @return List of all nodes of baseSet up to and including the given node
     */
    private List<IProviderNode> getLessThanOrEqualNodeSet(List<IProviderNode> baseSet, String uniqueName)
    {
        List<IProviderNode> lteSet = new ArrayList<IProviderNode>();
        int endIndex = getIndex(baseSet, uniqueName);
        if (endIndex != -1)
        {
            // subList's end bound is exclusive, so +1 keeps the named node; example: index 2 gives
            // nodes 0, 1 and 2.
            lteSet.addAll(baseSet.subList(0, endIndex + 1));
        }

        return lteSet;
    }

    /**
     * Returns the text of the low member used as search term, or null if the low member is not a literal member
     * 
     * @return the search term
     */
    private String getTerm()
    {
        String term;

        IProviderInfoObjectMember lowMember = getLow();
        // getLow() is dereferenced without a null check, so a CONTAINS_PATTERN range needs a low
        // member set.
        if (lowMember.getType() != MemberType.LITERAL_MEMBER)
        {
            logger
                .error("Received an invalid memberType for searching (must be LITERAL_MEMBER): " + lowMember.getType());

            ProviderMessage.postMessage(getService(), "ProviderRange.invalidMemberType", lowMember.getType());
            // A non-literal member is reported as a message and gives null; a wrong presentation
            // below throws instead.
            return null;
        }

        ProviderLiteralMember literalMember = (ProviderLiteralMember)lowMember;
        Presentation presentation = literalMember.getPresentation();
        if (presentation != Presentation.TEXT)
        {
            logger.error("Received an invalid Presentation for searching: " + presentation);
            throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRange.unsupportedPresentation.error.arg",
                new Object[] {presentation}));
        }

        term = literalMember.getText();
        return term;
    }

    /** 
     * removes any '*' characters on start of string
     * 
     * @param term the term to be stripped
     * @return the stripped term
     */
    private String removeStarsOnStart(String term)
    {
        // find the index from the start of the string
        // where the characters are not '*'
        int index;
        for (index = 0; index < term.length(); index++)
        {
            if (term.charAt(index) != '*')
            {
                break;
            }
        }
        // For an all-'*' string the loop ends at length, giving an empty string, which the caller
        // checks.
        term = term.substring(index, term.length());

        return term;
    }

    /**
     * removes any '*' characters on end of string
     * 
     * @param term the term to be stripped
     * @return the stripped term
     */
    private String removeStarsOnEnd(String term)
    {
        // find the index from the end of the string
        // where the characters are not '*'
        int index;
        for (index = term.length() - 1; index >= 0; index--)
        {
            if (term.charAt(index) != '*')
            {
                break;
            }
        }
        // The loop stops on the last non-'*' character, so one is added to keep it; for all stars
        // index goes from -1 to 0 and the result is empty.
        index++;
        term = term.substring(0, index);

        return term;
    }
}
