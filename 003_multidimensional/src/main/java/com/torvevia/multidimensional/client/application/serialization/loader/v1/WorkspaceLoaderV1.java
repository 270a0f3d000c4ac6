/*
 * Builds an ApplicationSnapshot from a dom4j workspace document by handing each XML section to a
 * dedicated loader, all obtained once in the constructor of a lazily created shared instance.
 * loadWorkspace reads the root version attribute, then loads in a fixed order: connections and
 * query managers from the data element, application data, components, page manager, layout pane,
 * print settings and component factory. It then reads the size flags and the save-prompt choice
 * from the application element. Workspaces at or below the updater's maximum version get their
 * member identifiers rewritten last, after everything they refer to is in the snapshot.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1;

import com.torvevia.multidimensional.client.application.serialization.loader.WorkspaceLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.WorkspaceLoaderUtil;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.ComponentFactoryLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.ComponentLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.connections.ConnectionsLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.memberidentifierupdater.GlobalMemberIdentifierUpdater;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.pages.LayoutPaneLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.pages.PageManagerLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.printing.PrintSettingsLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.query.QueryManagerLoader;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;

import org.dom4j.Document;
import org.dom4j.Element;

public class WorkspaceLoaderV1 implements WorkspaceLoader
{

  private final ConnectionsLoader connectionsLoader;

  private final PrintSettingsLoader printSettingsLoader;

  private final PageManagerLoader pageManagerLoader;

  private final LayoutPaneLoader layoutPaneLoader;

  private final ComponentLoader componentLoader;

  private final QueryManagerLoader queryManagerLoader;

  private final ComponentFactoryLoader componentFactoryLoader;

  /**
   * Created on the first getInstance call and reused afterwards.
   */
  private static WorkspaceLoaderV1 singleton;

  private WorkspaceLoaderV1()
  {
    this.connectionsLoader = ConnectionsLoader.getInstance();

    this.printSettingsLoader = PrintSettingsLoader.getInstance();

    this.pageManagerLoader = PageManagerLoader.getInstance();

    this.layoutPaneLoader = LayoutPaneLoader.getInstance();

    this.componentLoader = ComponentLoader.getInstance();

    this.queryManagerLoader = QueryManagerLoader.getInstance();

    this.componentFactoryLoader = ComponentFactoryLoader.getInstance();
  }

  /**
   * Synchronized so that concurrent first calls cannot build two instances.
   */
  public static synchronized WorkspaceLoaderV1 getInstance()
  {
    if (singleton == null)
    {
      singleton = new WorkspaceLoaderV1();
    }

    return singleton;
  }

  /**
   * {@inheritDoc}
   */
  public ApplicationSnapshot loadWorkspace(Document document)
  {    
    ApplicationSnapshot snapshot = ApplicationSnapshot.getInstance();

    // The root element must carry a version attribute, because dom4j returns null for a missing
    // one and getValue would then fail.
    snapshot.setWorkSpaceVersion(document.getRootElement().attribute("version").getValue());
    
    // The root must be named workspace; otherwise this is null and the element lookups below fail.
    Element workspaceElement = (Element) document.selectSingleNode("/workspace");
        
    Element dataElement = workspaceElement.element("data");
    Element applicationElement = workspaceElement.element("application");
    
    // Query managers must be in the snapshot before components load, because ChartLoader resolves
    // each chart's queryGroupId and queryId against snapshot.getQueryManagerSnapshots(); reversing
    // the order would leave every chart without its query.
    this.connectionsLoader.loadConnectionSnapshots(snapshot, dataElement);
    this.queryManagerLoader.loadQueryManagers(snapshot, dataElement);

    this.queryManagerLoader.loadApplicationData(snapshot, applicationElement);
    
    this.componentLoader.loadComponents(snapshot, document);

    this.pageManagerLoader.loadPageManager(snapshot, applicationElement);

    this.layoutPaneLoader.loadLayoutPane(snapshot, workspaceElement);

    this.printSettingsLoader.loadPrintSettings(snapshot, workspaceElement);
 
    this.componentFactoryLoader.loadComponentFactory(snapshot, workspaceElement);

    loadSizeInfo(snapshot, applicationElement);
    
    loadIsSavePromptValue(snapshot, applicationElement);

    // The version set from the root attribute decides this step, so only older workspaces pay for
    // the identifier rewrite.
    if (snapshot.getWorkSpaceVersion() <= GlobalMemberIdentifierUpdater.MAX_VERSION_NUMBER_NEED_TO_UPDATE)
    {
      GlobalMemberIdentifierUpdater.getInstance().updateMemberIdentifier(snapshot);
    }
    
    return snapshot;
  }

  private void loadSizeInfo(ApplicationSnapshot snapshot, Element element)
  {
    // Only property children named desktop-pane-hidden or hierarchy-panel-hidden are used and
    // others are ignored; if a name repeats, the later element wins. Boolean.valueOf yields true
    // only for "true" in any case, so "yes" gives false.
    for(Element propertyElement : WorkspaceLoaderUtil.elements(element, "property"))
    {
      String name = propertyElement.attributeValue("name");
      if ("desktop-pane-hidden".equals(name))
      {
        snapshot.setDesktopPaneHidden(Boolean.valueOf(propertyElement.getText()));
      }
      else if ("hierarchy-panel-hidden".equals(name))
      {
        snapshot.setHierarchyPanelHidden(Boolean.valueOf(propertyElement.getText()));
      }
    }
  }
  
  private void loadIsSavePromptValue(ApplicationSnapshot snapshot, Element element)
  {
    Element savePromptValuesElement = element.element("SavePromptValues");

    String isSavePromptValues = null;
    if(savePromptValuesElement != null)
    {
      isSavePromptValues = savePromptValuesElement.attributeValue("isSavePromptValues");
    }
    
    // A missing SavePromptValues element and a missing attribute both land here.
    if(isSavePromptValues == null)
    {
      // no saved choice: parameter values are saved by default
      snapshot.setSaveParameterValues(true);
    }
    else
    {
      // parseBoolean ignores case, so "TRUE" gives true, while "1" or "yes" gives false.
      snapshot.setSaveParameterValues(Boolean.parseBoolean(isSavePromptValues));
    }
  }

}
