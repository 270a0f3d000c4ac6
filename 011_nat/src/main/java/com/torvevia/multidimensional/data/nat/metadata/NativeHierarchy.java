/*
 * Wraps a hierarchy held on the native side by a long handle, sending each request to a native
 * method with that handle first. Results come back as handles: 0 becomes null, single handles
 * become new NativeLevel, NativeMember, NativeMemberSet, NativeCalculation or other wrappers, and
 * handle arrays become collection objects in native order. Methods that take Expression, Member or
 * Calculation objects accept only the native implementations, unwrap them to their handles, and
 * send 0 for null. A calculation returned by addCalculation is a NativeCalculation, so it can be
 * passed to removeCalculation, which unwraps the same handle.
 */
package com.torvevia.multidimensional.data.nat.metadata;

import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.CalculationDependencyException;
import com.torvevia.multidimensional.data.metadata.Calculations;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.Levels;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.metadata.MemberProperties;
import com.torvevia.multidimensional.data.metadata.MemberProperty;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.query.NativeExpression;
import com.torvevia.multidimensional.data.nat.query.NativeMemberSet;
import com.torvevia.multidimensional.data.query.CreateSet;
import com.torvevia.multidimensional.data.query.Expression;
import com.torvevia.multidimensional.data.query.MemberSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * m_ref is assigned only in the constructor, and this class never reassigns it.
 */
public class NativeHierarchy implements Hierarchy {

	// native reference
	protected long m_ref = 0;

	// constructor that gets the native reference
	public NativeHierarchy(long _ref) {
		m_ref = _ref;
	}

	// getting the native reference
	public long getRef() {
		return m_ref;
	}

