/*
 * A single yes-or-no decision on whether a query may run in chunks.
 */
package com.torvevia.multidimensional.data.core.query.interfaces;

public interface QueryChunkingValidator {
    public boolean allowChunking();
}
