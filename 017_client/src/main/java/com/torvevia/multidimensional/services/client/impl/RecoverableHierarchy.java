/*
 * Wraps a Hierarchy delegate so that any call failing with ServerFailoverException runs
 * processRecovery on the Recoverable base and then calls the same method again on this wrapper. If
 * that second attempt throws anything, the error is rethrown as a state-mismatch exception naming
 * the hierarchy. The constructor registers the wrapper in an owner container, and close removes
 * it. Member-set browsers that this wrapper creates are tracked in their own container and are
 * closed before the delegate. Browser arguments passed back in are cast to their recoverable
 * wrapper types and unwrapped to their delegates before being forwarded.
 */
package com.torvevia.multidimensional.services.client.impl;

import com.torvevia.multidimensional.services.AggregationDescriptor;
import com.torvevia.multidimensional.services.ApplyMetadataResult;
import com.torvevia.multidimensional.services.AxisType;
import com.torvevia.multidimensional.services.BrowseMembersDescriptor;
import com.torvevia.multidimensional.services.CalculationDependencyException;
import com.torvevia.multidimensional.services.CalculationDescriptor;
import com.torvevia.multidimensional.services.CalculationOperatorDescriptor;
import com.torvevia.multidimensional.services.DynamicCalculationDescriptor;
import com.torvevia.multidimensional.services.HierarchyAttribute;
import com.torvevia.multidimensional.services.InvalidExpressionException;
import com.torvevia.multidimensional.services.InvalidMemberException;
import com.torvevia.multidimensional.services.LevelDescriptor;
import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.MemberDisplayType;
import com.torvevia.multidimensional.services.TotalVisibilityEnum;
import com.torvevia.multidimensional.services.client.Hierarchy;
import com.torvevia.multidimensional.services.client.MemberSetBrowser;
import com.torvevia.multidimensional.services.client.MetadataBrowser;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Parameterised on the query wrapper type, which is the recoverable passed to super, so
 * processRecovery here runs through the recovery of the enclosing query.
 */
class RecoverableHierarchy extends Recoverable<Hierarchy, RecoverableQuery> implements Hierarchy {

	/**
	 * Appended after "Hierarchy [name]" in every wrapped error, so all methods report a failed
	 * retry in the same text.
	 */
	private static final String DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX = " cannot be recovered because of state mismatch.";
	/**
	 * Used only in error messages and by isMeasure; a null value marks this wrapper as the measure
	 * hierarchy.
	 */
	private final String uniquename;
	/**
	 * Container shared with the creator of this wrapper; the constructor adds this wrapper to it
	 * and close removes it again.
	 */
	private final ActiveObjectContainer<Hierarchy> owner;
	/**
	 * Created per hierarchy and handed to each browser wrapper built by browseMembers; close and
	 * hasChildren act on what it holds.
	 */
	private final ActiveObjectContainer<RecoverableMemberSetBrowser> activeMemberSetBrowsers = new ActiveObjectContainer<RecoverableMemberSetBrowser>();

	/**
	 * The delegate must already be live; the wrapper does not create it and only forwards to
	 * whatever getDelegate returns.
	 */
	public RecoverableHierarchy(RecoverableQuery recoverable, Hierarchy delegate, String uniquename, ActiveObjectContainer<Hierarchy> owner) {
		super(recoverable, delegate);
		this.uniquename = uniquename;
		this.owner = owner;
		// Registration happens before any call can reach the delegate, so the owner can see this
		// wrapper for its whole life until close.
		this.owner.addActiveObject(this);
		
	}
	
