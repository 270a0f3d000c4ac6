/*
 * Builds the saved-workspace XML document by creating a root workspace element marked with a
 * format version. Five element factories then each add one child, and every factory gets the same
 * snapshot. The no-argument getInstance creates one shared instance the first time it is called
 * and holds a class-level lock while doing so. The package-private overload builds a new instance
 * from factories the caller supplies and leaves the shared instance alone. An instance keeps no
 * state other than its factories, so each saveWorkspace call builds a new document.
 */
package com.torvevia.multidimensional.client.application.serialization.saver;

import com.torvevia.multidimensional.client.application.serialization.saver.application.ApplicationElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.canvas.CanvasElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.components.ComponentsElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.data.DataElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.printsettings.PrintSettingsElementFactory;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class WorkspaceSaverImpl implements WorkspaceSaver {

    /**
     * Set on the first call to the synchronized no-argument getInstance and reused after that; the
     * overload that takes factories never writes it.
     */
    private static WorkspaceSaverImpl singleton;

    private final DataElementFactory dataElementFactory;
    private final ComponentsElementFactory componentsElementFactory;
    private final CanvasElementFactory canvasElementFactory;
    private final ApplicationElementFactory applicationElementFactory;
    private final PrintSettingsElementFactory printSettingsElementFactory;
    
    /**
     * The parameter order is not the field order (print settings comes second), so callers must
     * follow this signature rather than the field list.
     */
    private WorkspaceSaverImpl(DataElementFactory dataElementFactory,
            PrintSettingsElementFactory printSettingsElementFactory,
            ComponentsElementFactory componentsElementFactory,
            CanvasElementFactory canvasElementFactory,
            ApplicationElementFactory applicationElementFactory) {
        this.dataElementFactory = dataElementFactory;
        this.printSettingsElementFactory = printSettingsElementFactory;
        this.componentsElementFactory = componentsElementFactory;
        this.canvasElementFactory = canvasElementFactory;
        this.applicationElementFactory = applicationElementFactory;
    }

    /**
     * Locking on the class stops two threads from both seeing null and each creating an instance.
     */
    public synchronized static WorkspaceSaverImpl getInstance() {
        if (singleton == null) {
            singleton = new WorkspaceSaverImpl(
                    DataElementFactory.getInstance(),
                    PrintSettingsElementFactory.getInstance(),
                    ComponentsElementFactory.getInstance(),
                    CanvasElementFactory.getInstance(),
                    ApplicationElementFactory.getInstance());
        }
        return singleton;
    }

    // Creates a new instance with the given factories instead of the shared singleton.
    static WorkspaceSaverImpl getInstance(DataElementFactory dataElementFactory,
            PrintSettingsElementFactory printSettingsElementFactory,
            ComponentsElementFactory componentsElementFactory,
            CanvasElementFactory canvasElementFactory,
            ApplicationElementFactory applicationElementFactory) {
        return new WorkspaceSaverImpl(dataElementFactory, printSettingsElementFactory, componentsElementFactory, canvasElementFactory, applicationElementFactory);
    }

    public Document saveWorkspace(ApplicationSnapshot snapshot) {

        Document document = DocumentHelper.createDocument();
        // Records the encoding on the document for its XML declaration; it does not change how the
        // elements below are built.
        document.setXMLEncoding("UTF-8");

        Element rootElement = document.addElement("workspace");
        // The version is a fixed string, so every saved document reports version 5 whatever the
        // snapshot holds.
        rootElement.addAttribute("version", "5");

        // Children are added in this order: data, components, canvas, application, print settings.
        // Reordering these calls changes the order of the root's child elements in the output.
        rootElement.add(dataElementFactory.createDataElement(snapshot));
        rootElement.add(componentsElementFactory.createComponentsElement(snapshot));
        rootElement.add(canvasElementFactory.createCanvasElement(snapshot));
        rootElement.add(applicationElementFactory.createApplicationElement(snapshot));
        rootElement.add(printSettingsElementFactory.createPrintSettingsElement(snapshot));

        return document;
    }
}
