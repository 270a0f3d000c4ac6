/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.dataquery;

public interface IEssOpRetrieve extends IEssOperation
{
}
