/*
 * Builds warning text by putting the fixed "Warning: " prefix before the given text.
 */
package com.torvevia.multidimensional.data.internal;

public final class LogUtil {

  private static String WARNING_TEXT = "Warning: ";

  private LogUtil() {}

  public static String makeWarning(String text) {
    return WARNING_TEXT + text;
  }

}
