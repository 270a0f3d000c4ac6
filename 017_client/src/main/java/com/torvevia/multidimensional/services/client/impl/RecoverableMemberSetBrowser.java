/*
 * Wraps a MemberSetBrowser delegate so that a server failover during any delegated call runs
 * recovery and then surfaces as a member-selector state mismatch error instead of being retried.
 * Each instance registers itself in an owning ActiveObjectContainer when it is built and removes
 * itself from it on close. Browsers returned by searchMembers, search, browseBaseMembers and
 * browseLevelMembers are wrapped in new instances whose parent is this one and whose owner is this
 * instance's child container, so the wrappers form a tree. Closing a node first closes its child
 * container's objects, then its own delegate.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.BrowseMembersDescriptor;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.InvalidSearchCriteriaException;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.MemberInstanceDescriptor;
import com.torvevia.multidimensional.services.MemberSelectionTriState;
import com.torvevia.multidimensional.services.MetadataItemDescriptor;
import com.torvevia.multidimensional.services.SearchCapability;
import com.torvevia.multidimensional.services.SearchCriteria;
import com.torvevia.multidimensional.services.SelectDescriptor;
import com.torvevia.multidimensional.services.SelectMember;
import com.torvevia.multidimensional.services.SortTargetEnum;
import com.torvevia.multidimensional.services.StateMismatchType;
import com.torvevia.multidimensional.services.XMLServiceResponse;
import com.torvevia.multidimensional.services.client.Closeable;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.viewspec.ViewSpec;

import java.util.List;

/**
 * Member set browser that reports a state mismatch after a server failover.
 */
class RecoverableMemberSetBrowser extends Recoverable<MemberSetBrowser, Recoverable< ?, ? >> implements MemberSetBrowser, Closeable
{
   /**
    * Message shared by every failover path below; each one pairs it with
    * StateMismatchType.MEMBER_SELECTOR.
    */
   protected static final String DEFAULT_STATE_MISMATCH_MESSAGE = "MemberSetBrowser cannot be recovered because drill and selection manager are state mismatch.";
   /**
    * Null when built through the three-argument constructor, which is how search and searchMembers
    * results are created; only base and level browsing pass it on.
    */
   private final BrowseMembersDescriptor descriptor;
   /**
    * Container this instance added itself to in the constructor; close removes it again.
    */
   private final ActiveObjectContainer<RecoverableMemberSetBrowser> owner;
   /**
    * Owner handed to every browser this instance creates, so those children add themselves here
    * and remove themselves on their own close; hasChildren and getActiveMemberSetBrowsers read it.
    */
   private final ActiveObjectContainer<RecoverableMemberSetBrowser> childMemberSetBrowsers = new ActiveObjectContainer<RecoverableMemberSetBrowser>();

   /**
    * Constructor.
    * 
    * @param parent The parent instance if any.
    * @param memberSetBrowser The member set browser.
    * @param owningCollection The collection that owns this browser.
    */
   public RecoverableMemberSetBrowser(Recoverable<?, ?> parent, MemberSetBrowser memberSetBrowser, ActiveObjectContainer<RecoverableMemberSetBrowser> owningCollection)
   {
      // Delegates with a null descriptor, so getDescriptor returns null for browsers made this
      // way.
      this(parent, memberSetBrowser, null, owningCollection);
   }

   /**
    * Constructor.
    * 
    * @param parent The parent instance if any.
    * @param memberSetBrowser The member set browser.
    * @param descriptor The descriptor to browse base members.
    * @param owningCollection The collection that owns this browser.
    */
   public RecoverableMemberSetBrowser(Recoverable<?, ?> parent, MemberSetBrowser memberSetBrowser, BrowseMembersDescriptor descriptor, ActiveObjectContainer<RecoverableMemberSetBrowser> owningCollection)
   {
      // The base class keeps the wrapped browser, and every method below reads it back through
      // getDelegate.
      super(parent, memberSetBrowser);
      this.descriptor = descriptor;
      this.owner = owningCollection;
      // Registration happens inside the constructor, so every wrapper is tracked as soon as it
      // exists, with no step needed from the caller; a null owningCollection makes this line throw
      // NullPointerException.
      owningCollection.addActiveObject(this);
   }

   /**
    * Children are closed before the delegate, so descendants are shut down while the browser they
    * came from is still open; the instance leaves its owner only after both steps finish. Unlike
    * the other delegated calls, close has no failover handling, so a ServerFailoverException
    * passes through unchanged.
    */
   @Override
   public void close()
   {
      MemberSetBrowser memberSetBrowser = getDelegate();
      this.childMemberSetBrowsers.closeActiveObjects();
      memberSetBrowser.close();
      this.owner.removeActiveObject(this);
   }

