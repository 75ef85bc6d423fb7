/*
 * Tests BaseActivityDialog, a dialog shown as an activity. The Builder's show() starts it with an
 * Intent carrying a key, and the activity opened from that Intent lays out the builder's title,
 * message, icon, custom view and buttons. It routes clicks, back and cancel to the builder's
 * listeners. Each test captures the started Intent, builds the activity with Robolectric, and
 * records listener calls as strings in events. The last test checks BoxScrollView's height cap on
 * its own. Every opened controller is kept so teardown can destroy those still alive.
 */
package com.baidu.android.ext.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import lib.core.base.ui.res.Dimens;
import lib.core.base.ui.res.Drawables;
import lib.core.base.ui.res.Ids;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Click entries carry the button constant: -1 is DialogInterface.BUTTON_POSITIVE and -2 is
     * BUTTON_NEGATIVE.
     */
    private final List<String> events = new ArrayList<>();
    private final List<ActivityController<BaseActivityDialog>> opened = new ArrayList<>();

    @After
    public void destroyOpened() {
        // onDestroy ends the builder's RxBus subscriptions
        for (ActivityController<BaseActivityDialog> controller : opened) {
            // Tests sometimes destroy a controller themselves; skipping those avoids driving an
            // activity through onDestroy a second time.
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
    }

    /**
     * Returns the Intent that show() asked the application to start. Each call must be followed by
     * open, or the next getNextStartedActivity would return this one.
     */
    private Intent show(String positive, String negative) {
        new BaseActivityDialog.Builder().setTitle("Title").setMessage("Body")
                .setPositiveButton(positive, (d, which) -> events.add("positive " + which))
                .setNegativeButton(negative, (d, which) -> events.add("negative " + which))
                .setOnDismissListener(d -> events.add("dismiss"))
                .show();
        return shadowOf(app).getNextStartedActivity();
    }

    private BaseActivityDialog open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        ActivityController<BaseActivityDialog> controller =
                Robolectric.buildActivity(BaseActivityDialog.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(BaseActivityDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheBuilderAndClicksReachTheirListeners() {
        BaseActivityDialog dialog = open(show("OK", "Cancel"));
        assertFalse(dialog.isFinishing());
        assertEquals("Title", text(dialog, Ids.dialog_title));
        assertEquals("Body", text(dialog, Ids.dialog_message));
        assertEquals("OK", text(dialog, Ids.positive_button));
        assertEquals("Cancel", text(dialog, Ids.negative_button));
        dialog.findViewById(Ids.positive_button).performClick();
        // For the positive button, its listener runs before the dismiss listener.
        assertEquals(List.of("positive -1", "dismiss"), events);
        assertTrue(dialog.isFinishing());
        // The first dialog is destroyed before the second opens so its subscriptions end.
        opened.get(0).destroy();

        events.clear();
        dialog = open(show("OK", "Cancel"));
        dialog.findViewById(Ids.negative_button).performClick();
        // For the negative button, the order is reversed: dismiss is reported before the click.
        assertEquals(List.of("dismiss", "negative -2"), events);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void showsIconCustomViewAndHiddenButtonsAndCancelNotifiesItsListener() {
        View custom = new View(app);
        new BaseActivityDialog.Builder().setIcon(new ColorDrawable()).setView(custom).setButtonsHidden(true)
                .setPositiveButton("Save", null).setPositiveEnabled(false)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        events.add("cancel");
                    }
                }).show();
        BaseActivityDialog dialog = open(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, dialog.findViewById(Ids.dialog_icon).getVisibility());
        // The custom view is placed directly inside the dialog_custom_content container.
        assertEquals(dialog.findViewById(Ids.dialog_custom_content), custom.getParent());
        assertEquals(View.GONE, dialog.findViewById(Ids.btn_panel).getVisibility());
        // the disabled positive button shows apart from an enabled one
        View positive = dialog.findViewById(Ids.positive_button);
        assertFalse(positive.isEnabled());
        // A fresh copy of the single-button background is put in the enabled state. Its colour is
        // then compared with the disabled button's current colour, which must differ.
        Drawable enabled = app.getDrawable(Drawables.dialog_btn_single_bg);
        enabled.setState(new int[] {android.R.attr.state_enabled});
        assertNotEquals(color(enabled), color(positive.getBackground()));
        // Only a cancel listener is set, so the cancel is the one entry expected.
        dialog.cancel();
        assertEquals(List.of("cancel"), events);
        assertTrue(dialog.isFinishing());
    }

    private static int color(Drawable stateList) {
        // Assumes the drawable for the current state is a GradientDrawable with a solid colour.
        return ((GradientDrawable) stateList.getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void aTapReachesOnlyItsOwnDialogsListeners() {
        // Both builders add to the same list, so the unchanged first dialog is what shows the tap
        // did not reach it.
        BaseActivityDialog first = open(show("OK", "Cancel"));
        BaseActivityDialog second = open(show("OK", "Cancel"));
        second.findViewById(Ids.positive_button).performClick();
        assertEquals(List.of("positive -1", "dismiss"), events);
        assertFalse(first.isFinishing());
    }

    @Test
    public void backNotifiesTheDismissListener() {
        BaseActivityDialog dialog = open(show("OK", "Cancel"));
        dialog.onBackPressed();
        assertEquals(List.of("dismiss"), events);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void finishesAtOnceWithoutAKnownKey() {
        Intent intent = show("OK", "Cancel");
        // The same Intent is opened twice.
        assertFalse(open(intent).isFinishing());
        // the key was taken by the first activity
        assertTrue(open(intent).isFinishing());
        // An Intent with no key at all also finishes at once.
        assertTrue(open(new Intent(app, BaseActivityDialog.class)).isFinishing());
    }

    @Test
    public void aSingleButtonGetsTheSingleBackground() {
        assertEquals(Drawables.dialog_btn_positive_bg, positiveBackground(open(show("OK", "Cancel"))));
        // With a null negative label only one button remains, and it gets the single background
        // instead of the positive one.
        assertEquals(Drawables.dialog_btn_single_bg, positiveBackground(open(show("OK", null))));
    }

    private static int positiveBackground(BaseActivityDialog dialog) {
        // getCreatedFromResId names the drawable resource the background was loaded from.
        return shadowOf(dialog.findViewById(Ids.positive_button).getBackground()).getCreatedFromResId();
    }

    @Test
    public void boxScrollViewNeverMeasuresTallerThanTheRoomForTheBody() {
        for (String orientation : new String[] {"port", "land"}) {
            // The "+" adds the orientation to the current qualifiers, so both screen shapes are
            // checked.
            RuntimeEnvironment.setQualifiers("+" + orientation);
            Resources res = app.getResources();
            // The room is the screen height minus two dialog margins, the title height and the
            // button height. For example, a height of 800 with margin 20, title 50 and buttons 50
            // leaves 800 - 40 - 50 - 50 = 660.
            int room = res.getDisplayMetrics().heightPixels - 2 * res.getDimensionPixelSize(Dimens.dialog_margin)
                    - res.getDimensionPixelSize(Dimens.dialog_title_height)
                    - res.getDimensionPixelSize(Dimens.dialog_btn_height);
            // One child that fits and one three times too tall. The AT_MOST limit of four times
            // the room is looser than the room, so any cap must come from BoxScrollView itself.
            for (int childHeight : new int[] {50, room * 3}) {
                BoxScrollView scrollView = new BoxScrollView(app, null);
                View child = new View(app);
                child.setMinimumHeight(childHeight);
                scrollView.addView(child);
                scrollView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(room * 4, View.MeasureSpec.AT_MOST));
                assertEquals(Math.min(childHeight, room), scrollView.getMeasuredHeight());
            }
        }
    }
}
