/*
 * Base result of an RRI jump that carries only a status; subclasses such as RriQueryResult add
 * what the jump produced.
 */
package com.torvevia.multidimensional.services;

/**
 * Result of a report-to-report interface (RRI) jump; subclasses carry what the jump produced.
 */
public class RriResult implements Loggable
{
    private RriResultStatus status;

    /**
     * Leaves the status null until setStatus is called, so toString may print a null status.
     */
    public RriResult()
    {
    }

    public RriResult(final RriResultStatus status)
    {
        this.status = status;
    }

    public RriResultStatus getStatus()
    {
        return status;
    }

    public void setStatus(final RriResultStatus status)
    {
        this.status = status;
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(RriResult.class, indent);
        helper.addAttribute("status", status);
        return helper.getResult();
    }
}
