/*
 * Stand-in for the ls UI toolkit type com.sap.tc.ls.api.base.IUCFEventInfo (not served by any registry).
 * Written from its callers in 003_multidimensional: only the members they call.
 */
package com.sap.tc.ls.api.base;

/** The settings of a client event, as enumerations. */
public interface IUCFEventInfo {

    /** What the client does with the event: send it now or queue it for the next request. */
    enum UCFClientAction { submit, enqueue }

    /** How many events of one kind stay queued. */
    enum UCFEnqueueCardinality { single }

    /** What the server answers with: a delta of the page. */
    enum UCFResponseData { delta }

    /** How the request is sent. */
    enum UCFTransportMethod { full }

    /** How long the client waits before sending. */
    enum UCFDelay { full }
}
