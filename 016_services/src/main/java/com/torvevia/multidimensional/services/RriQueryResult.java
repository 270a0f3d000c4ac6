/*
 * Result of an RRI jump that opened a query. Construction always marks it PROCESSED and records
 * the cube name, query name and result id. The status setter inherited from RriResult stays
 * public, so the status can still be changed after construction.
 */
package com.torvevia.multidimensional.services;

/**
 * RRI result that opened a query: the cube and query it names and the id of the result.
 */
public class RriQueryResult extends RriResult
{
    private final String cubeName;
    private final String queryName;
    private final String rriResultId;

    public RriQueryResult(final String cubeName, final String queryName, final String rriResultId)
    {
        // The status lives in the base class's private field, so it is set through setStatus.
        // RriResult's no-argument constructor runs first and leaves the status null until this
        // line.
        setStatus(RriResultStatus.PROCESSED);
        this.cubeName = cubeName;
        this.queryName = queryName;
        this.rriResultId = rriResultId;
    }

    public String getCubeName()
    {
        return cubeName;
    }

    public String getQueryName()
    {
        return queryName;
    }

    public String getRriResultId()
    {
        return rriResultId;
    }

    @Override
    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(RriQueryResult.class, indent);
        // The status is read with getStatus because the field is private to RriResult, and the
        // header names RriQueryResult.class rather than the base class.
        helper.addAttribute("status", getStatus());
        helper.addAttribute("cubeName", cubeName);
        helper.addAttribute("queryName", queryName);
        helper.addAttribute("rriResultId", rriResultId);
        return helper.getResult();
    }
}
