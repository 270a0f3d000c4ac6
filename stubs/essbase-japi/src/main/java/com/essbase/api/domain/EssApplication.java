/* Stand-in for the Essbase Java API (not served): only the members the Essbase driver calls. */
package com.essbase.api.domain;

/** Only needs to exist: the driver checks for it by name. */
public class EssApplication
{
}
