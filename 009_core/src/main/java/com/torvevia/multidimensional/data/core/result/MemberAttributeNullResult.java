package com.torvevia.multidimensional.data.core.result;

import com.torvevia.multidimensional.data.core.DataType;

/**
 * Member attribute result for nulls<br>
 * <br>
 * <b>Lifecycle: </b>this attribute is scoped to the enclosing member/tuple.<br>
 * <b>Thread safety: </b>immutable & stateless.<br>
 * 
 */
public class MemberAttributeNullResult extends MemberAttributeResultImpl {

	private final String name;
	private final DataType type;

	private MemberAttributeNullResult(final String name,
	                                  final DataType type) {
		// A null property makes isNull() return true, so the name and type are kept here and the
		// getters below are overridden.
		super(null);
		this.name = name;
		this.type = type;
	}

	public static MemberAttributeNullResult getInstance(final String name,
	                                                    final DataType type) {
		return new MemberAttributeNullResult(name, type);
	}

	/**
	 * The parent getters would fail on a null value, so these overrides supply the name and type
	 * from the fields.
	 */
	public String getSpecification() {
		return name;
	}

	public DataType getDataType() {
		return type;
	}
}
