// Stand-in for XUI's OptionsPickerView (XUI isn't served here): up to three linked NumberPicker
// wheels on a dialog, with only the members this app calls.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    /**
     * Each level is a plain Android NumberPicker in this stub, unlike XUI, which draws its options
     * on its own WheelView.
     */
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(mPickerOptions.isRestoreItem ? 0 : mWheel2.getValue());
                fillWheel3(mPickerOptions.isRestoreItem ? 0 : mWheel3.getValue());
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3(mPickerOptions.isRestoreItem ? 0 : mWheel3.getValue());
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        fill(mWheel1, options1Items, mPickerOptions.option1, mPickerOptions.cyclic1);
        fillWheel2(mPickerOptions.option2);
        fillWheel3(mPickerOptions.option3);
    }

    private void fillWheel2(int selected) {
        int i1 = selectedIndex(mWheel1);
        fill(mWheel2, mOptions2Items == null || i1 >= mOptions2Items.size()
                ? null : mOptions2Items.get(i1), selected, mPickerOptions.cyclic2);
    }

    private void fillWheel3(int selected) {
        int i1 = selectedIndex(mWheel1);
        int i2 = selectedIndex(mWheel2);
        List<List<T>> level2 = mOptions3Items == null || i1 >= mOptions3Items.size()
                ? null : mOptions3Items.get(i1);
        fill(mWheel3, level2 == null || i2 >= level2.size() ? null : level2.get(i2),
                selected, mPickerOptions.cyclic3);
    }

    private void fill(NumberPicker wheel, List<T> items, int selected, boolean cyclic) {
        // Displayed values are cleared first, as NumberPicker checks them against the range.
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewItem
                    ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, selected)));
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setVisibility(View.VISIBLE);
    }

    private static int selectedIndex(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    @Override
    protected void returnData(View submitView) {
        boolean keepOpen = mPickerOptions.optionsSelectListener != null
                && mPickerOptions.optionsSelectListener.onOptionsSelect(submitView,
                selectedIndex(mWheel1), selectedIndex(mWheel2), selectedIndex(mWheel3));
        if (!keepOpen) {
            dismiss();
        }
    }
}
