/*
 * Describes a font list query view spec with no fields of its own, so its indented text form holds
 * only what the superclass renders.
 */
package com.torvevia.multidimensional.services.viewspec.font;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.viewspec.QueryViewSpec;

/**
 * Viewspec for Font List.
 */
public class FontListViewSpec extends QueryViewSpec implements Loggable
{

    @Override
    public String toString(int indentCount)
    {
        ToStringHelper stringHelper = new ToStringHelper(FontListViewSpec.class, indentCount);
        // The superclass is rendered at an indent three deeper than this class's own level.
        stringHelper.addSuper(super.toString(indentCount + 3));
        return stringHelper.getResult();
    }
}
