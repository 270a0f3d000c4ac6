package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

/**
 * getPosition reports the index of the member last returned; before the first call it is -1.
 */
public class AxisTupleMemberIterator
{

	public static AxisTupleMemberIterator getInstance( AxisTuple axisTuple )
	{
		return new AxisTupleMemberIterator( axisTuple );
	}

	/**
	 * Gets the next Member of the tuple, if any.
	 * 
	 * @return Next Member of tuple, or <code>null</code> if there isn't one
	 */
	public AxisTupleMember nextAxisTupleMember()
	{
		if( current >= axisTuple.getMemberCount() )
		{
			return null;
		}
		// Unlike AxisTupleIterator, a null tuple is not handled here and fails on the first call.
		return axisTuple.getMember( current++ );
	}

	/**
	 * Use <code>AxisTupleMemberIterator.getInstance()</code> for usage...
	 * 
	 * @param aTuple
	 */
	private AxisTupleMemberIterator( AxisTuple aTuple )
	{
		axisTuple = aTuple;
		current = 0;
	}

	public int getPosition() {
		return current -1 ; }
	
	
	private final AxisTuple axisTuple;
	private int current;

}
