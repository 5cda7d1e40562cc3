/*
 * Holds one shared int, 72, used as a standard bitmap width.
 */
package com.dralarex.frame.utils;

public class MyConstants {
	/** 因为很多地方都要用到解析图片,但是数字不容易控制,所以放在这里 */
	public static final int BITMAP_STANDRD_WIDTH = 72;

}
