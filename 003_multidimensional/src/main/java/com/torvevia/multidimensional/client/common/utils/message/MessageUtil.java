package com.torvevia.multidimensional.client.common.utils.message;

import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;

import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.log4j.Logger;

/**
 * The MessageUtil implements useful methods to handle FacesMessages.
 */
public final class MessageUtil
{
  private MessageUtil()
  {
  }

  /**
   * Combine the information from the {@link Throwable Throwable}'s message and
   * its cause to create an instance of
   * {@link javax.faces.application.FacesMessage FacesMessage}.
   * <p>
   * 
   * @param clientId client identifier with which this message is associated
   * (null if it is a global message).
   * @param msgSeverity severity of the message
   * @param logger {@link Logger Logger} to record the exception.
   * @param msgThrowable {@link Throwable Throwable} containing an exception
   * message.
   */
  public static void addMessage(String clientId,
                                Throwable msgThrowable,
                                FacesMessage.Severity msgSeverity,
                                Logger logger)
  {
    //if no severity is provided, we default to ERROR
    if (msgSeverity == null) {
      // A null severity becomes ERROR, so the empty-message fallback in checkMessageString also
      // applies to these messages.
      msgSeverity = MessageSeverity.ERROR;
    }

    // A null throwable adds no message and logs nothing.
    if (msgThrowable != null)
    {
      //Create Message for the user
      String message = msgThrowable.getMessage();
      if (message == null) {
        // A throwable without a message still yields a non-empty summary, its simple class name,
        // so the generic error text is not substituted.
        message = msgThrowable.getClass().getSimpleName();
      }

      //Add additional cause information for logging
      String cause = "";
      Throwable throwableCause = msgThrowable.getCause();
      if (throwableCause != null)
      {
        // The cause message may itself be null, in which case the log shows "null" inside the
        // brackets.
        cause = throwableCause.getMessage();
      }

      // Logging is at error level whatever the message severity, and is skipped when no logger is
      // given.
      if(logger != null) {
        logger.error("Adding message to FacesContext Message queue with message [" +
            message + "] and cause [" + cause + ']');
      }
      // The throwable is not passed on, so the added message carries no detail; its text is only
      // in the summary and the log.
      addMessage(clientId, message, msgSeverity, null);
    }
  }

  /**
   * Add a FacesMessage without any associated client
   *
   * @param msg String message to be added to the FacesMessages queue
   */
  public static void addMessage(String msg)
  {
    addMessage(null, msg, MessageSeverity.ERROR, null);
  }

  /**
   * Add a FacesMessage with associated client
   * <p>
   * @param clientId client identifier with which this message is associated
   * @param msg String message to be added to the FacesMessages queue
   */
  public static void addMessage(String clientId,
                                String msg)
  {
    addMessage(clientId, msg, MessageSeverity.ERROR, null);
  }


  /**
   * Add a FacesMessage with associated client
   * <p>
   * @param clientId client identifier with which this message is associated
   * @param msg String message to be added to the FacesMessages queue
   * @param t the exception whose message will be appended to the message
   */
  public static void addDetailMessage(String clientId,
                                      String msg,
                                      Throwable t)
  {
    // The throwable's message becomes the detail through FacesMessageWrapper, not part of the
    // summary.
    addMessage(clientId,
               msg,
               MessageSeverity.ERROR,
               t);
  }

  /**
   * Add a FacesMessage without any associated client
   * <p>
   * 
   * @param msg String message to be added to the FacesMessages queue
   * @param t the exception whose message will be appended to the message
   */
  public static void addDetailMessage(String msg,
                                      Throwable t)
  {
    addMessage(null,
               msg,
               MessageSeverity.ERROR,
               t);
  }

  /**
   * Add a FacesMessage without any
   * {@link Throwable Throwable}
   * information.
   * 
   * @param clientId client identifier with which this message is associated
   * @param message <code>String</code> message to be added to the FacesMessage
   * @param severity the {@link MessageSeverity Severity} of the message to be
   * added.
   */
  public static void addMessage(String clientId,
                                String message,
                                FacesMessage.Severity severity)
  {
    addMessage(clientId, message, severity, null);
  }

