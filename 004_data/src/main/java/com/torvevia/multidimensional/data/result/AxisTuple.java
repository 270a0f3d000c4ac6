package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;

import java.util.List;

/**
 *
 * A set of Members defining a physical entity in a server-side data repository.
 *
 *
 */
public interface AxisTuple
{

	/**
	 * Looks up the member this tuple holds for a single hierarchy.
	 */
	public Member getMember(Hierarchy hierarchy);

	public List<Member> getMembers();

	public Properties getProperties();

}
