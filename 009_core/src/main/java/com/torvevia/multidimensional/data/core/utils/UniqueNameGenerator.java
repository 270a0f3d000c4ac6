package com.torvevia.multidimensional.data.core.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Makes the names of generated query objects (cube views, axes, filters, sorts, calculations,
 * named sets). Every name is made of hex digits and '-' only, so it can stand inside an MDX
 * bracketed identifier ([...]) as it is.
 */
public final class UniqueNameGenerator
{
    /**
     * The class holds no other state, so one shared instance serves all callers.
     */
    private static final UniqueNameGenerator instance = new UniqueNameGenerator();

    private UniqueNameGenerator()
    {
    }

    public static UniqueNameGenerator getInstance()
    {
        return instance;
    }

    /**
     * A new name, different from every other name made in this or any other process (32 hex
     * digits).
     */
    public String generateUniqueName()
    {
        // Removing the dashes turns the 36-character UUID text into 32 hex digits. Upper case
        // keeps the letters to A-F.
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /**
     * A new GUID in its usual form (8-4-4-4-12 hex digits), different on every call.
     */
    public String generateUniqueGUID()
    {
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * A GUID derived from {@code seed} alone (name-based, RFC 4122 version 3): the same seed always
     * gives the same GUID, in this process and in any other.
     */
    public String generateGUID(String seed)
    {
        // UTF-8 is fixed so that a seed gives the same GUID whatever the platform charset is. A
        // null seed throws NullPointerException.
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().toUpperCase();
    }
}
