package com.torvevia.multidimensional.data.nat.internal;

/**
 * Registered as a shutdown hook; errors while closing are printed so shutdown continues.
 */
public class JVMShutdownHook extends Thread
{
    // Closes the native connection manager when the JVM shuts down.
    public void run()
    {
        try
        {
            com.torvevia.multidimensional.data.nat.admin.NativeConnectionManagerImpl.nativeClose();
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
        }
    }
}
