/*
 * Checks a formula expression by adding it to one hierarchy as a temporary calculation, querying a
 * member set that holds only the new calculated member, and then removing the calculation. isValid
 * returns false on a syntax error, on any failure of the query, or when the query does not return
 * exactly one member. The temporary calculation stays on the hierarchy for the whole length of the
 * query.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.CalculationType;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.torvevia.multidimensional.data.result.MemberResultSet;

import org.apache.log4j.Logger;

public class CharacteristicFormulaValidator {

    private static final Logger logger = Logger.getLogger(CharacteristicFormulaValidator.class);
    private final Hierarchy hierarchy;

    private CharacteristicFormulaValidator(Hierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    public static CharacteristicFormulaValidator getInstance(Hierarchy hierarchy) {
        return new CharacteristicFormulaValidator(hierarchy);
    }

    /**
     * The calculation is added with null for the other two arguments and then given the caller's
     * type. A syntax error is caught here and returns false before any query runs.
     */
    public boolean isValid(String mdx, CalculationType type) {
        logger.debug("Validating calculation formula " + mdx);

        Cube odaCube = hierarchy.getDimension().getCube();
        Calculation calculation;

        try {
            ScalarExpression expression = odaCube.createScalarExpression(mdx);
            calculation = hierarchy.addCalculation(expression, null, null);
            calculation.setType(type);

        } catch (InvalidExpressionException e) {
            logger.info(LogUtil.makeWarning("Syntax validation failed with message "), e);
            return false;
        }

        // The set starts empty and receives only the new calculated member, looked up by its
        // unique name, so a successful query yields a count of 1.
        MemberSet odaMemberSet = hierarchy.createMemberSet(CreateSet.EMPTY);
        odaMemberSet.addMember(hierarchy.getMember(calculation.getUniqueName()));

        // Removal runs whether the query succeeded or not; a dependency error during removal is
        // only logged, and the earlier result is still returned.
        boolean isValid = executeValidationQuery(odaMemberSet, calculation);

        // Remove the calculation from the hierarchy
        try {
            odaMemberSet.getHierarchy().removeCalculation(calculation);
        } catch (CalculationDependencyException e) {
            logger.info(LogUtil.makeWarning("A calculationDependencyException was caught "), e);
        }

        return isValid;
    }

    /**
     * Any RuntimeException, server error or oversized query counts as invalid, so callers cannot
     * tell a bad formula from a connection failure. The oversize message includes the configured
     * maximum member-set size.
     */
    private boolean executeValidationQuery(com.torvevia.multidimensional.data.query.MemberSet odaMemberSet, com.torvevia.multidimensional.data.metadata.Calculation calculation) {

        MemberResultSet odaResultSet;
        try {
            odaResultSet = odaMemberSet.query(StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES);
        } catch (RuntimeException e) {
            logger.info(LogUtil.makeWarning("A RuntimeException was caught by CharacteristicFormulaValidator.executeValidationQuery."));
            return false;
        } catch (ServerException e) {
            logger.info(LogUtil.makeWarning("A ServerException was caught by CharacteristicFormulaValidator.executeValidationQuery."));
            return false;
        } catch (QueryTooLargeException e) {
            logger.info(LogUtil.makeWarning("A QueryTooLargeException was caught by CharacteristicFormulaValidator.executeValidationQuery. [MAXIMUM_MEMBERSET_QUERY_SIZE : " + StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES.getProperty("MAXIMUM_MEMBERSET_QUERY_SIZE") + "]"));
            return false;
        }

        // Formula is valid if it returns a calculation Dimension member
        return (odaResultSet.getCount() == 1);
    }

}
