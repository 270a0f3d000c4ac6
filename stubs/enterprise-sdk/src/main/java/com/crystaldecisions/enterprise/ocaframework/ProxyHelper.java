/*
 * Stand-in for the enterprise platform's OCA framework (not served): looks up the methods a
 * service proxy forwards.
 */
package com.crystaldecisions.enterprise.ocaframework;

import java.lang.reflect.Method;

public final class ProxyHelper
{
    private ProxyHelper()
    {
    }

    /**
     * @throws IllegalArgumentException when the class has no such public method
     */
    public static Method method(final Class<?> cls, final String name, final Class<?>[] parameterTypes)
    {
        try
        {
            return cls.getMethod(name, parameterTypes);
        }
        catch (final NoSuchMethodException e)
        {
            throw new IllegalArgumentException(cls.getName() + " has no method " + name, e);
        }
    }
}
