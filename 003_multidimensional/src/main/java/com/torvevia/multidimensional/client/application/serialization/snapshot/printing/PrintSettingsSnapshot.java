/*
 * Holds print and PDF export settings, with defaults applied at construction, plus ordered header
 * and footer entries as immutable key and text pairs. A new instance is landscape, uses the
 * default paper size, fits to page width and repeats headings. Only settings that differ from
 * these defaults need their setters called.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.printing;

import com.torvevia.multidimensional.client.application.jsf.dialog.export.pdf.constants.PdfScalingConst;

import java.util.ArrayList;
import java.util.List;

/**
 * All the print settings info needed is kept in this object
 */
public class PrintSettingsSnapshot {

    /**
     * The field initializers copy these constants, so every getInstance call starts from the same
     * defaults without a constructor body.
     */
    private static final boolean DEFAULT_LANDSCAPE = true;
    private static final String DEFAULT_PAPER_SIZE = "PDFA4";
    private static final PdfScalingConst DEFAULT_SCALING = PdfScalingConst.FIT_TO_PAGE_WIDTH;
    private static final boolean DEFAULT_REPEAT_HEADING = true;

    private boolean isLandscape = DEFAULT_LANDSCAPE;
    private String paperSize = DEFAULT_PAPER_SIZE;
    private PdfScalingConst scaling = DEFAULT_SCALING;
    private boolean isRepeatHeadings = DEFAULT_REPEAT_HEADING;

    /**
     * Final, created empty and returned live. Being array lists, they keep entries in the order
     * they are added.
     */
    private final List<EntrySelectionKey> headers = new ArrayList<EntrySelectionKey>();
    private final List<EntrySelectionKey> footers = new ArrayList<EntrySelectionKey>();

    private PrintSettingsSnapshot() {

    }

    public static PrintSettingsSnapshot getInstance() {

        return new PrintSettingsSnapshot();

    }

    public void setLandscape(boolean isLandscape) {

        this.isLandscape = isLandscape;

    }

    public boolean isLandscape() {

        return isLandscape;

    }

    public void setPaperSize(String paperSize) {

        this.paperSize = paperSize;

    }

    public String getPaperSize() {

        return paperSize;

    }

    public void setScaling(PdfScalingConst scaling) {

        this.scaling = scaling;

    }

    public PdfScalingConst getScaling() {

        return scaling;

    }

    public void setRepeatHeadings(boolean isRepeatHeadings) {

        this.isRepeatHeadings = isRepeatHeadings;

    }

    public boolean isRepeatHeadings() {

        return isRepeatHeadings;

    }

    public List<EntrySelectionKey> getHeaders() {

        return headers;

    }

    public List<EntrySelectionKey> getFooters() {

        return footers;

    }

    /**
     * Key and text pair of a header or footer entry
     */
    public static class EntrySelectionKey {

        /**
         * Both fields are final and set only through getInstance, so an entry cannot change after
         * creation. To alter one, replace it in the list.
         */
        private final String key;
        private final String text;

        private EntrySelectionKey(String key, String text) {

            this.key = key;
            this.text = text;

        }

        /**
         * Stores key and text exactly as given, null included.
         */
        public static EntrySelectionKey getInstance(String key, String text) {

            return new EntrySelectionKey(key, text);

        }

        public String getKey() {

            return key;

        }

        public String getText() {

            return text;

        }

    }

}
