package com.soltalio.ipl2015;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as its host: launches SplashScreen as the launcher does, then
 * delivers the taps listed in the property "taps" (visible texts or "back", separated by commas)
 * and prints what the screen shows after each step. -Dnetwork=off starts it without a network.
 * It is not a test and asserts nothing; the tests drive the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final List<String> toasts = new ArrayList<>();
	final List<String> opened = new ArrayList<>();
	private final int earlierToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
	private int printedToasts, printedOpened;

	@Test
	public void run() throws Exception {
		if ("off".equals(System.getProperty("network"))) {
			offline();
		}
		launch();
		print("start");
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.isBlank() && !stack.isEmpty()) {
				tap(tap.trim());
				print(tap.trim());
			}
		}
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Starts the app as the launcher does and waits until the splash has moved on. */
	void launch() throws InterruptedException {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
		stack.add(Robolectric.buildActivity(SplashScreen.class, intent).setup());
		settle(4000);
	}

	Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** Runs the main looper until nothing has changed for quietMillis (20 s at most). */
	void settle(long quietMillis) throws InterruptedException {
		String last = null;
		long since = System.currentTimeMillis();
		long end = since + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
			for (int i = earlierToasts + toasts.size(); i < shown.size(); i++) {
				toasts.add(ReflectionHelpers.getField(shadowOf(shown.get(i)), "text"));
			}
			String now = stack.size() + " " + toasts.size() + " " + opened.size()
					+ (stack.isEmpty() ? "" : texts(top().getWindow().getDecorView()))
					+ dialogTexts();
			if (!now.equals(last)) {
				last = now;
				since = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - since >= quietMillis) {
				return;
			}
			Thread.sleep(50);
		}
	}

	/** Starts the activities the app asked for and lets finished ones go back to the one below. */
	private void follow() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (intent.getComponent() == null) {
				opened.add(intent.getAction() + " " + intent.getData());
				continue;
			}
			try {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				if (!stack.isEmpty() && !top().isFinishing()) {
					stack.get(stack.size() - 1).pause().stop();
				}
				stack.add(Robolectric.buildActivity(type, intent).setup());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		boolean uncovered = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				ActivityController<? extends Activity> done = stack.remove(i);
				if (done.get().isResumed()) {
					done.pause();
				}
				done.stop().destroy();
				uncovered |= i == stack.size();
			}
		}
		if (uncovered && !stack.isEmpty() && !top().isResumed()) {
			stack.get(stack.size() - 1).restart().resume();
		}
	}

	static Dialog openDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The texts of the open dialog, none when no dialog is open. */
	static List<String> dialogTexts() {
		Dialog dialog = openDialog();
		return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
	}

	/** Clicks the shown view with this text (in an open dialog first), or delivers Back. */
	void tap(String text) throws InterruptedException {
		Dialog dialog = openDialog();
		if (text.equalsIgnoreCase("back")) {
			if (dialog != null) {
				dialog.onBackPressed();
			} else {
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
		} else {
			View view = find((dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView(), text);
			if (view == null) {
				System.out.println("(nothing on the screen reads \"" + text + "\")");
				return;
			}
			while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
				view = (View) view.getParent();
			}
			view.performClick();
		}
		settle(1000);
	}

	private static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown texts under a view, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
			boolean ticked = view instanceof CompoundButton && ((CompoundButton) view).isChecked();
			texts.add(((TextView) view).getText() + (ticked ? " (ticked)" : ""));
		} else if (view.isShown() && view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	private void print(String step) {
		System.out.println("== " + step);
		if (stack.isEmpty()) {
			System.out.println("(the app has closed)");
		} else {
			System.out.println(top().getClass().getSimpleName() + ": "
					+ String.join(" | ", texts(top().getWindow().getDecorView())));
		}
		if (openDialog() != null) {
			System.out.println("dialog: " + String.join(" | ", dialogTexts()));
		}
		for (; printedToasts < toasts.size(); printedToasts++) {
			System.out.println("toast: " + toasts.get(printedToasts));
		}
		for (; printedOpened < opened.size(); printedOpened++) {
			System.out.println("opens: " + opened.get(printedOpened));
		}
	}
}
