package com.bradarel.pangao.pickerview.model;

/**
 * An item of OptionsPickerView that gives its own wheel text; other items show String.valueOf(item).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
