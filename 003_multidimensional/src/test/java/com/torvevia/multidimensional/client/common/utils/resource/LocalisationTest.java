/*
 * Checks three things: localized text lookup from the language packs, the error filter's
 * forwarding by exception class, and a response wrapper that replaces a keyword in the output
 * bytes. A FacesFixture request is opened before each test and released after it. Its parameters,
 * attributes and recorded calls are shared by the fake objects the tests build, so each test can
 * both configure through them and inspect through them.
 */
package com.torvevia.multidimensional.client.common.utils.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;

import javax.faces.context.FacesContext;
import javax.servlet.FilterChain;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.torvevia.multidimensional.client.common.FacesFixture;
import com.torvevia.multidimensional.client.common.utils.exception.ErrorFilter;
import com.torvevia.multidimensional.cmc.connection.util.LocalizationUtil;

/** Localized strings from the language packs, the error filter and the keyword-replacing response. */
public class LocalisationTest {

    private FacesFixture faces;

    @Before
    public void setUp() {
        faces = FacesFixture.request();
    }

    @After
    public void tearDown() {
        faces.release();
    }

    @Test
    public void languagePackStringsTakeArgumentsAndErrorIds() {
        FacesContext context = faces.context;
        // The arguments fill the message in order, and the error id is appended in parentheses.
        assertEquals("The connection Sales has an invalid parameter SYSNR. (WCF 00900)",
            LocalizationUtil.getLocalizedString(context, "connection_invalid", new String[] {"Sales", "SYSNR"}));
        assertEquals("The operation could not be completed. (WCF 00001)",
            LanguagePackUtil.getStringFromApplicationLanguagePack(context, "general_unsuccessful_operation"));
        assertEquals("Vertical bar", LanguagePackUtil.getStringFromSDKLanguagePack(context, "component_chart_vbar"));
        // pages read the packs through the languagePackBean of faces-config.xml
        assertEquals("Between", context.getApplication().getExpressionFactory().createValueExpression(context.getELContext(),
            "#{languagePackBean.SDKLanguagePack['connectionVariablesDialog_operator_range']}", String.class)
            .getValue(context.getELContext()));
        // A key that is not in the pack yields null rather than an exception.
        assertEquals(null, LanguagePackUtil.getStringFromCommonLanguagePack(context, "no_such_key"));
    }

    @Test
    public void errorFilterForwardsToThePageMappedForTheException() throws Exception {
        ErrorFilter filter = new ErrorFilter();
        // Init parameters map an exception class name to a page, and "default" covers any
        // exception without its own entry.
        faces.parameters.put(IllegalStateException.class.getName(), "/state.jsp");
        faces.parameters.put("default", "/error.jsp");
        filter.init(FacesFixture.fake(javax.servlet.FilterConfig.class, faces.attributes, faces.parameters, faces.calls));
        // A one-element array lets the chain lambda, which can only capture effectively final
        // variables, throw whatever exception is placed in it later.
        final RuntimeException[] thrown = {new IllegalStateException("closed")};
        FilterChain chain = (request, response) -> {
            throw thrown[0];
        };

        filter.doFilter(faces.request, faces.response, chain);
        // The caught exception is stored as the request attribute "error".
        assertSame(thrown[0], faces.attributes.get("error"));
        // IllegalArgumentException has no entry of its own, so this second call goes to the
        // default page.
        thrown[0] = new IllegalArgumentException("bad");
        filter.doFilter(faces.request, faces.response, chain);

        // Only the last six recorded calls are compared. For each failure the filter sets status
        // 500, looks up the mapped page and forwards to it.
        assertEquals(Arrays.asList("setStatus(" + HttpServletResponse.SC_INTERNAL_SERVER_ERROR + ")",
            "getRequestDispatcher(/state.jsp)", "forward(fake HttpServletRequest, fake HttpServletResponse)",
            "setStatus(500)", "getRequestDispatcher(/error.jsp)", "forward(fake HttpServletRequest, fake HttpServletResponse)"),
            faces.calls.subList(faces.calls.size() - 6, faces.calls.size()));
    }

    /** A response over faces.response whose output stream writes into out. */
    private HttpServletResponse responseInto(final ByteArrayOutputStream out) {
        // Overrides only getOutputStream, so bytes written through ResponseWrapper end up in the
        // buffer while everything else goes to the fixture response.
        return new HttpServletResponseWrapper(faces.response) {
            @Override
            public ServletOutputStream getOutputStream() {
                return new ServletOutputStream() {
                    @Override
                    public void write(int b) {
                        out.write(b);
                    }
                };
            }
        };
    }

    @Test
    public void responseWrapperReplacesEveryKeywordOccurrence() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // For "aab abab." with keyword "ab", the leading "a" is kept and each "ab" becomes X,
        // giving "aX XX.".
        new ResponseWrapper(responseInto(out), "ab", "X").getOutputStream().write("aab abab.".getBytes("UTF-8"));
        assertEquals("aX XX.", out.toString("UTF-8"));

        out.reset();
        // For "aaab." with keyword "aab", matching has to restart inside the bytes already seen
        // after the first mismatch: the first "a" is written out and the following "aab" is
        // replaced, giving "aX.".
        new ResponseWrapper(responseInto(out), "aab", "X").getOutputStream().write("aaab.".getBytes("UTF-8"));
        assertEquals("aX.", out.toString("UTF-8"));

        // the bytes of "\u00fc" written one by one as the values 0xC3 and 0xBC
        out.reset();
        // Matching works on bytes across separate write calls, so a two-byte character sent one
        // byte at a time is still replaced.
        ServletOutputStream stream = new ResponseWrapper(responseInto(out), "\u00fc", "ue").getOutputStream();
        stream.write(0xC3);
        stream.write(0xBC);
        stream.write('.');
        assertEquals("ue.", out.toString("UTF-8"));
    }

    @Test
    public void responseWrapperWritesAKeywordOrItsPrefixEndingTheOutput() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintWriter writer = new ResponseWrapper(responseInto(out), "ab", "X").getWriter();
        // A keyword that ends the text written so far is replaced once the writer is flushed.
        writer.print("see ab");
        writer.flush();
        assertEquals("see X", out.toString("UTF-8"));
        // " a" ends with the first byte of the keyword, and after close it appears unchanged.
        writer.print(" a");
        writer.close();
        assertEquals("see X a", out.toString("UTF-8"));
    }
}
