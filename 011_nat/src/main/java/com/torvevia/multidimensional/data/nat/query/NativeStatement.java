package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.admin.InvalidParameterValueException;
import com.torvevia.multidimensional.data.internal.Resources;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeDimension;
import com.torvevia.multidimensional.data.nat.result.NativeRowResultSet;
import com.torvevia.multidimensional.data.nat.result.NativeRowResultSetMetaData;
import com.torvevia.multidimensional.data.query.Statement;
import com.torvevia.multidimensional.data.result.RowResultSet;
import com.torvevia.multidimensional.data.result.RowResultSetMetaData;

import java.util.Locale;

/**
 *
 * Represents a query statement.
 */

public class NativeStatement implements Statement
{

    /**
    * Reference to the internal C++ Statement object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ Statement object.
     */
	public NativeStatement(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ Statement object.
     * @return Reference to internal C++ object.
     */
	public long getRef()
    {
		return m_ref;
	}

    /**
     * Perform finalization on this instance.
     */
	public void finalize()
    {
        // Finalize instance.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

    /**
     * Passes the query text straight through to the native statement; any validation happens on
     * the native side, and the result is returned unchanged.
     */
    public native boolean nativeValidateQuery(long ref, String _querySpecification);
	public boolean validateQuery(String querySpecification) throws InvalidParameterValueException
    {
        // Call native method.
		return nativeValidateQuery(m_ref, querySpecification);
	}

    /**
     * Runs the query already held by the native statement rather than taking query text from Java.
     */
    public native long nativeExecuteQuery(long ref);
	public RowResultSet executeQuery()
    {
        // Call native method.
		long resultRef = nativeExecuteQuery(m_ref);
        // Check for valid result reference.
        if (resultRef == 0)
        {
			// A zero handle from native code means no result set, so null is returned instead of
			// wrapping an invalid reference.
			return null;
		}
		return new NativeRowResultSet(resultRef);
	}

    /**
     * Same as the no-argument form, but supplies the query text along with the call.
     */
    public native long nativeExecuteQuery(long ref, String _querySpecification);
	public RowResultSet executeQuery(String querySpecification)
    {
        // Call native method.
		long resultRef = nativeExecuteQuery(m_ref, querySpecification);
        // Check for valid result reference.
        if (resultRef == 0)
        {
			return null;
		}
		return new NativeRowResultSet(resultRef);
	}

    /**
     * Null is allowed and is sent to native code as a zero handle; any non-null dimension must be
     * a NativeDimension so its reference can be extracted.
     */
    public native void nativeSetMeasuresDimension(long ref, long _dimensionRef);
	public void setMeasuresDimension(Dimension _dimension)
    {
        // Check for valid argument.
		if (!(_dimension instanceof NativeDimension) && _dimension != null)
        {
			// Rejects Dimension implementations from outside this package, because only
			// NativeDimension carries a C++ reference; the argument index "1" fills the localized
			// message.
			throw new IllegalArgumentException(Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault()));
		}
		// Extract references.
		long _dimensionRef = 0;
		if (_dimension != null)
        {
			_dimensionRef = ((NativeDimension)_dimension).getRef();
		}
        // Call native method.
		nativeSetMeasuresDimension(m_ref, _dimensionRef);
	}

    /**
     * Returns only the metadata that describes the query's rows, not the rows themselves.
     */
    public native long nativeDescribeQuery(long ref, String _querySpecification);
	public RowResultSetMetaData describeQuery(String querySpecification) throws InvalidParameterValueException
    {
        // Call native method.
        long resultRef = nativeDescribeQuery(m_ref, querySpecification);
        // Check for valid result reference.
        if (resultRef == 0)
        {
			// A zero handle means no metadata, so null is returned.
			return null;
		}
		return new NativeRowResultSetMetaData(resultRef);
	}

}
