/*
 * Carries a member's unique name and its three-way selection state over CORBA, converting the
 * state between the local SelectionTriState and the CORBA SelectionTriStateEnum. The mapping is
 * NOT_SELECTED to TRI_STATE_UNCHECKED, PARTIAL_SELECTED to TRI_STATE_BLOB and SELECTED to
 * TRI_STATE_CHECKED. The two static converters apply it in opposite directions, so a state
 * round-trips unchanged: PARTIAL_SELECTED goes out as TRI_STATE_BLOB and comes back as
 * PARTIAL_SELECTED. The constructors and getMemberSelectionTriState use these converters, and the
 * array methods apply them to each element.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.SelectionTriState;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class MemberSelectionTriState_impl extends MemberSelectionTriState
{
    
    public MemberSelectionTriState_impl(final com.torvevia.multidimensional.services.MemberSelectionTriState selectionTriState) 
    {
        setMemberUniqueName(selectionTriState.getMemberUniqueName());
        setSelectionTriState(convertMDASSelectionTriStateToCORBA(selectionTriState.getSelectionTriState()));
    }
    
    /**
     * Defaults to an empty name and the unchecked state, so neither field is null.
     */
    public MemberSelectionTriState_impl()
    {
        setMemberUniqueName("");
        setSelectionTriState(SelectionTriStateEnum.TRI_STATE_UNCHECKED);
    }
    
    public void setMemberUniqueName(final String memberUniqueName)
    {
        this.memberUniqueName = memberUniqueName;
    }
    
    public String getMemberUniqueName()
    {
        return this.memberUniqueName;
    }
    
    public void setSelectionTriState(final SelectionTriStateEnum selectionTriState)
    {
        this.selectionTriState = selectionTriState;
    }
    
    public SelectionTriStateEnum getSelectionTriState()
    {
        return this.selectionTriState;
    }
    
    static public SelectionTriStateEnum convertMDASSelectionTriStateToCORBA(final SelectionTriState selectionTriState) 
    {
        // A null argument makes the switch throw NullPointerException. A constant that is not
        // listed leaves the switch and reaches the exception below.
        switch(selectionTriState)
        {
            case NOT_SELECTED:
                return SelectionTriStateEnum.TRI_STATE_UNCHECKED;
                
            case PARTIAL_SELECTED:
                return SelectionTriStateEnum.TRI_STATE_BLOB;
                
            case SELECTED:
                return SelectionTriStateEnum.TRI_STATE_CHECKED;
        }
        throw new IllegalArgumentException(TransportMessages.getMessage(
                "member.selection.not.supported.tristate", selectionTriState));
    }
    
    static public SelectionTriState convertCORBASelectionTriStateToMDAS(final SelectionTriStateEnum selectionTriState)
    {
        // Compares by reference, so null or an unmatched value reaches the
        // IllegalArgumentException.
        if (selectionTriState == SelectionTriStateEnum.TRI_STATE_CHECKED)
            return SelectionTriState.SELECTED;
        
        if (selectionTriState == SelectionTriStateEnum.TRI_STATE_BLOB)
            return SelectionTriState.PARTIAL_SELECTED;
                
        if (selectionTriState == SelectionTriStateEnum.TRI_STATE_UNCHECKED)
            return SelectionTriState.NOT_SELECTED;
        
        throw new IllegalArgumentException(TransportMessages.getMessage(
                "member.selection.not.supported.tristate", selectionTriState));
    }
    
    public static MemberSelectionTriState[] convertMDASMemberSelectionTriStateArrayToCORBA(
            final com.torvevia.multidimensional.services.MemberSelectionTriState [] selectionTriStates)
    {
        // The array must be non-null, and so must each element, whose state the constructor
        // converts.
        MemberSelectionTriState[] results = new MemberSelectionTriState[selectionTriStates.length];

        for (int i = 0; i < selectionTriStates.length; i++) {
            results[i] = new MemberSelectionTriState_impl(selectionTriStates[i]);
        }
        return results;
    }
    
    public static com.torvevia.multidimensional.services.MemberSelectionTriState [] 
        convertCORBAMemberSelectionTriStateArrayToMDAS(final MemberSelectionTriState [] selectionTriStates)
    {
        com.torvevia.multidimensional.services.MemberSelectionTriState [] results 
            = new com.torvevia.multidimensional.services.MemberSelectionTriState[selectionTriStates.length];

        for (int i = 0; i < selectionTriStates.length; i++) {
            // Each element must be a MemberSelectionTriState_impl or the cast throws
            // ClassCastException. The conversion itself runs in getMemberSelectionTriState.
            results[i] = ((MemberSelectionTriState_impl)(selectionTriStates[i])).getMemberSelectionTriState();
        }
        return results;
    }
    
    public com.torvevia.multidimensional.services.MemberSelectionTriState getMemberSelectionTriState()
    {
        // Converts the stored CORBA state back, so a state outside the three known values throws
        // IllegalArgumentException here.
        return new com.torvevia.multidimensional.services.MemberSelectionTriState(memberUniqueName, 
            convertCORBASelectionTriStateToMDAS(selectionTriState));
    }
    
    public String toString()
    {
    	return getMemberSelectionTriState().toString(0);
    }
}
