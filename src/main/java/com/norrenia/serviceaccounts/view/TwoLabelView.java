package com.norrenia.serviceaccounts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Two labels side by side, each one a child view.
 */
public class TwoLabelView extends LinearLayout {

    public TwoLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