	/**
	 * This is the pattern every delegating method below follows. Trace: the first delegate call
	 * throws ServerFailoverException, processRecovery runs, and the recursive call succeeds, so
	 * the caller sees a normal return. If the recursive call instead throws
	 * InvalidMemberException, the caller gets a state-mismatch exception, not the declared checked
	 * exception.
	 */
	@Override
	public void reorderMembers(String[] memberNames, int insertAtIndex,	boolean isBefore) throws InvalidMemberException {
		try {
			// The delegate is fetched inside the try on each attempt rather than cached in a
			// field, so the retry uses whatever getDelegate returns after recovery.
			Hierarchy delegate = getDelegate();
			delegate.reorderMembers(memberNames, insertAtIndex, isBefore);
			
		} catch (ServerFailoverException sfe) {
			// This call sits outside the inner try, so an exception thrown by recovery itself
			// propagates unwrapped and no retry is attempted.
			processRecovery();
			try {
				// The retry goes back through this same method, so a second failover during the
				// retry is handled by that inner call's own recovery before anything reaches this
				// catch.
				reorderMembers(memberNames, insertAtIndex, isBefore);
			} catch (Throwable t) {
				// Because this throw appears in methods with no matching throws clause, such as
				// getDisplayOptions, the factory's result must be an unchecked throwable; the
				// original error is passed along as its first argument.
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Sibling-name variant of the reorder; failover handling is identical to the index-based
	 * overload above.
	 */
	@Override
	public void reorderMembers(String[] memberNames,	String siblingMemberUniqueName, boolean isBefore) throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.reorderMembers(memberNames, siblingMemberUniqueName, isBefore);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				reorderMembers(memberNames, siblingMemberUniqueName, isBefore);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Read-only calls are retried just like writes; a getter that fails after recovery raises a
	 * state-mismatch exception rather than returning a value.
	 */
	@Override
	public MemberDisplayOptionEnum[] getDisplayOptions() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getDisplayOptions();
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getDisplayOptions();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The attribute name is passed through unchanged on both attempts; no lookup or validation
	 * happens in the wrapper.
	 */
	@Override
	public MemberDisplayOptionEnum[] getDisplayOptionsForAttribute(String attributeName) {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getDisplayOptionsForAttribute(attributeName);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getDisplayOptionsForAttribute(attributeName);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Returns the delegate's array directly, without wrapping or adapting the elements.
	 */
	@Override
	public CalculationOperatorDescriptor[] getCalculationOperators() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getCalculationOperators();
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getCalculationOperators();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * An InvalidExpressionException from the first attempt passes straight through, because only
	 * ServerFailoverException is caught; after a failover, the same exception would arrive wrapped
	 * as a state mismatch.
	 */
	@Override
	public void validateCalculation(String expression, String calculationName) throws InvalidExpressionException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.validateCalculation(expression, calculationName);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				validateCalculation(expression, calculationName);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}			
	}

	/**
	 * The name returned to the caller comes from whichever attempt succeeded, so after a failover
	 * it is the name produced by the retried add on the recovered delegate.
	 */
	@Override
	public String addCalculation(CalculationDescriptor calculationDecsription) throws InvalidExpressionException {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.addCalculation(calculationDecsription);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return addCalculation(calculationDecsription);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Same flow as addCalculation, with a dynamic-calculation descriptor reused unchanged for the
	 * retry.
	 */
	@Override
	public String addDynamicCalculation(DynamicCalculationDescriptor dynamicCalcDescriptor) throws InvalidExpressionException {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.addDynamicCalculation(dynamicCalcDescriptor);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return addDynamicCalculation(dynamicCalcDescriptor);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The xpaths array is forwarded as given; the retry sends the same array reference again.
	 */
	@Override
	public void addItems(String[] xpaths) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.addItems(xpaths);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				addItems(xpaths);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Adds by member unique name. An invalid member on the first attempt surfaces as
	 * InvalidMemberException, and after a failover as a state mismatch.
	 */
	@Override
	public void addMembers(String[] memberUniqueNames) throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.addMembers(memberUniqueNames);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				addMembers(memberUniqueNames);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Accepts only browsers produced by this client layer, because the argument must be a
	 * RecoverableMemberSetBrowser.
	 */
	@Override
	public void addSelection(MemberSetBrowser browser) throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			// A browser of any other implementation fails here with ClassCastException, which is
			// not a ServerFailoverException and so reaches the caller directly without recovery.
			RecoverableMemberSetBrowser browserImpl = (RecoverableMemberSetBrowser)browser;
			delegate.addSelection(browserImpl.getDelegate());
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				addSelection(browser);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}		
	}

	/**
	 * Same unwrapping as addSelection; on retry the browser argument is unwrapped again instead of
	 * reusing the delegate from the failed attempt.
	 */
	@Override
	public void applySelection(MemberSetBrowser browser) throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			RecoverableMemberSetBrowser browserImpl = (RecoverableMemberSetBrowser)browser;
			delegate.applySelection(browserImpl.getDelegate());
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				applySelection(browser);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Metadata-browser overload; the argument must be a RecoverableMetadataBrowser, or a
	 * ClassCastException escapes before the delegate is called.
	 */
	@Override
	public void addSelection(MetadataBrowser browser) throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			// The cast and unwrap happen inside the try, so a failover raised while reaching the
			// browser's delegate also leads to recovery and a retry.
			RecoverableMetadataBrowser browserImpl = (RecoverableMetadataBrowser)browser;
			delegate.addSelection(browserImpl.getDelegate());
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				addSelection(browser);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Returns the delegate's ApplyMetadataResult without wrapping it, unlike browseMembers, which
	 * wraps its result.
	 */
	@Override
	public ApplyMetadataResult applySelection(MetadataBrowser browser)	throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			RecoverableMetadataBrowser browserImpl = (RecoverableMetadataBrowser)browser;
			return delegate.applySelection(browserImpl.getDelegate());
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return applySelection(browser);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The returned browser is wrapped so it can take part in recovery, with this hierarchy as its
	 * recoverable parent.
	 */
	@Override
	public MemberSetBrowser browseMembers() {
		try {
			Hierarchy delegate = getDelegate();
			// The wrapper is built only after the delegate call returns, so a failover leaves no
			// half-made browser behind; the retry builds a new one.
			return new RecoverableMemberSetBrowser(this, delegate.browseMembers(), activeMemberSetBrowsers);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return browseMembers();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The descriptor is used for the delegate call and is also handed to the browser wrapper,
	 * which the no-argument overload does not do.
	 */
	@Override
	public MemberSetBrowser browseMembers(BrowseMembersDescriptor descriptor) {
		try {
			Hierarchy delegate = getDelegate();
			// Same container as the no-argument overload, so browsers from both overloads are
			// closed together and counted together by hasChildren.
			return new RecoverableMemberSetBrowser(this, delegate.browseMembers(descriptor), descriptor, activeMemberSetBrowsers);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return browseMembers(descriptor);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * No failover handling here: a ServerFailoverException from any step propagates to the caller
	 * as is.
	 */
	@Override
	public void close() {
		// closing is not retried after a server failover
		Hierarchy delegate = getDelegate();
		// Browsers are closed first, while the hierarchy delegate is still open, so each one
		// closes against a live parent.
		activeMemberSetBrowsers.closeActiveObjects();
		
		// If this throws, the next line is not reached and this wrapper stays registered with its
		// owner.
		delegate.close();
		// Removal comes last, so the owner still lists this wrapper while its browsers and
		// delegate are being closed.
		owner.removeActiveObject(this);
	}

	/**
	 * The tuple array is passed through; the direction comes only from isDrillDown, and the
	 * wrapper keeps no drill state of its own.
	 */
	@Override
	public void drillMember(String[] tuple, boolean isDrillDown) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.drillMember(tuple, isDrillDown);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				drillMember(tuple, isDrillDown);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Drills on a single member given by unique name; failover handling matches drillMember.
	 */
	@Override
	public void drillMemberFocus(String memberUniqueName, boolean isDrillDown) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.drillMemberFocus(memberUniqueName, isDrillDown);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				drillMemberFocus(memberUniqueName, isDrillDown);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Unlike removeCalculation, this declares no checked exception, so only the failover path can
	 * produce an error from the wrapper itself.
	 */
	@Override
	public void forceRemoveCalculation(String calculationName) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.forceRemoveCalculation(calculationName);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				forceRemoveCalculation(calculationName);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Returns the delegate's expression string as is, including a null if the delegate returns
	 * one.
	 */
	@Override
	public String getCustomCalculationExpression(String calculationName) {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getCustomCalculationExpression(calculationName);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getCustomCalculationExpression(calculationName);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The axis is read from the delegate on every call; the wrapper keeps no copy, so the value is
	 * current after recovery.
	 */
	@Override
	public AxisType getAxisType() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getAxisType();
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getAxisType();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	@Override
	public String getDimensionUniqueName() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getDimensionUniqueName();
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getDimensionUniqueName();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The Properties object comes straight from the delegate; nothing is copied or merged here.
	 */
	@Override
	public Properties getMemberProperties(String memberUniqueName) {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getMemberProperties(memberUniqueName);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getMemberProperties(memberUniqueName);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The name and descriptor are reused for the retry, so the modification is sent again in full
	 * after recovery.
	 */
	@Override
	public void modifyCalculation(String calculationMemberName,	CalculationDescriptor calculationDecsription) throws InvalidExpressionException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.modifyCalculation(calculationMemberName, calculationDecsription);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				modifyCalculation(calculationMemberName, calculationDecsription);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	@Override
	public void modifyDynamicCalculation(String dynamicCalcName, DynamicCalculationDescriptor dynamicCalcDesctiptor) throws InvalidExpressionException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.modifyDynamicCalculation(dynamicCalcName, dynamicCalcDesctiptor);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				modifyDynamicCalculation(dynamicCalcName, dynamicCalcDesctiptor);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * A CalculationDependencyException from the first attempt reaches the caller with its declared
	 * type; from the retry it arrives wrapped as a state mismatch.
	 */
	@Override
	public void removeCalculation(String calculationName) throws CalculationDependencyException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.removeCalculation(calculationName);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				removeCalculation(calculationName);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	@Override
	public void removeDynamicCalculation(String dynamicCalcName) throws CalculationDependencyException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.removeDynamicCalculation(dynamicCalcName);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				removeDynamicCalculation(dynamicCalcName);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The aggregation descriptor is forwarded as given; InvalidExpressionException is not caught
	 * on the first attempt.
	 */
	@Override
	public void setAggregation(AggregationDescriptor aggregationDescriptor) throws InvalidExpressionException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.setAggregation(aggregationDescriptor);
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				setAggregation(aggregationDescriptor);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}

	}

	/**
	 * Declares two checked exceptions, and both pass through untouched on the first attempt.
	 */
	@Override
	public void removeMembers(String[] memberUniqueNames) throws InvalidMemberException, CalculationDependencyException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.removeMembers(memberUniqueNames);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				removeMembers(memberUniqueNames);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The names to keep are forwarded as given; the wrapper does not compute which members are
	 * removed.
	 */
	@Override
	public void keepMembersRemoveAllOthers(String[] uniqueNamestoKeep) throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.keepMembersRemoveAllOthers(uniqueNamestoKeep);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				keepMembersRemoveAllOthers(uniqueNamestoKeep);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Replacement counterpart of addItems, with the same pass-through of the xpaths array on both
	 * attempts.
	 */
	@Override
	public void setItems(String[] xpaths) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.setItems(xpaths);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				setItems(xpaths);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Replacement counterpart of addMembers; an invalid name raises InvalidMemberException only on
	 * the first attempt.
	 */
	@Override
	public void setMembers(String[] memberUniqueNames) throws InvalidMemberException {
		try {
			Hierarchy delegate = getDelegate();
			delegate.setMembers(memberUniqueNames);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				setMembers(memberUniqueNames);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The level name and flag are forwarded unchanged; any check on the level name is left to the
	 * delegate.
	 */
	@Override
	public void setLevelVisibility(String levelUniqueName, boolean isVisible) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.setLevelVisibility(levelUniqueName, isVisible);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				setLevelVisibility(levelUniqueName, isVisible);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
		
	}

	/**
	 * The int level is forwarded without range checks; a negative or too-large value is left for
	 * the delegate to accept or reject.
	 */
	@Override
	public void setExpandToLevel(int level) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.setExpandToLevel(level);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				setExpandToLevel(level);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The level descriptors are fetched from the delegate on each call, so after recovery they
	 * reflect the recovered delegate.
	 */
	@Override
	public LevelDescriptor[] getLevelDescriptors() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getLevelDescriptors();
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getLevelDescriptors();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	@Override
	public HierarchyAttribute[] getAllAttributes() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getAllAttributes();
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getAllAttributes();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	@Override
	public HierarchyAttribute[] getAttributes() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getAttributes();
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getAttributes();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The attribute order in the array is kept as given, since the wrapper passes the array
	 * reference unchanged.
	 */
	@Override
	public void addAttributes(String[] orderedAttributes) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.addAttributes(orderedAttributes);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				addAttributes(orderedAttributes);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * The position is forwarded without a bounds check in the wrapper.
	 */
	@Override
	public void insertAttributes(String[] orderedAttributes, int position) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.insertAttributes(orderedAttributes, position);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				insertAttributes(orderedAttributes, position);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
		
	}

	@Override
	public void removeAttributes(String[] attributes) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.removeAttributes(attributes);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				removeAttributes(attributes);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
		
	}

	/**
	 * Takes no arguments, so the retry after recovery is the same call made again.
	 */
	@Override
	public void clearAttributes() {
		try {
			Hierarchy delegate = getDelegate();
			delegate.clearAttributes();
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				clearAttributes();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Attributes and position are forwarded together and resent as a pair on retry.
	 */
	@Override
	public void replaceAttributes(String[] attributes, int position) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.replaceAttributes(attributes, position);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				replaceAttributes(attributes, position);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Getter for the default display type; the matching setter below follows the same retry flow.
	 */
	@Override
	public MemberDisplayType getDefaultResultSetMemberDisplayType() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getDefaultResultSetMemberDisplayType();
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getDefaultResultSetMemberDisplayType();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	@Override
	public void setDefaultResultSetMemberDisplayType(MemberDisplayType displayType) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.setDefaultResultSetMemberDisplayType(displayType);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				setDefaultResultSetMemberDisplayType(displayType);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Read and write of total visibility both go to the delegate; the wrapper caches neither.
	 */
	@Override
	public TotalVisibilityEnum getTotalVisibility() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getTotalVisibility();
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getTotalVisibility();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	@Override
	public void setTotalVisibility(TotalVisibilityEnum visibility) {
		try {
			Hierarchy delegate = getDelegate();
			delegate.setTotalVisibility(visibility);
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				setTotalVisibility(visibility);
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Returns the delegate's map directly; callers see whatever map object the delegate gives
	 * back.
	 */
	@Override
	public Map<String, MemberDisplayType> getDefaultAttributeDisplayTypes() {
		try {
			Hierarchy delegate = getDelegate();
			return delegate.getDefaultAttributeDisplayTypes();
			
		} catch (ServerFailoverException sfe) {
			processRecovery();
			try {
				return getDefaultAttributeDisplayTypes();
			} catch (Throwable t) {
				throw StateMismatchExceptionFactory.create(t, "Hierarchy [" + uniquename + "]" + DEFAULT_STATE_MISMATCH_MESSAGE_SUFFIX);
			}
		}
	}

	/**
	 * Answers from local state only, with no delegate call: true while any browser created by
	 * browseMembers is still held in the container.
	 */
	@Override
	public boolean hasChildren() {
		return activeMemberSetBrowsers.hasActiveObjects();
	}

	/**
	 * Returns the name given at construction, which may be null.
	 */
	public String getUniquename() {
		return uniquename;
	}

	/**
	 * Example: a wrapper built with a null name returns true here, and its error messages read
	 * "Hierarchy [null] cannot be recovered because of state mismatch."
	 */
	public boolean isMeasure() {
		return uniquename == null; // the measure hierarchy has no unique name
	}

	/**
	 * Returns whatever list the container exposes, which holds the browser wrappers created by
	 * browseMembers and still held in the container.
	 */
	public List<RecoverableMemberSetBrowser> getActiveMemberSetBrowsers() {
		return activeMemberSetBrowsers.getList();
	}

}
