/*
 * Wraps a cube held on the native side by a long handle and forwards every query and action to a
 * native method that takes that handle as its first argument. Handles returned by native code
 * become new Java wrappers such as NativeDimension, NativeCubeView, NativeStatement or
 * NativeExpression; a handle of 0 becomes null, and handle arrays become collection objects in
 * native order. Objects passed in, such as a Calculation, must be the native implementation so
 * that their own handle can be sent down. Connection and parameter-transaction calls keep no
 * Java-side state, so nothing here checks the order in which they are called.
 */
package com.torvevia.multidimensional.data.nat.metadata;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.FunctionCategories;
import com.torvevia.multidimensional.data.admin.FunctionCategory;
import com.torvevia.multidimensional.data.admin.Parameter;
import com.torvevia.multidimensional.data.admin.Parameters;
import com.torvevia.multidimensional.data.core.InvalidXMLException;
import com.torvevia.multidimensional.data.core.MalformedXMLException;
import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Calculation;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Dimensions;
import com.torvevia.multidimensional.data.metadata.Supports;
import com.torvevia.multidimensional.data.nat.admin.NativeConnectionSpecification;
import com.torvevia.multidimensional.data.nat.admin.NativeFunctionCategory;
import com.torvevia.multidimensional.data.nat.admin.NativeParameter;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.query.NativeCubeView;
import com.torvevia.multidimensional.data.nat.query.NativeExpression;
import com.torvevia.multidimensional.data.nat.query.NativeStatement;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.Expression;
import com.torvevia.multidimensional.data.query.Statement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The handle in m_ref is set once by the constructor and never reassigned by this class, so a cube
 * built with 0 sends 0 to every native call.
 */
public class NativeCube implements Cube {
	// native reference
	protected long m_ref = 0;

	// constructor that gets the native reference
	public NativeCube(long _ref) {
		m_ref = _ref;
	}

	// getting the native reference
	public long getRef() {
		return m_ref;
	}

