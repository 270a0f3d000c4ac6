package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

/**
 * Walks the tuples of one AxisData by index; a null axis behaves as an empty one.
 */
public class AxisTupleIterator
{

	public static AxisTupleIterator getInstance( AxisData axis )
	{
		return new AxisTupleIterator( axis );
	}

	/**
	 * Simple implementation, which will simply re-set to start.
	 */
	public void reset() { current = 0; }

	/**
	 * Step to next tuple, if present.
	 * 
	 * Returns <code>null</code> if there isn't one.
	 * 
	 * @return Next Tuple, or <code>null</code> if there isn't one
	 */
	public AxisTuple nextAxisTuple()
	{
		// Once exhausted, further calls keep returning null until reset.
		if( axisData == null || current >= axisData.getTupleCount() )
		{
			return null;
		}
		return axisData.getTuple( current++ );
	}

    /**
     * Use <code>AxisTupleIterator.getInstance()</code> for usage...
     * 
     * @param axis
     */
	private AxisTupleIterator( AxisData axis )
	{
		axisData = axis;
		current = 0;
	}
	
	private final AxisData axisData;
	private int current;
}
