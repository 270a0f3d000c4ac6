package com.torvevia.multidimensional.data.core.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.torvevia.multidimensional.data.admin.ConnectionException;

import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

/** Connection URIs: parsing, building back, and the bundle's message for a malformed one. */
public class ConnectionUriTest {

    @Test
    public void uriParsesAndBuildsBack() throws Exception {
        // The key is written cube here but read back as CUBE, so the test expects keys to be
        // upper-cased. Double-quoted, single-quoted and bare values must all come back without
        // their quotes.
        String uri = "oda:http://127.0.0.1:8080/xmla;PROVIDER=\"SSAS 2008\",CATALOG='Adventure Works',cube=Sales";
        Properties parsed = ConnectionUriParser.getInstance(uri, Locale.ENGLISH).parse();
        // The transport is the text between oda: and ://, and SERVER is everything after that up
        // to the first ';'.
        assertEquals("http", parsed.getProperty("TRANSPORT"));
        assertEquals("127.0.0.1:8080/xmla", parsed.getProperty("SERVER"));
        assertEquals("SSAS 2008", parsed.getProperty("PROVIDER"));
        assertEquals("Adventure Works", parsed.getProperty("CATALOG"));
        assertEquals("Sales", parsed.getProperty("CUBE"));

        // The round trip is compared as properties, not as text, so the test does not depend on
        // how the builder quotes or orders the parts.
        String built = ConnectionUriBuilder.getInstance(parsed, null).build();
        assertEquals(parsed, ConnectionUriParser.getInstance(built, Locale.ENGLISH).parse());
    }

    @Test
    public void semicolonInAQuotedValueStaysInTheValue() throws Exception {
        // The ';' inside the double quotes must not be taken as a part separator, or
        // DATASOURCEINFO would be cut short.
        String uri = "oda:http://127.0.0.1;DATASOURCEINFO=\"Provider=MSOLAP;Data Source=local\"";
        Properties parsed = ConnectionUriParser.getInstance(uri, Locale.ENGLISH).parse();
        assertEquals("127.0.0.1", parsed.getProperty("SERVER"));
        assertEquals("Provider=MSOLAP;Data Source=local", parsed.getProperty("DATASOURCEINFO"));
    }

    @Test
    public void malformedUrisRaiseTheBundleMessage() {
        // Each case pairs a bad URI with its exact English message. The four faults are no oda:
        // prefix, no ';' after the server, a part without '=', and an unclosed quote.
        String[][] cases = {
            { "127.0.0.1;PROVIDER=x", "The connection URI [127.0.0.1;PROVIDER=x] is malformed." },
            { "oda:http://127.0.0.1", "The connection URI has no ';' before [127.0.0.1]." },
            { "oda:http://127.0.0.1;PROVIDER", "The connection URI part [PROVIDER] has no '='." },
            { "oda:http://127.0.0.1;PROVIDER=\"x", "The connection URI part [\"x] has mismatched quotes." },
        };
        for (String[] c : cases) {
            try {
                ConnectionUriParser.getInstance(c[0], Locale.ENGLISH).parse();
                // fail throws AssertionError, which the ConnectionException catch below does not
                // take, so a URI that wrongly parses fails the test under its own text.
                fail(c[0]);
            } catch (ConnectionException e) {
                assertEquals(c[1], e.getMessage());
            }
        }
    }
}
