package com.torvevia.multidimensional.data.metadata;

import com.torvevia.multidimensional.data.internal.MessageBundle;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;

  /**
   * This exception is thrown when a calculation could not be removed.
   */

  public class CalculationDependencyException extends BaseException implements ApiException
  {
    /**
     * Serialization version for this exception; keep it fixed while serialized forms must still
     * read back.
     */
    private static final long serialVersionUID = -5879201376861078571L;
    /**
     * Wraps another exception as the cause of a failed calculation removal.
     */
    public CalculationDependencyException(final Exception e)
    {
      super(e);
    }
    /**
     * Builds the exception from a message and a code, both passed to the base exception.
     */
    public CalculationDependencyException(String msg, String code) {
      super(msg, code);
    }

    /**
     * Message from the bundle's entry for key (formatted with args), code from its key_code entry.
     */
    public CalculationDependencyException(MessageBundle messages, String key, Object... args) {
        super(messages, key, args);
    }
  }
