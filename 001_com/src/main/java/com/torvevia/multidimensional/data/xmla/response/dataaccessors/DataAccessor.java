package com.torvevia.multidimensional.data.xmla.response.dataaccessors;

import java.util.Map;

/**
 * Forward-only cursor over the events of an XML response; every move consumes events that cannot
 * be revisited.
 */
public interface DataAccessor
{
    /**
     * Closes streams
     *
     */
    void close();


    /**
     * Get the Attribute Value associated with the current event
     * @param attrName Attribute name
     */
    String getAttributeValue(final String attrName);

    /**
     * Get the attribute value associated with the current event
     * @param attrName Attribue name
     * @param intern If the value is interned or not
     */
    String getAttributeValue(final String attrName, boolean intern);

    /**
     * @return A Map of the attributes found with the current Element, or null if there are none
     */
    Map<String,String> getAttributes();

    /**
     * Move to the next START Element with the name provided.<br>
     * The current event itself is never matched.<br>
     * If the name provided was not found, then the cursor is at the END of the stream.
     * @param elementName is the element that you want to move into
     *
     */
    boolean moveToStartElement(String elementName);

    /**
     * Move to the first END Element with the name provided.<br>
     * If the current event is already that END Element, the cursor is not moved.
     * @param elementName is the element that you want to move into
     *
     */
    boolean moveToEndElement(String elementName);

    /**
     * Get the name of the START Element that is found after the current event.
     *
     * Moves forward until a START Element with any name or an END Element is reached.
     * @return Name of the START Element found, or null if an END Element or the end of the stream came first.
     */
    String moveToNextStartElement();

    /**
     * Get the name of the END Element that is found after the current event.<br>
     * The current event must not be an END Element, otherwise this is pointless.
     * @return Name of the END Element found, or null if the end of the stream was reached.
     *
     */
    String moveToNextEndElement();

    /**
     * Move to the next occurence of an element with the sequence name inside the given parent element.
     * @param parentElement  The parent element should be a parent of the sequence, or <tt>null</tt>
     * @param sequenceElement  The common name of the sequence.
     *
     */
    boolean moveToNextSequenceElement(String parentElement, String sequenceElement);

    /**
     * Advances the cursor by one event and returns <code>true</code> if that event is a start element.
     *
     */
    boolean nextEventIsStartElement();

    /**
     * Get the elementName element childs text.<br>
     * The current event can be anything -- even the parent element itself -- but only the first matching childElement will be evaluated.<br>
     * If no matching childElement is found, a RuntimeException is thrown.<br>
     * If the first matching childElement is empty or has no characters inside, then it will return an empty String.
     * @param elementName Name of the child element to stop at.
     *
     */
    String getChildElementText(String elementName);

    /**
     * Get the current element characters.<br>
     * The current event must be a START Element; the cursor is then placed at the matching END Element.<br>
     * If the element does not contain text only, the cursor is moved to its END Element and an empty String is returned.
     *
     */
    String getCurrentElementText();

    /**
     * Get the current element characters.<br>
     * The current event must be a START Element; the cursor is then placed at the matching END Element.<br>
     * If the element does not contain text only, the cursor is moved to its END Element and an empty String is returned.
     * @param intern If interned or not<br>
     */
    String getCurrentElementText(boolean intern);

    /**
     * Get characters contained in the current event.
     * @return Returns the characters for the current event if the event is of type {@link javax.xml.stream.XMLStreamConstants#CHARACTERS CHARACTERS}, otherwise null.
     */
    String getCharacters();

}
