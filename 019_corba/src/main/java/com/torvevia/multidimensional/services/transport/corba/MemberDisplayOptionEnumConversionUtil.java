/*
 * Maps each of the six member display options between the CORBA transport enum and the
 * service-level enum with the same simple name, with one method for each direction. The two
 * methods are meant to be inverses: each service constant in the switch pairs with exactly one
 * transport constant tested in the if chain, so a round trip returns the starting value. Any value
 * that neither method recognises ends in an IllegalArgumentException whose text comes from
 * TransportMessages.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.MemberDisplayOptionEnum;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility to convert from CORBA MemberDisplayOptionEnum to MDAS version of this enum, and vice-versa.
 * 
 */
public final class MemberDisplayOptionEnumConversionUtil
{
    /**
     * Convert from CORBA MemberDisplayOptionEnum enum to MDAS version of this enum.
     */
    public static final MemberDisplayOptionEnum convertCorbaDisplayOptionToMdas( com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum corbaOption )
    {
        // Transport constants are compared by reference with == in a fixed chain. A null argument
        // matches none of the tests and falls through to the exception below instead of failing
        // with a NullPointerException.
        if ( corbaOption == com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_UNIQUE_NAME ) {
            return MemberDisplayOptionEnum.UNIQUE_NAME;
        }
        else if ( corbaOption == com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_NAME ) {
            return MemberDisplayOptionEnum.NAME;
        }
        else if ( corbaOption == com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_CAPTION ) {
            return MemberDisplayOptionEnum.CAPTION;
        }
        else if ( corbaOption == com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_SHORT_DESCRIPTION ) {
            return MemberDisplayOptionEnum.SHORT_DESCRIPTION;
        }
        else if ( corbaOption == com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_MEDIUM_DESCRIPTION ) {
            return MemberDisplayOptionEnum.MEDIUM_DESCRIPTION;
        }
        else if ( corbaOption == com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_LONG_DESCRIPTION ) {
            return MemberDisplayOptionEnum.LONG_DESCRIPTION;
        } else {
            // The message key is shared with the reverse conversion, and the unmatched value
            // itself is passed as the message argument.
            throw new IllegalArgumentException( TransportMessages.getMessage( "metadata.view.spec.member.display.option.error", new Object[]{ corbaOption } ) );
        }
    }

    /**
     * Convert from MDAS version of the MemberDisplayOption enum to the CORBA version.
     */
    public static final com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum convertMdasDisplayOptionToCorba( MemberDisplayOptionEnum mdasOption )
    {
        // Switching on a null mdasOption throws a NullPointerException before any case is checked,
        // unlike the null handling in the reverse method.
        switch ( mdasOption )
        {
        case UNIQUE_NAME:
            return com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_UNIQUE_NAME;

        case NAME:
            return com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_NAME;

        case CAPTION:
            return com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_CAPTION;

        case SHORT_DESCRIPTION:
            return com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_SHORT_DESCRIPTION;

        case MEDIUM_DESCRIPTION:
            return com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_MEDIUM_DESCRIPTION;

        case LONG_DESCRIPTION:
            return com.torvevia.multidimensional.services.transport.corba.MemberDisplayOptionEnum.MEMBER_DISPLAY_OPTION_LONG_DESCRIPTION;

        // Reached for any service constant not named in the cases above. Adding a constant to
        // either enum needs a matching line in both methods to keep them inverse.
        default:
            throw new IllegalArgumentException( TransportMessages.getMessage( "metadata.view.spec.member.display.option.error", new Object[]{ mdasOption } ) );

        }
    }
}
