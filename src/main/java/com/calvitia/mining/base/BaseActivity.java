/*
 * Base for the app's screens: each instance wraps its base context through LangUtils so the saved
 * language applies. It stays in UtonApp.activities from onCreate until onDestroy, so
 * UtonApp.finishAll can close it. It also offers a toast helper, trimmed EditText text and hiding
 * of the soft keyboard.
 */
package com.calvitia.mining.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.calvitia.mining.language.LangUtils;

public class BaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LangUtils.getAttachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtonApp.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        UtonApp.activities.remove(this);
        super.onDestroy();
    }

    public void showTips(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Overloads Activity.getString(int) by parameter type; the result is trimmed, so
     * getStringLength of "  " is 0.
     */
    public String getString(EditText editText) {
        return editText.getText().toString().trim();
    }

    public int getStringLength(EditText editText) {
        return getString(editText).length();
    }

    //隐藏软键盘
    public void closeShoftInputMode() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
