/*
 * Holds the decimal and grouping separator strings used when formatting numbers, and both can be
 * changed after construction. The constructor sets them through the setters, and toString(int)
 * reads them back through the getters for ToStringHelper. Nothing checks the strings, so either
 * one may be null, empty or longer than one character.
 */
package com.torvevia.multidimensional.services;

public class DecimalFormatSetting implements Loggable {

	public DecimalFormatSetting(String decimalSeparator, String groupingSeparator)
	{
		setDecimalSeparator(decimalSeparator);
		setGroupingSeparator(groupingSeparator);
	}
	
	private String decimalSeparator;
	
	public void setDecimalSeparator(String decimalSeparator){
		this.decimalSeparator = decimalSeparator;
	}
		
	public String getDecimalSeparator(){
		return decimalSeparator;
	}
	
	private String groupingSeparator;
	
	public void setGroupingSeparator(String groupingSeparator){
		this.groupingSeparator = groupingSeparator;
	}
	
	public String getGroupingSeparator(){
		return groupingSeparator;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.multidimensional.services.Loggable#toString(int)
	 */
	public String toString(int indent) {
	    ToStringHelper helper = new ToStringHelper(DecimalFormatSetting.class, indent);
	    helper.addAttribute("decimalSeparator", getDecimalSeparator());
	    helper.addAttribute("groupingSeparator", getGroupingSeparator());
	    return helper.getResult();
	}
}
