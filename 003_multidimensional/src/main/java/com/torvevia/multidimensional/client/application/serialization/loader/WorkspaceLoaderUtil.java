/*
 * Casts dom4j's raw child element lists to List<Element> in one place, so callers avoid unchecked
 * warnings; the class-level suppression covers both methods.
 */
package com.torvevia.multidimensional.client.application.serialization.loader;

import java.util.List;

import org.dom4j.Element;

/**
 * Typed access to the child element lists of dom4j elements.
 */
@SuppressWarnings("unchecked")
public final class WorkspaceLoaderUtil {

    private WorkspaceLoaderUtil() {
    }

    public static final List<Element> elements(final Element element) {
        return element.elements();
    }

    /**
     * Returns only direct children with the given name.
     */
    public static final List<Element> elements(final Element element, final String name) {
        return element.elements(name);
    }
}
