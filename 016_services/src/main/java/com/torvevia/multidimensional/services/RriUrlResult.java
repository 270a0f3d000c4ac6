/*
 * Wraps a URL as an RRI result whose status is set to processed when it is built, and renders the
 * status and URL through ToStringHelper for logging.
 */
package com.torvevia.multidimensional.services;

/**
 * Class that holds the URL returned for an RRI request.
 */
public class RriUrlResult extends RriResult {
    private final String url;

    public RriUrlResult(final String url) {
        // The result is marked processed as soon as it carries a URL, before the URL is stored.
        setStatus(RriResultStatus.PROCESSED);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return this.toString(0);
    }

    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(RriResult.class, indent);
        helper.addAttribute("status", getStatus().toString());
        helper.addAttribute("url", this.url);
        return helper.getResult();
    }
}
