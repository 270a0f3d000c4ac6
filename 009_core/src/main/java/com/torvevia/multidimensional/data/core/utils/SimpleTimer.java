package com.torvevia.multidimensional.data.core.utils;

/**
 * Measures the time since it was made, for log lines.
 */
public class SimpleTimer
{
    /**
     * nanoTime is unaffected by wall-clock changes.
     */
    private final long start = System.nanoTime();

    /**
     * @return the milliseconds since this timer was made.
     */
    public long elapsed()
    {
        // Truncates: 1,999,999 ns reads as 1 ms.
        return (System.nanoTime() - start) / 1000000L;
    }
}
