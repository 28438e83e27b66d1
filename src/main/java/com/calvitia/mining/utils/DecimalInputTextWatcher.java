/*
 * After each change, trims the EditText's text to at most integerDigits characters before the
 * first dot and decimalDigits after it. When the text was cut, it writes the shorter text back and
 * moves the cursor to the end.
 */
package com.calvitia.mining.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

//限制输入的整数位数与小数位数
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        // With limits 8 and 2, "123.456" has dot 3 and keeps substring(3, 6) = ".45", giving
        // "123.45". The setText below fires this method again, which then finds no change and
        // stops.
        String decimal = dot < 0 ? "" : text.substring(dot, Math.min(text.length(), dot + 1 + decimalDigits));
        String limited = integer.substring(0, Math.min(integer.length(), integerDigits)) + decimal;
        if (!limited.equals(text)) {
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }
}
