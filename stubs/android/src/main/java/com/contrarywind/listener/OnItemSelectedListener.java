// Plain stand-in for the Android-PickerView item listener (com.contrarywind; the library is not
// served by the registries here). Written from the app's calls.
package com.contrarywind.listener;

/** Told the index a user's scroll stopped on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
