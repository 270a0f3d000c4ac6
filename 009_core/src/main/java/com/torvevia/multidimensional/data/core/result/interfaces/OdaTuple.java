/*
 * A tuple exposes its members only through an OdaMemberCursor.
 */
package com.torvevia.multidimensional.data.core.result.interfaces;

public interface OdaTuple {

    public abstract OdaMemberCursor getMemberCursor();

}
