package com.torvevia.multidimensional.data.core.query.planning;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.internal.MessageBundle;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;

import java.util.Locale;

/**
 * Unchecked, so plans can wrap any runtime failure without changing the signature of execute.
 */
public class QueryPlanningException extends RuntimeException {

	private static final long serialVersionUID = 6585528408889880877L;
	
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

	public QueryPlanningException(QueryPlan plan, MDXQuery query, Exception e)
	{
		// Both plan and query go into the message through toString, so neither may be null here or
		// this constructor throws a NullPointerException instead.
		super(messages.getStringWithErrorCode("QueryPlanningException.error.tag", new Object[] {plan.toString(), query.toString() }), e);
	}
	
	//
    // Constructors
    //
    /**
     * A constructor for a new exception.
     * 
     * @param messages 
     *            the message bundle.
     * @param key 
     *            the error key.
     * @param locale 
     *            the locale to use.
     * @param args 
     *            the error arguments.
     */
    public QueryPlanningException (
        MessageBundle   messages, 
        String          key,
        Locale          locale, 
        Object...       args)
    {
        // No cause is attached; the message comes from the given bundle in the given locale.
        super (messages.getStringWithErrorCode (key, locale, args));
    }

}