	// class finalizer
	public void finalize() {
		// Runs when the garbage collector finalizes this wrapper and hands the handle to the
		// shared ReferenceMap instance; no other method in this class uses that map.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	// specific methods
	// returns the ConnectionSpecification object that the cube is using to
	// connect to the underlying provider
	public native long nativeGetConnectionSpecification(long ref);

	public ConnectionSpecification getConnectionSpecification() {
		// A 0 handle from native code means there is nothing to wrap, so the caller gets null
		// instead of a wrapper around 0.
		long returnedLong = nativeGetConnectionSpecification(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeConnectionSpecification(returnedLong);
	}

	// method returning the cube's unique name
	public native String nativeGetUniqueName(long ref);

	public String getUniqueName() {
		return nativeGetUniqueName(m_ref);
	}

	// method returning the cube's name
	public native String nativeGetName(long ref);

	public String getName() {
		return nativeGetName(m_ref);
	}

	// method returning the cube's caption
	public native String nativeGetCaption(long ref);

	public String getCaption() {
		return nativeGetCaption(m_ref);
	}

	// method returning the cube's description
	public native String nativeGetDescription(long ref);

	public String getDescription() {
		return nativeGetDescription(m_ref);
	}

	// opens the connection to the underlying provider
	public native void nativeOpen(long ref);

	public void open() throws ConnectionException {
		// The declared ConnectionException can only come from the native method, because the Java
		// body does nothing but forward the handle.
		nativeOpen(m_ref);
	}

	// returns the dimension with the unique name specified
	public native long nativeGetDimension(long ref, String uniqueName);

	public Dimension getDimension(String uniqueName) {
		// Looks up by unique name; each non-zero result builds a new NativeDimension, so two calls
		// never return the same Java instance.
		long returnedLong = nativeGetDimension(m_ref, uniqueName);
		if (returnedLong == 0)
			return null;
		return new NativeDimension(returnedLong);
	}

	// returns all dimensions on the cube
	public native long[] nativeGetDimensions(long ref);

	public Dimensions getDimensions() {
		// Each handle becomes one NativeDimension in array order: three handles give a Dimensions
		// of three wrappers, and an empty array gives an empty Dimensions rather than null. A null
		// array would throw NullPointerException at the length check.
		long[] returnedLongArray = nativeGetDimensions(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeDimension(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new Dimensions(list);
	}

	// returns Boolean true if the cube supports the specified feature
	public native boolean nativeSupports(long ref, int function);

	public boolean supports(Supports function) {
		// The Supports value is passed as its integer code; a null argument throws
		// NullPointerException before native code is reached.
		return nativeSupports(m_ref, function.getInteger());
	}

	// gets the global properties associated with the cube
	public native long[] nativeGetProperties(long ref);

	public Properties getProperties() {
		// Same handle-to-wrapper loop as getDimensions, producing NativeProperty wrappers.
		long[] returnedLongArray = nativeGetProperties(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeProperty(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new Properties(list);
	}

	// returns a parameter, specifying its unique name
	public native long nativeGetParameter(long ref, String uniqueName);

	public Parameter getParameter(String uniqueName) {
		// A 0 handle gives null; otherwise a new NativeParameter wraps the handle.
		long returnedLong = nativeGetParameter(m_ref, uniqueName);
		if (returnedLong == 0)
			return null;
		return new NativeParameter(returnedLong);
	}

	// get the collection of parameters the cube have
	public native long[] nativeGetParameters(long ref);

	public Parameters getParameters() {
		// Builds one NativeParameter per returned handle, keeping native order.
		long[] returnedLongArray = nativeGetParameters(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeParameter(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new Parameters(list);
	}

	// the collection of FunctionCategories
	public native long[] nativeGetFunctionCategories(long ref);

	public FunctionCategories getFunctionCategories() {
		// Builds one NativeFunctionCategory per returned handle, keeping native order.
		long[] returnedLongArray = nativeGetFunctionCategories(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeFunctionCategory(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new FunctionCategories(list);
	}

	// a specific function category
	public native long nativeGetFunctionCategory(long ref, String name);

	public FunctionCategory getFunctionCategory(String name) {
		// Looks the category up by name; a 0 handle gives null.
		long returnedLong = nativeGetFunctionCategory(m_ref, name);
		if (returnedLong == 0)
			return null;
		return new NativeFunctionCategory(returnedLong);
	}

	// creates a cubeview
	public native long nativeCreateCubeView(long ref);

	/**
	 * The three createCubeView overloads differ only in which native overload Java selects from
	 * the parameter types: no arguments, two int values, or an XML string. All three map a 0
	 * handle to null.
	 */
	public CubeView createCubeView() throws ServerException {
		long returnedLong = nativeCreateCubeView(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeCubeView(returnedLong);
	}

	// creates a cube view
	public native long nativeCreateCubeView(long ref, int viewAxes,
			int sliceAxes);

	public CubeView createCubeView(int viewAxes, int sliceAxes)
			throws ServerException {
		long returnedLong = nativeCreateCubeView(m_ref, viewAxes, sliceAxes);
		if (returnedLong == 0)
			return null;
		return new NativeCubeView(returnedLong);
	}

	// creates a cube view based on an XML string
	public native long nativeCreateCubeView(long ref, String cubeViewXML);

	public CubeView createCubeView(String cubeViewXML)
			throws MalformedXMLException, InvalidXMLException, ServerException {
		// MalformedXMLException and InvalidXMLException are declared here but can only come from
		// the native call, since the Java code parses nothing.
		long returnedLong = nativeCreateCubeView(m_ref, cubeViewXML);
		if (returnedLong == 0)
			return null;
		return new NativeCubeView(returnedLong);
	}

	// creates a native statement
	public native long nativeCreateStatement(long ref);

	public Statement createStatement() {
		// Each call asks native code for a new statement handle and wraps it; a 0 handle gives
		// null.
		long returnedLong = nativeCreateStatement(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeStatement(returnedLong);
	}

	// creates a native expression
	public native long nativeCreateExpression(long ref);

	public Expression createExpression() {
		long returnedLong = nativeCreateExpression(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeExpression(returnedLong);
	}

	// begins the transaction of parameters
	public native void nativeBeginParameterTransaction(long ref);

	/**
	 * Begin, commit and rollback each forward straight to native code. No field records an open
	 * transaction, so a commit or rollback without a prior begin is not caught in Java.
	 */
	public void beginParameterTransaction() {
		nativeBeginParameterTransaction(m_ref);
	}

	// commits the transaction of parameters
	public native void nativeCommitParameterTransaction(long ref);

	public void commitParameterTransaction() {
		nativeCommitParameterTransaction(m_ref);
	}

	// rolls back the transaction of parameters
	public native void nativeRollbackParameterTransaction(long ref);

	public void rollbackParameterTransaction() {
		nativeRollbackParameterTransaction(m_ref);
	}

	// forcefully removes the specified calculation from the cube
	public native void nativeForceRemoveCalculation(long ref,
			long calculationRef);

	public void forceRemoveCalculation(Calculation calculation) {
		// Rejects any non-null Calculation that is not a NativeCalculation, because only that
		// class exposes a handle. The message key receives "1" as the position of the bad
		// argument.
		if (!(calculation instanceof NativeCalculation) && (calculation != null))
			throw new IllegalArgumentException(Resources.getString(
					"api.IllegalArg.wrongAPIImpl.error.arg",
					new String[] { "1" }, Locale.getDefault()));
		// A null calculation leaves the handle at 0, so native code receives 0; a
		// NativeCalculation holding handle 42 sends 42.
		long refcalculation = 0;
		if (calculation != null)
			refcalculation = ((NativeCalculation) calculation).getRef();
		nativeForceRemoveCalculation(m_ref, refcalculation);
	}

	// closes the connection that was opened
	public native void nativeClose(long ref);

	public void close() {
		// m_ref is not cleared here, so later calls on this wrapper still pass the same handle to
		// native code.
		nativeClose(m_ref);
	}

}
