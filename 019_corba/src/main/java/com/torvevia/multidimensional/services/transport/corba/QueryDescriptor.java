/*
 * Abstract valuetype holding page and slice axis counts, which marshals itself: _write emits both
 * counts as CORBA longs and _read takes them back, while _type and _truncatable_ids both refer to
 * QueryDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * @see QueryDescriptorHelper
 * 
 */
public abstract class QueryDescriptor implements StreamableValue
{
	protected int pageAxisCount;

	protected int sliceAxisCount;

	private static String[] truncatableIds = {QueryDescriptorHelper.id()};

	public abstract int getPageAxisCount();

	public abstract int getSliceAxisCount();
  
    
    public String [] _truncatable_ids() {
        return truncatableIds;
    }

    /**
     * Order must match _write and the member order in QueryDescriptorHelper.type(): pageAxisCount
     * first, then sliceAxisCount.
     */
    public void _read(InputStream is) {
		   this.pageAxisCount = is.read_long();
		   this.sliceAxisCount = is.read_long();
		}

		public void _write(OutputStream os) {
		   os.write_long(this.pageAxisCount);
		   os.write_long(this.sliceAxisCount);
		}

    public TypeCode _type() 
    {
        return QueryDescriptorHelper.type();
    }

} // class QueryDescriptor
