/*
 * Wraps a MetadataBrowser so that a server failover during any browsing, selection,
 * favorite-filter or custom-group call triggers recovery and then reaches the caller as a
 * state-mismatch error. Each forwarding method gets the delegate with getDelegate and calls the
 * same method on it. On ServerFailoverException it runs processRecovery and throws an exception
 * built for StateMismatchType.METADATA_EXPLORER, and none of these methods repeats the call.
 * Member set browsers handed out are wrapped as RecoverableMemberSetBrowser and tracked in
 * childMemberSetBrowsers, while wrapped browsers passed back in are unwrapped to their delegates
 * before being forwarded. The instance joins its owner container when constructed and leaves it at
 * the end of close.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.ConditionDescriptor;
import com.torvevia.multidimensional.services.CustomGroupComponent;
import com.torvevia.multidimensional.services.CustomGroupResult;
import com.torvevia.multidimensional.services.FavoriteFilterResult;
import com.torvevia.multidimensional.services.HierarchyMemberNotAccssibleException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.LevelDescriptor;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.SelectMetadataType;
import com.torvevia.multidimensional.services.StateMismatchType;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.client.CustomGroupMetadataDescriptor;
import com.torvevia.multidimensional.services.client.CustomGroupSelectionComponent;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.MemberSetBrowserForCustomGroup;
import com.torvevia.multidimensional.services.client.MetadataBrowser;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;

import java.util.ArrayList;
import java.util.List;

class RecoverableMetadataBrowser extends Recoverable<MetadataBrowser, RecoverableCube> implements MetadataBrowser
{
    /**
     * Container shared with whoever created this browser; the constructor adds this instance to it
     * and close removes it as its last step.
     */
    private final ActiveObjectContainer<MetadataBrowser> owner;
    /**
     * Every RecoverableMemberSetBrowser built by the getMemberSetBrowser overloads receives this
     * container, so close can shut them all down and hasChildren can tell whether any are still
     * open.
     */
    private final ActiveObjectContainer<RecoverableMemberSetBrowser> childMemberSetBrowsers = new ActiveObjectContainer<RecoverableMemberSetBrowser>();

    public RecoverableMetadataBrowser(
        RecoverableCube parent,
        MetadataBrowser metadataBrowser,
        ActiveObjectContainer<MetadataBrowser> owner)
    {
        // The cube wrapper becomes the recovery parent and the raw browser becomes the delegate
        // that every forwarding method reads back through getDelegate.
        super(parent, metadataBrowser);
        this.owner = owner;
        // Registration happens only after super has succeeded, so a constructor that fails early
        // leaves nothing behind in owner.
        owner.addActiveObject(this);
    }

    /**
     * No ServerFailoverException handling here: a failure from getDelegate or from the delegate's
     * close propagates unchanged.
     */
    @Override
    public void close()
    {
        MetadataBrowser metadataBrowser = getDelegate();

        // Child member set browsers are closed before the delegate, the same children-first order
        // RecoverableSession uses for its cubes.
        childMemberSetBrowsers.closeActiveObjects();

        metadataBrowser.close();

        // Removal comes last, so if any earlier step throws, this browser stays listed in owner.
        this.owner.removeActiveObject(this);
    }

    public void drillDown(MetadataItemDescriptor item) throws InvalidMemberException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.drillDown(item);
        }
        catch (ServerFailoverException e)
        {
            // Recovery is attempted before the exception is built. The failed operation is not
            // repeated here, unlike in RecoverableSession, so the caller must treat the drill or
            // selection as not applied.
            processRecovery();

            // The METADATA_EXPLORER type lets callers tell this mismatch apart from other
            // StateMismatchType values.
            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    public void drillUp(MetadataItemDescriptor item) throws InvalidMemberException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.drillUp(item);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The delegate's response is returned unchanged. On failover there is no response, only the
     * thrown state mismatch.
     */
    public XMLServiceResponse getRepresentationEx(ViewSpec vs)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.getRepresentationEx(vs);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The type and items array are forwarded as given. An InvalidMemberException from the delegate
     * is not caught and reaches the caller directly.
     */
    public void select(SelectMetadataType type, MetadataItemDescriptor[] items) throws InvalidMemberException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.select(type, items);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * Both range ends are passed through untouched; the delegate alone decides how first and last
     * bound the selection.
     */
    public void selectRange(MetadataItemDescriptor first, MetadataItemDescriptor last) throws InvalidMemberException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.selectRange(first, last);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    public void unselect(SelectMetadataType type, MetadataItemDescriptor[] items) throws InvalidMemberException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.unselect(type, items);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * This is one of the few forwarding methods that declares no checked exception; only the
     * failover path can make it throw.
     */
    public void unselectAll()
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.unselectAll();
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    public void unselectRange(MetadataItemDescriptor first, MetadataItemDescriptor last) throws InvalidMemberException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.unselectRange(first, last);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The expression is sent as is, and the resulting string is returned without inspection.
     */
    public String query(String expression)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.query(expression);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The browser must be a RecoverableMemberSetBrowser, such as one returned by
     * getMemberSetBrowser here. Any other implementation fails the cast with a ClassCastException,
     * which is not caught. The server-side browser receives the unwrapped delegate, not the
     * wrapper.
     */
    public FavoriteFilterResult addFavoriteFilter(
        String favoriteFilterName,
        MemberSetBrowser browser)
    {
        try
        {
            RecoverableMemberSetBrowser browserImpl = (RecoverableMemberSetBrowser) browser;
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.addFavoriteFilter(favoriteFilterName, browserImpl.getDelegate());
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * Same unwrapping as the two-argument overload, with the condition descriptor passed along
     * untouched.
     */
    public FavoriteFilterResult addFavoriteFilter(
        String favoriteFilterName,
        MemberSetBrowser browser,
        ConditionDescriptor descriptor)
    {
        try
        {
            RecoverableMemberSetBrowser browserImpl = (RecoverableMemberSetBrowser) browser;
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.addFavoriteFilter(favoriteFilterName, browserImpl.getDelegate(), descriptor);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The serialized filter string is forwarded without being parsed or checked at this level.
     */
    public void addSerializedFavoriteFilter(String serializedFavoriteFilter)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.addSerializedFavoriteFilter(serializedFavoriteFilter);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The expressions array is handed to the delegate as given, so null or empty arrays behave
     * however the delegate treats them.
     */
    public void removeFavoriteFilters(String[] favoriteFilterExpressions)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.removeFavoriteFilters(favoriteFilterExpressions);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The level descriptors come straight from the delegate; nothing here caches them across
     * recovery.
     */
    public LevelDescriptor[] getHierarchyLevelDescriptors(String dimensionUniqueName, String hierarchyUniqueName)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.getHierarchyLevelDescriptors(dimensionUniqueName, hierarchyUniqueName);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The delegate's new browser is wrapped with this as recovery parent and
     * childMemberSetBrowsers as its container, so closing this metadata browser also closes it. If
     * the delegate throws HierarchyMemberNotAccssibleException, that exception propagates and no
     * wrapper is created.
     */
    public MemberSetBrowser getMemberSetBrowser(String dimensionUniqueName, String hierarchyUniqueName) throws HierarchyMemberNotAccssibleException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return new RecoverableMemberSetBrowser(
                this,
                metadataBrowser.getMemberSetBrowser(dimensionUniqueName, hierarchyUniqueName),
                childMemberSetBrowsers);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    public MemberSetBrowserForCustomGroup getMemberSetBrowser(
        String dimensionUniqueName,
        String customGroupUniqueName,
        String hierarchyUniqueName) throws HierarchyMemberNotAccssibleException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            // The delegate returns a pair made of a raw member set browser and the members it
            // could not find.
            MemberSetBrowserForCustomGroup msb = metadataBrowser.getMemberSetBrowser(
                dimensionUniqueName,
                customGroupUniqueName,
                hierarchyUniqueName);

            // Only the inner browser is wrapped and tracked; the pair from the delegate is then
            // discarded.
            MemberSetBrowser recoverableMsb = new RecoverableMemberSetBrowser(
                this,
                msb.getMemberSetBrowser(),
                childMemberSetBrowsers);

            // A new pair is built, so the caller gets the recoverable browser together with the
            // same missing-members value the delegate reported.
            return new MemberSetBrowserForCustomGroup(recoverableMsb, msb.getMissingMembers());
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * Same wrapping as the two-name overload, but the member set is chosen by an expression
     * instead of dimension and hierarchy names.
     */
    public MemberSetBrowser getMemberSetBrowser(String expression) throws HierarchyMemberNotAccssibleException
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return new RecoverableMemberSetBrowser(
                this,
                metadataBrowser.getMemberSetBrowser(expression),
                childMemberSetBrowsers);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The descriptor is rebuilt by getUpdatedCustomGroup before forwarding, so selection
     * components reach the server with unwrapped browsers. The caller's descriptor and its
     * component list are left unchanged.
     */
    public CustomGroupResult addCustomGroup(CustomGroupMetadataDescriptor customGroup)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.addCustomGroup(getUpdatedCustomGroup(customGroup));
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        }
    }

    // Copies the custom group, unwrapping recoverable member set browsers to their delegates.
    private CustomGroupMetadataDescriptor getUpdatedCustomGroup(CustomGroupMetadataDescriptor toUpdate)
    {
        // The components are only read from the source; the new list is pre-sized to match it.
        List<CustomGroupComponent> sourceComponents = toUpdate.getComponents();
        List<CustomGroupComponent> targetComponents = new ArrayList<CustomGroupComponent>(sourceComponents.size());

        for (CustomGroupComponent sourceComponent : sourceComponents)
        {
            // Components of any other type are reused as the same object.
            CustomGroupComponent targetComponent = sourceComponent;
            if (sourceComponent instanceof CustomGroupSelectionComponent)
            {
                CustomGroupSelectionComponent selectionComponent = (CustomGroupSelectionComponent) sourceComponent;
                // The cast assumes every selection component holds a browser from this layer; a
                // raw browser here throws ClassCastException before anything is sent.
                RecoverableMemberSetBrowser sourceBrowser =
                    (RecoverableMemberSetBrowser) selectionComponent.getMemberSetBrowser();
                MemberSetBrowser targetBrowser = sourceBrowser.getDelegate();

                // The hierarchy name and operation are copied, and only the browser is swapped for
                // its delegate.
                targetComponent = CustomGroupSelectionComponent.getInstance(
                    selectionComponent.getHierarchyUniqueName(),
                    targetBrowser,
                    selectionComponent.getOperation());
            }
            // The order and count are kept one for one. For example, [selection A, other B]
            // becomes [copy of A holding A's delegate browser, B itself].
            targetComponents.add(targetComponent);
        }
        // The caption, dimension name and shared flag are copied over. An empty component list
        // yields a descriptor with an empty list.
        return CustomGroupMetadataDescriptor.getInstance(
                    toUpdate.getCaption(),
                    toUpdate.getDimensionName(),
                    targetComponents,
                    toUpdate.isShared());
    }

    public void addSerializedCustomGroups(String dimensionUniqueName, String[] serializedCustomGroups)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.addSerializedCustomGroups(dimensionUniqueName, serializedCustomGroups);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The updated descriptor goes through the same unwrapping as addCustomGroup; the unique name
     * is passed as given.
     */
    public CustomGroupResult editCustomGroup(String uniqueName, CustomGroupMetadataDescriptor updatedCustomGroup)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.editCustomGroup(uniqueName, getUpdatedCustomGroup(updatedCustomGroup));
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * Note the argument order: the group name comes first and the dimension second, the reverse of
     * getCustomGroup.
     */
    public void removeCustomGroup(String customGroupName, String dimensionUniqueName)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            metadataBrowser.removeCustomGroup(customGroupName, dimensionUniqueName);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * The descriptor is returned exactly as the delegate produced it; no browsers inside it are
     * wrapped here.
     */
    public CustomGroupMetadataDescriptor getCustomGroup(String dimensionUniqueName, String customGroupUniqueName)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.getCustomGroup(dimensionUniqueName, customGroupUniqueName);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        } 
    }

    /**
     * This is true while at least one member set browser created through this object is still held
     * in childMemberSetBrowsers.
     */
    @Override
    public boolean hasChildren()
    {
        return childMemberSetBrowsers.hasActiveObjects();
    }

    /**
     * This returns whatever the container's getList gives, without building a new list as
     * RecoverableSession.getActiveCubes does.
     */
    public List<RecoverableMemberSetBrowser> getActiveMemberSetBrowsers()
    {
        return childMemberSetBrowsers.getList();
    }

    public boolean isSingleRootNodeHierarchy(String dimensionUniqueName, String hierarchyUniqueName)
    {
        try
        {
            MetadataBrowser metadataBrowser = getDelegate();

            return metadataBrowser.isSingleRootNodeHierarchy(dimensionUniqueName, hierarchyUniqueName);
        }
        catch (ServerFailoverException e)
        {
            processRecovery();

            throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.METADATA_EXPLORER);
        }
    }

    /**
     * Every failover path in this class uses this single message; the specific operation that
     * failed is not included.
     */
    private static final String DEFAULT_STATE_MISMATCH_MESSAGE =
        "MatadataBrowser cannot be recovered because drill manager and favor filter are state mismatch.";
}
