/*
 * Turns one member attribute element from an XMLA response into a typed Property, using its
 * element name, optional type attribute and text. One shared instance serves all callers and keeps
 * no state.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.axis.data;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.query.properties.PropertyFactory;
import com.torvevia.multidimensional.data.xmla.response.AttributeTypes;
import com.torvevia.multidimensional.data.xmla.result.XmlaMemberAttributeNameDecoder;

public class MemberAttributeFactory
{
	// Holder for the lazily created singleton instance.
	private static final class Singleton 
	{
		private static final MemberAttributeFactory instance = 
			new MemberAttributeFactory();
	}
	
	public static MemberAttributeFactory getInstance() { return Singleton.instance; }
	
	private MemberAttributeFactory() {}
	
	public Property createMemberAttributeProperty( 
		final String attributeName,
		final String attributeTypeName,
		final String attributeValue )
	{
		Property ret = null;
		
		// Without a type attribute, the value is treated as a string.
		DataType type = DataType.STRING;
		if( attributeTypeName != null )
		{
			type = AttributeTypes.toDataType( attributeTypeName );
		}
		// Absent or empty text gives a null property of the chosen type instead of parsing the
		// text.
		if( attributeValue != null && attributeValue.length() > 0 )
		{
			// In both branches, the element name is decoded before it becomes the property name.
			ret = PropertyFactory.createTypedPropertyFromString(
				XmlaMemberAttributeNameDecoder.decode( attributeName ),
				type,
				attributeValue );
		}
		else
		{
			ret = PropertyFactory.createNullProperty(
				XmlaMemberAttributeNameDecoder.decode( attributeName ), type, true );
		}
		
		return ret;
	}
	
}
