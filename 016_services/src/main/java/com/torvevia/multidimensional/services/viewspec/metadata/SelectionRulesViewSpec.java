package com.torvevia.multidimensional.services.viewspec.metadata;

import com.torvevia.multidimensional.services.viewspec.ViewSpecBase;

/**
 *
 * View spec for selection rules.
 */
public class SelectionRulesViewSpec extends ViewSpecBase
{
    //no current properties
}
