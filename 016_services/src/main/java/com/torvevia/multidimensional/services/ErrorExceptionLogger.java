package com.torvevia.multidimensional.services;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * common error logger
 */
public class ErrorExceptionLogger {

	/**
	 * user must give :
	 * 		1) the object from which the error was raised (context)
	 * 		2) the name of the method from which the error was raised
	 * 		3) the exception to log
	 * and params raised by the method
	 * 
	 * primitive parameters are converted automatically to the Object version with autoboxing
	 *
	 * @param obj 			context the exception was raised
	 * @param method 		outer most method in stack which threw the exception 
	 * @param message		message to log; if null or empty the exception message is used
	 * @param t				the exception to log
	 * @param params		objects and parameters referenced by the method call 
	 */
	public static StringBuffer formatMessage(Object obj, String method, String message, Throwable t, Object...params) {
		
		// Any failure while formatting falls back to a plain message so logging never throws out
		// of this method.
		try{
		
			StringWriter sw = new StringWriter();
			PrintWriter p = new PrintWriter(sw);
			
			// print out log context infos
			p.format("calling [%s] method [%s] message [%s]", 
					 obj.getClass().getSimpleName(), 
				     method, 
				      (message != null) && !message.equals("") 
				       ?
				       (message == null ? "" : message)
				       :  
				       t.getMessage() 
				     );
		
			p.println();
			
			printContextInfo(p, obj, method);

			// params is a varargs array; with no extra arguments it is empty and the loop does
			// nothing.
			for(int i=0 ; i<params.length ; i++)
			{			
				printParameter(p, params[i]);
			}
			
			if(t!=null)
				t.printStackTrace(p);
			
			return sw.getBuffer();
			
		} catch(Throwable t1) {

			// Fallback path: with an empty message and a null t this line itself throws a
			// NullPointerException.
			if (message !=null && !message.equals("")) 
				return (new StringBuffer()).append(message);
			else
				return (new StringBuffer()).append(t.getMessage());
		}
	}
	
	
	/**
	 * use the message inside the exception, and route to correct formatMessage(..)
	 */
	public static StringBuffer formatMessage(Object obj, String method, Throwable t, Object...params) {
		
		return formatMessage(obj, method, null, t, params);
	}
	
	
	/**
	 *  log the formatted message, then throw the exception
	 */
	public static <E extends Throwable> void logAndThrow(Object obj, String method,  String message, E e, Object...params) throws E{

		// Logged under obj's class, so obj must be non-null.
		Logger.getLogger(obj.getClass()).error(formatMessage(obj, method, message, e, params));
		throw e;
	}	
	
	
	/**
	 *  log the formatted message, then throw the exception. message is taken from the exception directly.
	 */
	public static <E extends Throwable> void logAndThrow(Object obj, String method,  E e, Object...params) throws E{
		
		// The delegate call always throws e, so the following throw is never reached; it only
		// satisfies the compiler's flow check.
		logAndThrow(obj, method, null, e, params);
		throw e;
	}
	
	
	//-----------------------------------------------------------------------------------
	// utils methods : for specific display
	//-----------------------------------------------------------------------------------

	
	/**
	 * log the context info, some info are specific and can be null
	 */
	private static void printContextInfo(PrintWriter p, Object obj, String method) {

		// The runtime bean's name is used as the process identifier.
		String processid = ManagementFactory.getRuntimeMXBean().getName();
		String threadName = Thread.currentThread().getName();
		int requestID = RequestIDGenerator.getInstance().getCurrentRequestID();
		
		p.println("-- Context Info :");
		p.println("{");
			p.println("   \"processid\" : " + '"' + processid + '"' + "," );
			p.println("   \"threadid\" : " + '"' + threadName + '"' + "," );
			p.println("   \"requestid\" : " + '"' + requestID + '"' + "," );
			
			// log cube related info
			if(obj instanceof SupportRequestContextInfo) {
				
				// Session, cube and query fields are printed only when obj exposes request
				// context, and each one only when non-null.
				RequestContextInfo context =
					((SupportRequestContextInfo)obj).getContextInfo();
									
				if(context.getSessionId() != null)
					p.println("   \"sessionid\" : " + '"' + context.getSessionId() + '"' + "," );

				if(context.getUserId() != null)
					p.println("   \"userid\" : " + '"' + context.getUserId() + '"' + "," );

				if(context.getCubeId() != null)
					p.println("   \"cubeid\" : " + '"' + context.getCubeId() + '"' + "," );
				
				if(context.getCubeName() != null)
					p.println("   \"cube\" : " + '"' + context.getCubeName() + '"' + "," );

				if(context.getQueryId() != null)
					p.println("   \"queryid\" : " + '"' + context.getQueryId() + '"' + "," );
				
				if(context.getHierarchyName() != null)
					p.println("   \"hierarchy\" : " + '"' + context.getHierarchyName() + '"' + "," );
			}
			
			p.println("   \"object\" : " + '"' + obj.getClass().getSimpleName() + '"' + "," );
			// Last entry has no trailing comma so the block stays in JSON-like form.
			p.println("   \"method\" : " + '"' + method + '"');
			
		p.println("}");
	}
		
	
	/**
	 * prints a parameter; arrays, collections and maps are printed element by element
	 */
	private static void printParameter(PrintWriter p, Object param) {

		// Null parameters print nothing at all, not even a placeholder.
		if(param!=null) {

			// Arrays, collections and maps are unwrapped recursively, so nested containers print
			// element by element; a container holding itself would recurse without end.
			if(param.getClass().isArray())
			{
				p.println("-- array parameter :");
				for(int n=0; n<Array.getLength(param); ++n)
				{	
					p.print("--    element: [");
					printParameter(p, Array.get(param, n));
					p.println("] ");
				}
			}
			else if(param instanceof Collection)
			{
				p.println("-- collection parameter :");
				for(Object o: (Collection<?>) param)
				{
					p.print("--    element: [");
					printParameter(p, o);
					p.println("] ");
				}
			}
			else if(param instanceof Map)
			{
				p.println("-- map parameter :");
				for(Map.Entry<?, ?> e: ((Map<?,?>)param).entrySet())
				{
					p.print("--    element: [");
					printParameter(p, e.getKey());
					p.print(", ");
					printParameter(p, e.getValue());
					p.println("] ");
				}
			}
			else
			{
				p.format("-- type [%s] value [%s] ",
					param.getClass().getSimpleName(), 
					paramToString(param));
				p.println();
			}
		}
	}
	
	
	/**
	 * will print the name of a static constant that is the same instance as the given parameter
	 */
	
	private static String paramToString(Object param) {

		// Loggable objects use their own indented trace at depth 0.
		if (param instanceof Loggable) {
			return ((Loggable)param).toString(0);
		}

		// if this is a corba package class, look for enum
		if (param.getClass().getPackage().getName().startsWith("com.torvevia.multidimensional.services.transport.corba")) {
			
			// look for a public static field holding this same instance
			for (Field field : param.getClass().getFields()) {
				try {
					if(Modifier.isPublic(field.getModifiers()) 
					    && Modifier.isStatic(field.getModifiers()) 
						&& field.get(param) == param)
					{
						return field.getName();
					}
				} catch(IllegalAccessException e) {		
					// Wraps the checked access failure; this escapes formatMessage's caller only
					// through its catch, which falls back to the plain message.
					throw new RuntimeException(e);
				}
			}
		}
		
		// String.valueOf is used as the default so any other type prints through its own toString.
		return String.valueOf(param);
	}
}
