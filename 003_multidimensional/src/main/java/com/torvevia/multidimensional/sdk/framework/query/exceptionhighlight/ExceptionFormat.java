/*
 * Lists three exception-highlight formats and resolves a format from its exact constant name
 * through a map filled once at class load.
 */
package com.torvevia.multidimensional.sdk.framework.query.exceptionhighlight;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ExceptionFormat {
    BACKGROUND, VALUE, SYMBOL;

    private static final Map<String, ExceptionFormat> name2value;

    static
    {
        name2value = new HashMap();
        for(final ExceptionFormat format : EnumSet.allOf(ExceptionFormat.class))
        {
            name2value.put(format.getName(), format);
        }
    }

    public String getName()
    {
        return this.name();
    }

    /**
     * Case-sensitive lookup: get("VALUE") gives VALUE, while get("value") or any unknown name
     * gives null.
     */
    public static ExceptionFormat get(final String name)
    {
        return name2value.get(name);
    }

}
