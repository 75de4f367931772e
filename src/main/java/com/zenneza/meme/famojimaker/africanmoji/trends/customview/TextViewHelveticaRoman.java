/*
 * A text view that applies the typeface from Utils.getTypeFaceView in each of its three
 * constructors, so it gets that font whether it is built in code or inflated from XML, with or
 * without a default style attribute.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

public class TextViewHelveticaRoman extends AppCompatTextView{
    public TextViewHelveticaRoman(Context context) {
        super(context);
        setTypeface(Utils.getTypeFaceView(context));
    }

    public TextViewHelveticaRoman(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Utils.getTypeFaceView(context));
    }

    public TextViewHelveticaRoman(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Utils.getTypeFaceView(context));
    }

}
