/*
 * Converts an exception-by-members descriptor between the services layer and its transport form by
 * wrapping each nested object in its own _impl transport class. The CORBA constructor builds the
 * three structure member identifiers, one ExceptionRule_impl per rule, the selection descriptor
 * and one MemberDescriptor_impl per selected member. It then copies the scalar settings and
 * converts the axis. getExceptionByMembersDescriptor walks the same structure in reverse, casting
 * each stored element back to its _impl class so it can be unmarshalled.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.ArrayList;
import java.util.List;

public class ExceptionByMembersDescriptor_impl extends ExceptionByMembersDescriptor {

	private static final long serialVersionUID = 6181900774330693616L;

	/**
	 * Default constructor
	 */
	public ExceptionByMembersDescriptor_impl() {
		super();
	}

	/**
	 * CORBA Constructor
	 * @param exceptionDescriptor (MDAS mdx server-side object)
	 */
	public ExceptionByMembersDescriptor_impl(com.torvevia.multidimensional.services.ExceptionByMembersDescriptor exceptionDescriptor) {
		this.firstStructureMemberIdentifier = new StructureMemberIdentifier_impl(exceptionDescriptor.getFirstStructureIdentifier ());
		this.secondStructureMemberIdentifier = new StructureMemberIdentifier_impl(exceptionDescriptor.getSecondStructureIdentifier ());
		this.targetStructureMemberIdentifier = new StructureMemberIdentifier_impl(exceptionDescriptor.getTargetStructureIdentifier ());
		// The array is sized from the rule list and filled by index, so rule order is kept; an
		// empty list gives an empty array.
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
		// The axis enum is converted with AxisToApplyBicsExceptionEnumConversionUtil here, and the
		// getter applies the inverse conversion.
		this.axisToApplyException = AxisToApplyBicsExceptionEnumConversionUtil.convertMdasExceptionAxisToCorba (exceptionDescriptor.getAxisToApplyException ());
		com.torvevia.multidimensional.services.MemberDescriptor[] memberTuple = exceptionDescriptor.getSelectedMemberTuple ();
		// Members are wrapped in the same index order, so the tuple comes back in its original
		// order.
		this.selectedMemberTuple = new MemberDescriptor[memberTuple.length];
		for(int i=0;i<memberTuple.length;i++) {
			this.selectedMemberTuple [i] = new MemberDescriptor_impl(memberTuple [i]);
		}
	}

	public com.torvevia.multidimensional.services.ExceptionByMembersDescriptor getExceptionByMembersDescriptor() {
		List<com.torvevia.multidimensional.services.ExceptionRule> mdasExceptionRules = new ArrayList<com.torvevia.multidimensional.services.ExceptionRule> ();
		for (int i=0;i<this.exceptionRules.length;i++) {
			// Each element is cast to ExceptionRule_impl, which is what the CORBA constructor
			// stores; any other ExceptionRule subtype would raise ClassCastException.
			mdasExceptionRules.add (((ExceptionRule_impl)this.exceptionRules [i]).getExceptionRule ());
		}
		com.torvevia.multidimensional.services.MemberDescriptor[] members = new com.torvevia.multidimensional.services.MemberDescriptor [this.selectedMemberTuple.length];
		for (int i=0;i<this.selectedMemberTuple.length;i++){
			members [i] = ((MemberDescriptor_impl)this.selectedMemberTuple [i]).getMemberDescriptor ();
		}
		// Target identifier and selection descriptor are not constructor arguments here, so they are
		// set afterwards.
		com.torvevia.multidimensional.services.ExceptionByMembersDescriptor mdasExceptionDescriptor = new com.torvevia.multidimensional.services.ExceptionByMembersDescriptor (
			((StructureMemberIdentifier_impl)(this.firstStructureMemberIdentifier)).unmarshal (),
			((StructureMemberIdentifier_impl)(this.secondStructureMemberIdentifier)).unmarshal (),
			mdasExceptionRules, members);
		mdasExceptionDescriptor.setTargetStructureIdentifier (((StructureMemberIdentifier_impl)(this.targetStructureMemberIdentifier)).unmarshal ());
		mdasExceptionDescriptor.setSelectionDescriptor (((QuerySubsetDescriptor_impl)(this.selectionDescriptor)).unmarshal ());
		// The services constructor receives only the first and second identifiers, the rules and
		// the members, so the remaining scalar settings are applied through setters.
		mdasExceptionDescriptor.setChangeable (this.changeable);
		mdasExceptionDescriptor.setId (this.id);
		mdasExceptionDescriptor.setCaption (this.caption);
		mdasExceptionDescriptor.setEnabled (this.enabled);
		mdasExceptionDescriptor.setApplyExceptionToDataCells (this.isApplyExceptionToDataCells);
		mdasExceptionDescriptor.setAxisToApplyException (AxisToApplyBicsExceptionEnumConversionUtil.convertCorbaExceptionAxisToMdas (this.axisToApplyException));
		return mdasExceptionDescriptor;
	}

	public String toString (){
		// Rebuilds the full services descriptor, with every rule and member, on each call.
		return getExceptionByMembersDescriptor().toString(0);
	}


}
