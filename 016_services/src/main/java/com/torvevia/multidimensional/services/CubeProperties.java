/*
 * Records which CubePropertyType values a cube supports and when its data was last updated, kept
 * as display text. Properties are appended to a list that may hold duplicates. isSupport scans
 * that list, and getPropertyTypes exposes a read-only view of it. The update text starts empty.
 * The Date overload formats through the shared formatter, and a null date sets the text back to
 * empty.
 */
package com.torvevia.multidimensional.services;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CubeProperties implements Loggable{
    
	private static final String LAST_DATA_UPDATED_TIME_MASK = "dd-MMM-yyyy HH:mm";
	/**
	 * Created once for all instances with the default locale, which decides the language of the
	 * MMM month abbreviation.
	 */
	private static final SimpleDateFormat LAST_DATA_UPDATED_TIME_FORMATTER = new SimpleDateFormat(LAST_DATA_UPDATED_TIME_MASK);
	   
	private List<CubePropertyType> supportedCubeProps = new ArrayList<CubePropertyType>();
	
	private String lastDataUpdated = "";

	public void addCubeProperty(CubePropertyType propType){
		supportedCubeProps.add(propType);
	}
	
	public void addCubeProperties(List<CubePropertyType> cubeProps){
		supportedCubeProps.addAll(cubeProps);
	}
    
	public List<CubePropertyType> getPropertyTypes() {
		// The view shows later additions but throws on any change made through it.
		return Collections.unmodifiableList(supportedCubeProps);
	}


	/**
	 * Uses == because the entries are enum constants; a null argument matches only a null entry
	 * that was added.
	 */
	public boolean isSupport(CubePropertyType propType){
		if (supportedCubeProps != null){
			for (CubePropertyType supportedPropType : supportedCubeProps){
				if (supportedPropType == propType)
					return true;
			}
		}
	    return false;
	}    
	
	public String getLastDataUpdated() {
		return lastDataUpdated;
	}

	/**
	 * The locale only picks the Calendar that carries the date; the text comes from the shared
	 * formatter.
	 */
	public void setLastDataUpdated(Date lastDataUpdated, Locale locale) {
		if (lastDataUpdated != null) {
			Calendar calendar = null;
			if (locale != null) {
				calendar = Calendar.getInstance(locale);
			}	
			else {				
				calendar = Calendar.getInstance();
			}
			
			calendar.setTime(lastDataUpdated);
	
			this.lastDataUpdated = LAST_DATA_UPDATED_TIME_FORMATTER.format(calendar.getTime());
			
		}
		else
		    setLastDataUpdated("");
	}

	public void setLastDataUpdated(String lastDataUpdated) {
			this.lastDataUpdated = lastDataUpdated;
	}

    /* (non-Javadoc)
     * @see com.torvevia.multidimensional.services.Loggable#toString(int)
     */
    public String toString(int indent) {
        ToStringHelper helper = new ToStringHelper(CubeProperties.class, indent);
        helper.addCollection("supportedCubeProps", supportedCubeProps);
        helper.addAttribute("lastDataUpdated", lastDataUpdated);
        return helper.getResult();
    }
	
}
