/*
 * Wraps a cube view held in native code behind the long handle m_ref, so each CubeView operation
 * becomes one JNI call that passes m_ref plus the handles of any argument objects. Returned
 * handles are wrapped in new Native* objects, and a handle of 0 becomes null. Returned handle
 * arrays are turned into the collection types Axes, Sorts, Filters, ExceptionSpecifications and
 * Strings. Arguments must be this package's native implementations or null: null is sent as handle
 * 0, and any other implementation is rejected before the native call. The wrapper holds no state
 * besides the handle.
 */
package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.admin.Strings;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeCube;
import com.torvevia.multidimensional.data.nat.result.NativeCubeViewResult;
import com.torvevia.multidimensional.data.query.Axes;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CubeStructureChangedException;
import com.torvevia.multidimensional.data.query.CubeView;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.query.ExceptionSpecification;
import com.torvevia.multidimensional.data.query.ExceptionSpecifications;
import com.torvevia.multidimensional.data.query.Expression;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.Filters;
import com.torvevia.multidimensional.data.query.InvalidExpressionException;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryProperty;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.query.Sort;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.query.Sorts;
import com.torvevia.multidimensional.data.query.Tuple;
import com.torvevia.multidimensional.data.result.CubeViewResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public  class NativeCubeView implements CubeView {

	public NativeCubeView (long reference)
	{
		m_ref = reference;
	}

	public long getRef()
	{
		return m_ref;
	}

	/**
	 * Handle of the native cube view, passed as the first argument of every native method. The
	 * constructor stores whatever value it is given, 0 included, without checking it.
	 */
	protected long m_ref = 0;
	
	/**
	 * Called by the garbage collector before the wrapper is reclaimed; it hands m_ref to the
	 * shared ReferenceMap singleton.
	 */
	public void finalize ()
	{
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}
		
	native public String nativeGetUniqueName(long ref);
	public String getUniqueName()
	{
		return nativeGetUniqueName(m_ref);
	}
	
	native public long nativeGetCube(long ref);
	/**
	 * Returns null when the native side answers with handle 0; otherwise it builds a new
	 * NativeCube on each call, so two calls give two distinct Java objects.
	 */
	public Cube getCube()
	{
		long returnedLong = nativeGetCube(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeCube(returnedLong);
	}

	native public String nativeToXML(long ref);
	public String toXML()
	{
		return nativeToXML(m_ref);
	}

	native public long nativeQuery(long ref);
	/**
	 * Nothing in the Java body throws the declared checked exceptions, so they can only arise from
	 * nativeQuery. A result handle of 0 gives null rather than an empty result.
	 */
	public CubeViewResult query() throws CubeViewStateException,
			QueryTooLargeException, QueryInterruptedException,
			CubeStructureChangedException, ServerException
	{
		long returnedLong = nativeQuery(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeCubeViewResult(returnedLong);
	}

	native public void nativeInterrupt(long ref);
	/**
	 * Takes no lock in Java. Whether it affects a query() running on another thread is decided by
	 * nativeInterrupt.
	 */
	public void interrupt()
	{
		nativeInterrupt(m_ref);
	}

	native public void nativeRevert(long ref);
	public void revert() throws CubeViewStateException
	{
		nativeRevert(m_ref);
	}

	native public long[] nativeGetAxes(long ref);
	/**
	 * Wraps each returned handle in a new NativeAxis, keeping the order of the native array; an
	 * empty array gives an empty Axes. The array must not be null, because its length is read
	 * directly.
	 */
	public Axes getAxes()
	{
		long[] returnedLongArray = nativeGetAxes(m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length; i++)
		{
			list.add(new NativeAxis(returnedLongArray[i]));
		}
		
		if (list == null)
			return null;
		
		return new Axes( list);
	}

	native public void nativeAddQueryProperty(long ref, int queryProperty);
	public void addQueryProperty(QueryProperty queryProperty)
	{
        // queryProperty must not be null, since its integer code is read before the call; the
        // property crosses to native code only as that code.
        nativeAddQueryProperty(m_ref, queryProperty.getInteger());
	}

	native public void nativeRemoveQueryProperty(long ref, int queryProperty);
	public void removeQueryProperty(QueryProperty queryProperty)
	{
        nativeRemoveQueryProperty(m_ref, queryProperty.getInteger());
	}

	native public boolean nativeHasQueryProperty(long ref, int queryProperty);
	public boolean hasQueryProperty(QueryProperty queryProperty)
	{
        return nativeHasQueryProperty(m_ref, queryProperty.getInteger());
    }
	

	native public long[] nativeGetSorts(long ref);
	/**
	 * Same conversion as getAxes: each native handle becomes a new NativeSort, in array order.
	 */
	public Sorts getSorts()
	{
		long[] returnedLongArray = nativeGetSorts(m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length; i++)
		{
			list.add(new NativeSort(returnedLongArray[i]));
		}
		
		if (list == null)
			return null;
		
		return new Sorts( list);
	}

	native public long nativeAddSort(long ref, long tupleRef, int direction, boolean preserveHierarchy);
	/**
	 * A null pivot tuple is allowed and is sent as handle 0. direction must not be null, because
	 * its integer code is read. A Tuple from another implementation throws
	 * IllegalArgumentException whose message names argument position 1.
	 */
	public Sort addSort(Tuple pivotTuple, SortDirection direction, boolean preserveHierarchies)
	{
		long reftuple = 0;
		// Accepts exactly two cases: a NativeTuple, whose handle is sent, or null, which leaves
		// reftuple at 0.
		if (pivotTuple instanceof NativeTuple || pivotTuple == null)
		{
			if (pivotTuple != null)
				reftuple = ((NativeTuple)pivotTuple).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		

		long returnedLong = nativeAddSort(m_ref, reftuple, direction.getInteger(), preserveHierarchies);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeSort(returnedLong);
	}

	native public void nativeRemoveSort(long ref, long sortRef);
	/**
	 * A null sort is not rejected; it reaches nativeRemoveSort as handle 0, and the native side
	 * decides the outcome.
	 */
	public void removeSort(Sort sort)
	{
		long refsort = 0;
		if (sort instanceof NativeSort || sort == null)
		{
			if (sort != null)
				refsort = ((NativeSort)sort).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		

		nativeRemoveSort(m_ref, refsort);
	}

	native public long[] nativeGetFilters(long ref);
	/**
	 * Each native handle becomes a new NativeFilter, in array order.
	 */
	public Filters getFilters()
	{
		long[] returnedLongArray = nativeGetFilters(m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length; i++)
		{
			list.add(new NativeFilter(returnedLongArray[i]));
		}
		
		if (list == null)
			return null;
		
		return new Filters( list);
	}

	native public long nativeAddFilter(long ref, long tupleRef, long expressionRef);
	/**
	 * The tuple is checked first, as position 1, and the expression second, as position 2, so a
	 * foreign tuple is reported even when the expression is foreign too. Either may be null and is
	 * then sent as 0. InvalidExpressionException can only come from nativeAddFilter.
	 */
	public Filter addFilter(Tuple tuple, Expression expression)
			throws InvalidExpressionException
	{
		long reftuple = 0;
		if (tuple instanceof NativeTuple || tuple == null)
		{
			if (tuple != null)
				reftuple = ((NativeTuple)tuple).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		
		long refexpression = 0;
		if (expression instanceof NativeExpression || expression == null)
		{
			if (expression != null)
				refexpression = ((NativeExpression)expression).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"2"}, Locale.getDefault())));
		

		long returnedLong = nativeAddFilter(m_ref, reftuple, refexpression);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeFilter(returnedLong);
	}

	native public void nativeRemoveFilter(long ref, long filterRef);
	public void removeFilter(Filter filter)
	{
		long reffilter = 0;
		if (filter instanceof NativeFilter || filter == null)
		{
			if (filter != null)
				reffilter = ((NativeFilter)filter).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		

		nativeRemoveFilter(m_ref, reffilter);
	}

	native public long[] nativeGetExceptionSpecifications(long ref);
	/**
	 * Each native handle becomes a new NativeExceptionSpecification, in array order.
	 */
	public ExceptionSpecifications getExceptionSpecifications()
	{
		long[] returnedLongArray = nativeGetExceptionSpecifications(m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length; i++)
		{
			list.add(new NativeExceptionSpecification(returnedLongArray[i]));
		}
		
		if (list == null)
			return null;
		
		return new ExceptionSpecifications( list);
	}

	native public long nativeAddExceptionSpecification(long ref, long tupleRef, long expressionRef, int banding);
	/**
	 * Same argument checks and positions as addFilter. banding is passed through unchanged, with
	 * no range check in Java, and a returned handle of 0 gives null.
	 */
	public ExceptionSpecification addExceptionSpecification(Tuple tuple,
			Expression expression, int banding) throws InvalidExpressionException
	{
		long reftuple = 0;
		if (tuple instanceof NativeTuple || tuple == null)
		{
			if (tuple != null)
				reftuple = ((NativeTuple)tuple).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		
		long refexpression = 0;
		if (expression instanceof NativeExpression || expression == null)
		{
			if (expression != null)
				refexpression = ((NativeExpression)expression).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"2"}, Locale.getDefault())));
		

		long returnedLong = nativeAddExceptionSpecification(m_ref, reftuple, refexpression, banding);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeExceptionSpecification(returnedLong);
	}

	native public void nativeRemoveExceptionSpecification(long ref, long specRef);
	/**
	 * A null spec is sent as handle 0 instead of being rejected.
	 */
	public void removeExceptionSpecification(ExceptionSpecification spec)
	{
		long refspec = 0;
		if (spec instanceof NativeExceptionSpecification || spec == null)
		{
			if (spec != null)
				refspec = ((NativeExceptionSpecification)spec).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		

		nativeRemoveExceptionSpecification(m_ref, refspec);
	}

	native public void nativeMoveAxisHierarchy(long ref, String hierUName, long axisRef, int pos);
	/**
	 * The hierarchy is addressed by its unique name, passed as is, and the axis by its handle; the
	 * axis is reported as position 2 because it is the second parameter. pos is not range checked
	 * here.
	 */
	public void moveAxisHierarchy(String hierarchyUName, Axis targetAxis, int pos)
	{
		long refaxis = 0;
		if (targetAxis instanceof NativeAxis || targetAxis == null)
		{
			if (targetAxis != null)
				refaxis = ((NativeAxis)targetAxis).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"2"}, Locale.getDefault())));
		

		nativeMoveAxisHierarchy(m_ref, hierarchyUName, refaxis, pos);
	}

	native public void nativeMoveAxisHierarchy(long ref, long axisHierarchyRef, long axisRef, int pos);
	/**
	 * Both handles are resolved before the single native call, so a rejected argument throws
	 * before the view is touched.
	 */
	public void moveAxisHierarchy(AxisHierarchy hierarchy, Axis targetAxis, int pos)
	{
		long refhierarchy = 0;
		if (hierarchy instanceof NativeAxisHierarchy || hierarchy == null)
		{
			if (hierarchy != null)
				refhierarchy = ((NativeAxisHierarchy)hierarchy).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		
		long refaxis = 0;
		if (targetAxis instanceof NativeAxis || targetAxis == null)
		{
			if (targetAxis != null)
				refaxis = ((NativeAxis)targetAxis).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"2"}, Locale.getDefault())));
		

		nativeMoveAxisHierarchy(m_ref, refhierarchy, refaxis, pos);
	}

	native public void nativeSwapAxisHierarchies(long ref, String hier1UName, String hier2UName);
	/**
	 * No Java-side checks: both names, including null, go to native code as given, and
	 * CubeViewStateException can only come from there.
	 */
	public void swapAxisHierarchies(String hier1UName, String hier2UName)
			throws CubeViewStateException
	{
		nativeSwapAxisHierarchies(m_ref, hier1UName, hier2UName);
	}

	native public void nativeSwapAxisHierarchies(long ref, long hier1Ref, long hier2Ref);
	/**
	 * Each hierarchy must be a NativeAxisHierarchy or null, checked in parameter order; null
	 * becomes handle 0.
	 */
	public void swapAxisHierarchies(AxisHierarchy hier1, AxisHierarchy hier2)
	{
		long refhierarchy1 = 0;
		if (hier1 instanceof NativeAxisHierarchy || hier1 == null)
		{
			if (hier1 != null)
				refhierarchy1 = ((NativeAxisHierarchy)hier1).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		
		long refhierarchy2 = 0;
		if (hier2 instanceof NativeAxisHierarchy || hier2 == null)
		{
			if (hier2 != null)
				refhierarchy2 = ((NativeAxisHierarchy)hier2).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"2"}, Locale.getDefault())));
		

		nativeSwapAxisHierarchies(m_ref, refhierarchy1, refhierarchy2);
	}

	native public void nativeSwapAxes(long ref, long axis1Ref, long axis2Ref);
	/**
	 * Passing the same axis twice or null sends equal or zero handles; only the native side checks
	 * such cases.
	 */
	public void swapAxes(Axis axis1, Axis axis2)
	{
		long refaxis1 = 0;
		if (axis1 instanceof NativeAxis || axis1 == null)
		{
			if (axis1 != null)
				refaxis1 = ((NativeAxis)axis1).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"1"}, Locale.getDefault())));
		
		long refaxis2 = 0;
		if (axis2 instanceof NativeAxis || axis2 == null)
		{
			if (axis2 != null)
				refaxis2 = ((NativeAxis)axis2).getRef();
		}
		else
			throw new IllegalArgumentException( (Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[] {"2"}, Locale.getDefault())));
		

		nativeSwapAxes(m_ref, refaxis1, refaxis2);
	}

	native public long nativeCreateTuple(long ref);
	/**
	 * Wraps the handle returned by nativeCreateTuple in a new NativeTuple; handle 0 gives null.
	 */
	public Tuple createTuple()
	{
		long returnedLong = nativeCreateTuple(m_ref);
		
		if (returnedLong == 0)
			return null;
		
		return new NativeTuple(returnedLong);
	}

	native public boolean nativeRepaired(long ref);
	public boolean repaired()
	{
		return nativeRepaired(m_ref);
	}

	native public String[] nativeGetRepairDetails(long ref);
	/**
	 * Copies the native string array element by element into a new list, keeping the order and any
	 * null entries, then wraps it in Strings.
	 */
	public Strings getRepairDetails()
	{
		String[] returnedStringArray = nativeGetRepairDetails(m_ref);
		
		List list = new ArrayList();
		for (int i = 0; i < returnedStringArray.length; i++)
		{
			list.add(returnedStringArray[i]);
		}
		
		if (list == null)
			return null;
		
		return new Strings( list);
	}

}