   /**
    * getDelegate sits inside the try, so a failover raised while obtaining the delegate is handled
    * the same way as one raised by the call. On failover, processRecovery runs first and the
    * method then always throws; the drill is not repeated on the recovered delegate.
    */
   @Override
   public void drillDown(final MetadataItemDescriptor item) throws InvalidMemberException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.drillDown(item);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         // None of these methods declares the created exception, so whatever the factory returns
         // must be unchecked for this throw to compile.
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Same failover handling as the MetadataItemDescriptor overload, for a member instance.
    */
   @Override
   public void drillDown(final MemberInstanceDescriptor item) throws InvalidMemberException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.drillDown(item);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Drill-up counterpart of drillDown, with identical failover handling.
    */
   @Override
   public void drillUp(final MetadataItemDescriptor item) throws InvalidMemberException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.drillUp(item);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Member instance form of drillUp; a failover ends in the same state mismatch error.
    */
   @Override
   public void drillUp(final MemberInstanceDescriptor item) throws InvalidMemberException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.drillUp(item);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * A value is returned only on success; after a failover the caller gets the exception, never a
    * representation.
    */
   @Override
   public XMLServiceResponse getRepresentationEx(final ViewSpec vs)
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return memberSetBrowser.getRepresentationEx(vs);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Reads the delegate's search capability; a failover is converted as in the other calls.
    */
   @Override
   public SearchCapability getSearchCapability()
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return memberSetBrowser.getSearchCapability();
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * The covariant return type exposes the wrapper. The new browser gets this instance as parent,
    * the child container as owner and no descriptor.
    */
   @Override
   public RecoverableMemberSetBrowser searchMembers(final SearchCriteria[] searchCriterias) throws InvalidSearchCriteriaException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return new RecoverableMemberSetBrowser(this, memberSetBrowser.searchMembers(searchCriterias), this.childMemberSetBrowsers);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Every search argument goes to the delegate unchanged; the resulting browser is wrapped and
    * registered as a child, like searchMembers, and also has a null descriptor.
    */
   @Override
   public RecoverableMemberSetBrowser search(final MetadataItemDescriptor context, final String expression, final SortTargetEnum sortTargetEnum, final boolean isAscending,
      final boolean breakHierarchies) throws InvalidMemberException, InvalidExpressionException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return new RecoverableMemberSetBrowser(this, memberSetBrowser.search(context, expression, sortTargetEnum, isAscending, breakHierarchies),
            this.childMemberSetBrowsers);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Unlike search results, the child inherits this browser's descriptor, which is null if this
    * browser was itself built without one.
    */
   @Override
   public RecoverableMemberSetBrowser browseBaseMembers()
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return new RecoverableMemberSetBrowser(this, memberSetBrowser.browseBaseMembers(), this.descriptor, this.childMemberSetBrowsers);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Like browseBaseMembers, but the delegate is restricted to the named level; the descriptor
    * again passes to the child.
    */
   @Override
   public RecoverableMemberSetBrowser browseLevelMembers(final String levelUniqueName)
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return new RecoverableMemberSetBrowser(this, memberSetBrowser.browseLevelMembers(levelUniqueName), this.descriptor, this.childMemberSetBrowsers);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Pass-through of the delegate's display options with standard failover conversion.
    */
   @Override
   public MemberDisplayOptionEnum[] getDisplayOptions()
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return memberSetBrowser.getDisplayOptions();
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Pass-through of the delegate's flag; a failover throws instead of returning false.
    */
   @Override
   public boolean useKeyTextDisplayOptions()
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return memberSetBrowser.useKeyTextDisplayOptions();
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * The attribute array goes to the delegate as given, in the caller's order.
    */
   @Override
   public void addAttributes(final String[] orderedAttributes)
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.addAttributes(orderedAttributes);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Removal counterpart of addAttributes, with the same failover conversion.
    */
   @Override
   public void removeAttributes(final String[] attributes)
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.removeAttributes(attributes);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * The parameter shadows the descriptor field, so the delegate receives the caller's
    * SelectDescriptor and the field is untouched.
    */
   @Override
   public void select(final SelectDescriptor descriptor) throws InvalidMemberException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.select(descriptor);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * List form of select; the whole list is handed to the delegate in one call.
    */
   @Override
   public void select(final List<SelectDescriptor> descriptors) throws InvalidMemberException
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         memberSetBrowser.select(descriptors);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Returns the delegate's tri-state array for the named member's ancestors; a failover throws
    * instead.
    */
   @Override
   public MemberSelectionTriState[] getAncestorSelectionTriState(final String memberUniqueName)
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return memberSetBrowser.getAncestorSelectionTriState(memberUniqueName);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }

   /**
    * Checks if this browser has active child member set browsers.
    * 
    * @return True if this browser has active child member set browsers; false otherwise.
    */
   @Override
   public boolean hasChildren()
   {
      // Example: after one searchMembers call this returns true; when that child is closed, it
      // removes itself from this container and the result turns false, provided no other children
      // remain.
      return this.childMemberSetBrowsers.hasActiveObjects();
   }

   /**
    * Gets the descriptor.
    * 
    * @return The descriptor.
    */
   public BrowseMembersDescriptor getDescriptor()
   {
      // Null for browsers created by search or searchMembers, or through the three-argument
      // constructor.
      return this.descriptor;
   }

   /**
    * Gets the list of active member set browsers.
    * 
    * @return The list of active member set browsers.
    */
   public List<RecoverableMemberSetBrowser> getActiveMemberSetBrowsers()
   {
      // Returns whatever the child container's getList gives back.
      return this.childMemberSetBrowsers.getList();
   }

   /**
    * Asks the delegate to check the given selection; a failover throws instead of returning false.
    */
   @Override
   public boolean verify(final SelectMember descriptors)
   {
      try
      {
         MemberSetBrowser memberSetBrowser = getDelegate();
         return memberSetBrowser.verify(descriptors);
      }
      catch (ServerFailoverException e)
      {
         processRecovery();
         throw StateMismatchExceptionFactory.create(DEFAULT_STATE_MISMATCH_MESSAGE, StateMismatchType.MEMBER_SELECTOR);
      }
   }
}
