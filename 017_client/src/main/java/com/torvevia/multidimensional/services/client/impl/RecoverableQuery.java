/*
 * Wraps a Query so that it can survive a server failover. Each Query call goes to the delegate
 * returned by getDelegate. When that call throws ServerFailoverException, the wrapper runs
 * processRecovery and repeats the same call through itself, and any throwable escaping that repeat
 * is rethrown as a state mismatch exception. The wrapper also keeps the latest query XML and a
 * state id, set by saveState or restoreState; addStateToUndoStack hands that pair to the parent
 * cube, and restoreState and deleteState look ids up there. Hierarchies, member set browsers and
 * subset queries from the delegate come back wrapped in their recoverable types, tracked in
 * containers this query owns or created through the parent cube.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.CalculationDependencyException;
import com.torvevia.multidimensional.services.ConditionDescriptor;
import com.torvevia.multidimensional.services.CustomGroupMissingMemberException;
import com.torvevia.multidimensional.services.DrillOperationDescriptor;
import com.torvevia.multidimensional.services.DrillServiceResponse;
import com.torvevia.multidimensional.services.ExceptionDescriptor;
import com.torvevia.multidimensional.services.HierarchyConflictException;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidQueryStateException;
import com.torvevia.multidimensional.services.MemberDescriptor;
import com.torvevia.multidimensional.services.PreviousOrNextTupleIndexDescriptor;
import com.torvevia.multidimensional.services.QuerySubsetDescriptor;
import com.torvevia.multidimensional.services.RriDestination;
import com.torvevia.multidimensional.services.RriOperationDescriptor;
import com.torvevia.multidimensional.services.RriResult;
import com.torvevia.multidimensional.services.ServiceResponse;
import com.torvevia.multidimensional.services.SortDescriptor;
import com.torvevia.multidimensional.services.StructureInfoDescriptor;
import com.torvevia.multidimensional.services.SubTotalOperationEnum;
import com.torvevia.multidimensional.services.SubTotalPositionEnum;
import com.torvevia.multidimensional.services.SubTotalTypeEnum;
import com.torvevia.multidimensional.services.client.Hierarchy;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.Query;
import com.torvevia.multidimensional.services.client.languagepack.resources.ClientMessages;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;

import java.util.Collection;
import java.util.List;

/**
 * Recoverable is typed with Query as the wrapped interface and RecoverableCube as the parent,
 * which is how parent resolves to the cube for subset queries and the state store.
 */
