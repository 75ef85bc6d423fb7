/*
 * Robolectric tests for MessageDialog built through its Builder: one checks the shown texts, that
 * the dialog cannot be cancelled, and that each button runs its listener and then dismisses; the
 * other checks the night colours of texts, dividers and buttons. Clicks are recorded in one shared
 * list so their order across several dialogs can be asserted.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.Colors;
import app.ui.Ids;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
    /**
     * A new activity per test, since JUnit makes a fresh test instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> clicks = new ArrayList<>();

    /**
     * Every dialog from this builder has a title, a message and both buttons, each listener
     * appending its own name to clicks.
     */
    private MessageDialog.Builder builder() {
        return new MessageDialog.Builder(activity).setTitle("Title").setMessage("Body")
                .setPositiveButton("OK", v -> clicks.add("positive"))
                .setNegativeButton("Cancel", v -> clicks.add("negative"));
    }

    private static TextView text(MessageDialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    @Test
    public void showsItsTextsAndEachButtonCallsItsListenerAndDismisses() {
        MessageDialog.Builder builder = builder();
        MessageDialog dialog = builder.create();
        dialog.show();
        assertEquals("Title", text(dialog, Ids.title).getText().toString());
        assertEquals("Body", text(dialog, Ids.message).getText().toString());
        assertEquals("OK", text(dialog, Ids.positiveButton).getText().toString());
        assertEquals("Cancel", text(dialog, Ids.negativeButton).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        text(dialog, Ids.positiveButton).performClick();
        assertEquals(List.of("positive"), clicks);
        assertFalse(dialog.isShowing());

        // A second create on the same builder gives a new dialog whose listeners still append to
        // the same list, so clicks grows to two entries.
        MessageDialog second = builder.create();
        second.show();
        text(second, Ids.negativeButton).performClick();
        assertEquals(List.of("positive", "negative"), clicks);
        assertFalse(second.isShowing());

        // With no negative button set, clicking the negative view still dismisses the dialog but
        // adds nothing, leaving clicks unchanged.
        MessageDialog positiveOnly = new MessageDialog.Builder(activity)
                .setPositiveButton("OK", v -> clicks.add("positive")).create();
        positiveOnly.show();
        text(positiveOnly, Ids.negativeButton).performClick();
        assertEquals(List.of("positive", "negative"), clicks);
        assertFalse(positiveOnly.isShowing());
    }

    @Test
    public void nightRecoloursTextsDividersAndButtons() {
        // Colours are read straight after create, without showing the dialog.
        MessageDialog dialog = builder().setNight(true).create();
        Resources res = activity.getResources();
        assertEquals(res.getColor(Colors.titleNight), text(dialog, Ids.title).getCurrentTextColor());
        assertEquals(res.getColor(Colors.messageNight), text(dialog, Ids.message).getCurrentTextColor());
        assertEquals(res.getColor(Colors.positiveNight), text(dialog, Ids.positiveButton).getCurrentTextColor());
        assertEquals(res.getColor(Colors.negativeNight), text(dialog, Ids.negativeButton).getCurrentTextColor());
        // Both divider views must have a plain ColorDrawable background for the cast to hold.
        for (int id : new int[] {Ids.divider, Ids.buttonDivider}) {
            assertEquals(res.getColor(Colors.dividerNight),
                    ((ColorDrawable) dialog.findViewById(id).getBackground()).getColor());
        }
    }
}
