/*
 * Opens FeedbackInputActivity the way the app does: through the feedback channel, with the edit
 * page and a cuid. The tests check that sent text appears, is kept per cuid for the next opening,
 * and can be deleted. They also check that an address in shown text becomes a link opening
 * HelpCenterActivity, and that the contact dialog caps its input and submits only on confirm. Work
 * runs on the activity's worker looper and the main looper, so settle runs both after each action
 * before anything is read.
 */
package com.baidu.ufosdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.aihome.R;

import io.flutter.embedding.engine.FlutterEngineCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackInputActivityTest {

    // Dart's launchFeedbackPage on the edit page as the device cuid: opens the screen it starts and
    // lets its load task and the server's answer run.
    private static ActivityController<FeedbackInputActivity> open(String cuid) {
        Map<String, Object> args = new HashMap<>();
        args.put("page", "edit");
        args.put("cuid", cuid);
        FlutterEngineCache.getInstance().get("AIHomeFlutterEngine").getDartExecutor().getBinaryMessenger()
                .deliver("aihome/feedback", "launchFeedbackPage", args);
        // The channel call only starts the activity; the controller then builds it from that
        // Intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<FeedbackInputActivity> controller =
                Robolectric.buildActivity(FeedbackInputActivity.class, intent).setup();
        settle(controller.get());
        return controller;
    }

    private static void settle(FeedbackInputActivity activity) {
        // Running the worker first and the main looper second means anything the worker posts back
        // to the main looper is handled within the same settle.
        shadowOf(activity.worker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shown(FeedbackInputActivity activity) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) activity.listView.getChildAt(i);
            // Each row's first child is the feedback text; the second is the control the first
            // test clicks to delete it.
            texts.add(((TextView) row.getChildAt(0)).getText().toString());
        }
        return texts;
    }

    @Test
    public void sentTextIsShownKeptForTheNextOpeningOfItsCuidOnlyAndDeleted() {
        ActivityController<FeedbackInputActivity> first = open("cuid-lamp");
        FeedbackInputActivity activity = first.get();
        activity.inputView.setText("The lamp does not answer");
        activity.sendButton.performClick();
        // The input is cleared right on the click, before any queued work runs.
        assertEquals("", activity.inputView.getText().toString());
        settle(activity);
        assertTrue(shown(activity).contains("The lamp does not answer"));
        // The first screen is destroyed so the next opening reads only what was kept.
        first.destroy();
        assertFalse(shown(open("cuid-other").get()).contains("The lamp does not answer"));

        FeedbackInputActivity reopened = open("cuid-lamp").get();
        int row = shown(reopened).indexOf("The lamp does not answer");
        assertTrue(row >= 0);
        ((ViewGroup) reopened.listView.getChildAt(row)).getChildAt(1).performClick();
        settle(reopened);
        assertFalse(shown(reopened).contains("The lamp does not answer"));
    }

    @Test
    public void anAddressInShownFeedbackIsALinkThatOpensInTheHelpCenter() {
        FeedbackInputActivity activity = open("cuid-link").get();
        activity.inputView.setText("Steps at https://example.com/lamp?id=7 fail");
        activity.sendButton.performClick();
        settle(activity);
        TextView row = (TextView) ((ViewGroup) activity.listView.getChildAt(0)).getChildAt(0);
        assertTrue(row.getMovementMethod() instanceof LinkMovementMethod);
        // Exactly one link span is expected, for the address alone; its click carries the address
        // to HelpCenterActivity.
        ClickableLinkSpan[] links = ((Spanned) row.getText()).getSpans(0, row.length(), ClickableLinkSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(row);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://example.com/lamp?id=7", help.getStringExtra("help_center_url"));
    }

    @Test
    public void contactFromTheDialogIsCutAndSubmittedCancelSubmitsNothing() {
        FeedbackInputActivity activity = open("cuid-contact").get();
        StringBuilder contact = new StringBuilder("mail me at ");
        // Builds a 250-character contact so the field's cap has something to cut.
        while (contact.length() < 250) {
            contact.append('7');
        }
        activity.contactButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.feedback_dialog_input);
        input.setText(contact);
        // Of the 250 characters set, the field keeps 200.
        assertEquals(200, input.length());
        dialog.findViewById(R.id.feedback_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        settle(activity);
        // What is submitted and shown is the cut text, not the longer original.
        assertTrue(shown(activity).contains(contact.substring(0, 200)));

        activity.contactButton.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.feedback_dialog_input)).setText("cancelled@example.com");
        second.findViewById(R.id.feedback_dialog_cancel).performClick();
        assertFalse(second.isShowing());
        // A fresh opening of the same cuid shows the cancelled contact was never submitted.
        assertFalse(shown(open("cuid-contact").get()).contains("cancelled@example.com"));
    }
}