class RecoverableQuery
        extends Recoverable<Query, RecoverableCube>
        implements Query {

    /**
     * Message given to StateMismatchExceptionFactory whenever a call repeated after recovery
     * fails, whatever the cause; every method in this class uses the same text.
     */
    private static final String DEFAULT_STATE_MISMATCH_MESSAGE = "Query cannot be recovered because of state mismatch.";

    /**
     * The container this query is registered in while open.
     */
    private final ActiveObjectContainer<Query> owner;
    /**
     * Every RecoverableHierarchy built by createRecoverableHierarchy receives this container;
     * close shuts its contents, and hasChildren and getActiveHierarchies read it.
     */
    private final ActiveObjectContainer<Hierarchy> activeHierarchies = new ActiveObjectContainer<>();
    /**
     * Passed to each RecoverableMemberSetBrowser built for a custom group, so those browsers are
     * held apart from the hierarchies above.
     */
    private final ActiveObjectContainer<RecoverableMemberSetBrowser> childMemberSetBrowsers = new ActiveObjectContainer<>();

    /**
     * the latest used state id
     */
    private static long sequenceStateId = 0;

    /**
     * The latest saved state id.
     */
    private String latestStateId;

    /**
     * The latest saved state in XML representation.
     */
    private String latestStateXml;

    /**
     * Creates a recoverable query and saves its initial state.
     *
     * @param delegate the initial query
     * @param owner the container of this query instance
     */
    public RecoverableQuery(RecoverableCube parent, Query delegate, ActiveObjectContainer<Query> owner) {
        // The Recoverable superclass is built first, so getDelegate and parent are usable by the
        // saveState call below.
        super(parent, delegate);
        this.owner = owner;
        // Capturing the initial state here means latestStateId and latestStateXml are set before
        // any caller can reach addStateToUndoStack. If saveState throws, the constructor aborts
        // before the query is registered with its owner.
        this.saveState();
        // The query joins its owner's container only after construction has succeeded.
        owner.addActiveObject(this);
    }

    @Override
    public String getUniqueIdentifier() {
        // Shared pattern: try the delegate once, and on ServerFailoverException recover and call
        // this same method again. The repeat calls getDelegate afresh rather than reusing the
        // local from the failed attempt.
        try {
            Query delegate = getDelegate();
            return delegate.getUniqueIdentifier();
        } catch (ServerFailoverException e) {
            // processRecovery sits outside the inner try, so an exception it throws reaches the
            // caller unwrapped rather than as a state mismatch.
            processRecovery();
            try {
                // The repeated call has its own ServerFailoverException handler, so a further
                // failover during it starts another recovery and another nested repeat. Only other
                // throwables fall through to the wrapping below.
                return getUniqueIdentifier();
            } catch (Throwable ex) {
                // Catching Throwable means Errors and the checked exceptions a method declares are
                // also turned into the state mismatch exception when they come from the repeated
                // call.
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String addAxisSubTotal(AxisType axisType, String caption, SubTotalPositionEnum subTotalPositionEnum,
            SubTotalTypeEnum subTotalTypeEnum, SubTotalOperationEnum subTotalOperationEnum) {
        try {
            Query delegate = getDelegate();
            // The subtotal is added in one attempt; the caller gets the string the delegate
            // returns.
            return delegate.addAxisSubTotal(axisType, caption, subTotalPositionEnum, subTotalTypeEnum, subTotalOperationEnum);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                // After recovery the subtotal is requested again, and the string from this second
                // attempt is the one returned.
                return addAxisSubTotal(axisType, caption, subTotalPositionEnum, subTotalTypeEnum, subTotalOperationEnum);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String addFilter(MemberDescriptor[] members, String expression) throws InvalidExpressionException {
        try {
            Query delegate = getDelegate();
            // An InvalidExpressionException from this first attempt reaches the caller as itself.
            return delegate.addFilter(members, expression);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                // If the repeated call rejects the expression, the InvalidExpressionException is
                // caught below and wrapped as a state mismatch, so callers see a different type
                // after a failover.
                return addFilter(members, expression);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String addSortByDescriptor(SortDescriptor sortDescriptor) {
        try {
            Query delegate = getDelegate();
            // The sort is handed on unchanged; the returned string comes from the delegate.
            return delegate.addSortByDescriptor(sortDescriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return addSortByDescriptor(sortDescriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void close() {
        // close has no failover handling, so a ServerFailoverException from any step goes straight
        // to the caller.
        Query delegate = getDelegate();
        // Hierarchy wrappers are shut before the delegate query they belong to.
        activeHierarchies.closeActiveObjects();
        delegate.close();
        // Deregistration is the last step, so if an earlier step throws, the query stays in its
        // owner's container.
        owner.removeActiveObject(this);
    }

    @Override
    public boolean getFilterNullTuples(AxisType axis) {
        try {
            Query delegate = getDelegate();
            // Reads the per-axis setting straight from the delegate; nothing is cached here.
            return delegate.getFilterNullTuples(axis);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getFilterNullTuples(axis);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public Hierarchy getHierarchy(String hierarchyUniquename) {
        try {
            Query delegate = getDelegate();
            // The delegate fetch is inside the try, so a failover there is recovered before any
            // wrapper is built.
            Hierarchy hierarchy = delegate.getHierarchy(hierarchyUniquename);
            // Each call builds a new wrapper keyed by the requested unique name, so two calls for
            // one hierarchy give two tracked objects.
            return createRecoverableHierarchy(hierarchy, hierarchyUniquename);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getHierarchy(hierarchyUniquename);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public Hierarchy getMeasureHierarchy() {
        try {
            Query delegate = getDelegate();
            Hierarchy hierarchy = delegate.getMeasureHierarchy();
            // The measure hierarchy is wrapped with a null unique name, unlike getHierarchy, which
            // passes the name it was asked for.
            return createRecoverableHierarchy(hierarchy, null);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getMeasureHierarchy();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public ServiceResponse getRepresentation(ViewSpec viewSpec) {
        try {
            Query delegate = getDelegate();
            // The view spec is passed through as is; the response object comes from the delegate.
            return delegate.getRepresentation(viewSpec);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getRepresentation(viewSpec);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void modifyFilter(String filterUniqueName, String expression) throws InvalidExpressionException {
        try {
            Query delegate = getDelegate();
            // A void mutation: after a failover the same filter change is sent again once recovery
            // has run.
            delegate.modifyFilter(filterUniqueName, expression);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                modifyFilter(filterUniqueName, expression);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void moveHierarchyValidRepresentation(String hierarchy, AxisType axis, int position) throws HierarchyConflictException, InvalidQueryStateException {
        try {
            Query delegate = getDelegate();
            // Declares both HierarchyConflictException and InvalidQueryStateException; either one
            // from the repeat after recovery is wrapped as a state mismatch.
            delegate.moveHierarchyValidRepresentation(hierarchy, axis, position);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                moveHierarchyValidRepresentation(hierarchy, axis, position);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void moveHierarchy(String hierarchy, AxisType axis, int position) throws HierarchyConflictException {
        try {
            Query delegate = getDelegate();
            // Same position move as the method above, minus the InvalidQueryStateException in the
            // signature.
            delegate.moveHierarchy(hierarchy, axis, position);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                moveHierarchy(hierarchy, axis, position);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void moveDimension(String dimension, AxisType axis, int position) throws HierarchyConflictException {
        try {
            Query delegate = getDelegate();
            // Moves a whole dimension rather than one hierarchy; failover handling matches the
            // rest.
            delegate.moveDimension(dimension, axis, position);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                moveDimension(dimension, axis, position);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void swapDimensions(String dimension, String targetHierarchy) throws HierarchyConflictException {
        try {
            Query delegate = getDelegate();
            // Swaps by dimension name and target hierarchy name, both passed through unchanged.
            delegate.swapDimensions(dimension, targetHierarchy);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                swapDimensions(dimension, targetHierarchy);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void removeAxisSubTotal(String subTotalUniqueName) {
        try {
            Query delegate = getDelegate();
            // Unique names such as the one addAxisSubTotal returns are passed through unchanged;
            // nothing is checked here.
            delegate.removeAxisSubTotal(subTotalUniqueName);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                removeAxisSubTotal(subTotalUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void removeFilter(String filterUniqueName) {
        try {
            Query delegate = getDelegate();
            // Removes by the unique name, handed to the delegate as given.
            delegate.removeFilter(filterUniqueName);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                removeFilter(filterUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void removeHierarchy(String hierarchy) throws HierarchyConflictException {
        try {
            Query delegate = getDelegate();
            // A HierarchyConflictException from this first attempt propagates unchanged.
            delegate.removeHierarchy(hierarchy);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                removeHierarchy(hierarchy);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void removeSort(String sortUniqueName) {
        try {
            Query delegate = getDelegate();
            // Removes a sort by its unique name, with no check here.
            delegate.removeSort(sortUniqueName);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                removeSort(sortUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void setFilterNullTuples(AxisType axis, boolean filterActive) {
        try {
            Query delegate = getDelegate();
            // The flag is sent for one axis at a time.
            delegate.setFilterNullTuples(axis, filterActive);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                setFilterNullTuples(axis, filterActive);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public boolean repaired() {
        try {
            Query delegate = getDelegate();
            // Reports the delegate's own value, read again after any recovery.
            return delegate.repaired();
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return repaired();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void swapAxes(AxisType sourceAxis, AxisType targetAxis) {
        try {
            Query delegate = getDelegate();
            // Both axes are handed to the delegate in the order given.
            delegate.swapAxes(sourceAxis, targetAxis);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                swapAxes(sourceAxis, targetAxis);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void swapHierarchies(String sourceHierarchy, String targetHierarchy) throws HierarchyConflictException {
        try {
            Query delegate = getDelegate();
            // Failover handling matches the rest; conflicts on the first attempt reach the caller
            // directly.
            delegate.swapHierarchies(sourceHierarchy, targetHierarchy);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                swapHierarchies(sourceHierarchy, targetHierarchy);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String getBICSQueryXmlCompressedEncoded(boolean savePromptValues) {
        try {
            Query delegate = getDelegate();
            // The encoded string is built by the delegate; the flag decides whether prompt values
            // are included.
            return delegate.getBICSQueryXmlCompressedEncoded(savePromptValues);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getBICSQueryXmlCompressedEncoded(savePromptValues);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String toXml() {
        try {
            Query delegate = getDelegate();
            // This is the serialisation saveState stores as latestStateXml.
            return delegate.toXml();
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return toXml();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String toXMLForSaving(boolean savePromptValues) {
        try {
            Query delegate = getDelegate();
            // A separate serialisation from toXml, taking the prompt flag; saveState does not use
            // it.
            return delegate.toXMLForSaving(savePromptValues);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return toXMLForSaving(savePromptValues);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public RecoverableQuery subset(QuerySubsetDescriptor subsetDescriptor) {
        try {
            Query delegate = getDelegate();
            // The subset is taken from the live delegate.
            Query subset = delegate.subset(subsetDescriptor);
            // The subset is wrapped through the parent cube rather than here, so it is built like
            // the cube's other recoverable queries and not tracked in this query's containers.
            return parent.createRecoverableQuery(subset);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return subset(subsetDescriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void setCondition(ConditionDescriptor conditionDescriptor) {
        try {
            Query delegate = getDelegate();
            // The condition descriptor is passed through unchanged.
            delegate.setCondition(conditionDescriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                setCondition(conditionDescriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public ConditionDescriptor getCondition(String hierarchyUniqueName) {
        try {
            Query delegate = getDelegate();
            // Looked up per hierarchy unique name on the delegate.
            return delegate.getCondition(hierarchyUniqueName);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getCondition(hierarchyUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void resetCondition(String hierarchyUniqueName) {
        try {
            Query delegate = getDelegate();
            // Resets the condition for one hierarchy, with the usual failover handling.
            delegate.resetCondition(hierarchyUniqueName);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                resetCondition(hierarchyUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public Collection<ConditionDescriptor> getServerConditions() {
        try {
            Query delegate = getDelegate();
            // The collection returned is whatever the delegate provides.
            return delegate.getServerConditions();
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getServerConditions();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void changeServerConditionActive(String conditionName, boolean activate) {
        try {
            Query delegate = getDelegate();
            // Switches a named server condition on or off.
            delegate.changeServerConditionActive(conditionName, activate);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                changeServerConditionActive(conditionName, activate);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    /**
     * Saves current query state.
     */
    @Override
    public String saveState() {
        try {
            Query delegate = getDelegate();
            // The XML is read before a new id is drawn, so a failing toXml uses up no id and
            // leaves both fields as they were.
            latestStateXml = delegate.toXml();
            // Each save draws a fresh id from the class-wide counter, even when the XML has not
            // changed.
            latestStateId = generateNextStateId();
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                // After recovery, the id from the repeated save is returned directly, skipping the
                // return below.
                return saveState();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
        // The new id is only held locally; it is not in the parent store until addStateToUndoStack
        // is called.
        return latestStateId;
    }

    /**
     * Restores the previous saved state.
     */
    @Override    
    public void restoreState(String stateId) {
        try {
            // look up the stored state for this id
            String queryXML = parent.getQueryState(stateId);
            // If there is no state for this stateId, throw an exception
            if (queryXML == null) {
                // Only ServerFailoverException is caught below, so this IllegalArgumentException
                // reaches the caller as is and both fields keep their values.
                throw new IllegalArgumentException(ClientMessages.getMessage("query.restore.state.id.not.exist", stateId));
            }
            Query delegate = getDelegate();
            // The delegate is reset to the stored XML before the fields change, so a failure here
            // leaves the previous latest state in place.
            delegate.restoreState(queryXML);
            latestStateXml = queryXML;
            // Taking the restored id keeps the pair consistent: a later addStateToUndoStack stores
            // this XML under its original id rather than drawing a new one.
            latestStateId = stateId;
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                // The repeat after recovery redoes the parent lookup as well as the delegate
                // restore.
                restoreState(stateId);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }
    
    @Override     
    public void deleteState(String stateId) {
        // Runs before the parent store is touched and before any localised message is built;
        // deleteState has no failover handling.
        setThreadLocale();
        // Only the parent store changes; latestStateId and latestStateXml stay as they were even
        // if the current id is the one deleted.
        if (!parent.removeQueryState(stateId)) {
            throw new IllegalArgumentException(
                    ClientMessages.getMessage("query.delete.state.id.not.exist", stateId));
        }
    }


    /**
     * Adds state to undo store. 
     */
    @Override
    public String addStateToUndoStack() {
        // Uses only the cached fields and never contacts the delegate, so no failover handling is
        // needed.
        setThreadLocale();
        // Stores the pair as last saved or restored. For example, after the constructor saves id
        // "5", this stores ("5", that XML) and returns "5"; calling it again without a new
        // saveState stores the same pair again.
        parent.addQueryState(latestStateId, latestStateXml);
        return latestStateId;
    }

    @Override
    public void setParentPosition(AxisType axisType, boolean isAbove) {
        try {
            Query delegate = getDelegate();
            // The flag is sent per axis.
            delegate.setParentPosition(axisType, isAbove);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                setParentPosition(axisType, isAbove);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void setTotalPosition(AxisType axisType, boolean isAbove) {
        try {
            Query delegate = getDelegate();
            // Works like setParentPosition, for the total position on the axis.
            delegate.setTotalPosition(axisType, isAbove);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                setTotalPosition(axisType, isAbove);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public boolean getParentPosition(AxisType axisType) {
        try {
            Query delegate = getDelegate();
            // The value is read from the delegate each time.
            return delegate.getParentPosition(axisType);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getParentPosition(axisType);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public int getPreviousOrNextTupleIndex(PreviousOrNextTupleIndexDescriptor descriptor) {
        try {
            Query delegate = getDelegate();
            // The index is computed by the delegate from the descriptor; this wrapper does no
            // arithmetic on it.
            return delegate.getPreviousOrNextTupleIndex(descriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getPreviousOrNextTupleIndex(descriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public String addException(ExceptionDescriptor exceptionDescriptor) {
        try {
            Query delegate = getDelegate();
            // The descriptor is handed on; the returned name comes from the delegate.
            return delegate.addException(exceptionDescriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return addException(exceptionDescriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void modifyException(String exceptionUniqueName, ExceptionDescriptor exceptionDescriptor) {
        try {
            Query delegate = getDelegate();
            // The exception is modified by its unique name, with the new descriptor passed
            // through.
            delegate.modifyException(exceptionUniqueName, exceptionDescriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                modifyException(exceptionUniqueName, exceptionDescriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public ExceptionDescriptor getExceptionExtraFeatureInfo(String exceptionUniqueName, ExceptionDescriptor exceptionDescriptor) {
        try {
            Query delegate = getDelegate();
            // Both arguments go to the delegate unchanged, and its descriptor is returned.
            return delegate.getExceptionExtraFeatureInfo(exceptionUniqueName, exceptionDescriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getExceptionExtraFeatureInfo(exceptionUniqueName, exceptionDescriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void removeException(String exceptionUniqueName) {
        try {
            Query delegate = getDelegate();
            // Removes by unique name, with the usual recover-and-repeat on failover.
            delegate.removeException(exceptionUniqueName);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                removeException(exceptionUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void setExceptionEnabled(String exceptionUniqueName, boolean isEnabled) {
        try {
            Query delegate = getDelegate();
            // Toggles one named exception; the flag is passed as is.
            delegate.setExceptionEnabled(exceptionUniqueName, isEnabled);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                setExceptionEnabled(exceptionUniqueName, isEnabled);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }

    }

    @Override
    public ExceptionDescriptor[] getQueryDesignedExceptions() {
        try {
            Query delegate = getDelegate();
            // The array comes from the delegate, read again after any recovery.
            return delegate.getQueryDesignedExceptions();
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getQueryDesignedExceptions();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public StructureInfoDescriptor getStructureInfo() {
        try {
            Query delegate = getDelegate();
            // The structure descriptor is fetched from the delegate on every call.
            return delegate.getStructureInfo();
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getStructureInfo();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public boolean isTotalBeforeChildren(AxisType axisType) {
        try {
            Query delegate = getDelegate();
            // A per-axis read with the usual failover handling.
            return delegate.isTotalBeforeChildren(axisType);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return isTotalBeforeChildren(axisType);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public DrillServiceResponse drillMember(DrillOperationDescriptor drillDescriptor) {
        try {
            Query delegate = getDelegate();
            // The drill is done by the delegate. After a failover it is sent again only once
            // processRecovery has run.
            return delegate.drillMember(drillDescriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return drillMember(drillDescriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    /**
     * Synchronised on the class because the counter is static and shared by every query in the
     * JVM. Pre-increment makes the first id "1", then "2", and so on, so ids are never reused
     * across queries within one run.
     */
    private static synchronized String generateNextStateId() {
        return String.valueOf(++sequenceStateId);
    }

    @Override
    public boolean hasChildren() {
        // Only the hierarchy container is consulted.
        return activeHierarchies.hasActiveObjects();
    }

    public List<Hierarchy> getActiveHierarchies() {
        // Returns the container's list of hierarchy wrappers still registered.
        return activeHierarchies.getList();
    }

    public String getLatestStateXml() {
        return latestStateXml;
    }

    public String getLatestStateId() {
        return latestStateId;
    }

    RecoverableHierarchy createRecoverableHierarchy(Hierarchy hierarchy, String uniqueName) {
        // Package-private factory that binds each wrapper to this query and to activeHierarchies;
        // getHierarchy and getMeasureHierarchy both go through it.
        return new RecoverableHierarchy(this, hierarchy, uniqueName, activeHierarchies);
    }

    @Override
    public boolean isAxisCompacted(AxisType axisType) {
        try {
            Query delegate = getDelegate();
            // A per-axis flag read from the delegate.
            return delegate.isAxisCompacted(axisType);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return isAxisCompacted(axisType);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void setAxisCompacted(AxisType axisType, boolean compacted) {
        try {
            Query delegate = getDelegate();
            // The compaction flag is sent for one axis, with the usual failover handling.
            delegate.setAxisCompacted(axisType, compacted);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                setAxisCompacted(axisType, compacted);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public RriDestination[] getRriDestinations() {
        try {
            Query delegate = getDelegate();
            // The destination array is whatever the delegate returns.
            return delegate.getRriDestinations();
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getRriDestinations();
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public RriResult processRri(RriOperationDescriptor descriptor) {
        try {
            Query delegate = getDelegate();
            // The operation descriptor is handed on, and the result comes back from the delegate.
            return delegate.processRri(descriptor);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return processRri(descriptor);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }


    @Override
    public void materializeTransientHierarchy(String dimensionUniqueName, String customGroupUniqueName) throws CustomGroupMissingMemberException {
        try {
            Query delegate = getDelegate();
            // A CustomGroupMissingMemberException from this first attempt propagates unchanged;
            // from the repeat after recovery it is wrapped.
            delegate.materializeTransientHierarchy(dimensionUniqueName, customGroupUniqueName);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                materializeTransientHierarchy(dimensionUniqueName, customGroupUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public void removeCustomGroup(String calcUniqueName, String hierarchyUniqueName, boolean forceRemoval) throws CalculationDependencyException {
        try {
            Query delegate = getDelegate();
            // forceRemoval goes to the delegate unchanged; a CalculationDependencyException on the
            // first attempt reaches the caller directly.
            delegate.removeCustomGroup(calcUniqueName, hierarchyUniqueName, forceRemoval);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                removeCustomGroup(calcUniqueName, hierarchyUniqueName, forceRemoval);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }

    @Override
    public MemberSetBrowser getMemberSetBrowserForCustomGroup(String customGroupUniqueName, String dimensionUniqueName) {
        try {
            Query delegate = getDelegate();
            // The delegate call runs before the wrapper is built, so a failover there leaves no
            // half-made browser. The browser is tied to this query and tracked in
            // childMemberSetBrowsers.
            return new RecoverableMemberSetBrowser(this, delegate.getMemberSetBrowserForCustomGroup(customGroupUniqueName, dimensionUniqueName), childMemberSetBrowsers);
        } catch (ServerFailoverException e) {
            processRecovery();
            try {
                return getMemberSetBrowserForCustomGroup(customGroupUniqueName, dimensionUniqueName);
            } catch (Throwable ex) {
                throw StateMismatchExceptionFactory.create(ex, DEFAULT_STATE_MISMATCH_MESSAGE);
            }
        }
    }
}
