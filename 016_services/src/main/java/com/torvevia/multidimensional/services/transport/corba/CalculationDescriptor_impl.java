/*
 * Carries a calculated-member definition across the CORBA transport. The copy constructor takes
 * the caption, expression, sibling member unique name and insert-after flag, and unmarshal
 * rebuilds a new domain CalculationDescriptor from them.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class CalculationDescriptor_impl extends CalculationDescriptor {

	private static final long serialVersionUID = 1L;

	public CalculationDescriptor_impl() {

    }

	public CalculationDescriptor_impl(com.torvevia.multidimensional.services.CalculationDescriptor calculationDescriptor) {
        caption = calculationDescriptor.getCaption();
        expression = calculationDescriptor.getExpression();
        siblingMemberUniqueName = calculationDescriptor.getSiblingMemberUniqueName();
        insertAfter = calculationDescriptor.isInsertAfter();
    }

    /**
     * Passes the four inherited fields in constructor order; toString relies on this as well.
     */
    public com.torvevia.multidimensional.services.CalculationDescriptor unmarshal() {
        return new com.torvevia.multidimensional.services.CalculationDescriptor(caption, expression, siblingMemberUniqueName, insertAfter);
    }

    public String toString() {
        return unmarshal().toString(0);
    }

}
