/*
 * Probes the class path by reflection for the Essbase Java API and reports whether its version is
 * 11 or later and whether the other required classes load.
 */
package com.torvevia.multidimensional.data.admin.essbase;

import java.lang.reflect.Field;

public class EssbaseDriverChecker {

	private static final String IESSBASE_CLASS = "com.essbase.api.session.IEssbase";
	private static final String ESSAPPLICATION_CLASS = "com.essbase.api.domain.EssApplication";
	private static final String APIINSTANCE_CLASS = "com.hyperion.cp.api.ApiInstance";
	
	private EssbaseDriverChecker() {}
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static boolean isDriverAvailable() {
		try {
			// Check JAPI_VERSION in IEssbase
			Class essbase = EssbaseDriverChecker.class.getClassLoader().loadClass(IESSBASE_CLASS);
			Field field = essbase.getField("JAPI_VERSION");
			// For a static field the argument to get is ignored.
			String version = (String)field.get(String.class);
			// "11.1.2" trims to "11" and passes, while "9.3" gives 9 and fails; any parse or
			// reflection error is caught and yields false.
			if ( version.indexOf(".") > 0 )
				version = version.substring(0, version.indexOf("."));
			int vNum = Integer.parseInt(version);
			if (vNum < 11)
				return false;
			// These loads only confirm that the classes exist; their results are discarded.
			EssbaseDriverChecker.class.getClassLoader().loadClass(ESSAPPLICATION_CLASS);
			EssbaseDriverChecker.class.getClassLoader().loadClass(APIINSTANCE_CLASS);
		} catch (ClassNotFoundException e) {
			return false;
		} catch (NoSuchFieldException e) {
			return false;
		} catch (IllegalAccessException e) {
			return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
}
