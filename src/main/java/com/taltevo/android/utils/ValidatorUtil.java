package com.taltevo.android.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.taltevo.android.utils.manager.ToastManager;

public class ValidatorUtil {

    public static boolean isEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Limits the field to max characters, a Chinese character counting as one like a Latin one;
     * input cut by the limit shows msg.
     */
    public static void lengthFilterIgnoreChineseOrEnglish(final Context context, EditText editText, int max, final String msg) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null) {
                    ToastManager.show(context, msg);
                }
                return result;
            }
        }});
    }
}
