/*
 * Checks ClickableLinkSpan: a click hands the span's text to its listener, a span without a
 * listener can be clicked without throwing, and drawing sets the span's own colour and an
 * underline.
 */
package com.baidu.ufosdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickableLinkSpanTest {

    @Test
    public void clickHandsTheTextOnAndTheLinkIsDrawnInItsColour() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<String> clicked = new ArrayList<>();
        ClickableLinkSpan span = new ClickableLinkSpan("https://example.com/faq", clicked::add);
        span.onClick(view);
        assertEquals(List.of("https://example.com/faq"), clicked);
        new ClickableLinkSpan("no listener", null).onClick(view);

        TextPaint paint = new TextPaint();
        // Red link colour on the paint shows the span ignores it in favour of its fixed colour.
        paint.linkColor = Color.RED;
        span.updateDrawState(paint);
        assertEquals(0xFF4B9EFA, paint.getColor());
        assertTrue(paint.isUnderlineText());
    }
}
