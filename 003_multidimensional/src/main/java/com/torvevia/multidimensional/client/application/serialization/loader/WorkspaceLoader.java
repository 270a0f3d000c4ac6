/*
 * Builds an ApplicationSnapshot from a parsed workspace document; WorkspaceLoaderFactory selects
 * the implementation by document version.
 */
package com.torvevia.multidimensional.client.application.serialization.loader;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;

import org.dom4j.Document;

/**
 * Interface performing ApplicationSnapshots from workspace XML documents.
 */
public interface WorkspaceLoader {

    ApplicationSnapshot loadWorkspace(final Document workspaceDocument);
}
