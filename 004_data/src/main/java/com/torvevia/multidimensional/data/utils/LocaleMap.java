package com.torvevia.multidimensional.data.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps Java locales to Windows locale identifiers (LCIDs), as XMLA servers expect them in
 * <code>LocaleIdentifier</code> and report them in the LANGUAGE cell property, and back.
 */
public final class LocaleMap {

    /**
     * LCID sent for a locale whose language is not in the table: English (United States).
     */
    public static final int DEFAULT_LCID = 1033;

    /**
     * Pairs of language, country and LCID. The first entry of each language is its default,
     * used for a locale of that language with another or no country.
     */
    private static final Object[][] TABLE = {
        { "en", "US", 1033 }, { "en", "GB", 2057 }, { "en", "AU", 3081 }, { "en", "CA", 4105 },
        { "en", "NZ", 5129 }, { "en", "IE", 6153 }, { "en", "ZA", 7177 }, { "en", "IN", 16393 },
        { "de", "DE", 1031 }, { "de", "CH", 2055 }, { "de", "AT", 3079 }, { "de", "LU", 4103 },
        { "fr", "FR", 1036 }, { "fr", "BE", 2060 }, { "fr", "CA", 3084 }, { "fr", "CH", 4108 },
        { "fr", "LU", 5132 },
        { "es", "ES", 3082 }, { "es", "MX", 2058 }, { "es", "AR", 11274 },
        { "it", "IT", 1040 }, { "it", "CH", 2064 },
        { "nl", "NL", 1043 }, { "nl", "BE", 2067 },
        { "pt", "BR", 1046 }, { "pt", "PT", 2070 },
        { "ja", "JP", 1041 }, { "ko", "KR", 1042 },
        { "zh", "CN", 2052 }, { "zh", "TW", 1028 }, { "zh", "HK", 3076 }, { "zh", "SG", 4100 },
        { "ru", "RU", 1049 }, { "pl", "PL", 1045 }, { "cs", "CZ", 1029 }, { "sk", "SK", 1051 },
        { "hu", "HU", 1038 }, { "sv", "SE", 1053 }, { "da", "DK", 1030 }, { "nb", "NO", 1044 },
        { "fi", "FI", 1035 }, { "el", "GR", 1032 }, { "tr", "TR", 1055 }, { "he", "IL", 1037 },
        { "ar", "SA", 1025 }, { "th", "TH", 1054 }, { "uk", "UA", 1058 }, { "ro", "RO", 1048 },
        { "hr", "HR", 1050 }, { "sl", "SI", 1060 }, { "bg", "BG", 1026 }, { "ca", "ES", 1027 },
        { "vi", "VN", 1066 }, { "id", "ID", 1057 }, { "ms", "MY", 1086 }, { "hi", "IN", 1081 },
        { "kk", "KZ", 1087 },
    };

    /**
     * All three maps are filled once in the static block and are only read after that.
     */
    private static final Map<Locale, Integer> LOCALE_TO_LCID = new HashMap<Locale, Integer>();
    private static final Map<String, Integer> LANGUAGE_TO_LCID = new HashMap<String, Integer>();
    private static final Map<Integer, Locale> LCID_TO_LOCALE = new HashMap<Integer, Locale>();

    static {
        // Row order matters: the first row of a language becomes its fallback. So fr_MA gets 1036
        // from fr_FR, and pt_AO would get 1046 from pt_BR.
        for (Object[] row : TABLE) {
            Locale locale = new Locale((String) row[0], (String) row[1]);
            Integer lcid = (Integer) row[2];
            LOCALE_TO_LCID.put(locale, lcid);
            // Each LCID occurs once in the table, so this reverse map loses no row.
            LCID_TO_LOCALE.put(lcid, locale);
            // The first LCID seen for a language is kept; later rows of that language must not
            // replace the default.
            if (!LANGUAGE_TO_LCID.containsKey(locale.getLanguage())) {
                LANGUAGE_TO_LCID.put(locale.getLanguage(), lcid);
            }
        }
        // Spanish (Spain) with traditional sort
        LCID_TO_LOCALE.put(1034, new Locale("es", "ES"));
    }

    private LocaleMap() {
    }

    /**
     * Returns the LCID of the locale; a locale whose country is not in the table gets the
     * default LCID of its language, and an unknown language gets {@link #DEFAULT_LCID}.
     */
    public static int getLCIDFromLocale(Locale locale) {
        // Rebuilding the locale from language and country drops any variant, so such locales still
        // match their row. A null locale throws NullPointerException. LCID 1034 reads back as
        // es_ES, but es_ES gives 3082, so 1034 does not round-trip.
        Integer lcid = LOCALE_TO_LCID.get(new Locale(locale.getLanguage(), locale.getCountry()));
        if (lcid == null) {
            lcid = LANGUAGE_TO_LCID.get(locale.getLanguage());
        }
        // A language missing from the table, such as xx, gets 1033 whatever its country.
        return lcid != null ? lcid : DEFAULT_LCID;
    }

    /**
     * Returns the locale of the LCID, or null if the LCID is not known.
     */
    public static Locale getLocaleFromLCID(int lcid) {
        // An unknown LCID gives null, not the locale of DEFAULT_LCID.
        return LCID_TO_LOCALE.get(lcid);
    }
}
