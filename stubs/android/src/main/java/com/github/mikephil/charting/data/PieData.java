// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.data;

/** The one slice set of a PieChart. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(set);
    }

    public PieDataSet getDataSet() {
        return getDataSetCount() == 0 ? null : getDataSetByIndex(0);
    }
}
