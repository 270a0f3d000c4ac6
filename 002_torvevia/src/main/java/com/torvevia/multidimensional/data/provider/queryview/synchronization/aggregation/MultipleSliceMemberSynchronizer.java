package com.torvevia.multidimensional.data.provider.queryview.synchronization.aggregation;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponent;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.query.ScalarExpression;
import com.torvevia.multidimensional.data.query.SetExpression;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import org.apache.log4j.Logger;

/**
 * A slice hierarchy may carry a selection of several members. Such a
 * selection is synchronized by creating an Aggregate() calculation over
 * the selected members on the hierarchy and using the resulting
 * calculation member on the slice instead.
 * <p/>
 * Measure hierarchies cannot be aggregated this way, since only one
 * measure member is supported on the slice.
 */
public class MultipleSliceMemberSynchronizer
{
    private static final Logger logger = Logger.getLogger(MultipleSliceMemberSynchronizer.class);
    private final IServiceBase service;
    private final Cube cube;

    /**
     * Returns an Instance of the synchronizer, with the service and ODA cube.
     *
     * @param service the service reference.
     * @param cube    the ODA cube.
     * @return an instance of MultipleSliceMemberSynchronizer
     */
    public static MultipleSliceMemberSynchronizer getInstance(IServiceBase service, Cube cube)
    {
        return new MultipleSliceMemberSynchronizer(service, cube);
    }

    /**
     * Constructor.
     *
     * @param service The calling service.
     * @param cube    The ODA cube.
     */
    private MultipleSliceMemberSynchronizer(IServiceBase service, Cube cube)
    {
        this.service = service;
        this.cube = cube;
    }


    /**
     * Called to synchronize the selected members of a slice hierarchy so
     * that they are aggregated into a single calculation member on that
     * hierarchy.
     *
     * @param hierarchy   The hierarchy that contains the slice members.
     * @param selection   The selection on the hierarchy that we are to sync
     *                    to the aggregation calculation.
     * @return ODA Member, the new calculation member, or null if the calculation cannot be created.
     */
    public Member synchronize(Hierarchy hierarchy,
                              IProviderComponent selection)
    {
        // Stays null when the hierarchy is a measure hierarchy, when the member set cannot be
        // obtained, or when the Aggregate() expression is rejected; each of these cases posts a
        // message on the service before returning.
        Member retMember = null;
        // A measure hierarchy is rejected before the selection is read, because only one measure
        // member can be on the slice and aggregating measures would break that rule.
        if (hierarchyCanAggregateSlicers(hierarchy) == false)
        {
            logger.error("There are potentially multiple measure members on the slice, the measure " +
                         "dimension can only support one measure member on the slice.");
            ProviderMessage.postMessage(service,
                    "ProviderQueryView.multipleMeasuresOnSlice",
                    hierarchy.getDefaultMember().getUniqueName());
        }
        else
        {
            MemberSet odaSelection = null;
            try
            {
                // The cast expects every selection passed in to be a ProviderComponent; any other
                // IProviderComponent implementation throws ClassCastException here, and that
                // exception is not caught.
                odaSelection = ((ProviderComponent) selection).getMemberSetRepresentation();
            }
            catch (DataAccessException e)
            {
                logger.error("There was an error trying to determine the first member in the set", e);
                ProviderMessage.postMessage(service,
                        "MultipleSliceMemberSynchronizer.setGenerationError", e.getMessage());
            }
            catch (ServerException e)
            {
                logger.error("There was an error when trying to query for MemberSet representation of selection " +
                        "component when synchronizing slice members", e);
                ProviderMessage.postMessage(service,
                        "ProviderComponent.memberSetRepresentationQueryError", e.getMessage());
            }
            catch (QueryTooLargeException e){
                // The configured size limit is put into the log so that a too-large query can be
                // matched against the current setting.
                logger.error("A QueryTooLargeException was cause in MultipleSliceMemberSynchronizer.synchronize, [MAXIMUM_MEMBERSET_QUERY_SIZE : " +
                    StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES.getProperty( "MAXIMUM_MEMBERSET_QUERY_SIZE" ) + "]", e);
                    ProviderMessage.postMessage(service,
                        "ProviderInfoObject.memberRetrievalError", e.getMessage());
            }
            // The errors above have already been reported, nothing to aggregate.
            if (odaSelection != null)
            {
                // The set expression from the selection becomes the argument of Aggregate(), so
                // the calculation covers exactly the selected members.
                SetExpression set = odaSelection.getSetExpression();
                try
                {
                    // createAggregateCalculation adds a new calculation to the hierarchy each time
                    // it runs, so calling synchronize again with the same selection leaves one
                    // more calculation behind.
                    retMember = createAggregateCalculation(hierarchy, set);
                }
                catch (InvalidExpressionException e)
                {
                    logger.debug("The MDX is invalid or not a scalar expression", e);
                    ProviderMessage.postMessage(service,
                            "ProviderQueryView.syntaxValidationFailed",
                            e.getMessage());
                }
            }
        }
        return retMember;
    }

    /**
     * We can aggregate all slice hierarchies except for a measures hierarchy.
     * This is because only one measure can be on the slice.
     * @param hierarchy The hierarchy we are to evaluate for slice support.
     * @return true if we can sync this hierarchy, false otherwise.
     */
    public boolean hierarchyCanAggregateSlicers(Hierarchy hierarchy)
    {
        // This is decided only by the dimension type of the hierarchy; every non-measure hierarchy
        // passes, whatever its selection.
        return hierarchy.getDimension().getDimensionType() != DimensionType.MEASURE;
    }


    /**
     * Make an aggregation Calculation and add it to the hierarchy.
     * @param hierarchy The hierarchy on cube that is to be aggregated.
     * @param setExpression The set expression for Aggregation.
     * @return The newly added calculation member.
     * @throws InvalidExpressionException if the aggregation MDX is not a valid scalar expression.
     */
    private Member createAggregateCalculation(Hierarchy hierarchy, SetExpression setExpression)
            throws InvalidExpressionException
    {
        // For a set string S the result is "Aggregate(S)"; if the set text is not valid MDX, the
        // failure shows up in createScalarExpression.
        String mdx = "Aggregate(" + setExpression.toString() + ")";
        logger.debug("Creating aggregated slice expression for hierarchy " + hierarchy.getUniqueName() + ":" );
        logger.debug(mdx);
        // The expression is parsed and checked before the hierarchy is touched, so an invalid
        // expression throws before any calculation is added.
        ScalarExpression expression = cube.createScalarExpression(mdx);
        // The calculation must be added first; the member is then looked up by the calculation's
        // unique name, so the name that hierarchy assigns is what connects the two.
        Calculation calculation = hierarchy.addCalculation(expression, null, null);
        // Now get a member ref for that calculation.
        return hierarchy.getMember(calculation.getUniqueName());
    }
}
