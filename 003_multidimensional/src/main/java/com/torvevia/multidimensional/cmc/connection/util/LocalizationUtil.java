/*
 * Thin wrappers that read strings and the locale from the admin language pack through
 * LanguagePackUtil. They add only the choice of FacesContext.
 */
package com.torvevia.multidimensional.cmc.connection.util;

import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;

import java.util.Locale;

import javax.faces.context.FacesContext;

/**
 * Central point for localization 
 *
 */
public final class LocalizationUtil {

	private LocalizationUtil() {}

	/**
	 * This uses the current FacesContext, which JSF sets only while a request is being handled.
	 */
	public static String getLocalizedString(String key) {
		return LanguagePackUtil.getStringFromAdminLanguagePack(FacesContext.getCurrentInstance(), key);
	}

	public static String getLocalizedString(FacesContext context, String key) {
		return LanguagePackUtil.getStringFromAdminLanguagePack(context, key);
	}

	/**
	 * args is passed unchanged to LanguagePackUtil to fill the message placeholders.
	 */
	public static String getLocalizedString(FacesContext context, String key, String [] args) {
		return LanguagePackUtil.getStringFromAdminLanguagePack(context, key, args);
	}

	/**
	 * Like the one-argument form, this depends on the current request's FacesContext.
	 */
	public static String getLocalizedString(String key, String [] args) {
		return LanguagePackUtil.getStringFromAdminLanguagePack(
				FacesContext.getCurrentInstance(), key, args);
	}
	
	public static Locale getLocale(FacesContext context) {
		return LanguagePackUtil.getLocale(context);
	}	
	
}
