/*
 * Maps between the service-level TotalVisibilityEnum and the CORBA transport TotalVisibilityEnum
 * in both directions, pairing HIDDEN with VISIBILITY_HIDDEN, CONDITIONAL with
 * VISIBILITY_CONDITIONAL and VISIBLE with VISIBILITY_VISIBLE. Each overload tests the three
 * constants in turn and throws IllegalArgumentException with a localized message for anything
 * else. A constant added to either enum therefore needs a matching branch in both methods.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class TotalVisibilityEnumConverterHelper
{

    /**
     * Converts a service value to its transport form. A null argument fails with
     * NullPointerException at the first equals call, before any message is built.
     */
    public static TotalVisibilityEnum convert(com.torvevia.multidimensional.services.TotalVisibilityEnum totalVisibilityEnum)
    {
        if (totalVisibilityEnum.equals(com.torvevia.multidimensional.services.TotalVisibilityEnum.HIDDEN))
            return TotalVisibilityEnum.VISIBILITY_HIDDEN;
        if (totalVisibilityEnum.equals(com.torvevia.multidimensional.services.TotalVisibilityEnum.CONDITIONAL))
            return TotalVisibilityEnum.VISIBILITY_CONDITIONAL;
        if (totalVisibilityEnum.equals(com.torvevia.multidimensional.services.TotalVisibilityEnum.VISIBLE))
            return TotalVisibilityEnum.VISIBILITY_VISIBLE;
        else
            throw new IllegalArgumentException(TransportMessages.getMessage("total.visibility.enum.error", new Object[]
                {
                    totalVisibilityEnum
                }));
    }

    /**
     * Inverse of the other overload: for example VISIBILITY_CONDITIONAL comes back as CONDITIONAL.
     * A null argument fails the same way.
     */
    public static com.torvevia.multidimensional.services.TotalVisibilityEnum convert(TotalVisibilityEnum totalVisibilityEnum)
    {
        if (totalVisibilityEnum.equals(TotalVisibilityEnum.VISIBILITY_HIDDEN))
            return com.torvevia.multidimensional.services.TotalVisibilityEnum.HIDDEN;
        if (totalVisibilityEnum.equals(TotalVisibilityEnum.VISIBILITY_CONDITIONAL))
            return com.torvevia.multidimensional.services.TotalVisibilityEnum.CONDITIONAL;
        if (totalVisibilityEnum.equals(TotalVisibilityEnum.VISIBILITY_VISIBLE))
            return com.torvevia.multidimensional.services.TotalVisibilityEnum.VISIBLE;
        else
            throw new IllegalArgumentException(TransportMessages.getMessage("total.visibility.enum.error", new Object[]
                {
                    totalVisibilityEnum
                }));
    }

}
