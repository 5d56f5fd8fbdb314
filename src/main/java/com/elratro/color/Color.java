/*
 * Holds app colors as packed ARGB ints with alpha in the top byte, for use wherever an int color
 * is taken; the T constants are black at different alphas.
 */
package com.elratro.color;

public class Color {
	public static final int gray = 0xff999999;
	public static final int green = 0xff9AB26B;
	public static final int orange = 0xffff900e;
	public static final int Line = 0xffE5E5E5;
	public static final int blue = 0xff66AEC4;
	public static final int red = 0xffF10800;

	public static final int yellow = 0xffF6D900;
	public static final int white = 0xffffffff;
	public static final int black = 0xff000000;
	/**
	 * Alpha 0xB2 is 178 of 255, about 70% opaque.
	 */
	public static final int T70 = 0xB2000000;// 画面上的半透明控件的背景色
	public static final int T80 = 0xCC000000;// 画面上的半透明控件的背景色
	public static final int T10 = 0x19000000;// 画面上的半透明控件的背景色

	/**
	 * Alpha 0x00, so fully transparent whatever the RGB part.
	 */
	public static final int T100 = 0x00000000;// 画面上的半透明控件的背景色
	public static final int T50 = 0x7f000000;// 画面上的半透明控件的背景色
	public static final int T25 = 0xAA000000;// 画面上的半透明控件的背景色
	public static final int T20 = 0x33000000;// 画面上的半透明控件的背景色
	

	public Color() {

	}
}
