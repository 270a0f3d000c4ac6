/*
 * Wraps a server parameter set for one cube and tracks the member set browsers it opens. Unlike
 * the cube, it does not retry: each delegating method other than close, on
 * ServerFailoverException, runs recovery through the failover manager and then throws a state
 * mismatch exception of type CUBE_PARAMETER, telling the caller the parameter state must be reset.
 * Other exceptions, including the checked InvalidParameterValueException, pass through untouched.
 * The instance registers in the cube's parameter container on construction and deregisters on
 * close.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.CubeParameterMetaData;
import com.torvevia.multidimensional.services.CubeParameterValue;
import com.torvevia.multidimensional.services.CubeParameterVariant;
import com.torvevia.multidimensional.services.InvalidParameterValueException;
import com.torvevia.multidimensional.services.StateMismatchType;
import com.torvevia.multidimensional.services.client.CubeParameters;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.viewspec.parameters.ListOfValuesViewSpec;
import com.torvevia.multidimensional.services.viewspec.parameters.ParameterValueViewSpec;

import java.util.List;

class RecoverableCubeParameters extends Recoverable<CubeParameters, RecoverableCube> implements CubeParameters
{
    /**
     * Message carried by every state mismatch exception this class throws after recovery.
     */
    private static final String DEFAULT_STATE_MISMATCH_MESSAGE = "CubeParameters cannot be completely recovered, state needs to be reset.";

    /**
     * childCubeParamters is the owning cube's parameter container; adding itself here makes the
     * cube list and close this instance.
     */
    public RecoverableCubeParameters(RecoverableCube parent, CubeParameters cubeParameters, ActiveObjectContainer<CubeParameters> childCubeParamters)
    {
        super(parent, cubeParameters);
        this.owner = childCubeParamters;
        this.owner.addActiveObject(this);
    }

    // BEGIN Implementations of the CubeParameters interface.
    @Override
    public void beginParameterTransaction()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // A failed begin is reported, not repeated; the caller sees the exception after
            // recovery and decides how to start over.
            cubeParameters.beginParameterTransaction();
        }
        catch (ServerFailoverException e)
        {
            // Recovery runs first so the manager has handled the failover before the caller sees
            // the exception; if recovery itself throws, that exception replaces the state mismatch
            // one.
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public MemberSetBrowser browseListOfValuesMemberSet()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            MemberSetBrowser memberSetBrowser = cubeParameters.browseListOfValuesMemberSet();
            // The browser is wrapped with this instance and childMemberSetBrowsers, so it is
            // closed along with these parameters.
            return this.createRecoverableMemberSetBrowser(memberSetBrowser);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void close()
    {
        // Fetched first, which also sets the thread locale, before the child browsers are closed.
        CubeParameters cubeParameters = this.getDelegate();

        // Browsers go before the delegate; close catches no ServerFailoverException, so a failover
        // here propagates and the deregistration below is skipped.
        childMemberSetBrowsers.closeActiveObjects();            
        cubeParameters.close();
        
        // removeActiveObject does nothing when the cube's closeActiveObjects has already taken
        // this instance out of the list.
        owner.removeActiveObject(this);
    }

    @Override
    public void commitParameterTransaction() throws InvalidParameterValueException
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // InvalidParameterValueException is declared and not caught, so a rejected commit
            // reaches the caller unchanged; only failover is converted.
            cubeParameters.commitParameterTransaction();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void commitValue(CubeParameterValue value) throws InvalidParameterValueException
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // Same as commitParameterTransaction: a rejected value passes through, a failover
            // becomes a CUBE_PARAMETER state mismatch.
            cubeParameters.commitValue(value);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public CubeParameterMetaData current()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // current, hasNext and next are not replayed after failover, so restarting iteration
            // is left to the caller once the exception arrives.
            return cubeParameters.current();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public String getListOfValues(ListOfValuesViewSpec lovViewSpec)
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // Results are returned as the delegate gives them, without wrapping.
            return cubeParameters.getListOfValues(lovViewSpec);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public String getValueXML(CubeParameterValue value, ParameterValueViewSpec viewSpec)
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            return cubeParameters.getValueXML(value, viewSpec);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public CubeParameterValue[] getValues()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            return cubeParameters.getValues();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public boolean hasNext()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // A failover surfaces as an exception even from this boolean check, so the caller
            // cannot mistake it for the end of iteration.
            return cubeParameters.hasNext();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public CubeParameterMetaData next()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            return cubeParameters.next();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void removeValue(CubeParameterValue value)
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // Removals are not repeated after recovery; the caller learns of the failover only
            // through the exception.
            cubeParameters.removeValue(value);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void removeAllValues()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            cubeParameters.removeAllValues();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void reset()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // reset itself is not retried either; a failover during it raises the same exception.
            cubeParameters.reset();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void rollbackParameterTransaction()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // Rollback is not retried, so this wrapper does nothing to restore the transaction
            // after a failover beyond throwing.
            cubeParameters.rollbackParameterTransaction();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public CubeParameterVariant[] getVariants()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // Variant calls follow the same rule: one delegated attempt, then recovery and a
            // CUBE_PARAMETER state mismatch on failover.
            return cubeParameters.getVariants();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void applyVariant(String variantContextIdentifier, String name) throws InvalidParameterValueException
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // Apply, save, edit and delete declare InvalidParameterValueException, which passes
            // through uncaught as in the commit methods.
            cubeParameters.applyVariant(variantContextIdentifier, name);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public String saveVariant(CubeParameterVariant variant) throws InvalidParameterValueException
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            return cubeParameters.saveVariant(variant);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void editVariant(CubeParameterVariant variant) throws InvalidParameterValueException
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            cubeParameters.editVariant(variant);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    @Override
    public void deleteVariant(String variantContextIdentifier, String id) throws InvalidParameterValueException
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            cubeParameters.deleteVariant(variantContextIdentifier, id);
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }
    // END Implementations of the CubeParameters interface.
    
    // BEGIN Implementations of the Recoverable class.
    @Override
    public boolean hasChildren()
    {
        // Only member set browsers count as children here; the cube's hasChildren sees this
        // instance through its own container, not these browsers.
        return childMemberSetBrowsers.hasActiveObjects();
    }
    // END Implementations of the Recoverable class.

    public List<RecoverableMemberSetBrowser> getActiveMemberSetBrowsers()
    {
        // Read-only live view of the registered browsers.
        return childMemberSetBrowsers.getList();
    }

    RecoverableMemberSetBrowser createRecoverableMemberSetBrowser(MemberSetBrowser memberSetBrowser)
    {
        // The new wrapper gets this instance as parent and childMemberSetBrowsers as its
        // container, which close empties first.
        return new RecoverableMemberSetBrowser(this, memberSetBrowser, childMemberSetBrowsers);
    }

    @Override
    public void synchronizeVarsWithServer()
    {
        try
        {
            CubeParameters cubeParameters = this.getDelegate();
            // Also not retried; a failover during synchronisation ends in the state mismatch
            // exception.
            cubeParameters.synchronizeVarsWithServer();
        }
        catch (ServerFailoverException e)
        {
            this.processRecovery();
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.CUBE_PARAMETER);
        }
    }

    /**
     * The cube's parameter container this instance registered in; close uses it to deregister.
     */
    private final ActiveObjectContainer<CubeParameters> owner;
    /**
     * Browsers opened through browseListOfValuesMemberSet, emptied by close before the delegate
     * closes.
     */
    private final ActiveObjectContainer<RecoverableMemberSetBrowser> childMemberSetBrowsers = new ActiveObjectContainer<RecoverableMemberSetBrowser>();
}
