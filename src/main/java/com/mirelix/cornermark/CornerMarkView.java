/*
 * Builds a compound view from an inflated layout holding a title TextView and a number badge
 * TextView. Every constructor chains to the three-argument one, which reads the styled attributes
 * into fields, recycles the TypedArray and only then calls initView to push those values into the
 * two children. After construction, the public setters and getTitle act on the child views
 * directly rather than on the stored fields.
 */
package com.mirelix.cornermark;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CornerMarkView extends LinearLayout {
    private TextView titleView;
    private TextView numView;
    private String titleText;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getResources() works
     * here; this 14sp value, converted to pixels, is the fallback when the text_size attribute is
     * absent (at a scaled density of 2.0 it becomes 28).
     */
    private int numTextSize, titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14f, getResources().getDisplayMetrics());
    private int titleColor,numColor;
    private Drawable titleDrawable;
    private int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16f, getResources().getDisplayMetrics());
    private String numText;
    private Drawable numBackground;


    public CornerMarkView(Context context) {
        this(context, null);
    }

    public CornerMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CornerMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.CornerMarkView, defStyle, 0);
        titleText = ta.getString(StyleableIds.CornerMarkView_text);
        titleColor = ta.getColor(StyleableIds.CornerMarkView_text_color, Color.GRAY);
        titleTextSize = ta.getDimensionPixelSize(StyleableIds.CornerMarkView_text_size,titleTextSize);
        titleDrawable = ta.getDrawable(StyleableIds.CornerMarkView_drawable);
        if (titleDrawable != null) {
            // setCompoundDrawables uses the bounds already on a drawable, so without this the icon
            // would have empty bounds and not show.
            titleDrawable.setBounds(0,0,titleDrawable.getMinimumWidth(),titleDrawable.getMinimumHeight());
        }
        drawablePadding = ta.getDimensionPixelSize(StyleableIds.CornerMarkView_drawable_padding,drawablePadding);

        numText = ta.getString(StyleableIds.CornerMarkView_num);
        numTextSize = ta.getDimensionPixelSize(StyleableIds.CornerMarkView_num_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14f, getResources().getDisplayMetrics()));
        numColor = ta.getColor(StyleableIds.CornerMarkView_num_color, Color.GRAY);
        numBackground = ta.getDrawable(StyleableIds.CornerMarkView_num_bg);
        if (numBackground != null) {
            numBackground.setBounds(0,0,numBackground.getMinimumWidth(),numBackground.getMinimumHeight());
        }
        // Recycling must follow the last get call, since the array may not be read afterwards.
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.corner_mark_view, this);
        titleView = (TextView) findViewById(ViewIds.title_id);
        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        // Sizes were already converted to pixels, so PX is used; the default SP unit would scale
        // them a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize);
        titleView.setCompoundDrawablePadding(drawablePadding);
        titleView.setCompoundDrawables(null,titleDrawable,null,null);
        numView =(TextView) findViewById(ViewIds.mark_num_id);
        numView.setText(numText);
        // A null or empty num attribute hides the badge with GONE, so it takes no room in the
        // layout.
        numView.setVisibility(TextUtils.isEmpty(numText)?GONE:VISIBLE);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_PX,numTextSize);
        numView.setTextColor(numColor);
        numView.setBackgroundDrawable(numBackground);
    }
    public String getTitle(){
        return titleView.getText().toString();
    }
    public void setDrawable(int resId){

        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null,drawable,null,null);
    }

    /**
     * A num of 0 or below changes nothing: after setNum(3), a later setNum(0) leaves "3" visible.
     */
    public void setNum(int num){
        if (num>0){
            numView.setText(String.valueOf(num));
            numView.setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
