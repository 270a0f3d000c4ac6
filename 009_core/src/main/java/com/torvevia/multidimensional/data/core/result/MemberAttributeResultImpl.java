package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;

/**
 * Common parent to member and dimension property results.<br>
 * <br>
 * <b>Lifecycle: </b>this attribute is scoped to the enclosing member/tuple.<br>
 * <b>Thread safety: </b>immutable & stateless.<br>
 * 
 */

public class MemberAttributeResultImpl
	implements
		OdaMemberAttributeResult {
	private final Property value;

	/**
	 * The value may be null for null attributes. In that case getSpecification and getDataType
	 * fail unless a subclass overrides them.
	 */
	protected MemberAttributeResultImpl(final Property value) {
		this.value = value;
	}

	public static MemberAttributeResultImpl getInstance(final Property value) {
		return new MemberAttributeResultImpl(value);
	}

	/** @see OdaMemberAttributeResult#getSpecification() */
	public String getSpecification() {
		return value.getName();
	}

	/** @see OdaMemberAttributeResult#getDataType() */
	public DataType getDataType() {
		return value.getDataType();
	}

	/** @see OdaMemberAttributeResult#getValue() */
	public Property getValue() {
		return value;
	}

	/** @see OdaMemberAttributeResult#isNull() */
	public boolean isNull() {
		// Null means no value; that is the only case this returns true.
		return value == null;
	}
}
