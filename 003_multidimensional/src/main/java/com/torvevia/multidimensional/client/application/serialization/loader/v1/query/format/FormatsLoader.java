/*
 * Reads cell number formats from a dom4j XML element into a query snapshot, turning each "format"
 * child into a FormatSnapshot keyed by hierarchy and member name and appending it in document
 * order.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.query.format;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.format.FormatSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.cellformatting.EnumsForCellFormat;

import org.dom4j.Element;

/**
 * Internal SDK Code.
 * 
 * This class loads all the formats for a query
 */
public class FormatsLoader {
    private FormatsLoader() {
    }

    public static FormatsLoader getInstance() {
        return new FormatsLoader();
    }

    /**
     * This method loads all the formats
     * @param qs
     * @param root
     */
    public void loadFormats(QuerySnapshot qs, Element root) {
    	// Only direct children of root are read, and existing snapshots are kept.
    	for(Element formatElement : root.elements("format")) {
    		qs.getFormatSnapshots().add(createFormat(formatElement));
    	}
    }
    
    /**
     * This method creates a format
     * @param element
     * @return
     */
    private FormatSnapshot createFormat(Element element) {
    	FormatSnapshot format = FormatSnapshot.getInstance();
    	format.setHierarchyUniqueName(element.attributeValue("hierarchyName"));
    	format.setMemberUniqueName(element.attributeValue("memberName"));
    	// Category, negative-number style and scale are integer codes mapped through getEnum.
    	// These and decimalPlaces must be present and numeric, or Integer.valueOf throws
    	// NumberFormatException.
    	EnumsForCellFormat.CategoryType categoryType = EnumsForCellFormat.CategoryType.getEnum(Integer.valueOf(element.attributeValue("categoryId")));
    	format.setCategoryType(categoryType);
    	format.setDecimalPlaces(Integer.valueOf(element.attributeValue("decimalPlaces")));
    	// Boolean.valueOf gives false for an absent attribute or any text other than "true" in any
    	// case, so the thousand separator defaults to off.
    	format.setThousandSeparatorUsed(Boolean.valueOf(element.attributeValue("hasThousandSeparator")));
    	EnumsForCellFormat.NegativeFormatType negType = EnumsForCellFormat.NegativeFormatType.getEnum(Integer.valueOf(element.attributeValue("negativeNumberId")));
    	format.setNegativeNumberFormatType(negType);
    	EnumsForCellFormat.ScaleNumberType scaleType = EnumsForCellFormat.ScaleNumberType.getEnum(Integer.valueOf(element.attributeValue("scaleNumberId")));
    	format.setScaleNumberFormatType(scaleType);
    	
    	return format;
    }
}
