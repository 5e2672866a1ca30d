package me.grantland.widget;

/**
 * Attribute ids of the AutofitTextView styleable and the index of each attribute in that array.
 */
public final class AutofitTextViewAttributes {
    /**
     * Order matters: each index constant below is a position in this array, so reordering ids
     * breaks lookups.
     */
    public static final int[] AutofitTextView = { 2130772234
            , 2130772235
            , 2130772236
    };
    /**
     * Index into AutofitTextView; must match the position of its id in that array.
     */
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision = 1;
    public static final int AutofitTextView_sizeToFit = 2;
}
