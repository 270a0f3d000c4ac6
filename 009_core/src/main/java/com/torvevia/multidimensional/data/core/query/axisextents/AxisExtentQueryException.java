package com.torvevia.multidimensional.data.core.query.axisextents;

/**
 * Encapsulates any exception that may occur when computing axis extent of MDX query
 *
 */
public class AxisExtentQueryException extends Exception {

    /**
     * Fixed serial version so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 68222773738360612L;

    /**
     * Construct exception from a cause exception
     *
     * @param e
     */
    public AxisExtentQueryException(final Exception e) {
        super(e);
    }

    /**
     * Construct exception from an error message.
     *
     * @param msg
     */
    public AxisExtentQueryException(final String msg) {
        super(msg);
    }

    /**
     * Construct exception from an error message and a cause.
     *
     * @param msg   the error message, this is not the cause error message
     * @param t     the cause exception
     *  
     */
    public AxisExtentQueryException(final String msg, final Throwable t) {
        super(msg, t);
    }
}
