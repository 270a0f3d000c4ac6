package com.torvevia.multidimensional.services;

/**
 * This class encapsulates a select or unselect member request.
 *
 *
 */
public class SelectMember extends SelectDescriptor {

	private boolean unselect = false;
	/**
	 * False until setInputString is called; the two setters switch the meaning of identifier.
	 */
	private boolean identifyByInputString;

	/**
	 * The member's unique name or input string, depending on
	 * {@link #isIdentifyByInputString()}.
	 */
    private String identifier;

    /**
     * Leaves identifier null and identifyByInputString false until a setter is called.
     */
    SelectMember() {
    }

    /**
     * Create a select request for the member with the given unique name.
     *
     * @param memberUniqueName
     *                         Unique name of the member.
     */
    SelectMember(final String memberUniqueName) {
    	setMemberUniqueName(memberUniqueName);
    }

    /**
     * Create a select|unselect request for the member with the given unique name.
     *
     * @param memberUniqueName
     *                         Unique name of the member.
     * @param unselect
     *                         If <code> true</code>, then un-select request.
     */
    SelectMember(final String memberUniqueName, final boolean unselect) {
    	setMemberUniqueName(memberUniqueName);
    	// Name first, then flag; setMemberUniqueName does not touch unselect.
    	setUnselect(unselect);
    }

	public boolean isUnselect() {
		return this.unselect;
	}

	public void setUnselect(boolean unselect) {
		this.unselect = unselect;
	}


	/**
	 * Is this {@code SelectMember} descriptor identified using
	 * an <i>input string</i>
	 * @return {@code true}/{@code false} if the descriptor is identified by the
	 * member's input string
	 */
	public boolean isIdentifyByInputString() {
		return this.identifyByInputString;
	}

	/**
	 * Set the member's unique name used to identify the member
	 * @param memberUniqueName unique name
	 */
	public void setMemberUniqueName(String memberUniqueName) {
		this.identifier = memberUniqueName;
		// Clears the input-string mode, so a later getInputString throws.
		this.identifyByInputString = false;
	}

	/**
	 * Set the member's input string used to identify the member
	 * <b>NOTE:</b> using an "input string" to identify a member may not be supported by the
	 * target server. Check for the server capability
	 * <code>SUPPORTS_SELECT_BY_INPUTSTRING_ON_MEMBER</code>.
	 * @param inputString the member's input string
	 */
	public void setInputString(String inputString) {
		this.identifier = inputString;
		// After this, getMemberUniqueName throws until setMemberUniqueName is called again.
		this.identifyByInputString = true;
	}

	/**
	 * @return the member's unique name
	 * @throws IllegalStateException if <code>isIdentifyByInputString() == true</code>
	 */
	public String getMemberUniqueName() {
		// Guards against reading an input string as a unique name, since both share one field.
		if (identifyByInputString) throw new IllegalStateException();
		return identifier;
	}

	/**
	 * @return the member's input string
	 * @throws IllegalStateException if <code>isIdentifyByInputString() == false</code>
	 */
	public String getInputString() {
		if (! identifyByInputString) throw new IllegalStateException();
		return identifier;
	}


	@Override
	public String toString(int indent) {
		final ToStringHelper helper = new ToStringHelper(SelectMember.class, indent);
		helper.addAttribute("identifier", identifier);
		helper.addAttribute("identifyByInputString", Boolean.valueOf(identifyByInputString));
		helper.addAttribute("unselect", Boolean.valueOf(this.unselect));
		helper.addSuper(super.toString(indent + 3));
		return helper.getResult();
	}

}
