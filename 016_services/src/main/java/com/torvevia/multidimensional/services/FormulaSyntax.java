/*
 * Wraps an expression in single quotes, putting a backslash before each embedded quote: it's
 * becomes 'it\'s'.
 */
package com.torvevia.multidimensional.services;

public class FormulaSyntax
{
	private final static String QUOTE = "'";

    public final static String quote(String expr)
    {
        return FormulaSyntax.QUOTE
                 + expr.replaceAll(FormulaSyntax.QUOTE, "\\\\" + FormulaSyntax.QUOTE)// escape embedded quotes
            + FormulaSyntax.QUOTE;
    }
}
