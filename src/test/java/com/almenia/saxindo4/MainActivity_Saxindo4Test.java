/*
 * Drives the app's launcher activity through Robolectric and checks what the user sees: the song
 * grid, the clip and title being played, the amber mark on the chosen cell, Play All advancing
 * through the songs, the share and other-apps intents, the dp-to-pixel helper and the exit dialog.
 * Every test calls start() first; the helpers then act on that activity and drain the main looper,
 * so the activity's posted work has run before anything is asserted.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {
	/**
	 * ARGB colour the tests expect on the cell of the song now playing; other cells are expected
	 * to be Color.WHITE.
	 */
	private static final int AMBER = 0xFFFFC107;
	private MainActivity_Saxindo4 activity;

	/**
	 * Finds the activity through the package's launch intent rather than naming the class, so a
	 * manifest that declares another launcher fails here with a ClassCastException.
	 */
	private void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.almenia.saxindo4");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible before the test
		// looks at it.
		activity = (MainActivity_Saxindo4) Robolectric.buildActivity(launcher, launch).setup().get();
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView tap(int cell) {
		GridView grid = activity.findViewById(R.id.gridView1);
		// getChildAt(cell) only works while all seven cells are laid out as children; position and
		// id both equal cell, so cell 0 is Play All and cell n is Song n.
		TextView view = (TextView) grid.getChildAt(cell);
		grid.performItemClick(view, cell, cell);
		idle();
		return view;
	}

	private String clip() {
		// The Robolectric shadow records the URI the activity gave the VideoView, so no media is
		// decoded.
		return shadowOf((VideoView) activity.findViewById(R.id.video_view1)).getVideoURIString();
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
	}

	private MediaPlayer prepare() {
		MediaPlayer player = new MediaPlayer();
		// Fires the prepared listener the activity set on the VideoView with a new player and
		// returns that player, so the test can read the settings the activity gave it, such as
		// looping.
		shadowOf((VideoView) activity.findViewById(R.id.video_view1)).getOnPreparedListener().onPrepared(player);
		return player;
	}

	/**
	 * Both key actions are sent because back handling may wait for the key-up.
	 */
	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void launchShowsTheSongsAndStartsSongOne() throws Exception {
		start();
		GridView grid = activity.findViewById(R.id.gridView1);
		List<String> cells = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++)
			cells.add(((TextView) grid.getChildAt(i)).getText().toString());
		assertEquals(Arrays.asList("Play All", "Song 1", "Song 2", "Song 3", "Song 4", "Song 5", "Song 6"), cells);
		assertEquals("Title : ALL OF ME SAXOPHONE KIZOMBA", title());
		assertEquals("android.resource://com.almenia.saxindo4/" + R.raw.all_of_me_kizomba, clip());
	}

	@Test
	public void tappedSongPlaysInALoopAndIsMarked() throws Exception {
		start();
		// Cell 3 is Song 3, which is the guitar clip.
		TextView song3 = tap(3);
		assertEquals("android.resource://com.almenia.saxindo4/" + R.raw.guitar_all_of_me, clip());
		assertEquals("Title : ALL OF ME ACOUSTIC GUITAR", title());
		assertEquals(AMBER, song3.getCurrentTextColor());
		assertTrue(prepare().isLooping());
		// Choosing a song must not open any dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		TextView song5 = tap(5);
		assertEquals(Color.WHITE, song3.getCurrentTextColor());
		assertEquals(AMBER, song5.getCurrentTextColor());
		// Tapping the song that is already marked keeps its mark.
		tap(5);
		assertEquals(AMBER, song5.getCurrentTextColor());
	}

	@Test
	public void playAllGoesFromSongOneToSongSixAndStops() throws Exception {
		start();
		// Song 3 is chosen first, so Play All must restart from Song 1 whatever is playing.
		tap(3);
		tap(0);
		int[] clips = {R.raw.all_of_me_kizomba, R.raw.reggae, R.raw.guitar_all_of_me, R.raw.all_of_me_harmonica,
				R.raw.etc, R.raw.videoplayback};
		String[] titles = {"SAXOPHONE KIZOMBA", "REGGAE", "ACOUSTIC GUITAR", "HARMONICA", "ACOUSTIC HOUSE REMIX", "VIOLIN"};
		for (int i = 0; i < clips.length; i++) {
			assertEquals("android.resource://com.almenia.saxindo4/" + clips[i], clip());
			assertEquals("Title : ALL OF ME " + titles[i], title());
			MediaPlayer player = prepare();
			// Each completion must move on to the next clip; the checks at the top of the loop
			// confirm the step.
			shadowOf(player).getOnCompletionListener().onCompletion(player);
		}
		// After the sixth completion the violin clip stays set, so Play All stops rather than
		// wrapping to Song 1.
		assertEquals("android.resource://com.almenia.saxindo4/" + R.raw.videoplayback, clip());
		assertEquals("Title : ALL OF ME VIOLIN", title());
	}

	@Test
	public void shareOffersTheStoreLink() throws Exception {
		start();
		activity.findViewById(R.id.share_button).performClick();
		// The share button is expected to start a chooser that wraps the plain-text send intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share ALL OF ME", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.allofme",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherAppsOpensTheStoreSearch() throws Exception {
		start();
		activity.findViewById(R.id.other_apps_button).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=examplestudio", view.getDataString());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void pixelsFromDPsFollowTheDensityAndAreWhole() throws Exception {
		start();
		// At hdpi the density is 1.5, so 11 dp is 16.5 px; expecting 16 means the fraction is
		// dropped, not rounded up to 17.
		assertEquals(16, MainActivity_Saxindo4.getPixelsFromDPs(activity, 11));
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		start();
		pressBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("ALL OF ME", shadowOf(dialog).getTitle());
		// Declining closes the dialog and leaves the activity running; the second round accepts
		// and the activity finishes.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		pressBack();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
