package com.torvevia.multidimensional.data.nat.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/**
 *  The NativeReference is a subclass of PhantomReference that stores the native reference to
 *  the underlying C++ pointer.
 */
public class NativeReference extends PhantomReference implements Comparable
{

	private long ref; // reference of native object

	public NativeReference(NativeProxy referent, ReferenceQueue q)
	{
		super(referent, q);
		// The reference is copied now because a phantom referent can no longer be reached once it
		// is enqueued.
		ref = referent.getRef();
	}

	public long getNativeReference()
	{
		return ref;
	}

	public int compareTo(Object o) throws ClassCastException
	{
		NativeReference rf = (NativeReference)o;
		// Orders by native reference value, for example 5 before 9.
		return ref < rf.ref ? -1 : (ref == rf.ref ? 0 : 1);
	}
    
	public boolean equals(Object o)
	{
		try
		{
			NativeReference rf = (NativeReference)o;
			// Two references are equal when they wrap the same native pointer.
			return ref == rf.ref;
		}
		catch(ClassCastException e)
		{
			return false;
		}
	}

}
