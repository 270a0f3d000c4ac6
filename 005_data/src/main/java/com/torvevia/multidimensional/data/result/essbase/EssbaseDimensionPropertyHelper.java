/*
 * Turns an Essbase dimension property name and string value into an ODA member attribute result.
 * The generation number is mapped to a zero-based level number, and a null or empty value produces
 * a null result typed as STRING.
 */
package com.torvevia.multidimensional.data.result.essbase;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.query.properties.PropertyFactory;
import com.torvevia.multidimensional.data.core.result.MemberAttributeNullResult;
import com.torvevia.multidimensional.data.core.result.MemberAttributeResultImpl;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.query.DimensionProperty;

public class EssbaseDimensionPropertyHelper {

	public static OdaMemberAttributeResult createMemberAttributeResultForDimProp(
			String dimPropName, String dimPropValue) {
		
		OdaMemberAttributeResult result = null;
		// A generation is rewritten as LEVEL_NUMBER one lower, so "3" becomes "2".
		if (isGenerationNumber(dimPropName)) {
			//For generation number
			dimPropName = DimensionProperty.LEVEL_NUMBER.name();
			dimPropValue = convertEssbaseGenerationNumberToOdaLevelNumber(dimPropValue);

		}

		//Creating the MemberAttribute Object
		if (!isNullPropertyValue(dimPropValue)) {
			Property property = PropertyFactory.createTypedPropertyFromString(
					dimPropName, DataType.STRING, dimPropValue);
			result = MemberAttributeResultImpl.getInstance(property);
		} else {
			result = MemberAttributeNullResult.getInstance(dimPropName,
					DataType.STRING);
		}

		return result;
	}

	private static boolean isGenerationNumber(String propertyName) {
		return (DimensionProperty.GEN_NUMBER.name().equals(propertyName));
	}

	private static String convertEssbaseGenerationNumberToOdaLevelNumber(
			String generationNumber) {
		// A null or empty value passes through unchanged; a non-numeric value throws
		// NumberFormatException from Integer.parseInt.
		return (isNullPropertyValue(generationNumber) ? generationNumber
				: Integer.toString(Integer.parseInt(generationNumber) - 1));
	}

	private static boolean isNullPropertyValue(String propertyValue) {
		return (propertyValue == null || propertyValue.length() == 0);
	}

}
