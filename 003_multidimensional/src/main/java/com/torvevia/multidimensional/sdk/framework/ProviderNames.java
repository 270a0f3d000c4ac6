package com.torvevia.multidimensional.sdk.framework;

import com.torvevia.multidimensional.client.common.utils.storedconnection.AuthenticationType;

/**
 * Utility class with various helper methods for handling provider names.
 */
public final class ProviderNames {
    private ProviderNames() {
        // never instantiated
    }

    private static final String ESSBASE_PROVIDER_NAME = "ESSBASE9.0";
    private static final String SAP_PROVIDER_PREFIX = "SAPBW";
    private static final String SAP_VERSION = "7.0";
    private static final String BAE_PROVIDER_NAME = "BAE";
    private static final String IBM_PROVIDER_NAME = "IBMCS";
    private static final String SSAS_PROVIDER_NAME_PREFIX = "SSAS";
    private static final String EA_PROVIDER_NAME_PREFIX = "EA.";

    /**
     * Exact, case-sensitive names are compared; the "EA." prefix constant is not used here, so a
     * new EA version must be added to these arrays by hand.
     */
    private static final String[] EPM_PROVIDERS = { "EPMMDX.4", "EPMMDX.5", "SSMProvider.1", "BPCMDX.4", "BPCMDX.5",
            "EA.7.5", "EA.10.0" };
    private static final String[] PROVIDERS_SUPPORT_ENTERPRISE_SSO = { "EPMMDX.4", "EPMMDX.5", "BPCMDX.4", "BPCMDX.5",
            "EA.10.0" };

    /**
     * The SAP entry is built from the prefix and version constants, so changing either constant
     * changes which name is granted SSO.
     */
    private static final String[] PROVIDERS_SUPPORT_OTHER_SSO = { "Hyperion Essbase", "SSAS2005",
            "SSAS2008", "SSAS2012", IBM_PROVIDER_NAME, SAP_PROVIDER_PREFIX + SAP_VERSION };

    /**
     * @return static <code>String</code> with BAE provider name
     */
    public static String getBaeProviderName() {
        return BAE_PROVIDER_NAME;
    }

    /**
     * @return static <code>String</code> with Essbase provider name
     */
    public static String getEssbaseProviderName() {
        return ESSBASE_PROVIDER_NAME;
    }

    /**
     * @return static <code>String</code> with SAP (BW) provider name
     */
    public static String getSapProviderName() {
        // Concatenates prefix and version, giving "SAPBW7.0" with the current constants.
        return SAP_PROVIDER_PREFIX + SAP_VERSION;
    }

    /**
     * @return static <code>String</code> with SAP provider name prefix
     */
    public static String getSapProviderPrefix() {
        return SAP_PROVIDER_PREFIX;
    }

    /**
     * @return static <code>String</code> with IBM provider name
     */
    public static String getIbmProviderName() {
        return IBM_PROVIDER_NAME;
    }

    /**
     * @return static <code>String</code> with SSAS provider name prefix
     */
    public static String getSSASProviderPrefix() {
        return SSAS_PROVIDER_NAME_PREFIX;
    }

    /**
     * @return static <code>String</code> with EA provider name prefix
     */
    public static String getEAProviderPrefix() {
        return EA_PROVIDER_NAME_PREFIX;
    }

    /**
     * Find the AuthenticationType that this SSO server type should use
     * 
     * @param ssoType
     *            the SSO Type
     * @return the corresponding AuthenticationType or null
     */
    public static AuthenticationType getSSOAuthenticationType(String ssoType) {
        // A name listed in both arrays would end up as SSO, because the second loop runs after the
        // first and overwrites the result; the break only leaves the current loop. Null or an
        // unknown name gives null.
        AuthenticationType authenticationType = null;
        for (String provider : PROVIDERS_SUPPORT_ENTERPRISE_SSO) {
            if (provider.equals(ssoType)) {
                authenticationType = AuthenticationType.ENTERPRISE;
                break;
            }
        }

        for (String provider : PROVIDERS_SUPPORT_OTHER_SSO) {
            if (provider.equals(ssoType)) {
                authenticationType = AuthenticationType.SSO;
                break;
            }
        }

        return authenticationType;
    }

    /**
     * Check whether the provider is for an EPM source.
     * 
     * @param provider
     *            provider name
     * @return true, if it's the EPM source; false, otherwise
     */
    public static boolean isEPMProvider(String provider) {
        // All entries are scanned even after a match; the result is the same, only the scan is
        // longer. A null provider never matches and yields false.
        boolean isEPMProvider = false;
        for (String compare : EPM_PROVIDERS) {
            if (compare.equals(provider)) {
                isEPMProvider = true;
            }
        }
        return isEPMProvider;
    }
}
