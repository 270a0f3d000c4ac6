/*
 * Static helpers for JSF renderers. They clean component ids, test and write attribute values, and
 * build inline style and script-argument fragments. They also search the component tree by
 * renderer type, form or client id, and wrap message text into HTML lines. Most methods stand
 * alone; formatMessage drives two private helpers that move a finished line into the result buffer
 * with a <br/> break. getImagePath needs a current FacesContext and uses PathUtils for the
 * relative path to the context root.
 */
package com.torvevia.multidimensional.client.common.utils.renderer;

import com.torvevia.multidimensional.client.common.utils.resource.PathUtils;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

public final class RendererUtils
{
    /**
     * Regex character-class fragment (word characters and hyphen) that both id cleaners splice
     * inside [^...]; it is not a complete pattern on its own.
     */
    public static final String VALID_ID_CHARS = "\\w\\-";
    private static final String SEPARATOR_STRING = ":"; 
    private static final String CONTEXT_IMAGES_PATH = "/stylesheets/images/";
    
    private RendererUtils() {}
    
    public static String removeInvalidCharsFromId(String value)
    {
        // Keeps word characters, hyphens and the separator colon, so "a b:c!" becomes "ab:c"; the
        // colon is backslash-escaped inside the class.
        return value.replaceAll("[^" + VALID_ID_CHARS + "\\" + SEPARATOR_STRING + "]", "");
    }
    public static String removeInvalidCharsFromClientId(String value)
    {
        // Unlike the method above, this also drops the colon, so "f:b-1" becomes "fb-1".
        return value.replaceAll("[^" + VALID_ID_CHARS + "]", "");
    }    
    public static boolean empty(String value)
    {
        return (value == null || value.trim().length() == 0);
    }

    public static boolean emptyOrNull(String value)
    {
       if (empty(value))
           return true;
       // Also treats the literal text null, bare or in single quotes, as empty.
       return (value.equals("null") || value.equals("'null'")); 
    }

    public static boolean isValueReference(String value)
    {
        if (value != null)
        {
            int i = value.indexOf("#{");
            if (i != -1)
            {
                // A '}' must occur after the "#{": "a#{x}" gives true, while "#{x" and "}#{" give
                // false.
                if (i < value.indexOf('}', i))
                {
                    return true;
                }
            }
        }   
        return false;
    }

    public static void writeAttribute(ResponseWriter writer, String attribute, Object value, Object  defaultValue)
      throws IOException
    {
        // A null value, or one whose string form is blank, falls back to the default; with no
        // default nothing is written. The component property name is always passed as null.
        if (value == null || empty(value.toString()))
        {
            if (defaultValue != null)
                writer.writeAttribute(attribute, defaultValue, null);
        }
        else
        {    
            writer.writeAttribute(attribute, value, null);
        }
    }
    
    public static void writeAttribute(ResponseWriter writer, String attribute, Object value)
      throws IOException
    {
        writeAttribute(writer, attribute, value, null);
    }

    public static String getStyleAttribute(String attribute, String value)
    {
      return getStyleAttribute(attribute, value, null);
    }

    public static String getStyleAttribute(String attribute, String value, String defaultValue)
    {
      // A null attribute always yields an empty string. A null or zero-length value uses the
      // default, so ("color", "", "red") gives "color:red;". A blank value such as " " has length,
      // so it is written as it stands.
      if (attribute == null || value == null || value.length() == 0)
      {
          //Let's check if we have a default
          if (attribute == null || defaultValue == null)
              return "";
          else
              value = defaultValue;
      }

      StringBuffer sbAttr = new StringBuffer();
      sbAttr.append(attribute);
      sbAttr.append(':');
      sbAttr.append(value);
      sbAttr.append(';');

      return sbAttr.toString();
    }
    
    public static UIComponent findParentForRendererType(UIComponent component, String type)
    {
        UIComponent parent = component;
        
        while ((null != (parent = parent.getParent())) && !parent.getRendererType().equals(type));

        return parent;    
    }

    public static UIComponent findChildByRendererType(UIComponent component, String type)
    {
        UIComponent result = null; 
        // Depth-first and pre-order: each child is tested before its own subtree, and the first
        // match anywhere stops the search.
        for (UIComponent child : component.getChildren())
        {
            if (child.getRendererType() != null && child.getRendererType().equals(type))
            {
                result = child;
                break;
            }
            result = findChildByRendererType(child, type);
            if (result != null)
            {
                break;
            }
        }
        return result;    
    }
    
    public static String getFormId(FacesContext context, UIComponent component)
    {
        UIComponent parent = component;
        // Starts at the component itself, so a form passed in returns its own client id.
        while (!(parent instanceof UIForm))
        {
            parent = parent.getParent();
        }
        return parent.getClientId(context);
  
    }
    
    public static UIComponent findComponentByClientId(FacesContext context, UIComponent start, String clientId)
    {
        UIComponent componentFound = null;
        if (clientId != null && clientId.length() > 0)
        {
            String[] components = clientId.split(SEPARATOR_STRING);
            UIComponent searchQueryParent = start;
            // Find parent if start is not a UIForm
            if (components != null)
            {
                // The search begins at the nearest enclosing form, or at start itself when it is
                // one.
                while (!(searchQueryParent instanceof UIForm))
                {
                    searchQueryParent = searchQueryParent.getParent();
                }
                
                if (components.length > 1)
                {        
                    // For "f:p:b" this calls findComponent("f") and then findComponent("p") on
                    // that result; the loop below then compares each child's full client id with
                    // "f:p:b".
                    for (int i = 0; i < components.length - 1; i++)
                    {
                        searchQueryParent = searchQueryParent.findComponent(components[i]);
                    }
                }    
                // Only direct children of the last container are compared, so a deeper component
                // is not found and null is returned.
                for (UIComponent component : searchQueryParent.getChildren())
                {
                    if (component.getClientId(context).equals(clientId))
                    {
                        componentFound = component;
                        break;
                    }
                }
            }
       }
       return componentFound;    
    }
    
