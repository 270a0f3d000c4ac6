package com.torvevia.multidimensional.data.provider.base;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.sap.ip.bi.base.application.message.ILongText;
import com.sap.ip.bi.base.application.message.IShortText;

import java.util.Locale;

/**
 * Defines the ProviderText object used in the ProviderMessage
 * object
 */
public class ProviderText implements IShortText, ILongText {
	
	/**
	 * Gets the localized ProviderMessages instance.
	 */
	private static final ProviderMessages messages = ProviderMessages.getInstance();
	
	
	/**
	 * Returns the ID. Not used.
	 */
	public String getId() {
		 return null;
	}
	
	   /**
     * Creates a message for the provider.
     */
    static ProviderText getInstance(String key) {
        return new ProviderText(key);
    }

    /**
     * Creates a message for the provider. Takes multiple
     * arguments and user passes in a parameterized key and values
     * in the placeholders.
     */
    static ProviderText getInstance(String key, Object... args) {
        return new ProviderText(key, args);
    }


    /**
     * Name of the resource in key form.
     */
    private String key;

    /**
     * Resource arguments.
     */
    private Object[] args;


	
    /**
     * Private constructor without arguments.
     * @param key the key for the logtext and shorttext.
     */
    private ProviderText(String key) {
    	this.key = key;
    	// A null args array means the message has no placeholders to fill.
    	args = null;
    }
    
    
    /**
     * Private constructor with message arguments.
     * @param key the key holding the value.
     * @param args passes in the parameterized key and value.
     */
    private ProviderText( String key, Object... args ) {
    	this.key = key;
    	this.args = args;
    }  

    /**
     * Gets the message text for the given locale.
     */
    public String getText(Locale locale) {
    	// Resolves the text on each call, so the same message can render in different locales.
    	return messages.getStringWithErrorCode(key, locale, args);
    }

    /**
	 * Gets the message string. 
	 *
	 * @return The message as a string.
	 */
	public String toString() {
		// Uses the JVM default locale rather than the client's locale.
		return getText( Locale.getDefault() );
	}
}
