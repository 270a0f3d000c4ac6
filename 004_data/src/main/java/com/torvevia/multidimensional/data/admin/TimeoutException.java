/*
 * Signals a timeout as a ConnectionException, so code that catches connection failures also
 * catches timeouts; it adds no state of its own.
 */
package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.internal.MessageBundle;

/**
 * Exception on timeout.
 */
public class TimeoutException extends ConnectionException {

  /** The serial version UID. */
  private static final long serialVersionUID = 1799296619264784759L;

  /**
   * Hands the causing exception unchanged to the ConnectionException constructor.
   */
  public TimeoutException(Exception exception) {
    super(exception);
  }

  /**
   * Passes the bundle, message key and arguments unchanged to the ConnectionException constructor.
   */
  public TimeoutException(MessageBundle messageBundle, String messageKey, Object... arguments) {
    super(messageBundle, messageKey, arguments);
  }
}
