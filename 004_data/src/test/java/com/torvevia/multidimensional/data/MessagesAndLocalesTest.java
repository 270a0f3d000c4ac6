/*
 * Tests three pieces of the data layer's localisation. It checks how an effective locale is chosen
 * from the installed ones, and how exceptions take their message and code from a message bundle in
 * the product locale or an explicit one. It also checks LocaleMap's lookups from locale to LCID
 * and back.
 */
package com.torvevia.multidimensional.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torvevia.foundation.language.LocaleHelper;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.internal.MessageBundle;
import com.torvevia.multidimensional.data.utils.LocaleMap;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** Locale choice, bundle-built exceptions and the LCID map. */
public class MessagesAndLocalesTest {

    /**
     * Bundle with the base name testmessages, made as an anonymous subclass; the tests below rely
     * on it holding Test.refused.error in English and German with a code, plus an English-only
     * Test.translatedOnlyHere.error.
     */
    private static final MessageBundle MESSAGES =
        new MessageBundle("com.torvevia.multidimensional.data.testmessages") { };

    @Test
    public void effectiveLocaleIsExactThenLanguageThenEnglish() {
        List<Locale> installed = Arrays.asList(Locale.ENGLISH, Locale.GERMAN, Locale.CANADA_FRENCH);
        assertEquals(Locale.CANADA_FRENCH, LocaleHelper.getEffectiveLocale(installed, Locale.CANADA_FRENCH));
        // de_AT has no exact match, so it falls back to the installed language-only German locale.
        assertEquals(Locale.GERMAN, LocaleHelper.getEffectiveLocale(installed, new Locale("de", "AT")));
        // Only fr_CA is installed and there is no plain French, so fr_FR falls through to English;
        // a country variant of the same language does not count as a match.
        assertEquals(Locale.ENGLISH, LocaleHelper.getEffectiveLocale(installed, Locale.FRANCE));
        assertEquals(Locale.ENGLISH, LocaleHelper.getEffectiveLocale(installed, null));
    }

    @Test
    public void exceptionsTakeMessageAndCodeFromTheBundle() {
        // Sets the product locale on the shared singleton, so the one-locale exception constructor
        // below gives English; the setting stays in place for later tests.
        LocaleManager.getInstance().setProductLocale(Locale.ENGLISH);
        ConnectionException e = new ConnectionException(MESSAGES, "Test.refused.error", "olap1");
        assertEquals("Connection to olap1 refused.", e.getMessage());
        assertEquals("TST-00001", e.getCode());

        // raiseWithLocale takes the locale explicitly, so the product locale set above does not
        // apply; the code is the same in both languages.
        ConfigurationException de = ConfigurationException.raiseWithLocale(MESSAGES, "Test.refused.error", Locale.GERMAN, "olap1");
        assertEquals("Verbindung zu olap1 abgelehnt.", de.getMessage());
        assertEquals("TST-00001", de.getCode());

        // an empty translation falls back to the installed (English) text
        assertEquals("Only in English.", MESSAGES.getString("Test.translatedOnlyHere.error", Locale.GERMAN));
        // a key without a _code entry has an empty code
        assertEquals("", new ConnectionException(MESSAGES, "Test.translatedOnlyHere.error").getCode());
    }

    @Test
    public void lcidsMapBothWays() {
        assertEquals(1031, LocaleMap.getLCIDFromLocale(Locale.GERMANY));
        // fr_CH is in the table itself, so it gets 4108 rather than the French default 1036.
        assertEquals(4108, LocaleMap.getLCIDFromLocale(new Locale("fr", "CH")));
        assertEquals(Locale.GERMANY, LocaleMap.getLocaleFromLCID(1031));
        assertEquals(new Locale("fr", "CH"), LocaleMap.getLocaleFromLCID(4108));
        // a country the table lacks gets its language's default; an unknown language English (US)
        assertEquals(1036, LocaleMap.getLCIDFromLocale(new Locale("fr", "MA")));
        assertEquals(1033, LocaleMap.getLCIDFromLocale(new Locale("xx")));
        // An LCID missing from the reverse map gives null, not a default locale.
        assertNull(LocaleMap.getLocaleFromLCID(99999));
    }
}
