/*
 * A fixed set of export formats written as a class: XML, CSV and Excel, with codes 0, 1 and 2 and
 * display names. getEnum maps a code back to its shared constant, and equals and hashCode use only
 * that code.
 */
package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public final class FormatType {
	private static final int XML_VALUE = 0;
	private static final int CSV_VALUE = 1;
	private static final int EXCEL_VALUE = 2;

	public static final FormatType XML = new FormatType(XML_VALUE, "XML");
	public static final FormatType CSV = new FormatType(CSV_VALUE, "CSV");
	public static final FormatType EXCEL = new FormatType(EXCEL_VALUE, "Excel");

	private int value;
	private String type;

	private FormatType(int value, String type) {
		this.value = value;
		this.type  = type;
	}

	/**
	 * For example, 1 returns CSV and 3 throws IllegalArgumentException with a localized message.
	 */
	public static FormatType getEnum(int value) {
		FormatType formatType;
		switch (value) {
		case XML_VALUE:
			formatType = FormatType.XML;
			break;
		case CSV_VALUE:
			formatType = FormatType.CSV;
			break;
		case EXCEL_VALUE:
			formatType = FormatType.EXCEL;
			break;
		default:
			throw new IllegalArgumentException(TransportMessages.getMessage("export.format.type.error", value));
		}
		return formatType;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * String representation of this FormatType type: "XML", "CSV" or "Excel"
	 */
	@Override
	public String toString() {
		return this.type;
	}

	@Override
	public boolean equals(Object object) {
		// Two FormatType objects are equal exactly when their codes match; the names are not
		// compared.
		return (object != null && object instanceof FormatType && ((FormatType)object).getValue() == this.getValue());
	}

	@Override
	public int hashCode() {
		// The hash is the code itself, which matches equals.
		return this.value;
	}

}
