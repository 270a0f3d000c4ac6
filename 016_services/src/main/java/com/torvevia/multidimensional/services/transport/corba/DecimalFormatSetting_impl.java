/*
 * Carries the decimal and grouping separators of a number format across the transport; the copy
 * constructor reads them from the services setting, and unmarshal builds a new services setting
 * from them.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class DecimalFormatSetting_impl extends DecimalFormatSetting {
    
    public DecimalFormatSetting_impl() {
    }
    
    public DecimalFormatSetting_impl(
            com.torvevia.multidimensional.services.DecimalFormatSetting decimalFormatSetting) {
        // Runs the no-arg constructor first, then overwrites both separators.
        this();
        this.decimalSeparator = decimalFormatSetting.getDecimalSeparator();
        this.groupingSeparator = decimalFormatSetting.getGroupingSeparator();
    }
    
    public com.torvevia.multidimensional.services.DecimalFormatSetting unmarshal() {
        return new com.torvevia.multidimensional.services.DecimalFormatSetting(decimalSeparator,
                groupingSeparator);
    }
    
    @Override
    public String toString() {
        // Builds a services object on each call and uses its toString(0) form for the text.
        return unmarshal().toString(0);
    }
}
