package com.torvevia.multidimensional.data.internal;

/**
 * This interface provides methods for controlling how Data API calls
 * native drivers with threads.
 */
public interface ApiOptions {
	
	/**
	 * Sets Data API's policy for calling native drivers with any
	 * thread that enters the API (including the thread calling this
	 * method).  See <code>adoptCurrentThread</code> for the meaning
	 * of adopting a thread.
	 * @throws UnsupportedOperationException Not supported by this instance.
	 * @see #adoptCurrentThread
	 * @see #unadoptCurrentThread
	 * @see #getAdoptThreadsToJTC
	 */
	public abstract void setAdoptThreadsToJTC(boolean adopt) throws UnsupportedOperationException;
	
	/**
	 * Accessor for the value of the "Adopt All Threads To JTC".
	 */
	public abstract boolean getAdoptThreadsToJTC();

	/**
	 * Causes Data API to call native drivers with the current thread
	 * until it calls <code>unadoptCurrentThread</code>.
	 * @throws UnsupportedOperationException Not supported by this instance.
	 * @see #unadoptCurrentThread
	 * @see #setAdoptThreadsToJTC
	 * @see #getAdoptThreadsToJTC
	 */
	public abstract void adoptCurrentThread() throws UnsupportedOperationException;

	/**
	 * Removes the adoption of the current thread (if any) by this instance.
	 * @throws UnsupportedOperationException Not supported by this instance.
	 * @see #adoptCurrentThread
	 * @see #setAdoptThreadsToJTC
	 * @see #getAdoptThreadsToJTC
	 */
	public abstract void unadoptCurrentThread() throws UnsupportedOperationException;
}
