// Stand-in for Android-PickerView's WheelView (not served by any registry here): the items as a
// list on the platform's ListView; tapping a row picks it. A list does not wrap around, so setCyclic
// changes nothing.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items));
    }

    public void setCurrentItem(int index) {
        setItemChecked(index, true);
        setSelection(index);
    }

    public void setCyclic(boolean cyclic) {
    }

    // Named in full: inside a ListView the short name is AdapterView's own listener.
    public void setOnItemSelectedListener(com.contrarywind.listener.OnItemSelectedListener listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.onItemSelected(position));
    }
}
