/*
 * Builds its layout in code and posts its tasks to a worker thread; showFeedback, on the main
 * thread, redraws the whole list each time.
 */
package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.aihome.R;
import com.baidu.ufosdk.UfoSDK;

import java.util.List;
import java.util.regex.Matcher;

/**
 * The feedback screen: the feedback kept so far, each with a delete button, a box for new text
 * with a send button, and a contact button that opens FeedbackInputDialog. Its tasks run on a
 * worker thread; the server answers on handler with the feedback to show. Web addresses in the
 * feedback shown are links that open in HelpCenterActivity.
 */
public class FeedbackInputActivity extends Activity implements OnLinkClickListener {
    /**
     * Runs on the main looper, so worker tasks post their results here; msg.obj must be a
     * List<String>, and each message redraws the list.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            showFeedback((List<String>) msg.obj);
        }
    };
    /**
     * Started in onCreate and quit in onDestroy, so tasks run only while the screen exists.
     */
    final HandlerThread worker = new HandlerThread("ufo-feedback");
    /**
     * Null until onCreate, so run must not be called earlier.
     */
    private Handler workerHandler;
    /**
     * One listener serves every button on the screen, the delete buttons included.
     */
    private FeedbackInputListener listener;
    LinearLayout listView;
    EditText inputView;
    Button sendButton;
    Button contactButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread must be started before its looper is asked for; getLooper gives null for a
        // thread that has not started.
        worker.start();
        workerHandler = new Handler(worker.getLooper());
        // Created before any addButton call, since each button takes this listener for its clicks.
        listener = new FeedbackInputListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        listView = new LinearLayout(this);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        // Zero height with weight 1 lets the scrolling list take whatever height the input box and
        // button bar leave.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        inputView = new EditText(this);
        inputView.setHint(R.string.ufo_feedback_hint);
        root.addView(inputView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout bar = new LinearLayout(this);
        sendButton = addButton(bar, getString(R.string.ufo_send));
        contactButton = addButton(bar, getString(R.string.ufo_contact));
        root.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        // The first worker task is posted once the views exist, so its answer has a list to fill.
        run(new FeedbackStartTask(listener, this));
    }

    @Override
    protected void onDestroy() {
        // Quitting drops any tasks still waiting; posts made after this are not run.
        worker.quit();
        super.onDestroy();
    }

    /**
     * Tasks run one at a time, in the order posted, on the worker thread, never on the main
     * thread.
     */
    void run(Runnable task) {
        workerHandler.post(task);
    }

    /**
     * Buttons share their row equally by weight 1 and zero width, for example send and contact at
     * half each.
     */
    private Button addButton(LinearLayout parent, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /**
     * Removes every row first, so an empty list clears the screen.
     */
    private void showFeedback(List<String> items) {
        listView.removeAllViews();
        for (String item : items) {
            LinearLayout row = new LinearLayout(this);
            TextView textView = new TextView(this);
            SpannableString text = new SpannableString(item);
            // Each match of Android's web URL pattern becomes a span that calls onLinkClick with
            // the matched text.
            Matcher matcher = Patterns.WEB_URL.matcher(item);
            while (matcher.find()) {
                text.setSpan(new ClickableLinkSpan(matcher.group(), this), matcher.start(), matcher.end(),
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The movement method is set only on rows with at least one link; without it the
                // spans would not take taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(text);
            row.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // The delete button carries the item's own text as its tag; the listener deletes by
            // that text, so two equal items share one key.
            addButton(row, getString(R.string.ufo_delete)).setTag(item);
            listView.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onLinkClick(String url) {
        // Opens the help center on the tapped address, passed in the help_center_url extra that
        // HelpCenterActivity loads.
        startActivity(UfoSDK.getStartFaqIntent(this).putExtra("help_center_url", url));
    }
}
