// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.components;

/** A y axis (left or right); the stand-in draws its grid lines. */
public class YAxis extends AxisBase {
}
