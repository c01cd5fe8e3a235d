// Plain stand-in for the Android-PickerView WheelAdapter (com.contrarywind; the library is not
// served by the registries here). Written from the app's adapters.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
