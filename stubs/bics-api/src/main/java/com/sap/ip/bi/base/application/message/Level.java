// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.message;

/** Severity of a message. Instances are compared by identity. */
public class Level {
    public static final Level ABEND = new Level("ABEND");
    public static final Level ERROR = new Level("ERROR");
    public static final Level WARNING = new Level("WARNING");

    private final String name;

    protected Level(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
