/*
 * Abstract CORBA valuetype holding one wide-string authentication type. Subclasses implement the
 * getter and setter, while _read and _write marshal authType and AuthenticationTypeHelper supplies
 * the repository id and TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class AuthenticationType implements StreamableValue {

	protected String authType;

	// ---- IDL operations ----
	public abstract String getAuthenticationType();

	public abstract void setAuthenticationType(String authType);

	// ---- Valuetype support ----
	private static String[] truncatableIds = { AuthenticationTypeHelper.id() };

	public String[] _truncatable_ids() {
		return truncatableIds;
	}

	/**
	 * _read and _write handle only authType, so these methods do not send any state that a
	 * subclass adds.
	 */
	public void _read(InputStream is) {
		authType = is.read_wstring();
	}

	public void _write(OutputStream os) {
		os.write_wstring(authType);
	}

	public TypeCode _type() {
		return AuthenticationTypeHelper.type();
	}

}
