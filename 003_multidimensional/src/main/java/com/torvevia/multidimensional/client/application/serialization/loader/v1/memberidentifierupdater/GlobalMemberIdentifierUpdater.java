/*
 * Rewrites the member identifiers stored in an application snapshot into a global form by
 * inserting the hierarchy's info object name after the first "/" segment, and carries those
 * changes into the query XML where the snapshot keeps copies. updateMemberIdentifier is the single
 * entry point: it walks every query manager, every query and each query's calculations, exception
 * highlights, formats and sorts, then every component, and the member branches all end in
 * generateGlobalMemberIdentifier. Custom calculations also have their formula expression rewritten
 * using FORMULA_MEMBERS data read from the query XML. Value sorts have the SORTED_TUPLE values
 * under the XML's AXES section rewritten, and the XML is stored back. Crosstab components have
 * their stored axis sizes cleared, and the class holds no instance state, so its lazily created
 * singleton is shared.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.memberidentifierupdater;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.CrosstabSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.ResizeManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.CustomCalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.calculation.DynamicCalculationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionHighlightSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.format.FormatSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.SortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.ValueSortSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.calculation.CalculationTypeEnum;
import com.torvevia.multidimensional.sdk.framework.query.sort.SortType;

import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class GlobalMemberIdentifierUpdater
{
    public static final int MAX_VERSION_NUMBER_NEED_TO_UPDATE = 4;
    private static final Logger LOGGER = Logger.getLogger(GlobalMemberIdentifierUpdater.class);
    /**
     * Separator of member identifier segments; split treats it as a regex, where "/" has no
     * special meaning.
     */
    private static final String COMPONENT_DELIMITER = "/";
    /**
     * Separator inside hierarchy unique names; "|" is regex alternation, so it must be escaped
     * before use with split, as getInfoObjectName does.
     */
    private static final String HIERARCHY_UNIQUE_NAME_DELIMITER = "|";
    /**
     * XPath to the CHARACTERISTICS element of the query XML, whose children are matched by "name"
     * against the calculation's info object name.
     */
    private static final String CHARACTERISTICS_XPATH = "/p:p-query/p:transitional/p:component/BICS_VIEW/CHARACTERISTICS";
    /**
     * XPath to the AXES element, under which value-sort tuples are stored in SORTED_TUPLE
     * elements.
     */
    private static final String AXES_XPATH = "/p:p-query/p:transitional/p:component/BICS_VIEW/AXES";
    private static final String FORMULA_MEMBERS_ELEMENT = "FORMULA_MEMBERS";
    private static final String ELEMENT_ELEMENT = "ELEMENT";
    private static final String MEMBER_ELEMENT = "MEMBER";
    private static final String OPERATOR_ELEMENT = "OPERATOR";
    private static final String OPERANDS_ELEMENT = "OPERANDS";
    private static final String AXIS_ELEMENT = "AXIS";
    private static final String CUSTOM_PARAMETERS = "CUSTOM_PARAMETERS";
    private static final String NAMESPACE_ELEMENT = "NAMESPACE";
    private static final String SORTED_TUPLE_ELEMENT = "SORTED_TUPLE";
    private static final String HIERARCHY_ATTRIBUTE = "HIERARCHY";
    private static final String TYPE_ATTRIBUTE = "type";
    private static final String VALUE_ATTRIBUTE = "value";
    private static final String CHARACTERISTIC_MEMBER_TYPE = "CHARACTERISTIC_MEMBER";
    private static final String  OPERATOR_TYPE = "OPERATOR";
    private static final String MEMBER_TYPE = "MEMBER";
    private static final String FORMULA_TYPE = "FORMULA";
    /**
     * Only NAMESPACE elements whose value attribute equals this have their SORTED_TUPLE children
     * rewritten.
     */
    private static final String  NAMESPACE_VALUE = "MDAS_DOMAIN";
    /**
     * Created on the first call to getInstance and kept from then on.
     */
    private static GlobalMemberIdentifierUpdater singleton;

    private GlobalMemberIdentifierUpdater()
    {}

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized GlobalMemberIdentifierUpdater getInstance()
    {
        if (singleton == null)
        {
            singleton = new GlobalMemberIdentifierUpdater(); 
        }
        return singleton;
    }
    
    /**
     * Mutates the snapshot in place and returns nothing; identifiers that cannot be converted are
     * logged and left as they were.
     */
    public void updateMemberIdentifier(ApplicationSnapshot applicationSnapshot)
    {
        Iterator<QueryManagerSnapshot> queryManagerSnapshotIt = applicationSnapshot.getQueryManagerSnapshots().iterator();
        while (queryManagerSnapshotIt.hasNext())
        {
            QueryManagerSnapshot queryManagerSnapshot = queryManagerSnapshotIt.next();
            updateQueryManager(queryManagerSnapshot);
        }

        // Components are handled after all queries, and only crosstabs among them are changed.
        Iterator<ComponentSnapshot> componentSnapshotIt = applicationSnapshot.getComponentSnapshots().iterator();
        while (componentSnapshotIt.hasNext())
        {
            ComponentSnapshot component = componentSnapshotIt.next();
            updateComponents(component);
        }
    }

    private void updateQueryManager(QueryManagerSnapshot queryManagerSnapshot)
    {
        Iterator<QuerySnapshot> querySnapshotIt = queryManagerSnapshot.getQuerySnapshots().iterator();
        while (querySnapshotIt.hasNext())
        {
            QuerySnapshot querySnapshot = querySnapshotIt.next();
            updateQuery(querySnapshot);
        }
    }

    /**
     * Four passes over the query's parts in fixed order; calculations come before sorts, so
     * updateFormulaExpression reads the query XML before any value sort rewrites it.
     */
    private void updateQuery(QuerySnapshot querySnapshot)
    {
        Iterator<CalculationSnapshot> calculationSnapshotIt = querySnapshot.getCalculationSnapshots().iterator();
        while (calculationSnapshotIt.hasNext())
        {
            CalculationSnapshot calculationSnapshot = calculationSnapshotIt.next();
            updateCalculation(calculationSnapshot, querySnapshot);
        }

        Iterator<ExceptionHighlightSnapshot> exceptionHighlightSnapshotIt = querySnapshot.getExceptionHighlightSnapshots().iterator();
        while (exceptionHighlightSnapshotIt.hasNext())
        {
            ExceptionHighlightSnapshot exceptionHighlightSnapshot = exceptionHighlightSnapshotIt.next();
            updateExceptionHighlight(exceptionHighlightSnapshot);
        }

        Iterator<FormatSnapshot> formatSnapshotIt = querySnapshot.getFormatSnapshots().iterator();
        while (formatSnapshotIt.hasNext())
        {
            FormatSnapshot formatSnapshot = formatSnapshotIt.next();
            updateFormat(formatSnapshot);
        }

        Iterator<SortSnapshot> sortSnapshotIt = querySnapshot.getSortSnapshots().iterator();
        while (sortSnapshotIt.hasNext())
        {
            SortSnapshot sortSnapshot = sortSnapshotIt.next();
            updateSort(sortSnapshot, querySnapshot);
        }
    }

    /**
     * Only CUSTOM and DYNAMIC calculations are converted; any other type falls through the switch
     * untouched. The casts rely on each type value belonging to the matching snapshot subclass.
     */
    private void updateCalculation(CalculationSnapshot calculationSnapshot, QuerySnapshot querySnapshot)
    {
        CalculationTypeEnum type = calculationSnapshot.getType();

        switch (type)
        {
        case CUSTOM:
            updateCustomCalculation((CustomCalculationSnapshot) calculationSnapshot, querySnapshot);   
            break;
        case DYNAMIC:
            updateDynamicCalculation((DynamicCalculationSnapshot) calculationSnapshot);   
            break;
        }
    }

    /**
     * The calculation's own name is converted first. updateFormulaExpression matches on the last
     * "/" segment of that name, which the inserted segment does not change: "ROOT/M1" becomes
     * "ROOT/HIER/M1", and both end in "M1".
     */
    private void updateCustomCalculation(CustomCalculationSnapshot calculationSnapshot, QuerySnapshot querySnapshot)
    {
        updateCalculationMemberIdentifier(calculationSnapshot);
        updateSilblingMemberIdentifier(calculationSnapshot);
        updateFormulaExpression(calculationSnapshot, querySnapshot);
    }

    private void updateDynamicCalculation(DynamicCalculationSnapshot calculationSnapshot)
    {
        updateCalculationMemberIdentifier(calculationSnapshot);
        updateSilblingMemberIdentifier(calculationSnapshot);
        updateMeasureMemberIdentifier(calculationSnapshot);
    }

    /**
     * There is no null check here, so a calculation without a unique name is logged as an invalid
     * identifier and kept as is.
     */
    private void updateCalculationMemberIdentifier(CalculationSnapshot calculationSnapshot)
    {
        StringBuffer sb = generateGlobalMemberIdentifier(calculationSnapshot.getHierarchyUniqueName(), calculationSnapshot.getUniqueName());

        if (sb != null)
        {
            calculationSnapshot.setUniqueName(sb.toString());
        }
    }

    /**
     * The calculation's hierarchy is also used for the sibling, so both names get the same
     * inserted segment.
     */
    private void updateSilblingMemberIdentifier(CalculationSnapshot calculationSnapshot)
    {
        String memberUniqueName = calculationSnapshot.getSiblingMemberUniqueName();
        // An absent sibling is skipped here; otherwise generateGlobalMemberIdentifier would log it
        // as an invalid identifier.
        if (memberUniqueName != null)
        {
            StringBuffer sb = generateGlobalMemberIdentifier(calculationSnapshot.getHierarchyUniqueName(), memberUniqueName);

            if (sb != null)
            {
                calculationSnapshot.setSiblingMemberUniqueName(sb.toString());
            }
        }
    }

    private void updateMeasureMemberIdentifier(DynamicCalculationSnapshot calculationSnapshot)
    {
        // Same guard as for the sibling: an absent measure member is skipped rather than logged.
        if (calculationSnapshot.getMeasureMemberUniqueName() != null)
        {
            StringBuffer sb = generateGlobalMemberIdentifier(calculationSnapshot.getHierarchyUniqueName(), calculationSnapshot.getMeasureMemberUniqueName());

            if (sb != null)
            {
                calculationSnapshot.setMeasureMemberUniqueName(sb.toString());
            }
        }
    }

    /**
     * Each structure member of the highlight is converted with its own hierarchy unique name.
     */
    private void updateExceptionHighlight(ExceptionHighlightSnapshot exceptionHighlightSnapshot)
    {
        Iterator<MemberDescriptorSnapshot> memberDescriptorSnapshotIt = exceptionHighlightSnapshot.getStructureMemberSnapshots().iterator();
        while (memberDescriptorSnapshotIt.hasNext())
        {
            MemberDescriptorSnapshot memberdescriptorSnapshot = memberDescriptorSnapshotIt.next();
            updateMemberDescriptor(memberdescriptorSnapshot); 
        }
    }

    /**
     * The format's member is converted with the format's hierarchy; on failure the old name stays.
     */
    private void updateFormat(FormatSnapshot formatSnapshot)
    {
        StringBuffer sb = generateGlobalMemberIdentifier(formatSnapshot.getHierarchyUniqueName(), formatSnapshot.getMemberUniqueName());

        if (sb != null)
        {
            formatSnapshot.setMemberUniqueName(sb.toString());
        }
    }

    /**
     * Only value sorts are converted; every other sort type is left untouched.
     */
    private void updateSort(SortSnapshot sortSnapshot, QuerySnapshot querySnapshot)
    {
        SortType sortType = sortSnapshot.getSortType();

        switch (sortType)
        {
        case SORT_BY_VALUE :
            updateValueSort((ValueSortSnapshot) sortSnapshot, querySnapshot);
            break;
        }
    }

    private void updateValueSort(ValueSortSnapshot valueSortSnapshot, QuerySnapshot querySnapshot)
    {
        updateTuples(valueSortSnapshot.getTuple(),querySnapshot);
    }

    /**
     * Parses the query XML once for the whole tuple. For each member, it converts the snapshot
     * name and then substitutes the old name with the new one in the XML's sorted tuple values.
     */
    private void updateTuples(List<MemberDescriptorSnapshot> tuples, QuerySnapshot querySnapshot)
    {
        Document queryDocument = convertToDocument(querySnapshot.getMdasQueryXml());
        // If parsing failed or AXES is absent, axesElement is null: the snapshot names are still
        // converted, but the XML is left alone.
        Element axesElement = queryDocument != null ? (Element) queryDocument.selectSingleNode(AXES_XPATH) : null;

        boolean xmlUpgraded = false;
        
        Iterator<MemberDescriptorSnapshot> memberDescriptorSnapshotIt = tuples.iterator();
        while(memberDescriptorSnapshotIt.hasNext())
        {
            MemberDescriptorSnapshot memberDescriptorSnapshot = memberDescriptorSnapshotIt.next();
            // The name before conversion is kept because the XML still holds it, and it is the
            // search text for the substitution.
            String uniqueNameBeforeUpdate = memberDescriptorSnapshot.getUniqueName();
            updateMemberDescriptor(memberDescriptorSnapshot);
            String uniqueNameAfterUpdate = memberDescriptorSnapshot.getUniqueName();
            if (axesElement != null)
            {
                // The flag is passed down and returned, so once any member sets it, it stays set
                // for the rest of the loop.
                xmlUpgraded = updateAxesElementXML(axesElement, uniqueNameBeforeUpdate, uniqueNameAfterUpdate, xmlUpgraded);
            }
        }
        
        // The flag can only be set when a document was parsed, so queryDocument is not null here.
        // The whole document is serialized with a UTF-8 declaration and replaces the stored XML.
        if (xmlUpgraded)
        {
            queryDocument.setXMLEncoding("UTF-8");
            querySnapshot.setMdasQueryXml(queryDocument.asXML());
        }
    }

    /**
     * Walks the AXIS, CUSTOM_PARAMETERS, NAMESPACE and SORTED_TUPLE levels through this and the
     * next three methods; each takes the running flag and returns it, possibly set.
     */
    private boolean updateAxesElementXML(Element axesElement, String uniqueNameBeforeUpdate, String uniqueNameAfterUpdate, boolean xmlUpgraded)
    {
        Iterator axisNodeIt = axesElement.elements(AXIS_ELEMENT).iterator();
        while (axisNodeIt.hasNext())
        {
            Object obj = axisNodeIt.next();
            if(obj instanceof Element)
            {
                Element axisElement = (Element) obj;
                xmlUpgraded = updateCustomParametersXML(uniqueNameBeforeUpdate,uniqueNameAfterUpdate,axisElement,xmlUpgraded);
            }
        }
        return xmlUpgraded;
    }

    private boolean updateCustomParametersXML(String uniqueNameBeforeUpdate, String uniqueNameAfterUpdate, Element axisElement, boolean xmlUpgraded)
    {
        Iterator customParameterNodeIt = axisElement.elements(CUSTOM_PARAMETERS).iterator();
        while (customParameterNodeIt.hasNext())
        {
            Object obj = customParameterNodeIt.next();
            if (obj instanceof Element)
            {
                Element customParameterElement = (Element) obj;
                xmlUpgraded = updateNameSpaceElementXML(uniqueNameBeforeUpdate,uniqueNameAfterUpdate,customParameterElement,xmlUpgraded);
            }
        }
        return xmlUpgraded;
    }

    private boolean updateNameSpaceElementXML(String uniqueNameBeforeUpdate, String uniqueNameAfterUpdate, Element customParameterElement, boolean xmlUpgraded)
    {
        Iterator namespaceNodeIt = customParameterElement.elements(NAMESPACE_ELEMENT).iterator();
        while (namespaceNodeIt.hasNext())
        {
            Object obj = namespaceNodeIt.next();
            if (obj instanceof Element)
            {
                Element namespaceElement = (Element) obj;
                xmlUpgraded = updateSortedTupleValueXML(uniqueNameBeforeUpdate,uniqueNameAfterUpdate,namespaceElement,xmlUpgraded);
            }
        }
        return xmlUpgraded;
    }

    private boolean updateSortedTupleValueXML(String uniqueNameBeforeUpdate, String uniqueNameAfterUpdate, Element namespaceElement, boolean xmlUpgraded)
    {
        String attributeValue = namespaceElement.attributeValue(VALUE_ATTRIBUTE);
        // Calling equals on the constant also handles a NAMESPACE element that has no value
        // attribute, which is then skipped.
        if (NAMESPACE_VALUE.equals(attributeValue))
        {
            Iterator stupleNodeIt = namespaceElement.elements(SORTED_TUPLE_ELEMENT).iterator();
            while (stupleNodeIt.hasNext())
            {
                Object obj = stupleNodeIt.next();
                if (obj instanceof Element)
                {
                    Element stupleElement = (Element) obj;
                    String attributeValueBeforeUpdate = stupleElement.attributeValue(VALUE_ATTRIBUTE);
                    
                    if (attributeValueBeforeUpdate != null)
                    {
                        // String.replace works on literal text, not a regex, and replaces every
                        // occurrence; for example, the value "ROOT/M1" with before "ROOT/M1" and
                        // after "ROOT/HIER/M1" becomes "ROOT/HIER/M1".
                        String attributeValueAfterUpdate = attributeValueBeforeUpdate.replace(uniqueNameBeforeUpdate,uniqueNameAfterUpdate);
                        // dom4j's addAttribute overwrites the existing attribute of the same name.
                        stupleElement.addAttribute(VALUE_ATTRIBUTE, attributeValueAfterUpdate);
                        // Set for any SORTED_TUPLE that has a value, even when the replacement
                        // changed nothing, so the XML is then written back regardless.
                        xmlUpgraded = true;
                    }
                }
            }
        }
        return xmlUpgraded;
    }
    
    /**
     * Shared by exception highlights and value-sort tuples; leaves the name unchanged when
     * conversion fails.
     */
    private void updateMemberDescriptor(MemberDescriptorSnapshot memberDescriptorSnapshot)
    {
        StringBuffer sb = generateGlobalMemberIdentifier(memberDescriptorSnapshot.getHierarchyUniqueName(), memberDescriptorSnapshot.getUniqueName());

        if (sb != null)
        {
            memberDescriptorSnapshot.setUniqueName(sb.toString());
        }
    }

    /**
     * Any component that is not a CrosstabSnapshot is skipped.
     */
    private void updateComponents(ComponentSnapshot component)
    {
        if (component instanceof CrosstabSnapshot)
        {
            updateCrosstab((CrosstabSnapshot) component);
        }
    }

    private void updateCrosstab(CrosstabSnapshot crosstabSnapshot)
    {
        updateResizeManager(crosstabSnapshot.getResizeManagerSnapshot());
    }

    /**
     * The stored row and column widths and heights are discarded rather than converted; all four
     * lists are empty afterwards.
     */
    private void updateResizeManager(ResizeManagerSnapshot resizeManagerSnapshot)
    {
        resizeManagerSnapshot.getRowAxisWidthSnapshots().clear();
        resizeManagerSnapshot.getRowAxisHeightSnapshots().clear();
        resizeManagerSnapshot.getColumnAxisWidthSnapshots().clear();
        resizeManagerSnapshot.getColumnAxisHeightSnapshots().clear();   
    }

    // Inserts the info object name right after the first component of the member identifier
    private StringBuffer generateGlobalMemberIdentifier(String hierarchyUniqueName, String memberUniqueName)
    {
        // For example, hierarchy "HIER|ALT" and member "ROOT/M1" give the info object name "HIER"
        // and the result "ROOT/HIER/M1"; a hierarchy without "|" is used whole.
        String hierarchyName = getInfoObjectName(hierarchyUniqueName);

        // A null result tells every caller to keep the old name.
        if (hierarchyName == null)
        {
            LOGGER.error("The hierarchy name is null!");
            return null;
        }
        StringBuffer sb = null;
        // A name with no "/" has no first segment to insert after, so it is logged as invalid and
        // null is returned; a null member name takes the same path.
        if (memberUniqueName != null && memberUniqueName.indexOf(COMPONENT_DELIMITER) != -1)
        {
            // split drops trailing empty strings, so "ROOT/M1/" yields two segments and the result
            // "ROOT/HIER/M1", without the trailing "/".
            String [] components = memberUniqueName.split(COMPONENT_DELIMITER);
            sb = new StringBuffer(components[0]);
            sb.append(COMPONENT_DELIMITER);
            sb.append(hierarchyName);
            // Re-joins the remaining segments after the inserted one; for example, "ROOT/A/B"
            // becomes "ROOT/HIER/A/B".
            for(int componentIndex = 1 ; componentIndex < components.length ; componentIndex++ )
            {
                sb.append(COMPONENT_DELIMITER);
                sb.append(components[componentIndex]);
            }
        }
        else
        {
            LOGGER.error("The member identifier is invalid: " +memberUniqueName);
        }
        return sb;
    }

    /**
     * Returns the text before the first "|", so "HIER|ALT" gives "HIER"; a null name or one
     * without "|" is returned unchanged.
     */
    private String getInfoObjectName(String hierarchyUniqueName)
    {
        String hierarchyName = hierarchyUniqueName;
        if (hierarchyUniqueName != null && hierarchyUniqueName.indexOf(HIERARCHY_UNIQUE_NAME_DELIMITER) != -1)
        {
            // "|" is escaped because split takes a regex, in which a bare "|" is an empty
            // alternation.
            String [] hierarchyNames = hierarchyUniqueName.split("\\"+HIERARCHY_UNIQUE_NAME_DELIMITER);
            hierarchyName = hierarchyNames[0];
        }
        return hierarchyName;
    }

    /**
     * Finds, in the query XML, the formula member matching this calculation and its top operator
     * element, then rewrites operand names in the calculation's expression. The parsed document is
     * only read and never stored back, and a missing piece at any step ends the method without
     * change.
     */
    private void updateFormulaExpression(CustomCalculationSnapshot calculationSnapshot, QuerySnapshot querySnapshot)
    {
        Document queryDocument = convertToDocument(querySnapshot.getMdasQueryXml());
        Element formulaMemberElement = getFormulaMemberElement(calculationSnapshot, queryDocument);
        if (formulaMemberElement != null)
        {
            Element operatorElement = getOperatorElement(formulaMemberElement);
            if (operatorElement != null)
            {
                // The prefix used in the expression comes from the formula member's HIERARCHY
                // attribute as written in the XML, not from the calculation's hierarchy unique
                // name.
                String hierarchyName = formulaMemberElement.attributeValue(HIERARCHY_ATTRIBUTE);
                if (hierarchyName != null)
                {
                    updateMemberIdentifierInExpression(calculationSnapshot, operatorElement, hierarchyName);
                }
            }
        }
    }

    /**
     * External general and parameter entities and external DTD loading are turned off before
     * reading, so entities or DTDs referenced in the string are not fetched. Returns null, after
     * logging, if the parser rejects a feature or the XML.
     */
    private Document convertToDocument(String queryXml)
    {
        Document document = null;
        try
        {
            SAXReader reader = new SAXReader();
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            document = reader.read(new StringReader(queryXml));
        }
        catch (DocumentException e)
        {
            LOGGER.error("Could not parse pQuery xml: "+e.getMessage());
        }
        catch (SAXException e)
        {
            LOGGER.error("Could not parse pQuery xml: "+e.getMessage());
        }
        return document;
    }

    /**
     * Returns the first FORMULA_MEMBERS child whose "name" equals the last segment of the
     * calculation's unique name, or null.
     */
    private Element getFormulaMemberElement(CustomCalculationSnapshot calculationSnapshot, Document queryDocument)
    {
        Element formulaMembersElement = getFormulaMembersElement(calculationSnapshot, queryDocument);
        if (formulaMembersElement != null)
        {
            Iterator nodeIt = formulaMembersElement.elements().iterator();
            while (nodeIt.hasNext())
            {
                Object obj = nodeIt.next();
                if (obj instanceof Element)
                {
                    Element element = (Element) obj;
                    String memberUniqueName = element.attributeValue("name");
                    // A unique name without "/" is compared whole.
                    if (memberUniqueName != null && memberUniqueName.equals(getMemberUniqueName(calculationSnapshot.getUniqueName())))
                    {
                        return element;
                    }
                }
            }
        }
        
        return null;
    }

    /**
     * Returns the last "/" segment; for example, "ROOT/HIER/M1" gives "M1", and a name without "/"
     * is returned as is.
     */
    private String getMemberUniqueName(String uniqueName)
    {
        String memberName = uniqueName;
        if (uniqueName.indexOf(COMPONENT_DELIMITER) != -1)
        {
            String [] components = uniqueName.split(COMPONENT_DELIMITER);
            memberName = components[components.length - 1];
        }
        return memberName;
    }

    /**
     * Returns the FORMULA_MEMBERS child of the matching characteristic (the first one if there are
     * several), or null when no characteristic matches.
     */
    private Element getFormulaMembersElement(CustomCalculationSnapshot calculationSnapshot, Document queryDocument)
    {
        Element characteristicElement = getCharacteristicElement(calculationSnapshot, queryDocument);

        if (characteristicElement != null)
        {
            return characteristicElement.element(FORMULA_MEMBERS_ELEMENT);
        }
        return null;
    }

    /**
     * Matches CHARACTERISTICS children by "name" against the info object name of the calculation's
     * hierarchy, for example "HIER" for "HIER|ALT"; a null document gives a null result.
     */
    private Element getCharacteristicElement(CustomCalculationSnapshot calculationSnapshot, Document queryDocument)
    {
        if (queryDocument == null)
        {
            return null;
        }

        Element characteristicsElement = (Element)queryDocument.selectSingleNode(CHARACTERISTICS_XPATH);
        Iterator nodeIt = characteristicsElement.elements().iterator();

        while (nodeIt.hasNext())
        {
            Object obj = nodeIt.next();
            if (obj instanceof Element)
            {
                Element element = (Element) obj;
                String characteristicName = element.attributeValue("name");
                if (characteristicName != null && characteristicName.equals(getInfoObjectName(calculationSnapshot.getHierarchyUniqueName())))
                {
                    return element;
                }
            }
        }
        
        return null;
    }

    /**
     * Recursive walk: looks for an OPERATOR child of parentElement, then for its OPERANDS, and for
     * each operand either converts a characteristic member or descends into a nested operator
     * operand. The first call passes the ELEMENT found by getOperatorElement, so its OPERATOR
     * child is the one searched.
     */
    private void updateMemberIdentifierInExpression(CustomCalculationSnapshot calculationSnapshot, Element parentElement, String hierarchyName)
    {
        Element operatorElement = parentElement.element(OPERATOR_ELEMENT);
        if (operatorElement != null)
        {
            Element operandsElement = getOperandsElement(operatorElement);

            if (operandsElement != null)
            {
                Iterator elementNodeIt = operandsElement.elements().iterator();
                while (elementNodeIt.hasNext())
                {   
                    Object obj = elementNodeIt.next();
                    if (obj instanceof Element)
                    {
                        Element operandElement = (Element) obj;
                        // Operands with any type other than these two are ignored.
                        if (CHARACTERISTIC_MEMBER_TYPE.equals(operandElement.attributeValue(TYPE_ATTRIBUTE)))
                        {
                            Element memberElement = operandElement.element(MEMBER_ELEMENT);
                            if (memberElement != null)
                            {
                                replaceMemberIdentiferInExpression(calculationSnapshot,hierarchyName,memberElement);
                            }
                        }
                        else if ( OPERATOR_TYPE.equals(operandElement.attributeValue(TYPE_ATTRIBUTE)))
                        {
                            // A nested operator operand becomes the parent, so its own OPERATOR
                            // child is searched next; the depth follows the nesting in the XML.
                            updateMemberIdentifierInExpression(calculationSnapshot,operandElement,hierarchyName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only MEMBER and FORMULA operands are prefixed. Only whole occurrences of the name are
     * prefixed, not ones inside a longer name (next to a letter, digit, "_", "." or "/"), so an
     * occurrence already prefixed as "hierarchy/name" is not prefixed twice.
     */
    private void replaceMemberIdentiferInExpression(CustomCalculationSnapshot calculationSnapshot, String hierarchyName, Element memberElement)
    {
        String attributeValue = memberElement.attributeValue(TYPE_ATTRIBUTE);
        if (attributeValue != null && (MEMBER_TYPE.equals(attributeValue) || FORMULA_TYPE.equals(attributeValue)))
        {
            String memberUniqueName = memberElement.attributeValue("name");
            if (memberUniqueName != null)
            {
                String expression = calculationSnapshot.getExpression();
                // indexOf is only a quick test; replaceAll may still find no whole occurrence and
                // leave the expression equal.
                if (expression != null && expression.indexOf(memberUniqueName) != -1)
                {
                    // hierarchyName is used as given, without getInfoObjectName.
                    String globalMemberIdentifier = hierarchyName +"/"+ memberUniqueName;
                    // The lookbehind and lookahead reject a match next to a word character, "." or
                    // "/", and (?U) makes \w cover Unicode letters and digits. For example, with
                    // name "M1" and hierarchy "H", "M1 + M10 + H/M1" becomes "H/M1 + M10 + H/M1".
                    // Pattern.quote keeps regex characters in the name literal, and
                    // quoteReplacement does the same for "$" and "\" in the replacement.
                    calculationSnapshot.setExpression(expression.replaceAll(
                        "(?U)(?<![\\w./])" + Pattern.quote(memberUniqueName) + "(?![\\w./])",
                        Matcher.quoteReplacement(globalMemberIdentifier)));
                }
            }
        }
    }

    /**
     * Returns the first OPERANDS child, or null if there is none.
     */
    private Element getOperandsElement(Element operatorElement)
    {
        return operatorElement.element(OPERANDS_ELEMENT);
    }

    /**
     * Returns the first ELEMENT child whose type attribute is OPERATOR, or null if none has it.
     */
    private Element getOperatorElement(Element formulaMemberElement)
    {
        Iterator elementNodeIt = formulaMemberElement.elements(ELEMENT_ELEMENT).iterator();
        while (elementNodeIt.hasNext())
        {   
            Object obj = elementNodeIt.next();
            if (obj instanceof Element)
            {
                Element operatorElement = (Element) obj;
                if (OPERATOR_TYPE.equals(operatorElement.attributeValue(TYPE_ATTRIBUTE)))
                {
                    return operatorElement;
                }
            }
        }
        return null;
    }
}
