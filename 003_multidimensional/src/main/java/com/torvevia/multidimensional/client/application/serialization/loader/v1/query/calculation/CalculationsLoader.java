/*
 * Reads calculation definitions from a dom4j XML element into a query snapshot. loadCalculations
 * walks each "calculation" child, and createCalculation parses its integer "type" to pick the
 * custom or dynamic builder. Both builders call loadCommonAttributes before setting their own
 * fields, and results are appended in document order.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.query.calculation;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CustomCalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.DynamicCalculationSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.calculation.CalculationTypeEnum;
import com.torvevia.multidimensional.sdk.framework.query.calculation.DynamicCalculationOperator;

import org.dom4j.Element;

/**
 * Internal SDK Code.
 * 
 * This class loads all the calculations for a query
 */
public class CalculationsLoader {
    private CalculationsLoader() {
    }

    public static CalculationsLoader getInstance() {
        return new CalculationsLoader();
    }

    /**
     * This method loads all the calculations
     * @param qs
     * @param root
     */
    public void loadCalculations(QuerySnapshot qs, Element root) {
    	// root itself is the parent of the calculation elements, so only its direct "calculation"
    	// children are read.
    	Element calcsElement = root;

    	for(Object calcObj : calcsElement.elements("calculation")) {
    		Element calcElement = (Element) calcObj;

    		// Appends without clearing, so loading the same element twice into one snapshot yields
    		// each calculation twice.
    		qs.getCalculationSnapshots().add(createCalculation(calcElement));
    	}
    }
    
    /**
     * This method creates a calculation
     * @param calcElement
     * @return
     */
    private CalculationSnapshot createCalculation(Element calcElement) {
    	
    	CalculationSnapshot calc = null;
    	// A missing or non-numeric "type" attribute makes parseInt throw NumberFormatException
    	// before the switch runs.
    	CalculationTypeEnum type = CalculationTypeEnum.getEnum(Integer.parseInt(calcElement.attributeValue("type")));
   	
    	switch(type) {
    	case CUSTOM:
    		calc = createCustomCalc(calcElement, type);
    		break;
    	case DYNAMIC:
    		calc = createDynamicCalc(calcElement, type);
    		break;
    	}
    	
    	// For any type other than CUSTOM or DYNAMIC no case matches and calc stays null.
    	return calc;
    }
    
    /**
     * This method creates a custom calculation
     * @param element
     * @param type
     * @return
     */
    private CustomCalculationSnapshot createCustomCalc(Element element, CalculationTypeEnum type) {
    	CustomCalculationSnapshot custom = CustomCalculationSnapshot.getInstance();
    	loadCommonAttributes(custom, element, type);
    	// A missing "expression" attribute is stored as null.
    	custom.setExpression(element.attributeValue("expression"));
    	
    	return custom;
    }
    
    /**
     * This method creates a dynamic calculation
     * @param calcElement
     * @param type
     * @return
     */
    private DynamicCalculationSnapshot createDynamicCalc(Element calcElement, CalculationTypeEnum type) {
    	DynamicCalculationSnapshot dynamic = DynamicCalculationSnapshot.getInstance();
    	loadCommonAttributes(dynamic, calcElement, type);
    	dynamic.setMeasureMemberUniqueName(calcElement.attributeValue("measureMember"));	
    	// Enum.valueOf needs "operatorName" to equal a DynamicCalculationOperator constant name
    	// exactly, case included, or it throws.
    	dynamic.setOperatorType(DynamicCalculationOperator.valueOf(calcElement.attributeValue("operatorName")));
    	
    	return dynamic;
    }
    
    /**
     * This method loads all the common attributes for the calculation
     * @param calc
     * @param calcElement
     */
    private void loadCommonAttributes(CalculationSnapshot calc, Element calcElement, CalculationTypeEnum type) {
    	// The type is passed in rather than reread, so it matches the value already used to choose
    	// the subclass.
    	calc.setType(type);
    	calc.setUniqueName(calcElement.attributeValue("uniqueName"));
    	calc.setCaption(calcElement.attributeValue("caption"));
    	calc.setHierarchyUniqueName(calcElement.attributeValue("hierarchyUniqueName"));
    	calc.setSiblingMemberCaption(calcElement.attributeValue("siblingMemberCaption"));	
		calc.setSiblingMemberUniqueName(calcElement.attributeValue("siblingMemberUniqueName"));
		// An absent attribute defaults reordering to enabled; otherwise parseBoolean gives true
		// only for "true" in any case, so "yes" or "1" disables it.
		String isMemberReorderingEnabled = calcElement.attributeValue("isMemberReorderingEnabled");
		if(isMemberReorderingEnabled == null) {
			calc.setIsMemberReorderingEnabled(true);
		}
		else {
			calc.setIsMemberReorderingEnabled(Boolean.parseBoolean(isMemberReorderingEnabled));
		}
    }
}
