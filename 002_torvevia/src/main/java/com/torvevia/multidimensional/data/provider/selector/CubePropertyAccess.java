package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Cube;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * This class contains helper methods that allow easy access to properties
 * specified on the Cube object.
 */
public class CubePropertyAccess {
	/**
	 * Date format used by the ODA layer to format date times.
	 */
	public static final String ODA_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
	
	private static final Logger logger = Logger.getLogger(CubePropertyAccess.class);
	
	/**
	 * This method returns the date stored as a string value in the given
	 * property of the specified cube. The string is parsed in GMT.
	 * @param cube The cube from which to read the property.
	 * @param property The name of the property holding the date.
	 * @return The parsed date, or null if the cube has no string value 
	 * specified for this property or if the date value cannot be parsed.
	 */
	public static Date getDateFromCubeProperty(Cube cube,String property)
	{
		// Stays null when the property is missing, not a string, or unparsable.
		Date formattedDate = null;
		String schemaString = null;
		
		Property schemaUpdate = cube.getProperty(property);
		if (schemaUpdate != null && 
				schemaUpdate.getDataType() == DataType.STRING) {
			schemaString = schemaUpdate.getStringValue();
		}
		
		if (schemaString != null) {
			//parse string into a date
			SimpleDateFormat odaDateFormat 
					= new SimpleDateFormat(CubePropertyAccess.ODA_DATE_FORMAT_PATTERN);
			// Without this the string would be read in the JVM's default time zone.
			odaDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			try {
				// Parsing is lenient on trailing text: only the leading part must match the
				// pattern.
				formattedDate = odaDateFormat.parse(schemaString);
			} catch (ParseException e) {
				//log error and return null to indicate that we could not parse the string
				logger.info(LogUtil.makeWarning("Error parsing date: " + e.getMessage()), e);
				
				// A bad value is only logged, at info level, so callers must handle null.
				return null;
			}
		}
		
		return formattedDate;
	}
}
