package com.telsanor.shell.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdBase;

/**
 * Shows a native ad as a card: its headline, with style 3 also its body text, and its call to action.
 */
public class NativeAdRenderer {

    public static void render(NativeAdBase ad, int style, FrameLayout container, Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        addText(card, new TextView(context), ad.getAdHeadline());
        if (style == 3) {
            addText(card, new TextView(context), ad.getAdBodyText());
        }
        addText(card, new Button(context), ad.getAdCallToAction());
        container.addView(card);
        ad.registerViewForInteraction(card);
    }

    private static void addText(LinearLayout card, TextView view, String text) {
        view.setText(text);
        view.setTextColor(Color.BLACK);
        card.addView(view);
    }
}
