/*
 * Shows an untitled dialog with the fragment_mt4id layout, full width and wrapped to its content
 * height.
 */
package com.jalrovex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.jalrovex.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // This must come before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_mt4id);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


}
