/*
 * Checked exception reporting that query chunking is denied, built from either a message or a
 * causing exception.
 */
package com.torvevia.multidimensional.data.core.query.chunking;

public class QueryChunkingDeniedException extends Exception {

	private static final long serialVersionUID = -8662315474295787929L;

	public QueryChunkingDeniedException(String message) {
		super(message);
	}
	
	public QueryChunkingDeniedException(Exception e) {
		super(e);
	}
}
