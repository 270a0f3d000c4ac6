/*
 * Reads exception highlight definitions from a dom4j XML element into a query snapshot. Each
 * "exception" child becomes one ExceptionHighlightSnapshot, appended in document order.
 * createExceptionHighlight sets its scalar attributes, then fills the optional cell subset, the
 * structure members, the priorities and the rules from nested elements, each through its own
 * helper. The loader keeps no state between calls.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.query.exceptionhighlight;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySubsetDescriptorSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionHighlightSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionPrioritySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.exceptionhighlight.ExceptionRuleSnapshot;
import com.torvevia.multidimensional.sdk.framework.palette.PaletteColor;
import com.torvevia.multidimensional.sdk.framework.palette.PaletteSymbol;
import com.torvevia.multidimensional.sdk.framework.query.exceptionhighlight.ExceptionFormat;
import com.torvevia.multidimensional.sdk.framework.query.exceptionhighlight.ExceptionOperator;

import org.dom4j.Element;

/**
 * Internal SDK Code.
 * 
 * This class loads all the exception highlights for a query
 */
public class ExceptionHighlightsLoader {
	private ExceptionHighlightsLoader() {
	}

	public static ExceptionHighlightsLoader getInstance() {
		return new ExceptionHighlightsLoader();
	}

	/**
	 * This method loads all the exception highlights
	 * @param qs
	 * @param root
	 */
	public void loadExceptionHighlights(QuerySnapshot qs, Element root) {
		Element exceptions = root;

		// Only direct "exception" children of root are read, and results are added to whatever the
		// snapshot already holds.
		for (Object exceptionObj : exceptions.elements("exception")) {
			Element exceptionElement = (Element) exceptionObj;

			qs.getExceptionHighlightSnapshots().add(createExceptionHighlight(exceptionElement));
		}
	}

	/**
	 * This method creates an exception highlight
	 * @param e
	 * @return
	 */
	private ExceptionHighlightSnapshot createExceptionHighlight(Element e) {
		ExceptionHighlightSnapshot exception = ExceptionHighlightSnapshot.getInstance();
		exception.setId(e.attributeValue("id"));
		exception.setServicesId(e.attributeValue("servicesId"));
		exception.setCaption(e.attributeValue("caption"));
		// ExceptionFormat.valueOf needs the "format" attribute to equal a constant name exactly; a
		// missing or unknown value throws.
		exception.setExceptionFormat(ExceptionFormat.valueOf(e.attributeValue("format")));
		String disabled = e.attributeValue("disabled");
		// The highlight stays enabled unless "disabled" is exactly "true", so an absent attribute
		// or "TRUE" both leave it enabled.
		boolean isEnabled = !(disabled != null && disabled.equals("true"));
		exception.setEnabled(isEnabled);
		loadQuerySubsetDescriptor(exception, e);
		loadStructureMembers(exception, e);
		loadPriorities(exception, e);
		loadRules(exception, e);
		return exception;
	}

	/**
	 * This method loads the priority highlights for the exception
	 * @param exception
	 * @param element
	 */
	private void loadPriorities(ExceptionHighlightSnapshot exception, Element element) {
		// A "priorities" child is required: dom4j's element returns null when it is absent, and
		// calling elements on null throws NullPointerException.
		Element priorities = element.element("priorities");
		for (Object priorityObj : priorities.elements("priorities")) {
			Element priorityElement = (Element) priorityObj;

			exception.getExceptionPrioritySnapshots().add(createPriority(priorityElement));
		}
	}

	/**
	 * This method creates a priority
	 * @param e
	 * @return
	 */
	private ExceptionPrioritySnapshot createPriority(Element e) {
		ExceptionPrioritySnapshot priority = ExceptionPrioritySnapshot.getInstance();
		priority.setPriority(Integer.valueOf(e.attributeValue("priority")));
		// Color and symbol must match PaletteColor and PaletteSymbol constant names exactly, and
		// priority must be an integer string.
		priority.setColor(PaletteColor.valueOf(e.attributeValue("priorityColor")));
		priority.setSymbol(PaletteSymbol.valueOf(e.attributeValue("prioritySymbol")));

		return priority;
	}

