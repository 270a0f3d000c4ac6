/*
 * Answers whether a list holds a measure group with the same name as a given one, comparing names
 * by string equality only; an empty list gives false.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMeasureGroup;

import java.util.List;

public class XmlaMeasureGroups {

	public XmlaMeasureGroups() {}

        public static boolean measureGroupExists(OdaMeasureGroup odaMeasureGroup, List<OdaMeasureGroup> measureGroups){
            boolean exists = false;
            // The loop does not stop at the first match, so every call walks the whole list.
            for (OdaMeasureGroup mg:measureGroups){
		if (mg.getName().equals(odaMeasureGroup.getName())) {
                    exists = true;
                }
	    }
            return exists;
        }
}
