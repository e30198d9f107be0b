package com.mirelix.cornermark;

import com.hc360.nahuomall.R;

/**
 * Styleable attribute IDs of CornerMarkView, taken from the app's resources
 * (declare-styleable "CornerMarkView" in res/values/attrs.xml).
 */
public final class StyleableIds {

	public static final int[] CornerMarkView;

	public static final int CornerMarkView_text;

	public static final int CornerMarkView_text_color;

	public static final int CornerMarkView_text_size;

	public static final int CornerMarkView_drawable;

	public static final int CornerMarkView_drawable_padding;

	public static final int CornerMarkView_num;

	public static final int CornerMarkView_num_size;

	public static final int CornerMarkView_num_color;

	public static final int CornerMarkView_num_bg;

	static {
		// Assigned here like the static-block ids of LayoutIds and ViewIds, so CornerMarkView reads
		// the values of the app's R at run time.
		CornerMarkView = R.styleable.CornerMarkView;
		CornerMarkView_text = R.styleable.CornerMarkView_text;
		CornerMarkView_text_color = R.styleable.CornerMarkView_text_color;
		CornerMarkView_text_size = R.styleable.CornerMarkView_text_size;
		CornerMarkView_drawable = R.styleable.CornerMarkView_drawable;
		CornerMarkView_drawable_padding = R.styleable.CornerMarkView_drawable_padding;
		CornerMarkView_num = R.styleable.CornerMarkView_num;
		CornerMarkView_num_size = R.styleable.CornerMarkView_num_size;
		CornerMarkView_num_color = R.styleable.CornerMarkView_num_color;
		CornerMarkView_num_bg = R.styleable.CornerMarkView_num_bg;
	}
}
