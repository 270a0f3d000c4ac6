/*
 * Converts a map of exception presentation settings, keyed by identifier, to a transport array and
 * back. marshal wraps each map entry through the copying constructor, which takes the identifier
 * from the key and the colour, background and label settings from the value. unmarshal reverses
 * this by building a new service-side object from each element's fields.
 */
package com.torvevia.multidimensional.services.transport.corba;

import java.util.HashMap;
import java.util.Map;

public class ExceptionPresentationInfo_impl extends ExceptionPresentationInfo {
    private static final long serialVersionUID = 1L;

    public ExceptionPresentationInfo_impl() {
    }

    /**
     * Requires a non-null original, since every field apart from the identifier is read from it.
     */
    public ExceptionPresentationInfo_impl(String identifier, com.torvevia.multidimensional.services.ExceptionPresentationInfo original) {
        this.identifier = identifier;
        this.presentAsColors = original.isPresentAsColors();
        this.isBackground = original.isBackground();
        this.presentationLabels = original.getPresentations();
    }

    public static ExceptionPresentationInfo[] marshal(Map<String, com.torvevia.multidimensional.services.ExceptionPresentationInfo> exceptionsInfos) {
        // The array is sized to the map, so each slot is filled exactly once; element order
        // follows the map's iteration order.
        ExceptionPresentationInfo[] exceptions = new ExceptionPresentationInfo[exceptionsInfos.size()];
        int i = 0;
        for (Map.Entry<String, com.torvevia.multidimensional.services.ExceptionPresentationInfo> entry : exceptionsInfos.entrySet()) {
            exceptions[i++] = new ExceptionPresentationInfo_impl(entry.getKey(), entry.getValue());
        }
        return exceptions;
    }

    public static Map<String, com.torvevia.multidimensional.services.ExceptionPresentationInfo> unmarshal(ExceptionPresentationInfo[] original) {
        Map<String, com.torvevia.multidimensional.services.ExceptionPresentationInfo> copy =
            new HashMap<String, com.torvevia.multidimensional.services.ExceptionPresentationInfo>(original.length);

        for (ExceptionPresentationInfo epi : original) {
            final String key = epi.identifier;
            final com.torvevia.multidimensional.services.ExceptionPresentationInfo value =
                new com.torvevia.multidimensional.services.ExceptionPresentationInfo(epi.presentationLabels, epi.presentAsColors,
                                                                                            epi.isBackground);
            // Elements sharing an identifier collapse to one entry because put keeps the last one,
            // so two elements keyed "a" yield a map of size 1.
            copy.put(key, value);
        }

        return copy;
    }

}
