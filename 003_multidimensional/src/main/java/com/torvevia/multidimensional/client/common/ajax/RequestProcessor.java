/*
 * Parses the commands request parameter into lists of AjaxCommandImpl keyed by target client id,
 * and answers lookups against that map. The constructor parses at most once per request: it stores
 * the map as the commands request attribute, and later instances for the same request reuse it.
 * Static helpers also check the user-agent header for browser engines.
 */
package com.torvevia.multidimensional.client.common.ajax;

import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.multidimensional.client.common.utils.xml.SAXParserFactory;
import com.sap.ui.faces.render.AJAXUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;

public class RequestProcessor {
  private static final Logger LOG = TraceManager.getLogger(RequestProcessor.class);

  private FacesContext context;
  private HashMap<String, List<MultipartCommand>> commandsMap;

  private static final String FOR = "for";
  private static final String COMMANDS = "commands";

  public RequestProcessor(FacesContext context) {
    this.context = context;

    // The cast assumes a servlet environment, where the external request is an HttpServletRequest.
    HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
    commandsMap = (HashMap<String, List<MultipartCommand>>)request.getAttribute(COMMANDS);
    // A map left by an earlier instance in this request is reused as is, and the parameter is not
    // read again.
    if (commandsMap == null) {
      String commandsAsString = context.getExternalContext().getRequestParameterMap().get(COMMANDS);
      commandsMap = new HashMap<String, List<MultipartCommand>>();
      // A missing or empty parameter leaves an empty map, which is still cached below so later
      // instances skip this work.
      if (commandsAsString == null || "".equals(commandsAsString)) {
        commandsMap = new HashMap<String, List<MultipartCommand>>();
      }
      else {
        try {
          Document document = SAXParserFactory.parseText(commandsAsString);
          Element commandsElement = document.getRootElement();
          buildMap(commandsElement);
        } catch (Exception e) {
          LOG.error("Unable to parse commands document using " + commandsAsString);
        }
      }
      request.setAttribute(COMMANDS, commandsMap);
    }
  }

  /**
   * check if this render cycle is being triggered by ajax.
   * 
   * @return true if it's a delta request
   */
  public boolean isAjaxRequest() {
    return AJAXUtils.isDeltaRequest();
  }

  public Set<String> getTargets() {
    return commandsMap.keySet();
  }

  public List<MultipartCommand> getCommands(UIComponent component) {
    // When the target has no entry, a fresh empty list is returned; it is not put into the map, so
    // adding to it changes nothing.
    List<MultipartCommand> list = commandsMap.get(component.getClientId(context));
    if (list == null) {
      list = new ArrayList<MultipartCommand>();
    }
    return list;
  }

  /**
   * Searches the commands of every target. A null name returns false instead of matching.
   */
  public boolean containsCommand(String name) {
    if (name == null) {
      return false;
    }

    Iterator<List<MultipartCommand>> it = commandsMap.values().iterator();
    List<MultipartCommand> list;
    while (it.hasNext()) {
      list = it.next();
      if (containsMultiPartCommand(list, name)) {
        return true;
      }

    }

    return false;
  }

  public boolean containsCommand(String targetId, String commandName) {
    if (targetId == null || commandName == null) {
      return false;
    }

    List<MultipartCommand> list = commandsMap.get(targetId);
    return list != null && containsMultiPartCommand(list, commandName);
  }

  private boolean containsMultiPartCommand(List<MultipartCommand> commands, String name) {
    MultipartCommand command;

    Iterator<MultipartCommand> commandsIt = commands.iterator();
    while (commandsIt.hasNext()) {
      command = commandsIt.next();
      // The comparison starts from name, so a command with a null method name does not throw.
      if (name.equals(command.getMethodName())) {
        return true;
      }
    }

    return false;
  }

  private void buildMap(Element rootElement) {
    @SuppressWarnings("unchecked")
    Iterator<Element> it = rootElement.elementIterator();
    while (it.hasNext()) {
      Element command = it.next();
      // Children without a for attribute are skipped. Each other child becomes one command and is
      // appended to its target's list in document order. Example: three children for a, b and a
      // give a mapped to [first, third] and b mapped to [second].
      String elementId = command.attributeValue(FOR);
      if (elementId != null) {
        List<MultipartCommand> list = commandsMap.get(elementId);

        if (list == null) {
          list = new ArrayList<MultipartCommand>();
          commandsMap.put(elementId, list);
        }

        list.add(new AjaxCommandImpl(command));
      }
    }
  }

  /**
   * Check if the browser used in IE.
   * 
   * @param context the faces context.
   * @return true is browser is IE, false otherwise.
   */
  public static boolean isIE(FacesContext context) {
    // A plain substring test on the user-agent header value.
    return getUserAgent(context).indexOf("MSIE") >= 0;
  }

  public static boolean isIE() {
    return isIE(FacesContext.getCurrentInstance());
  }

  public static boolean isWebKit() {
    return getUserAgent(FacesContext.getCurrentInstance()).indexOf("WebKit") >= 0;
  }

  @SuppressWarnings("unchecked")
  private static String getUserAgent(FacesContext context) {
    // Reads the header by the lowercase key user-agent from the request header map.
    Map<String, String> map = context.getExternalContext().getRequestHeaderMap();
    return map.get("user-agent");
  }
}
