package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Strings;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal - Implementation of ConnectionSpecification interface for C++ mda_core layer
 * 
 * @see ConnectionSpecification
 */

public class NativeConnectionSpecification implements ConnectionSpecification {

	/*
	 * Constructor
	 */
	public NativeConnectionSpecification(long ref) 
	{
		// The handle is stored unchecked, and every getter and setter forwards it to native code.
		m_ref = ref;
	}

	public long getRef() {
		return m_ref;
	}

	protected long m_ref = 0;

	public void finalize() {
		// Release goes through the shared ReferenceMap.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	public native String nativeGetProvider(long ref);

	/**
	 * Unique identifier of the Driver used to generate this
	 * ConnectionSpecification.
	 */
	public String getProvider() {
		return nativeGetProvider(this.m_ref);
	}

	public native String nativeGetServer(long ref);

	/**
	 * Get the name of the server to connect to.
	 * 
	 * @return the name of the server
	 */
	public String getServer() {
		return nativeGetServer(this.m_ref);
	}

	public native void nativeSetServer(long ref, String server);

	/**
	 * Set the name of the server to connect to.
	 * 
	 * @param server
	 *            the name of the server
	 */
	public void setServer(String server) {
		nativeSetServer(this.m_ref, server);
	}

	public native String nativeGetUserName(long ref);

	/**
	 * Get the name of the user.
	 * 
	 * @return the user name
	 */
	public String getUserName() {
		return nativeGetUserName(this.m_ref);
	}

	public native void nativeSetUserName(long ref, String user);

	/**
	 * Sets the user name.
	 * 
	 * @param user
	 *            the user name
	 */
	public void setUserName(String user) {
		nativeSetUserName(this.m_ref, user);
	}

	public native String nativeGetPassword(long ref);

	/**
	 * Gets the password.
	 * 
	 * @return the password
	 */
	public String getPassword() {
		return nativeGetPassword(this.m_ref);
	}

	public native void nativeSetPassword(long ref, String pwd);

	/**
	 * Sets the password.
	 * 
	 * @param pwd
	 *            the password
	 */
	public void setPassword(String pwd) {
		// The password is passed to native code as a plain Java String.
		nativeSetPassword(this.m_ref, pwd);
	}

	
    /** calls nativeGetProperties jni function
     */		
    public native String[] nativeGetProperties(long ref);
	
	/**
	 * Gets the array of wherein each component is the name of the property
	 * part of this ConnectionSpecification.
	 */
	public Strings getProperties() 
	{
		// The returned strings hold property names, and getProperty and setProperty take these
		// names.
		String[] returnedStringArray = nativeGetProperties(this.m_ref);

		// An empty native array gives an empty Strings.
		List list = new ArrayList();
		for (int i = 0; i < returnedStringArray.length; i++) {
			list.add(returnedStringArray[i]);
		}
		
		if (list == null) {
			return null;
		} else {
			return new Strings(list);
		}
	}
	

    /** calls nativeGetProperty jni function
     */		
	public native String nativeGetProperty(long ref, String name);


	/**
	 * Get the value of a given property. The property name must be allowed.
	 */
	public String getProperty(String name) {
		// Property names must be allowed by the provider, and only the native side checks this.
		return nativeGetProperty(this.m_ref, name);
	}
	

    /** calls nativeSetProperty jni function
     */		
	public native void nativeSetProperty(long ref, String name, String value);
	

	/**
	 * Set the value of a given property. The property name must be allowed.
	 */
	public void setProperty(String name, String value) {
		nativeSetProperty(this.m_ref, name, value);
	}

	
    /** calls nativeToString jni function
     */		
	public native String nativeToString(long ref);
	
	/*
	 * Returns a string representation of this object.
	 */
	public String toString() 
	{    			
		// The text comes entirely from the native object, so it may include whatever fields that
		// object holds.
		return nativeToString(this.m_ref);
    }	
	
	
}
