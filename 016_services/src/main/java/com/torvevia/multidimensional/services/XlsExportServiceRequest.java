/*
 * Describes a spreadsheet or CSV export on top of ExportServiceRequest. It adds a sub-type,
 * component descriptors and two layout flags. The export type string and the default file name are
 * both derived from the sub-type alone, so it must be set before either is asked for.
 */
package com.torvevia.multidimensional.services;

public class XlsExportServiceRequest extends ExportServiceRequest {

	private XlsExportSubTypeEnum exportSubType;
	private ComponentDescriptor components[];
	private boolean repeatOuterHeaderMembers;
	private boolean splitKeyText;
	
	public XlsExportSubTypeEnum getExportSubType() {
		return exportSubType;
	}

	public void setExportSubType(XlsExportSubTypeEnum exportSubType) {
		this.exportSubType = exportSubType;
	}
	
	public ComponentDescriptor[] getComponents() {
		return components;
	}

	public void setComponents(ComponentDescriptor[] components) {
		this.components = components;
	}
	
	public boolean isRepeatOuterHeaderMembers() {
		return repeatOuterHeaderMembers;
	}

	public void setRepeatOuterHeaderMembers(boolean repeatOuterHeaderMembers) {
		this.repeatOuterHeaderMembers = repeatOuterHeaderMembers;
	}

	public void setSplitKeyText(boolean splitKeyText) {
		this.splitKeyText = splitKeyText;
	}

	public boolean isSplitKeyText() {
		return splitKeyText;
	}

	@Override
	public String getExportType() {
		// Switching on a null sub-type throws NullPointerException; for example, xlsx maps to
		// "XLSX".
		switch(getExportSubType()) {
			case csv:
				return "CSV";
			case xls:
				return "XLS";
			case xlsx:
				return "XLSX";
		}
		// Reached only for a constant that none of the cases handles.
		throw new IllegalStateException();
	}

	@Override
	public String getDefaultFileName() {
		// Each sub-type maps to "export." plus its own name, for example csv to "export.csv"; a
		// null sub-type throws NullPointerException.
		switch(getExportSubType()) {
			case csv:
				return "export.csv";
			case xls:
				return "export.xls";
			case xlsx:
				return "export.xlsx";
		}
		throw new IllegalStateException();
	}
}
