package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.internal.MessageBundle;

import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parser of connection URIs.
 * 
 */
public class ConnectionUriParser {

   private static final MessageBundle messages = OdaCoreMessages.getInstance();
   private final String uri;
   private final Locale locale;
   
   private ConnectionUriParser(final String uri, final Locale locale) {
      this.uri = uri;
      this.locale = locale;
   }
   
   /**
    * Get an instance of this class. 
    * 
    * @param uri the connection URI that is going to be parsed.
    * @return a ConnectionUriParser instance.
    */
   public static ConnectionUriParser getInstance(final String uri, final Locale locale) {
      // An empty or null URI is rejected here, so parse can always assume a non-null, non-empty
      // string.
      if (uri == null || uri.length() == 0) {
         throw new IllegalArgumentException(messages.getStringWithErrorCode("ConnectionSpecificationImpl.noURI.error", locale));
      } else {
         return new ConnectionUriParser(uri, locale);
      }
   }
   
   /**
    * Parse the connection uri into a data structure.
    * 
    * @return properties object containing the parsed values.
    * @throws ConnectionException if the connection uri is malformed.
    */
   public Properties parse() throws ConnectionException {
      // A new Properties object is built on each call, so parse can be called repeatedly on the
      // same instance.
      final Properties properties = new Properties();
      
      // Parse protocol, transport type and the rest of the uri...
      //                            <---protocol--->:<--transport-->://<-rest->
      Pattern pattern = Pattern.compile("(.+?):(.+?)://(.+)");
      Matcher match = pattern.matcher(uri);
      
      // Both lazy groups stop at their first separator: the protocol ends at the first ':' and the
      // transport at the first "://". Whatever follows, including any further "://", stays in the
      // remainder.
      if (match.find()) {
         final String transport = match.group(2);
         final String remainder = match.group(3);
         properties.setProperty(ConnectionUriConstants.TRANSPORT_KEY, transport);

         // In the remainder, parse the server name and name/value pairs...
         //                        <--server-name-->;<-name/value pairs->
         pattern = Pattern.compile("(.*?);(.*)");
         match = pattern.matcher(remainder);
         
         if (match.find()) {

            properties.setProperty("SERVER", match.group(1));

            // Now parse the name/value pairs...
            String pairString = match.group(2);
            // The lazy key group stops at the first '=', so a key can never contain '=' but a
            // value can. Keys are not trimmed, so spaces around them are kept.
            pattern = Pattern.compile("(.*?)=(.*)");
            // Each pass removes one key, its value and an optional trailing comma from pairString.
            // The loop ends once the text is used up, so a trailing comma such as "A=x," ends the
            // loop cleanly.
            while (pairString.length() > 0) {
               match = pattern.matcher(pairString);
               if (match.find()) {
                  final String key = match.group(1);
                  pairString = match.group(2);
                  
                  final Pattern valuePattern;
                  // A value that starts with a double or single quote runs to the next matching
                  // quote, so it may contain commas. An unquoted value stops at the first comma.
                  // An empty quoted value "" gives an empty string.
                  if (pairString.length() > 0 && pairString.charAt(0) == '"') {
                     valuePattern = Pattern.compile("\"(.*?)\",?(.*)");
                  } else if (pairString.length() > 0 && pairString.charAt(0) == '\'') {
                     valuePattern = Pattern.compile("'(.*?)',?(.*)");
                  } else {
                     // This pattern can match an empty string, so "A=" stores A with an empty
                     // value and never reaches the mismatched-quotes branch.
                     valuePattern = Pattern.compile("([^,]*),?(.*)");
                  }
                  final Matcher valueMatch = valuePattern.matcher(pairString);
                  if (valueMatch.find()) {
                     final String v = valueMatch.group(1);
                     pairString = valueMatch.group(2);
                     // Keys are upper-cased with a fixed English locale so that case mapping does
                     // not depend on the default locale. Values keep their case, and a repeated
                     // key overwrites the earlier value.
                     properties.setProperty(key.toUpperCase(Locale.ENGLISH), v);
                  } else {
                     // This is reached only when an opening quote has no closing quote.
                     throw ConnectionException.raiseWithLocale(messages, "ConnectionSpecificationImpl.mismatchedQuotes.error", this.locale, pairString);
                  }
               } else {
                  throw ConnectionException.raiseWithLocale(messages, "ConnectionSpecificationImpl.noEqual.error", this.locale, pairString);
               }
            }
         } else {
            throw ConnectionException.raiseWithLocale(messages, "ConnectionSpecificationImpl.noSemicolon.error", this.locale, remainder);
         }
      } else {
         throw ConnectionException.raiseWithLocale(messages, "ConnectionSpecificationImpl.malformedURI.error", this.locale, this.uri);
      }

      return properties;
   }
}
