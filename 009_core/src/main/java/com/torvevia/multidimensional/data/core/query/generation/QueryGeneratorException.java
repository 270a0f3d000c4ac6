package com.torvevia.multidimensional.data.core.query.generation;

/**
 * An exception generated during query generation.
 *
 */
public class QueryGeneratorException
extends Exception {
    private static final long serialVersionUID = 5191220247564325302L;

    /**
     * Constructor.
     * 
     * @param nested The exception that generated the QueryGeneratorException.
     */
    public QueryGeneratorException(Exception nested) {
        // Wraps the original exception as the cause so its stack trace is kept.
        super(nested);
    }

}
