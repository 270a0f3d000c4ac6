/*
 * Immutable pair naming an RRI jump target by id, with a label for display.
 */
package com.torvevia.multidimensional.services;

/**
 * A target of a report-to-report interface (RRI) jump: its id and display label.
 */
public class RriDestination implements Loggable
{
    private final String id;
    private final String label;

    public RriDestination(final String id, final String label)
    {
        this.id = id;
        this.label = label;
    }

    public String getId()
    {
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Delegates to toString(0), so string concatenation and plain logging give the same text as an
     * unindented Loggable dump.
     */
    @Override
    public String toString()
    {
        return toString(0);
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(RriDestination.class, indent);
        helper.addAttribute("id", id);
        helper.addAttribute("label", label);
        return helper.getResult();
    }
}
