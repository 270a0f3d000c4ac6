package com.torvevia.multidimensional.services;

/**
 * The class specifies the selection state of a member.
 */
public class MemberSelectionTriState implements Loggable
{
    /**
     * The unique name of the member in the member selection.
     */
    private String memberUniqueName;

    /**
     * The selection state regarding this member.
     */
    private SelectionTriState selectionTriState;


    /**
     * Create a MemberSelectionTriState.
     *
     * @param memberUniqueName
     *            the member unique name
     * @param selectionTriState
     *            the selection tri state
     */
    public MemberSelectionTriState( final String memberUniqueName, final SelectionTriState selectionTriState )
    {
        // No validation here. A null selection state makes toString(int) fail.
        this.memberUniqueName = memberUniqueName;
        this.selectionTriState = selectionTriState;
    }


    /**
     * Gets the member unique name.
     *
     * @return the member unique name
     */
    public String getMemberUniqueName()
    {
        return this.memberUniqueName;
    }


    /**
     * Gets the tri-state value of this member selection.
     *
     * @return the tri-state value of this member selection
     */
    public SelectionTriState getSelectionTriState()
    {
        return this.selectionTriState;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString( final int indent )
    {
        final ToStringHelper helper = new ToStringHelper( MemberSelectionTriState.class, indent );
        helper.addAttribute( "memberUniqueName", this.memberUniqueName );
        // Calls toString() directly on the state, so this throws NullPointerException if the state
        // is null.
        helper.addAttribute( "selectionTriState", this.selectionTriState.toString() );
        return helper.getResult();
    }

}
