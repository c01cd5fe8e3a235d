// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.components;

/** The chart legend; this stand-in draws none, it keeps only the switch. */
public class Legend extends ComponentBase {
}
