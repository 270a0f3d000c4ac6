/*
 * Maps member display options one-to-one between the CORBA enumeration and the local
 * MemberDisplayOptionEnum. It pairs constants with the same suffix, such as
 * MEMBER_DISPLAY_OPTION_CAPTION and CAPTION. Both directions cover the same six options, and
 * anything else ends in an IllegalArgumentException built from the same TransportMessages key.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public final class MemberDisplayOptionEnumConversionUtil
{   
    static public final com.torvevia.multidimensional.services.MemberDisplayOptionEnum convertCorbaDisplayOptionToMdas(final MemberDisplayOptionEnum corbaOption)
	{
    	// Compares by reference, so only the constants themselves match. Null or any other value
    	// falls through to the exception below, with that value inserted in the message.
    	if( corbaOption ==  MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_UNIQUE_NAME)
    		return com.torvevia.multidimensional.services.MemberDisplayOptionEnum.UNIQUE_NAME;
    	if( corbaOption ==  MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_NAME)
    		return com.torvevia.multidimensional.services.MemberDisplayOptionEnum.NAME;
    	if( corbaOption ==  MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_CAPTION)
    		return com.torvevia.multidimensional.services.MemberDisplayOptionEnum.CAPTION;
    	if( corbaOption ==  MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_SHORT_DESCRIPTION)
    		return com.torvevia.multidimensional.services.MemberDisplayOptionEnum.SHORT_DESCRIPTION;
    	if( corbaOption ==  MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_MEDIUM_DESCRIPTION)
    		return com.torvevia.multidimensional.services.MemberDisplayOptionEnum.MEDIUM_DESCRIPTION;
    	if( corbaOption ==  MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_LONG_DESCRIPTION)
    		return com.torvevia.multidimensional.services.MemberDisplayOptionEnum.LONG_DESCRIPTION;
    
    	throw new IllegalArgumentException(TransportMessages.getMessage("metadata.view.spec.member.display.option.error", corbaOption));
    }

	static public final MemberDisplayOptionEnum convertMdasDisplayOptionToCorba(final com.torvevia.multidimensional.services.MemberDisplayOptionEnum mdasOption)
	{

		// Switching on a null mdasOption throws NullPointerException before any case is tested.
		switch (mdasOption)
		{
			case UNIQUE_NAME:
				return MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_UNIQUE_NAME;

			case NAME: 
				return MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_NAME;

			case CAPTION:
				return MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_CAPTION;

			case SHORT_DESCRIPTION:
				return MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_SHORT_DESCRIPTION;

			case MEDIUM_DESCRIPTION: 
				return MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_MEDIUM_DESCRIPTION;

			case LONG_DESCRIPTION:
				return MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_LONG_DESCRIPTION;

			// An option with no case here drops out of the switch and reaches the exception below
			// instead of returning a value.
			default:
		}

		throw new IllegalArgumentException(TransportMessages.getMessage("metadata.view.spec.member.display.option.error", mdasOption));
	}
}
