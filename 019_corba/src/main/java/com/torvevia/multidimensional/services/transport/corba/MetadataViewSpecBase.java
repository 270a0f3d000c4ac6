package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * MdasViewSpec used for MetadataBrowser XML representations.
 */
public abstract class MetadataViewSpecBase implements StreamableValue, ViewSpec
{
    //
    // The start position of the range.
    //
    protected int startRange;

    //
    // The end position of the range.
    //
    protected int endRange;




  //
  // Use this to override the ID returned by _truncatable_ids()
  // mechanism.
  //
	private static String[] _OB_truncatableIds_ = {
	    "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataViewSpecBase:1.0"
	}; 

	/**
	 * Shared static array, returned without a copy.
	 */
	public String[] _truncatable_ids() {
    	return _OB_truncatableIds_;
    }

    /**
     * Read routine for CORBA object.
     * @param _ob_is the InputStream to read form
     */
    public void _read( InputStream _ob_is) {
        // Start is read before end; the order must match _write.
        startRange = _ob_is.read_long();
        endRange = _ob_is.read_long();
    }

    /**
     * Write routine for CORBA object.
     * @param _ob_os the OutputStream to write to
     */
    public void _write( OutputStream _ob_os) {
        // Written in the same order _read reads them.
        _ob_os.write_long(startRange);
        _ob_os.write_long(endRange);
    }

    /**
     * Get the associated TypeCode for this object.
     * @return the TypeCode
     */
    public TypeCode _type() {
		// Gives the base TypeCode even to subclasses that do not override this method.
		return com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBaseHelper.type();
	}
 }
