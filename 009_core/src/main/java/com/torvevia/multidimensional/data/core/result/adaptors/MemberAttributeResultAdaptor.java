package com.torvevia.multidimensional.data.core.result.adaptors;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.result.MemberAttributeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * MemberAttributeResult element adaptors
 */
public class MemberAttributeResultAdaptor implements MemberAttributeResult {

	// API/ODA thread local propagator
	private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();

	// ODA element
	private final OdaMemberAttributeResult memberAttributeResult;

	/**
	 * Private so instances come only from getInstance or makeList.
	 */
	private MemberAttributeResultAdaptor(OdaMemberAttributeResult memberAttributeResult) {
		this.memberAttributeResult = memberAttributeResult;
	}

	/**
	 * Create a wrapper of original element of the ODA package
	 * 
	 * @param memberAttributeResult
	 *            the ODA element to wrap
	 * @return the API adaptor element
	 */
	public static MemberAttributeResultAdaptor getInstance(OdaMemberAttributeResult memberAttributeResult) {
		// A new wrapper per call; equality follows the wrapped result.
		return new MemberAttributeResultAdaptor(memberAttributeResult);
	}

	/**
	 * Create API adaptor wrappers for a given ODA interface list
	 * 
	 * @param odaMemberAttributeResults
	 *            the list of ODA interface for a MemAttRes
	 * @return list of API adaptor for a MemAttRes
	 */
	public static List<MemberAttributeResult> makeList(List<OdaMemberAttributeResult> odaMemberAttributeResults) {
		// Sized to the input since each ODA element yields exactly one adaptor; a null list throws
		// here.
		final List<MemberAttributeResult> apiMemberAttributeResults = new ArrayList<MemberAttributeResult>(odaMemberAttributeResults.size());
		// Order is kept, and duplicates or null elements are wrapped as they are, one adaptor per
		// entry.
		for (OdaMemberAttributeResult memAttRes : odaMemberAttributeResults) {
			apiMemberAttributeResults.add(MemberAttributeResultAdaptor.getInstance(memAttRes));
		}
		// A fresh list on every call, so changes to it do not reach the ODA list.
		return apiMemberAttributeResults;
	}

	public DataType getDataType() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Propagation must come before each ODA call so the call sees this thread's API thread
		// local.
		return memberAttributeResult.getDataType();
	}

	public String getSpecification() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberAttributeResult.getSpecification();
	}

	public Property getValue() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// The value is handed back as returned, without a wrapper.
		return memberAttributeResult.getValue();
	}

	public boolean isNull() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberAttributeResult.isNull();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Equal when the wrapped ODA results are equal.
		return (obj instanceof MemberAttributeResultAdaptor) && memberAttributeResult.equals(((MemberAttributeResultAdaptor) obj).memberAttributeResult);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		// Delegated to match equals.
		return memberAttributeResult.hashCode();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// propagate API/ODA thread local
		threadLocalPropagator.propagate();

		return memberAttributeResult.toString();
	}

}