	/**
	 * This method loads the rules for the exception
	 * @param exception
	 * @param element
	 */
	private void loadRules(ExceptionHighlightSnapshot exception, Element element) {
		// A "rules" child is required here for the same reason as in loadPriorities.
		Element rules = element.element("rules");
		for (Object ruleObj : rules.elements("rule")) {
			Element ruleElement = (Element) ruleObj;

			exception.getExceptionRuleSnapshots().add(createRule(ruleElement));
		}
	}

	/**
	 * This method creates a rule
	 * @param e
	 * @return
	 */
	private ExceptionRuleSnapshot createRule(Element e) {
		ExceptionRuleSnapshot rule = ExceptionRuleSnapshot.getInstance();
		rule.setPriority(Integer.valueOf(e.attributeValue("priority")));
		rule.setOperator(ExceptionOperator.get(e.attributeValue("operator")));
		rule.setFirstValue(Double.valueOf(e.attributeValue("value1")));
		// value2 is read only for two-operand operators, so a one-operand rule may omit it and its
		// second value is not set.
		if (rule.getOperator().getNumOperands() == 2) {
			rule.setSecondValue(Double.valueOf(e.attributeValue("value2")));
		}
		return rule;
	}

	/**
	 * This method loads the structure members for the exception
	 * @param exception
	 * @param element
	 */
	private void loadStructureMembers(ExceptionHighlightSnapshot exception, Element element) {
		MemberDescriptorSnapshot first = null;
		MemberDescriptorSnapshot second = null;

		// An element with id "1" becomes the first member and any other id the second, so at most
		// two are kept. A later element in the same role overwrites an earlier one: ids
		// "1","2","1" keep the third and second. A missing id throws NullPointerException.
		for (Object m : element.elements("structureIdentifier")) {
			Element ml = (Element) m;

			if (ml.attributeValue("id").equals("1")) {
				first = createMemberDescriptor(ml);
			} else {
				second = createMemberDescriptor(ml);
			}
		}

		// Indexes 0 and 1 order the list by id rather than document order, so "2" appearing before
		// "1" still gives first, then second.
		if (first != null) {
			exception.getStructureMemberSnapshots().add(0, first);
		}

		if (second != null) {
			exception.getStructureMemberSnapshots().add(1, second);
		}
	}

	/**
	 * This method creates a member descriptor for the exception
	 * @param e
	 * @return
	 */
	private MemberDescriptorSnapshot createMemberDescriptor(Element e) {
		MemberDescriptorSnapshot md = MemberDescriptorSnapshot.getInstance();
		md.setHierarchyUniqueName(e.attributeValue("structureUniqueName"));
		md.setUniqueName(e.attributeValue("structureMemberUniqueName"));

		return md;
	}

	/**
	 * This method loads the query subset descriptor for the exception
	 * @param exception
	 * @param root
	 */
	private void loadQuerySubsetDescriptor(
			ExceptionHighlightSnapshot exception, Element root) {
		Element qsdElement = root.element("querySubsetDescriptor");
		// The subset is optional and the flag records whether it was present. When present, the
		// exception's existing descriptor snapshot is filled in place, and all four bounds must be
		// integers or Integer.valueOf throws.
		if (qsdElement != null) {
			exception.setQuerySubsetDescriptorSpecified(true);
			QuerySubsetDescriptorSnapshot qsds = exception
					.getQuerySubsetDescriptorSnapshot();
			qsds.setColumnEndIndex(Integer.valueOf(qsdElement
					.attributeValue("columnEnd")));
			qsds.setColumnStartIndex(Integer.valueOf(qsdElement
					.attributeValue("columnStart")));
			qsds.setRowEndIndex(Integer.valueOf(qsdElement
					.attributeValue("rowEnd")));
			qsds.setRowStartIndex(Integer.valueOf(qsdElement
					.attributeValue("rowStart")));
		} else {
			exception.setQuerySubsetDescriptorSpecified(false);
		}
	}
}
