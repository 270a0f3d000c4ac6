package com.torvevia.multidimensional.data.core;

/**
 * Configuration options for the API.
 */
public class ApiOptions {

    /**
     * Enable/Disable adoption of threads into the Java Thread Group
     */
    public static void setAdoptThreadsToJTC(boolean adopt)
                            throws UnsupportedOperationException {
      // Throws UnsupportedOperationException as declared; the native library is loaded by the
      // static initializer, so calling this before the class is initialized is not possible.
      nativeSetAdoptThreadsToJTC(adopt);
    }

    /**
     * Get the current setting for adoption of threads
     */
    public static boolean getAdoptThreadsToJTC () {
      return nativeGetAdoptThreadsToJTC();
    }

    /**
     * Adopt the current thread into the Java Thread Group
     */
    public static void adoptCurrentThread() {
      nativeAdoptCurrentThread();
    }

    /**
     * Unadopt the current thread from the Java Thread Group
     */
    public static void unadoptCurrentThread() {
      nativeUnadoptCurrentThread();
    }

    // Data Tier management.
    private static native void nativeSetAdoptThreadsToJTC (boolean adopt);
    private static native boolean nativeGetAdoptThreadsToJTC ();
    private static native void nativeAdoptCurrentThread();
    private static native void nativeUnadoptCurrentThread();
    /**
     * Runs once on class load; if mda_jni cannot be found, UnsatisfiedLinkError makes the class
     * unusable and every native method fails.
     */
    static
    {
           
        // Load the Java->Data Tier JNI library.
        java.lang.System.loadLibrary("mda_jni");
    }
}
