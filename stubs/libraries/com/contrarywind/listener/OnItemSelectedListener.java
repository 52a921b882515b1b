// Stand-in for Android-PickerView's WheelView (not served by any registry here): hears a picked row.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
