/*
 * Writes the calculation settings of every query into XML. The root method walks each query
 * manager and each of its queries and adds one calculations group per query, tagged with the
 * manager and query ids. The public WithoutIds variant builds the same group with no ids. Inside a
 * group each calculation becomes a calculation element with shared attributes. A custom
 * calculation adds an expression, and a dynamic one adds a measure member and an operator name.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.calculations;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CustomCalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.DynamicCalculationSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CalculationsElementFactory {

    private CalculationsElementFactory() {

    }

    public static CalculationsElementFactory getInstance() {
        return new CalculationsElementFactory();
    }

    public Element createCalculationsRootElement(List<QueryManagerSnapshot> managerSnapshots) {
        Element root = DocumentHelper.createElement("calculationRoot");
        // The nested loops flatten managers and queries. Two managers with three and two queries
        // give five calculations children, ordered by manager and then by query. A query with no
        // calculations still adds an empty group.
        for (QueryManagerSnapshot queryManagerSnapShot : managerSnapshots) {
            for (QuerySnapshot qSnapShot : queryManagerSnapShot.getQuerySnapshots()) {
                root.add(createCalculationGroupElement(qSnapShot));
            }
        }
        return root;
    }

    public Element createCalculationGroupElementWithoutIds(QuerySnapshot qSnapShot) {
        Element calculationsElement = DocumentHelper.createElement("calculations");
        for (CalculationSnapshot calculationSnapShot : qSnapShot.getCalculationSnapshots()) {
            // Only CUSTOM and DYNAMIC add an element; any other type adds nothing. Each cast
            // assumes the reported type matches the snapshot's actual subclass.
            switch (calculationSnapShot.getType()) {
                case CUSTOM:
                    calculationsElement.add(createCustomCalcElement((CustomCalculationSnapshot) calculationSnapShot));
                    break;
                case DYNAMIC:
                    calculationsElement.add(createDynamicCalcElement((DynamicCalculationSnapshot) calculationSnapShot));
                    break;
            }
        }
        return calculationsElement;
    }

    Element createCalculationGroupElement(QuerySnapshot qSnapShot) {
        // The ids are attributes, so adding them after the children are built leaves the group's
        // child content the same as the WithoutIds result.
        Element calculationsElement = createCalculationGroupElementWithoutIds(qSnapShot);
        calculationsElement.addAttribute("queryGroupId", qSnapShot.getQueryManagerSnapshot().getId());
        calculationsElement.addAttribute("queryId", qSnapShot.getId());
        return calculationsElement;
    }

    Element createCustomCalcElement(CustomCalculationSnapshot calculationSnapshot) {
        Element calculationElement = createCommonCalcElementAttribute(calculationSnapshot);
        calculationElement.addAttribute("expression", calculationSnapshot.getExpression());
        return calculationElement;
    }

    Element createDynamicCalcElement(DynamicCalculationSnapshot calculationSnapshot) {
        Element calculationElement = createCommonCalcElementAttribute(calculationSnapshot);
        calculationElement.addAttribute("measureMember", calculationSnapshot.getMeasureMemberUniqueName());
        // name() writes the enum constant's declared name, so renaming a constant changes what
        // saved files contain.
        calculationElement.addAttribute("operatorName", calculationSnapshot.getOperatorType().name());
        return calculationElement;
    }

    /**
     * Creates a new calculation element on each call; the custom and dynamic methods then add
     * their own attributes to it.
     */
    private Element createCommonCalcElementAttribute(CalculationSnapshot calculationSnapShot) {
        Element calculationElement = DocumentHelper.createElement("calculation");
        // The type is saved as the number from getValue rather than the enum name, unlike
        // operatorName in dynamic calculations.
        calculationElement.addAttribute("type", Integer.toString(calculationSnapShot.getType().getValue()));
        calculationElement.addAttribute("uniqueName", calculationSnapShot.getUniqueName());
        calculationElement.addAttribute("caption", calculationSnapShot.getCaption());
        calculationElement.addAttribute("hierarchyUniqueName", calculationSnapShot.getHierarchyUniqueName());
        calculationElement.addAttribute("siblingMemberUniqueName", calculationSnapShot.getSiblingMemberUniqueName());
        calculationElement.addAttribute("siblingMemberCaption", calculationSnapShot.getSiblingMemberCaption());
        // Boolean.toString writes the flag as the literal true or false.
        calculationElement.addAttribute("isMemberReorderingEnabled", Boolean.toString(calculationSnapShot.getIsMemberReorderingEnabled()));
        return calculationElement;
    }
}