    public static String getImagePath() {
        HttpServletRequest requestObj; 
        requestObj = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        // For request URI /ctx/a/b/page.jsf under context /ctx, PathUtils yields "../..", giving
        // "../../stylesheets/images/". A page at the context root gives "./stylesheets/images/".
        return PathUtils.getRelativePathToContextRoot(requestObj)+CONTEXT_IMAGES_PATH;
        
    }

    /**
     * Maximum line length in characters for formatMessage, counting the space written after each
     * word.
     */
    final static private int TEXT_WRAP_SIZE = 34;
    public static String     formatMessage(String text) {
        
        if (text == null) {
            return "";
        }
        StringTokenizer     token = new StringTokenizer(text, " ", false);
        StringBuffer        currentLine = new StringBuffer();
        StringBuffer        result = new StringBuffer();

        
        while (token.hasMoreTokens()) {
            String currentToken = token.nextToken();
            // A word longer than a line is cut into size full chunks of 34 plus a leftover of
            // lastIndex characters. An 80-character word gives size 2 and lastIndex 12.
            if (currentToken.length() > TEXT_WRAP_SIZE) {
                int size = currentToken.length() / TEXT_WRAP_SIZE;
                int lastIndex = currentToken.length() - (TEXT_WRAP_SIZE * size);
                StringBuffer tokenBuffer = new StringBuffer(currentToken);
                // If the leftover doesn't fit, the current line is flushed and the full chunks go
                // out as lines. The leftover, now the word's tail, then starts the new line.
                if (currentLine.length() + lastIndex > TEXT_WRAP_SIZE) {
                    moveAround(currentLine, result, tokenBuffer, size, TEXT_WRAP_SIZE);
                    currentLine.append(tokenBuffer.substring(0, lastIndex)).append(' ');
                    tokenBuffer.delete(0, lastIndex);
                } else {
                    // we add the word to the currentLine
                    currentLine.append(tokenBuffer.substring(0, lastIndex));
                    tokenBuffer.delete(0, lastIndex);
                    // The leftover head was added to the current line, so that line and then each
                    // full chunk are flushed with a break. No space follows, so the next word
                    // starts a fresh line.
                    moveAround(currentLine, result, tokenBuffer, size, TEXT_WRAP_SIZE);
                }
            } else {
                // The line length includes trailing spaces: "hello " (6) plus a 30-character word
                // is 36, so the line is flushed first.
                if ((currentLine.length() + currentToken.length()) > TEXT_WRAP_SIZE) {
                    moveBetween(currentLine, result);
                }
                currentLine.append(currentToken).append(' ');
            }
        }
        // The last line is appended without a trailing break.
        result.append(currentLine.toString());
        return result.toString();
    }
    
    public static boolean getHiddenAttr (UIComponent component) {
        return getBooleanAttr(component, "hidden");
    }
    public static boolean getBooleanAttr (UIComponent component, String attrName) {
        Object value = component.getAttributes().get(attrName);
        Boolean result = null;
        // A string counts as true only when it equals "true", ignoring case. A Boolean is used
        // directly, and a missing attribute gives false.
        if (value instanceof String) {
            result = new Boolean((String)value);
        }  else {
            result = (Boolean)value;
        }
        return (result != null && result);
    }
    
    private static void moveAround(StringBuffer currentLine, StringBuffer result, StringBuffer tokenBuffer, int size, int length) {
        moveBetween(currentLine, result);
        for (int i = 0; i < size; i++) {
            // Each pass moves the next 34 characters off the front of the word as their own line.
            result.append(tokenBuffer.substring(0, length)).append("<br/>");
            tokenBuffer.delete(0, length);
        }
    }
    
    private static void moveBetween(StringBuffer currentLine, StringBuffer result) {
        // Closes the line with a break before moving it, then empties the buffer for reuse.
        currentLine.append("<br/>");
        result.append(currentLine.toString());
        currentLine.delete(0, currentLine.length());
    }
    
    public static void addParameter (StringBuilder param, String name, String value, boolean last) {
        param.append("'");
        param.append(name);
        param.append("' : ");
        // A null value is written unquoted, giving 'name' : null. ("id", "x", false) appends 'id'
        // : 'x', and last=true leaves out the trailing comma.
        if (value != null) {
            param.append("'");
        }
        param.append(value);
        if (value != null) {
            param.append("'");
        }
        if (!last) {
            param.append(", ");
        }        
    }
    
    public static String escapeQuotes(String value)
    {
        String escaped = null;
        if (value != null && value.length() > 0)
        {
            // Each single quote becomes a backslash plus quote. Null or empty input returns null,
            // not the input.
            escaped = value.replaceAll("'", "\\\\\\'");
            escaped = escaped.replaceAll("\"", "\\\\\\'");
        }    
        return escaped;
    }
}