	// class finalizer
	public void finalize() {
		// Runs when the garbage collector finalizes this wrapper and passes the handle to the
		// shared ReferenceMap instance.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	// specific methods
	// returns the hierarchy unique name
	public native String nativeGetUniqueName(long ref);

	public String getUniqueName() {
		return nativeGetUniqueName(m_ref);
	}

	// returns the hierarchy name
	public native String nativeGetName(long ref);

	public String getName() {
		return nativeGetName(m_ref);
	}

	// returns the caption of the hierarchy
	public native String nativeGetCaption(long ref);

	public String getCaption() {
		return nativeGetCaption(m_ref);
	}

	// returns the description of the hierarchy
	public native String nativeGetDescription(long ref);

	public String getDescription() {
		return nativeGetDescription(m_ref);
	}

	// returns the level specified with the unique name
	public native long nativeGetLevel(long ref, String uniqueName);

	public Level getLevel(String uniqueName) {
		// Looks up a level by unique name; a 0 handle gives null, and any other handle gets a new
		// NativeLevel on every call.
		long returnedLong = nativeGetLevel(m_ref, uniqueName);
		if (returnedLong == 0)
			return null;
		return new NativeLevel(returnedLong);
	}

	// returns the list of levels in the hierarchy
	public native long[] nativeGetLevels(long ref);

	public Levels getLevels() {
		// One NativeLevel per handle in array order: two handles give a Levels of two wrappers,
		// and an empty array gives an empty Levels, not null. A null array would throw
		// NullPointerException at the length check.
		long[] returnedLongArray = nativeGetLevels(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeLevel(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new Levels(list);
	}

	// returns the dimension that this hierarchy belongs to
	public native long nativeGetDimension(long ref);

	public Dimension getDimension() {
		// Reaches the owning dimension through native code; a 0 handle gives null.
		long returnedLong = nativeGetDimension(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeDimension(returnedLong);
	}

	// returns all member properties of the hierarchy
	public native long[] nativeGetMemberProperties(long ref);

	
	public MemberProperties getMemberProperties() {
		// Same loop as getLevels, wrapping each handle as a NativeMemberProperty inside
		// MemberProperties.
		long[] returnedLongArray = nativeGetMemberProperties(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeMemberProperty(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new MemberProperties(list);
	}

	// returns the member property specified by the unique name
	public native long nativeGetMemberProperty(long ref, String uniqueName);

	public MemberProperty getMemberProperty(String uniqueName) {
		// A 0 handle gives null; otherwise a new NativeMemberProperty wraps the handle.
		long returnedLong = nativeGetMemberProperty(m_ref, uniqueName);
		if (returnedLong == 0)
			return null;
		return new NativeMemberProperty(returnedLong);
	}

	// creates a member set from a spefified state
	public native long nativeCreateMemberSet(long ref, int state);

	public MemberSet createMemberSet(CreateSet state) {
		// CreateSet supplies an Integer that is unboxed with intValue before the call, so a null
		// state throws NullPointerException before native code runs.
		long returnedLong = nativeCreateMemberSet(m_ref, state.getInteger()
				.intValue());
		if (returnedLong == 0)
			return null;
		return new NativeMemberSet(returnedLong);
	}

	// creates a member set from the XML specified
	public native long nativeCreateMemberSet(long ref, String xml);

	public MemberSet createMemberSet(String xml) throws MalformedXMLException,
			InvalidXMLException {
		// MalformedXMLException and InvalidXMLException are declared but can only come from the
		// native call; the Java code only forwards the string.
		long returnedLong = nativeCreateMemberSet(m_ref, xml);
		if (returnedLong == 0)
			return null;
		return new NativeMemberSet(returnedLong);
	}

	// creates a member set from the expression specified
	public native long nativeCreateMemberSetFromExpression(long ref,
			String expression, String language);

	public MemberSet createMemberSetFromExpression(String expression,
			String language) {
		// Passes the expression text and language unchanged, nulls included. Java picks this
		// overload from the two String parameters, separately from the Expression overload below.
		long returnedLong = nativeCreateMemberSetFromExpression(m_ref,
				expression, language);
		if (returnedLong == 0)
			return null;
		return new NativeMemberSet(returnedLong);
	}
	
	// creates a member set from the Expression object specified
	public native long nativeCreateMemberSetFromExpression(long ref,
			long expressionRef);
	
	public MemberSet createMemberSetFromExpression(Expression expression) {
		// A non-null Expression that is not a NativeExpression is rejected, with "1" naming the
		// bad argument in the message.
		if ((!(expression instanceof NativeExpression) && expression !=null))
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[]{ "1" },Locale.getDefault()));
		// A null expression leaves the handle at 0, so native code receives 0 in place of an
		// expression handle.
		long refexpression = 0;
		if (expression != null)
			refexpression = ((NativeExpression) expression).getRef();
		long returnedLong = nativeCreateMemberSetFromExpression(m_ref,
				refexpression);
		if (returnedLong == 0)
			return null;
		return new NativeMemberSet(returnedLong);
	}

	// returns the default member for this hierarchy
	public native long nativeGetDefaultMember(long ref);

	public Member getDefaultMember() {
		// A 0 handle gives null; otherwise the default member is wrapped as a new NativeMember.
		long returnedLong = nativeGetDefaultMember(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeMember(returnedLong);
	}

	// returns a member specified by the unique name attribute
	public native long nativeGetMember(long ref, String uniqueName);

	public Member getMember(String uniqueName) {
		// Looks a member up by unique name; a 0 handle gives null.
		long returnedLong = nativeGetMember(m_ref, uniqueName);
		if (returnedLong == 0)
			return null;
		return new NativeMember(returnedLong);
	}

	// returns all calculations that are defined on the hierarchy
	public native long[] nativeGetCalculations(long ref);

	public Calculations getCalculations() {
		// Wraps each handle as a NativeCalculation in array order, so an empty array gives an
		// empty Calculations.
		long[] returnedLongArray = nativeGetCalculations(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeCalculation(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new Calculations(list);
	}

	// returns a calculation specified by the unique name
	public native long nativeGetCalculation(long ref, String uniqueName);

	public Calculation getCalculation(String uniqueName) {
		// A 0 handle gives null; otherwise a new NativeCalculation wraps the handle.
		long returnedLong = nativeGetCalculation(m_ref, uniqueName);
		if (returnedLong == 0)
			return null;
		return new NativeCalculation(returnedLong);
	}

	// creates a calculation on the hierarchy
	public native long nativeAddCalculation(long ref, long expressionRef,
			long locationRef, boolean insertAfter);

	public Calculation addCalculation(Expression expression, Member location,
			boolean insertAfter) {
		// The expression is checked before the location, so when both are foreign objects the
		// error names argument "1". Null for either one sends handle 0. Example: expression handle
		// 7, location handle 12 and insertAfter true give nativeAddCalculation(m_ref, 7, 12,
		// true).
		if ((!(expression instanceof NativeExpression) && expression !=null))
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[]{ "1" },Locale.getDefault()));
		long refexpression = 0;
		if (expression != null)
			refexpression = ((NativeExpression) expression).getRef();
		// The location must be a NativeMember; the message key receives "2" to point at the second
		// argument.
		if ((!(location instanceof NativeMember) && location !=null))
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[]{ "2" },Locale.getDefault()));
		long reflocation = 0;
		if (location != null)
			reflocation = ((NativeMember) location).getRef();
		long returnedLong = nativeAddCalculation(m_ref, refexpression,
				reflocation, insertAfter);
		// A 0 handle from native code gives null instead of a calculation wrapper.
		if (returnedLong == 0)
			return null;
		return new NativeCalculation(returnedLong);
	}

	// removes the specified calculation from the hierarchy
	public native void nativeRemoveCalculation(long ref, long calculationRef);

	public void removeCalculation(Calculation calculation)
			throws CalculationDependencyException {
		// Uses the same unwrapping as NativeCube.forceRemoveCalculation: a non-native calculation
		// fails with argument "1", and null sends 0. The declared CalculationDependencyException
		// can only come from the native call.
		if (!(calculation instanceof NativeCalculation) && calculation != null)
			throw new IllegalArgumentException(Resources.getString(
					"api.IllegalArg.wrongAPIImpl.error.arg",
					new String[] { "1" }, Locale.getDefault()));
		long refcalculation = 0;
		if (calculation != null)
			refcalculation = ((NativeCalculation) calculation).getRef();
		nativeRemoveCalculation(m_ref, refcalculation);
	}

	// returns all properties associated with the hierarchy
	public native long[] nativeGetProperties(long ref);

	public Properties getProperties() {
		// Wraps each handle as a NativeProperty, keeping native order, and returns them as
		// Properties.
		long[] returnedLongArray = nativeGetProperties(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeProperty(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new Properties(list);
	}
}
