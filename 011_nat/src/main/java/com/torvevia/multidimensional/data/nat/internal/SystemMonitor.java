/*
 * Runs one daemon thread that, when enabled in the metrics resource bundle, samples the count of
 * live native objects at a fixed interval and appends each sample to a CSV file. getInstance
 * creates the monitor once. Its constructor reads the settings into static fields and starts the
 * thread, whose run opens the file through the inner outputter and then loops, sleeping and
 * writing. finish closes the file from any thread, and later samples are skipped. If logging is
 * off, run returns at once and the thread ends.
 */
package com.torvevia.multidimensional.data.nat.internal;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SystemMonitor extends java.lang.Thread
{
    private static SystemMonitor instance = null;
    
    private SynchronizedCPPRefMapOutputter cppRefMapLog = null;
    
    
    private static final String DATA_METRIC_PROPERTIES = "com.torvevia.multidimensional.data.metrics";
    private static final String CPP_REFMAP_ENABLED = "internal.ReferenceMap.CPP.logRefMapSize";
    private static final String CPP_REFMAP_OUTPUT = "internal.ReferenceMap.CPP.logFile";
    private static final String CPP_REFMAP_INTERVAL = "internal.ReferenceMap.CPP.interval";
    
    /**
     * Static settings filled by the constructor before the thread starts and read by run; the
     * outputter also turns doCppRefMapLog off when the file cannot be opened.
     */
    private static boolean doCppRefMapLog = false;
    private static String cppRefMapLogFileName = null;
    private static long cppRefMapInterval = 0;
    
    public static synchronized SystemMonitor getInstance()
    {
        if( instance == null )
        {
            instance = new SystemMonitor();
        }
        return instance;
    }
    
    
    private SystemMonitor()
    {
        ResourceBundle metricProperties = null;
        try
        {
            // A missing bundle leaves metricProperties null, so every setting keeps its default
            // and logging stays off.
            metricProperties = ResourceBundle.getBundle( 
                DATA_METRIC_PROPERTIES );
        }    
        catch (MissingResourceException e)
        {
            // no properties file. do nothing.
        }

        if (metricProperties!=null)
        {
            String enableCppRefMap = null;
            try
            {
                enableCppRefMap = (String) metricProperties.getString(
                                            CPP_REFMAP_ENABLED );
            }
            catch (MissingResourceException e)
            {
                // property not present. do nothing.
            }
            if (enableCppRefMap!=null)
            {
                // Only the value "yes", in any letter case, enables logging; any other value
                // leaves it off.
                if (enableCppRefMap.equalsIgnoreCase("YES"))
                {
                    try
                    {
                        // Now read the other parameters to configure the 
                        // log.
                        cppRefMapLogFileName = 
                            (String) metricProperties.getString( 
                                CPP_REFMAP_OUTPUT);
                        // The file name is read before the interval, so a missing or malformed
                        // interval leaves the name set but doCppRefMapLog false, and no log is
                        // written.
                        cppRefMapInterval = Long.parseLong( 
                                            metricProperties.getString(
                                                CPP_REFMAP_INTERVAL));
                       doCppRefMapLog = true;
                    }
                    catch (MissingResourceException e)
                    {
                        // property not present. do nothing.
                    }
                    catch (NumberFormatException e)
                    {
                        // malformed long. do nothing.
                    }
                }
            }
        }

        setName("SystemMonitor");
        setDaemon(true);
        // The thread starts only after the settings are stored, so run sees them.
        start();
    }
    
    
    public void finish()
    {
        if (cppRefMapLog!=null)
        {
            cppRefMapLog.finish();
        }
    }
    
    
    class SynchronizedCPPRefMapOutputter
    {
        FileOutputStream cppRefMapLogFile;
        PrintStream cppRefMapPrintStream;
        SynchronizedCPPRefMapOutputter()
        {
            cppRefMapLogFile = null;
            cppRefMapPrintStream = null;
            try
            {
                // On failure the stream stays null, so each later sample is skipped while the loop
                // keeps sleeping.
                cppRefMapLogFile = new FileOutputStream(cppRefMapLogFileName);
            }
            catch (FileNotFoundException e)
            {
                doCppRefMapLog = false;
            }
            if (cppRefMapLogFile!=null)
            {
                cppRefMapPrintStream = new PrintStream(cppRefMapLogFile);
                // Header row; each sample then adds a line such as "0","N", holding the sample
                // index and the live native count.
                cppRefMapPrintStream.println("\"Sample_Index\",\"Object_Count\"");
            }
        }
        
        /**
         * Synchronized with finish, so a sample is never written while the stream is being closed;
         * flushing after each line keeps the file current.
         */
        synchronized void outputCurrentCPPObjectCount(long sampleIndex)
        {
            if (cppRefMapPrintStream != null)
            {
                cppRefMapPrintStream.println( "\"" + sampleIndex + 
                        "\",\"" + nativeGetLiveNativeObjects() + "\"");
                cppRefMapPrintStream.flush();
            }
        }
        
        synchronized void finish()
        {
            if (cppRefMapPrintStream != null)
            {
                cppRefMapPrintStream.close();
                // Nulling the stream makes later samples and any second finish do nothing.
                cppRefMapPrintStream = null;
            }
        }
    }
    
   
    public void run()
    {
        if( doCppRefMapLog )
        {
            cppRefMapLog = new SynchronizedCPPRefMapOutputter();
        }
        long counter = 0;
        while (true)
        {
            try
            {
                if( cppRefMapLog != null)
                {
                    // Sleep for the sampling period.
                    sleep( cppRefMapInterval );
                    // The counter advances only after a sleep that was not interrupted, so written
                    // indexes run 0, 1, 2 without gaps.
                    cppRefMapLog.outputCurrentCPPObjectCount( counter++ );
                }
                else
                {
                    // nothing to do
                    break;
                }
            }
            catch (IllegalArgumentException e)
            {
                // A negative sampling interval makes sleep fail;
                // simply finish log.
                cppRefMapLog.finish();
                break;
            }
            catch (InterruptedException e)
            { }
        }
    }
    
    
    public native long nativeGetLiveNativeObjects();
    
}
