// Stand-in for XUI's IPickerViewItem (XUI isn't served here): an item that names its own picker
// label; other items are shown with toString().
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
