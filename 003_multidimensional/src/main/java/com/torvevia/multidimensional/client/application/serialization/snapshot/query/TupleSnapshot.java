/*
 * Holds an ordered list of tuple members. The list is final, never null, and returned live, so
 * members are added to it in place.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query;

import java.util.ArrayList;
import java.util.List;

public class TupleSnapshot {

	private final List<TupleMemberSnapshot> members=new ArrayList<TupleMemberSnapshot>();

	private TupleSnapshot() 
	{
		
	}
	
	public static TupleSnapshot getInstance() 
	{
		
		return new TupleSnapshot();
		
		
	}

	
	
	public List<TupleMemberSnapshot> getMembers()
	{
		
		return members;
		
		
	}
	
	
	
	
	
	
}
