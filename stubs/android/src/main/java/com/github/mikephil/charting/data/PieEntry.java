// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.data;

/** One slice: its value (kept as y, x is 0) and label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
