package com.torvevia.multidimensional.data.provider.base;

import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IShortText;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * Represents a message for a data provider error.
 * 
 */
public class ProviderMessage implements IMessage {

	/**
	 * The message short text.
	 */
	private IShortText shortText;

	/**
	 * The message long text.
	 */
	private ILongText longText;

	/**
	 * The message level.
	 */
	private Level level;

	/**
	 * An optional collection of message context objects.
	 */
	private Collection contextObjects = null;

	/**
	 * flag to mark message as suppressible or nonsuppressible. 
	 */
	private boolean suppressible;
	
	
	/**
	 * Creates a new provider messsage from short, long and level.
	 */
	private ProviderMessage(IShortText shortText,      
							ILongText longText,
							Level level) {
		this.shortText = shortText;
		this.longText = longText;
		this.level = level;
		
		// ERROR and ABEND messages are non-suppressible
		if ((level == Level.ERROR) || (level == Level.ABEND)) {
		    suppressible = false;
		} else {
		    suppressible = true;
		}
	}
	
	/**
	 * Posts a message with the given level to the service's message manager.
     * 
	 * @param service The client message manager
	 * @param errorLevel error level.
	 * @param key the message key.
	 * @param args passes in placeholders to update the message with information (as many
	 *				args are passed in as needed)
	 *
	 */
	public static void postMessage (IServiceBase service, Level errorLevel, String key, Object... args) {
		ProviderText providerText = ProviderText.getInstance(key, args);
		postMessage(service, errorLevel, providerText);
	}
	  
	/**
     * Posts a message with the given level to the service's message manager.
     * 
     * @param service The client message manager
     * @param errorLevel error level.
     * @param key the message key.
     *
     */
	public static void postMessage (IServiceBase service, Level errorLevel, String key){
		ProviderText providerText = ProviderText.getInstance(key);
		postMessage(service, errorLevel, providerText);
	}
	
	
	private static void postMessage(IServiceBase service, Level errorLevel, ProviderText providerText) {
	    // One ProviderText serves as both the short and the long text, so both render the same
	    // localized string.
	    IMessage message = new ProviderMessage(providerText, providerText, errorLevel);
		// The service must not be null and must have a message manager, or this throws.
		service.getMessageManagerBase().addMessage(message);
	}
	
	
	/**
	 * Posts a message with error level.
	 * @param service 	The client message manager
	 * @param key the message key.
	 * @param args passes in placeholders to update the message with information (as many
	 *				args are passed in as needed)
	 *
	 */
	public static void postMessage (IServiceBase service, String key, Object... args) {
		// Convenience overloads default to ERROR, so these messages start non-suppressible.
		postMessage(service, Level.ERROR, key, args);
	}
	
	/**
	 * Posts a message with error level.
	 * @param service 	The client message manager
	 * @param key the message key.
	 *
	 */
	public static void postMessage (IServiceBase service, String key){
		postMessage(service, Level.ERROR, key);
	}
	
	/**
	 * Returns the ID. Not used. 
	 * @return <code>null<code>, unused
	 */
	public String getId() {
		return null;
	}

	/**
	 * Gets the message short text object. 
	 *
	 * @return A short text.
	 */
	public IShortText getShortText() {
		return shortText;
	}

	/**
	 * Gets the message longText object.
	 * 
	 * @return A long text
	 */
	public ILongText getLongText() {
		return longText;
	}

	/**
	 * Gets the message level. 
	 * @return A <code>Level</code> object.
	 */
	public Level getLevel() {
		return level;
	}

	/**
	 * Checks for context objects. 
	 * @return <code>true<code> if this message has at least one context 
	 * 		   object, <code>false<code> otherwise.
	 */
	public boolean hasContextObjects() {
		if ( contextObjects == null )
			return false;
		else
			return (contextObjects.size() != 0);
	}

	/**
	 * Gets the collection of context objects that contain info
	 * to determine the cause of the problem, creating it if needed.
	 *
	 * @return A collection of context objects.
	 */
	public Collection getContextObjects() {
		// Created lazily with a small capacity; hasContextObjects checks for null so it never
		// creates the list.
		if ( contextObjects == null )
			contextObjects = new ArrayList(2);

		return (contextObjects);
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		// Throws if the level or the texts were posted as null.
		result.append(level.toString());
		result.append("\n");
		result.append(shortText.toString());
		result.append("\n");
		result.append(longText.toString());
		return result.toString();
	}

	public boolean isSuppressible() {
		return suppressible;
	}
	
	/**
     * Set suppressible.
     */
	public void setSuppressible(boolean suppressible) {
	    this.suppressible = suppressible;
	}
	
    /**
     * {@inheritDoc}
     *
     */
    public String toShortString() {
        StringBuffer result = new StringBuffer();
        result.append(level.toString());
        result.append("\n");
        result.append(shortText.toString());
        return result.toString();
    }
}
