/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.metadata;

import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssBaseObject;

public interface IEssGeneration extends IEssBaseObject
{
    int getNumber() throws EssException;

    String getName() throws EssException;
}
