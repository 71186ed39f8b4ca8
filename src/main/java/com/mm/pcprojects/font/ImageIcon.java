/*
 * Loads a typeface from the app's assets the first time one is needed and applies it to TextViews.
 * There is one shared instance for each font file, so each file is loaded at most once.
 */
package com.mm.pcprojects.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class ImageIcon {

    public static final ImageIcon imageLogo = new ImageIcon("icomoon.ttf");

    public static final ImageIcon imageLogo1 = new ImageIcon("icomoon1.ttf");

    private final String assetName;
    private volatile Typeface typeface;
    private ImageIcon(String assetName) {
        this.assetName = assetName;
    }

    /**
     * Uses double-checked locking: because the field is volatile, later calls can skip the lock
     * once the typeface is set. The second null check inside the lock stops two threads from both
     * loading it. The context from the first call supplies the assets.
     */
    public void apply(final Context context, final TextView textView) {

        if (typeface == null) {

            synchronized (this) {

                if (typeface == null) {

                    typeface = Typeface.createFromAsset(context.getAssets(), assetName);

                }

            }

        }

        textView.setTypeface(typeface);

    }
}
