/*
 * Checks the parameter string built for a link to a document.
 */
package com.torvevia.multidimensional.sdk.framework.link.document;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The URL line of a link to a document. */
public class LinkDocumentTest {

    @Test
    public void parameterLineNamesEachParameterWithItsType() {
        LinkParameter year = LinkParameter.createParameter(LinkParameter.SINGLE_VALUE);
        year.setName("Year");
        year.setValue("2008");
        LinkParameter cities = LinkParameter.createParameter(LinkParameter.MULTI_VALUE);
        cities.setName("City");
        cities.setValue(new String[] {"Paris", "New York"});
        LinkDocument document = new LinkDocument();
        document.setDocType(LinkDocument.WEBI);
        document.setParameters(new LinkParameter[] {year, cities});

        // Each name gets the prefix lsS for a single value or lsM for several. Multiple values are
        // joined by semicolons, and the space in New York becomes a plus.
        assertEquals("lsSYear=2008&lsMCity=Paris;New+York", document.getParameterString());
    }
}
