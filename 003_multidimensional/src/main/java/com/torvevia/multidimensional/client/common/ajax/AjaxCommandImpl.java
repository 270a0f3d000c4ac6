package com.torvevia.multidimensional.client.common.ajax;

import com.torvevia.multidimensional.client.common.interfaces.MultipartCommand;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Element;

/**
 * Implements ajax command.
 * 
 */
public class AjaxCommandImpl
    implements MultipartCommand {

  // name of element containing argument.
  private static final String ARGUMENT = "argument";
  // name of attribute containing name of argument.
  private static final String NAME = "name";
  // name of attribute containing name of method to call.
  private static final String METHODNAME = "methodName";

  // command's dom.
  private Element commandElement;
  // name of method to call.
  private String methodName;

  /**
   * Creates new AjaxCommandImpl.
   * 
   * @param commandElement command's dom.
   */
  public AjaxCommandImpl(final Element commandElement) {
    this.commandElement = commandElement;
    // Read once here; later changes to the attribute on the element are not reflected.
    methodName = commandElement.attributeValue(METHODNAME);
  }

  /**
   * @return returns the method name to call.
   */
  public String getMethodName() {
    return methodName;
  }

  /**
   * Returns specific argument.
   * 
   * @param name name of the argument to return value.
   * @return returns argument.
   */
  public Object getArgument(final String name) {
    // Linear scan over the argument elements; the first one whose name attribute matches wins.
    Iterator it = commandElement.elementIterator(ARGUMENT);
    Element el;
    String value;
    while (it.hasNext()) {
      el = (Element)it.next();
      value = el.attributeValue(NAME);
      // Arguments without a name attribute are skipped, so a null name never matches.
      if (value != null && value.equals(name))
        return el.getText();
    }

    // Also returned when no argument has the name, which is indistinguishable from a missing
    // argument.
    return null;
  }

  /**
   * Returns all arguments from command.
   * 
   * @return returns arguments as map, containing name-value pairs.
   */
  public Map<String, Object> getArguments() {
    Iterator it = commandElement.elementIterator(ARGUMENT);
    Element el;
    Map<String, Object> argumentMap = new HashMap<String, Object>();
    while (it.hasNext()) {
      el = (Element)it.next();
      // A repeated name overwrites the earlier value, so the last one wins; an argument without a
      // name is stored under the key null.
      argumentMap.put(el.attributeValue(NAME), el.getText());
    }

    return argumentMap;
  }
}
