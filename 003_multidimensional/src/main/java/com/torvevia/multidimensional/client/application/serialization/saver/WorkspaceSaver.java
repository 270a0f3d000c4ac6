/*
 * Declares the single operation that turns an application snapshot into a dom4j XML document.
 */
package com.torvevia.multidimensional.client.application.serialization.saver;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;

import org.dom4j.Document;

public interface WorkspaceSaver {
    Document saveWorkspace(ApplicationSnapshot snapshot);
}
