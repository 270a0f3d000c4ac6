package com.torvevia.multidimensional.data.receivers;

import java.util.Properties;

/**
 * A report-to-report interface (RRI) target that a cube can jump to.
 */
public interface IReceiverForCube {

    /**
     * The name shown for this target, for example AliasTable.
     */
    public String getName();

    /**
     * Runs the jump and returns the properties that describe the target.
     */
    public Properties processRRI();
}
