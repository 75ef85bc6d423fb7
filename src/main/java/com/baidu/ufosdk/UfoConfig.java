package com.baidu.ufosdk;

/**
 * Colours of the SDK's dialog, as packed ARGB ints.
 */
public class UfoConfig {
    /**
     * The top byte 0xFF is full alpha, so all three colours are opaque.
     */
    public static int dialogBackgroundColor = 0xFFFFFFFF;
    public static int buttonTextColor = 0xFF333333;
    public static int buttonPressedTextColor = 0xFF4C8BF5;
}