  /**
   * Add a FacesMessage with or without a
   * {@link Throwable Throwable}
   * associated.
   * <p>
   * 
   * @param clientId client identifier with which this message is associated
   * @param message <code>String</code> message to be added to the FacesMessage
   * @param severity the {@link MessageSeverity Severity} of the message to be
   *          added.
   * @param cause the exception that caused this message
   */
  private static void addMessage(String clientId,
                                 String message,
                                 FacesMessage.Severity severity,
                                 Throwable cause)
  {
    // Messages added through this overload never set undoOnConfirm.
    addMessage(clientId, message, severity, cause, false);
  }

/**
   * Add a FacesMessage with or without a
   * {@link Throwable Throwable}
   * associated.
   * <p>
   * 
   * @param clientId client identifier with which this message is associated
   * @param message <code>String</code> message to be added to the FacesMessage
   * @param severity the {@link MessageSeverity Severity} of the message to be
   *          added.
   * @param cause the exception that caused this message
   * @param undoOnConfirm if this message is meant to be displayed in SUI, it
   *          has an undo queue. At this point, nothing has been committed to
   *          the data model. "confirm" action on the message plays back the
   *          queue committing the message into the data model, whereas other
   *          actions (except "cancel" which removes the message from the end of
   *          the queue), simply clear the queue (required when messages can be
   * produced before the user has a chance to confirm.
   */
  public static void addMessage(String clientId,
                                String message,
                                FacesMessage.Severity severity,
                                Throwable cause,
                                boolean undoOnConfirm)
  {
    // A null or empty ERROR message is replaced by the generic text before the wrapper is built.
    String msg = checkMessageString(message, severity);
    FacesMessageWrapper fmsg = new FacesMessageWrapper(severity, msg, cause);
    fmsg.setUndoOnConfirm(undoOnConfirm);
    // Requires an active FacesContext; outside a request getCurrentInstance returns null and this
    // throws a NullPointerException.
    FacesContext.getCurrentInstance().addMessage(clientId, fmsg);
     
  }

  /**
   * Get the message associated with the key from the MessageBundle
   * 
   * @param context
   *          The current faces context
   * @param expression
   *          The current value binding expression
   * @param key
   *          The key that maps to the message in the language pack
   * @return the key if the key is not found in the language pack
   */
  public static FacesMessage getMessage(FacesContext context,
                                        String expression,
                                        String key)
  {
    return getMessage(context, expression, key, MessageSeverity.ERROR);
  }

  /**
   * Get the message associated with the key from the message bundle. If the key
   * is not found in the message bundle then it will do a lookup and see if the
   * key exists in the revelent language pack. If this fails then the key is
   * returned as the message.
   * 
   * @param context
   *          The current FacesContext
   * @param expression
   *          The current VB expression
   * @param key
   *          The key to look up in the language pack
   * @param severity
   *          The message severity of the FacesMessage
   * @return the FacesMessage with the severity and string from the language
   *         pack
   */
  public static FacesMessage getMessage(FacesContext context,
                                        String expression,
                                        String key,
                                        FacesMessage.Severity severity)
  {
    String msg = null;

    // Only a binding of the form "#{...}" is evaluated; any other expression goes straight to the
    // language pack.
    if (expression != null && isVBExpression(expression))
    {
      // The binding must resolve to a Map, otherwise the cast fails with ClassCastException; a
      // missing key yields null and falls through.
      msg = (String)((Map)context.getApplication()
                                 .createValueBinding(expression)
                                 .getValue(context)).get(key);
      if (msg != null)
      {
        return new FacesMessage(severity, msg, null);
      }
    }

    // Second lookup; when both miss, the key itself becomes the summary text.
    msg = LanguagePackUtil.getApplicationLanguagePack(context).getString(key);
    if (msg != null)
    {
      return new FacesMessage(severity, msg, null);
    }
    return new FacesMessage(severity, key, null);
  }

  /**
   * This method verifies if a VB resource expression is actually a VB
   * expression
   * 
   * @param expression
   * @return <code>true</code> if expression is verified.
   */
  private static boolean isVBExpression(String expression)
  {
    if (expression == null)
    {
      return false;
    }
    int beginIndex = expression.indexOf("#{");
    
    // Requires "#{" before the first '}'. For example "#{msgs}" gives 0 < 6 and passes, while
    // "}#{" fails because its first '}' is at 0.
    return (beginIndex != -1 && beginIndex < expression.indexOf('}'));
  }

  /**
   * Verify that the String message is not null for error severity
   * <p>
   * 
   * @param message String message to be added to the FacesMessages queue
   * @param severity the {@link MessageSeverity Severity} of the message to be
   *          added.
   */
  private static String checkMessageString(String message,
                                           FacesMessage.Severity severity)
  {
    String msg = message;
    // Compared by identity; only ERROR gets the fallback, so an empty INFO or WARN message is kept
    // as it is.
    if (severity == MessageSeverity.ERROR && (msg == null || msg.equals("")))
    {
      msg = LanguagePackUtil.getStringFromApplicationLanguagePack(FacesContext.getCurrentInstance(),
                                                                  "general_unsuccessful_operation");
     
    }
    return msg;
  }
}
