/*
 * Supplies one shared message bundle, built from the language-pack resource name on the first
 * getInstance call.
 */
package com.torvevia.multidimensional.data.internal;

/**
 * A singleton for perfTable and core package messages.
 */
public class ApiMessages extends MessageBundle {
  private static ApiMessages singleton = null;

  public static ApiMessages getInstance() {
    if (singleton == null) {
      synchronized (ApiMessages.class) {
        // Rechecked under the class lock so that first callers racing here construct only one
        // instance.
        if (singleton == null) {
          singleton = new ApiMessages();
        }
      }
    }
    return singleton;
  }

  private ApiMessages () {
    super (
      "com.torvevia.multidimensional.datalanguagepack.resources");
  }
}
