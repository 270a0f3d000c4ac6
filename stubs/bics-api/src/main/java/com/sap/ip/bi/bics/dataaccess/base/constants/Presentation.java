// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.base.constants;

/** How a member is presented (key, text, ...); providers may add custom ones. Compared by identity. */
public class Presentation {

    public static final Presentation KEY = new Presentation("KEY", "Key", 0, false, false, false, false, -1, false);
    public static final Presentation TEXT = new Presentation("TEXT", "Text", 0, false, false, false, false, -1, false);
    public static final Presentation DISPLAY_KEY = new Presentation("DISPLAY_KEY", "Display key", 0, false, false, false, false, -1, false);

    private final String name;
    private final String text;
    private final int length;
    private final boolean compound;
    private final boolean documentRelevant;
    private final boolean flag3;
    private final boolean flag4;
    private final int id;
    private final boolean custom;

    private Presentation(String name, String text, int length, boolean compound, boolean documentRelevant,
            boolean flag3, boolean flag4, int id, boolean custom) {
        this.name = name;
        this.text = text;
        this.length = length;
        this.compound = compound;
        this.documentRelevant = documentRelevant;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.id = id;
        this.custom = custom;
    }

    /** A presentation beyond the built-in ones, e.g. one per dimension property. */
    public static Presentation createCustomPresentation(String name, String text, int length, boolean compound,
            boolean documentRelevant, boolean flag3, boolean flag4, int id) {
        return new Presentation(name, text, length, compound, documentRelevant, flag3, flag4, id, true);
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public int getLength() {
        return length;
    }

    public boolean isCompound() {
        return compound;
    }

    public boolean isDocumentRelevant() {
        return documentRelevant;
    }

    public int getId() {
        return id;
    }

    public boolean isCustomPresentation() {
        return custom;
    }

    @Override
    public String toString() {
        return name;
    }
}
