/*
 * Converts an exception descriptor between the services layer and its transport form. It wraps the
 * three structure member identifiers, each exception rule and the selection descriptor in their
 * _impl transport classes and copies the scalar settings. getExceptionDescriptor unwraps them in
 * reverse: rules become a list in array order, and all identifiers and the selection descriptor go
 * into the services constructor. The remaining settings are then applied through setters.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.ArrayList;
import java.util.List;

public class ExceptionDescriptor_impl extends ExceptionDescriptor {

	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor
	 */
	public ExceptionDescriptor_impl() {
		super();
	}

	/**
	 * CORBA Constructor
	 * @param exceptionDescriptor (MDAS mdx server-side object)
	 */
	public ExceptionDescriptor_impl(com.torvevia.multidimensional.services.ExceptionDescriptor exceptionDescriptor) {
		this.firstStructureMemberIdentifier = new StructureMemberIdentifier_impl(exceptionDescriptor.getFirstStructureIdentifier ());
		this.secondStructureMemberIdentifier = new StructureMemberIdentifier_impl(exceptionDescriptor.getSecondStructureIdentifier ());
		this.targetStructureMemberIdentifier = new StructureMemberIdentifier_impl(exceptionDescriptor.getTargetStructureIdentifier ());
		// Rules are copied by index into an array the size of the list, keeping their order; an
		// empty list yields a zero-length array.
		this.exceptionRules = new ExceptionRule[exceptionDescriptor.getExceptionRules ().size ()];
		for (int i=0;i<exceptionDescriptor.getExceptionRules ().size ();i++) {
			this.exceptionRules [i] = new ExceptionRule_impl(exceptionDescriptor.getExceptionRules().get(i));
		}
		this.selectionDescriptor = new QuerySubsetDescriptor_impl(exceptionDescriptor.getSelectionDescriptor ());
		this.changeable = exceptionDescriptor.isChangeable ();
		this.id = exceptionDescriptor.getId ();
		this.caption = exceptionDescriptor.getCaption ();
		this.enabled = exceptionDescriptor.isEnabled ();
		this.isApplyExceptionToDataCells = exceptionDescriptor.isApplyExceptionToDataCells ();
		// The axis is converted with AxisToApplyBicsExceptionEnumConversionUtil, and the getter
		// applies the inverse conversion.
		this.axisToApplyException = AxisToApplyBicsExceptionEnumConversionUtil.convertMdasExceptionAxisToCorba (exceptionDescriptor.getAxisToApplyException ());
	}

	public com.torvevia.multidimensional.services.ExceptionDescriptor getExceptionDescriptor () {
		List<com.torvevia.multidimensional.services.ExceptionRule> mdasExceptionRules = new ArrayList<com.torvevia.multidimensional.services.ExceptionRule> ();
		for (int i=0;i<this.exceptionRules.length;i++) {
			// Each element is cast back to ExceptionRule_impl, which is what the CORBA constructor
			// stores; another ExceptionRule subtype would raise ClassCastException.
			mdasExceptionRules.add (((ExceptionRule_impl)this.exceptionRules [i]).getExceptionRule ());
		}
		// Unlike the by-members descriptor, this one takes the target identifier and selection
		// descriptor as constructor arguments, so only the flags, id, caption and axis are set
		// afterwards.
		com.torvevia.multidimensional.services.ExceptionDescriptor mdasExceptionDescriptor = new com.torvevia.multidimensional.services.ExceptionDescriptor (
			((StructureMemberIdentifier_impl)(this.firstStructureMemberIdentifier)).unmarshal (),
			((StructureMemberIdentifier_impl)(this.secondStructureMemberIdentifier)).unmarshal (),
			((StructureMemberIdentifier_impl)(this.targetStructureMemberIdentifier)).unmarshal (),	
			mdasExceptionRules,
			((QuerySubsetDescriptor_impl)(this.selectionDescriptor)).unmarshal ());
		mdasExceptionDescriptor.setChangeable (this.changeable);
		mdasExceptionDescriptor.setId (this.id);
		mdasExceptionDescriptor.setCaption (this.caption);
		mdasExceptionDescriptor.setEnabled (this.enabled);
		mdasExceptionDescriptor.setApplyExceptionToDataCells (this.isApplyExceptionToDataCells);
		mdasExceptionDescriptor.setAxisToApplyException (AxisToApplyBicsExceptionEnumConversionUtil.convertCorbaExceptionAxisToMdas (this.axisToApplyException));
		return mdasExceptionDescriptor;
	}

	public String toString (){
		return getExceptionDescriptor ().toString(0);
	}


}
