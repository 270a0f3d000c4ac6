/*
 * Picks the WorkspaceLoader for a workspace document by reading the integer version attribute on
 * its root element.
 */
package com.torvevia.multidimensional.client.application.serialization.loader;

import com.torvevia.multidimensional.client.application.serialization.loader.v1.WorkspaceLoaderV1;

import org.dom4j.Document;

public class WorkspaceLoaderFactory {

    public static final String VERSION_ATTRIBUTE = "version";

    /**
     * Version 5 and every lower version go to the V1 loader.
     */
    private static final int V1 = Integer.parseInt("5");

    private WorkspaceLoaderFactory() {
    }

    public static WorkspaceLoader getLoader(final Document document) {
        WorkspaceLoader loader = null;

        int version = getWorkspaceVersion(document);

        if (version <= V1) {
            loader = WorkspaceLoaderV1.getInstance();
        }
        
        // Stays null for versions above 5, so callers must check the result.
        return loader;
    }

    private static int getWorkspaceVersion(final Document document) {
        String versionString = document.getRootElement().attributeValue(VERSION_ATTRIBUTE);
        // A missing or non-numeric attribute makes parseInt throw NumberFormatException.
        return Integer.parseInt(versionString);
    }
}
