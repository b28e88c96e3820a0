/*
 * Exercises the home screen under Robolectric: the title and banner, the twelve sign tiles that
 * each start the detail screen, and the back-press dialog. Its two buttons either open a web page
 * or finish the activity.
 */
package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeScreenShowsTitleTodayAndBanner() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Reuses the detail test's formatter, so the title and the detail header are expected to
		// share one date format.
		assertEquals("Daily Horoscope\n" + ChiTietActivityTest.dateLine(Calendar.getInstance()),
				((TextView) activity.findViewById(R.id.txtTieuDe)).getText().toString());
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void eachTileOpensItsSign() {
		// Tiles are listed in sign order, so index i must launch sign i + 1, from 1 for Aries to
		// 12 for Pisces.
		int[] tiles = {R.id.imgbachduong, R.id.imgkimnguu, R.id.imgsongtu, R.id.imgcugiai, R.id.imgsutu,
				R.id.imgxunu, R.id.imgthienbinh, R.id.imgbocap, R.id.imgnhanma, R.id.imgmaket,
				R.id.imgbaobinh, R.id.imgsongngu};
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < tiles.length; i++) {
			activity.findViewById(tiles[i]).performClick();
			// getNextStartedActivity consumes the recorded intent, so each click is checked
			// against its own launch.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(ChiTietActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(i + 1, started.getIntExtra("CungHoangDaoID", -1));
		}
	}

	/** The buttons swap places at random, so each press is repeated until both layouts have likely shown. */
	@Test
	public void backOffersViewAndExit() {
		for (int i = 0; i < 20; i++) {
			// A fresh activity is built each round because the Exit click finishes the previous
			// one.
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			clickButton(activity, "View");
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("https://tshirts.example/horoscope", view.getDataString());
			assertFalse(activity.isFinishing());

			clickButton(activity, "Exit");
			assertTrue(activity.isFinishing());
		}
	}

	private static void clickButton(MainActivity activity, String label) {
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Hot Horoscope T-Shirts!", shadowOf(dialog).getTitle().toString());
		Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		// Because the button positions vary, the label is looked for on the positive button first
		// and otherwise taken from the negative one. The assertion below fails if neither button
		// carries it.
		if (!label.contentEquals(button.getText())) {
			button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		}
		assertEquals(label, button.getText().toString());
		button.performClick();
		// Draining the main looper lets work posted by the click run before the caller checks
		// started intents or finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
