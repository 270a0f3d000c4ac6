/*
 * Converts between an ApplicationSnapshot and a dom4j workspace document in both directions; the
 * constant names the attribute that carries the format version.
 */
package com.torvevia.multidimensional.client.application.serialization;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;

import org.dom4j.Document;

public interface WorkspaceSerializer {

	public static final String VERSION_ATTRIBUTE = "version";

	public Document saveWorkspace(ApplicationSnapshot snapshot);
	
	public ApplicationSnapshot loadWorkspace(Document workspaceDocument);

}
