/*
 * Failure raised when a data type has no matching value type. One constructor wraps a cause; the
 * other builds its message from a bundle key and format arguments, as DataTypeValueTypeConverter
 * does.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.core.ApiException;
import com.torvevia.multidimensional.data.core.BaseException;
import com.torvevia.multidimensional.data.internal.MessageBundle;

public class NoCorrespondingValueTypeException extends BaseException implements ApiException {

	public NoCorrespondingValueTypeException(Exception exception) {
		super(exception);
	}

	public NoCorrespondingValueTypeException(MessageBundle messageBundle, String key, Object... args) {
		super(messageBundle, key, args);
	}
}
