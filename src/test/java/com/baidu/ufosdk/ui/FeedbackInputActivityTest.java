package com.baidu.ufosdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.aihome.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackInputActivityTest {

    // Opens the screen and lets its load task and the server's answer run.
    private static ActivityController<FeedbackInputActivity> open() {
        ActivityController<FeedbackInputActivity> controller =
                Robolectric.buildActivity(FeedbackInputActivity.class).setup();
        settle(controller.get());
        return controller;
    }

    private static void settle(FeedbackInputActivity activity) {
        shadowOf(activity.worker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shown(FeedbackInputActivity activity) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) activity.listView.getChildAt(i);
            texts.add(((TextView) row.getChildAt(0)).getText().toString());
        }
        return texts;
    }

    @Test
    public void sentTextIsShownKeptForTheNextOpeningAndDeleted() {
        ActivityController<FeedbackInputActivity> first = open();
        FeedbackInputActivity activity = first.get();
        activity.inputView.setText("The lamp does not answer");
        activity.sendButton.performClick();
        assertEquals("", activity.inputView.getText().toString());
        settle(activity);
        assertTrue(shown(activity).contains("The lamp does not answer"));
        first.destroy();

        FeedbackInputActivity reopened = open().get();
        int row = shown(reopened).indexOf("The lamp does not answer");
        assertTrue(row >= 0);
        ((ViewGroup) reopened.listView.getChildAt(row)).getChildAt(1).performClick();
        settle(reopened);
        assertFalse(shown(reopened).contains("The lamp does not answer"));
    }

    @Test
    public void contactFromTheDialogIsCutAndSubmittedCancelSubmitsNothing() {
        FeedbackInputActivity activity = open().get();
        StringBuilder contact = new StringBuilder("mail me at ");
        while (contact.length() < 250) {
            contact.append('7');
        }
        activity.contactButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.drawable.$avd_show_password__0);
        input.setText(contact);
        assertEquals(200, input.length());
        dialog.findViewById(R.drawable.SettingsActivityBackGround).performClick();
        assertFalse(dialog.isShowing());
        settle(activity);
        assertTrue(shown(activity).contains(contact.substring(0, 200)));

        activity.contactButton.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.drawable.$avd_show_password__0)).setText("cancelled@example.com");
        second.findViewById(R.drawable.$avd_show_password__2).performClick();
        assertFalse(second.isShowing());
        assertFalse(shown(open().get()).contains("cancelled@example.com"));
    }
}
