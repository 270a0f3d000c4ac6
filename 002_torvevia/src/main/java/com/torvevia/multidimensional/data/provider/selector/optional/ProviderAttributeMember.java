/*
 * Wraps one member attribute result as a provider attribute member. The value is read once in the
 * constructor, and the typed getters answer from it. Name and text are the value's string form.
 * The numeric getters pick an accessor by the value's data type, and unsupported queries throw.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderAttributeMember implements IProviderAttributeMember {

	private static final Logger logger = Logger.getLogger(ProviderAttributeMember.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	private IProviderInfoObject parentInfoObject;
	private Property memberAttributeResultValue;

	public ProviderAttributeMember(IProviderInfoObject parentInfoObject, MemberAttributeResult memberAttributeResult) {
		// Only the Property is kept, and the result object is not used afterwards. A null result
		// throws here.
		memberAttributeResultValue = memberAttributeResult.getValue();
		this.parentInfoObject = parentInfoObject;
	}

	public List getValues(Presentation presentation) {
		return null;
	}

	public String getName() {
		return memberAttributeResultValue.getStringValue();
	}

	public String getAlternativeName() {
		return null;
	}

	public String getText() {
		return getName();
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public Date getDate() {
		return memberAttributeResultValue.getDateValue();
	}

	public double getDouble() {
		BigDecimal decimalValue = memberAttributeResultValue.getDecimalValue();
		// A decimal value takes precedence; for example, a BigDecimal of 2.50 yields 2.5. The
		// double accessor is used only when no decimal is present.
		if (decimalValue != null) {
			return decimalValue.doubleValue();
		}
		return memberAttributeResultValue.getDoubleValue();
	}

	public IProviderInfoObject getInfoObject() {
		return parentInfoObject;
	}

	public int getInt() {
		// Only INTEGER and SHORT are accepted, and a SHORT value is widened to int. Any other
		// type, for example DOUBLE, throws IllegalStateException with a message naming getInt and
		// that type.
		if (memberAttributeResultValue.getDataType() == DataType.INTEGER) {
			return memberAttributeResultValue.getIntegerValue();
		} else if (memberAttributeResultValue.getDataType() == DataType.SHORT) {
			return memberAttributeResultValue.getShortValue();
		} else {
			throw new IllegalStateException(messages.getStringWithErrorCode("ProviderAttributeMember.mismatchedGetOperation", new Object[] {"getInt", memberAttributeResultValue.getDataType().toString()}));
		}
	}

	public long getTimeSpan() {
		// Always fails: it logs, then throws UnsupportedOperationException.
		logger.error("TimeSpan is not supported.");
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderAttributeMember." +"unsupportedFunction", new Object[0]));
	}
	
	public MemberType getType() {
		return MemberType.MEMBER;
	}

	public String toString() {
		return getText();
	}
}
