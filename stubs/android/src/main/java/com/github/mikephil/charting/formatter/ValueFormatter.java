// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.formatter;

/** Turns a value (an entry's y, or an axis position) into the text drawn for it. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
