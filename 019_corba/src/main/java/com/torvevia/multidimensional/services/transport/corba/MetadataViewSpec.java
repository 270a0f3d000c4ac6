package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * MdasViewSpec used for MetadataBrowser XML representations.
 */
public abstract class MetadataViewSpec extends com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase
{
    /**
     * These fields go on the wire after the base fields, in the order shown here.
     */
    protected int generateMemberAncestryType;
    protected boolean isSelectionRepresentation;
    protected boolean isSkipVirtualRootNodeState;
    protected boolean isSearchRepresentation;
    protected boolean hasInputStringForSelection;
    protected String searchTermForOrdering;
    protected com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum[] memberDisplayOptions;





  //
  // Use this to override the ID returned by _truncatable_ids()
  // mechanism.
  //
	private static String[] _OB_truncatableIds_ = {
	    com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecHelper.id()
	}; 

	/**
	 * Returns a shared static array; changing it changes every instance.
	 */
	public String[] _truncatable_ids() {
    	return _OB_truncatableIds_;
    }

    /**
     * Read routine for CORBA object.
     * @param _ob_is the InputStream to read form
     */
    public void _read( InputStream _ob_is) {
		// Base fields come first on the wire, so super is called before this class's own fields.
		super._read(_ob_is);
        generateMemberAncestryType = _ob_is.read_long();
        isSelectionRepresentation = _ob_is.read_boolean();
        isSkipVirtualRootNodeState = _ob_is.read_boolean();
        isSearchRepresentation = _ob_is.read_boolean();
        hasInputStringForSelection = _ob_is.read_boolean();
        searchTermForOrdering = _ob_is.read_wstring();
        // Display options are read last, matching their position in _write.
        memberDisplayOptions = com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionArrayHelper.read(_ob_is);
    }

    /**
     * Write routine for CORBA object.
     * @param _ob_os the OutputStream to write to
     */
    public void _write( OutputStream _ob_os) {
    	// The order here must stay the same as in _read, base first.
    	super._write(_ob_os);
        _ob_os.write_long(generateMemberAncestryType);
        _ob_os.write_boolean(isSelectionRepresentation);
        _ob_os.write_boolean(isSkipVirtualRootNodeState);
        _ob_os.write_boolean(isSearchRepresentation);
        _ob_os.write_boolean(hasInputStringForSelection);
        _ob_os.write_wstring(searchTermForOrdering);
        com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionArrayHelper.write(_ob_os, memberDisplayOptions);
    }

    /**
     * Get the associated TypeCode for this object.
     * @return the TypeCode
     */
    public TypeCode _type() {
		return com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecHelper.type();
	}
 }
