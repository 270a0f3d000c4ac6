/*
 * Defines a closed set of three trace levels, since the constructor is private. Each level pairs a
 * code ("0", "1", "2") returned by getCorbaTraceLevel with a name. That name drives toString,
 * equals, hashCode and fromString.
 */
package com.torvevia.multidimensional.services;

public final class TransportTraceLevel {

	public static final TransportTraceLevel NONE = new TransportTraceLevel("0",
			"none");

	public static final TransportTraceLevel INFO = new TransportTraceLevel("1",
			"info");

	public static final TransportTraceLevel VERBOSE = new TransportTraceLevel(
			"2", "verbose");

	private String corbaTraceLevel;

	private String mdsTraceLevel;

	private TransportTraceLevel(String corbaTraceLevel, String mdsTraceLevel) {
		this.corbaTraceLevel = corbaTraceLevel;
		this.mdsTraceLevel = mdsTraceLevel;
	}

	/**
	 * The match is exact and case-sensitive against "verbose" and then "info"; any other text,
	 * including null, yields NONE.
	 */
	public static TransportTraceLevel fromString(String trasnportTraceLevel) {
		TransportTraceLevel tempTransportTraceLevel;
		if (VERBOSE.toString().equals(trasnportTraceLevel)) {
			tempTransportTraceLevel = VERBOSE;
		} else if (INFO.toString().equals(trasnportTraceLevel)) {
			tempTransportTraceLevel = INFO;
		} else {
			tempTransportTraceLevel = NONE;
		}
		return tempTransportTraceLevel;
	}

	public String getCorbaTraceLevel() {
		return this.corbaTraceLevel;
	}

	/**
	 * Equality compares only the name, which is consistent with hashCode.
	 */
	@Override
	public boolean equals(Object object) {
		return ((object != null) &&
				(object instanceof TransportTraceLevel) &&
				(((TransportTraceLevel) object).mdsTraceLevel.equals(mdsTraceLevel)));
	}


    @Override
    public String toString() {
        return mdsTraceLevel;
    }

	@Override
	public int hashCode() {
		return mdsTraceLevel.hashCode();
	}

}
