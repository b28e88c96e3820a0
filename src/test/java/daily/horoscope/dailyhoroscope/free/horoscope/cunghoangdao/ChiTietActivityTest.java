/*
 * Drives the sign-detail screen under Robolectric. Each test builds the activity with or without a
 * sign id extra and reads its views back. Expected dates and readings come from dateLine and
 * LuanTotXau for the same calendar day, so the assertions follow the clock of the test run rather
 * than fixed strings.
 */
package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ChiTietActivityTest {

	/**
	 * setup() runs the create, start and resume steps, so the views are filled before a test reads
	 * them.
	 */
	private static ChiTietActivity open(int id) {
		Intent intent = new Intent().putExtra("CungHoangDaoID", id);
		return Robolectric.buildActivity(ChiTietActivity.class, intent).setup().get();
	}

	private static String text(ChiTietActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Produces weekday, month name, day and year joined by spaces. The weekday is formatted in
	 * English while the month uses the default locale. It is package-visible because
	 * MainActivityTest reuses it.
	 */
	static String dateLine(Calendar day) {
		return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(day.getTime()) + " "
				+ new SimpleDateFormat("MMMM").format(day.getTime()) + " "
				+ day.get(Calendar.DAY_OF_MONTH) + " " + day.get(Calendar.YEAR);
	}

	@Test
	public void readingShowsSignDateAndText() {
		ChiTietActivity activity = open(1);
		Calendar today = Calendar.getInstance();
		assertEquals("Aries (3/21 to 4/19)", text(activity, R.id.txticon));
		ImageView icon = (ImageView) activity.findViewById(R.id.imgicon);
		assertEquals(R.drawable.bachduong, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(dateLine(today), text(activity, R.id.txtNgayThang));
		assertEquals(new LuanTotXau().LuanTotXauTheoCung(1, today.getTime()), text(activity, R.id.txtNoidung));

		ChiTietActivity pisces = open(12);
		assertEquals("Pisces (2/19 to 3/20)", text(pisces, R.id.txticon));
		icon = (ImageView) pisces.findViewById(R.id.imgicon);
		assertEquals(R.drawable.songngu, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void withoutSignEveryViewStaysEmpty() {
		// No intent extra is passed, so the activity receives no sign id.
		ChiTietActivity activity = Robolectric.buildActivity(ChiTietActivity.class).setup().get();
		assertEquals("", text(activity, R.id.txticon));
		assertEquals("", text(activity, R.id.txtNgayThang));
		assertEquals("", text(activity, R.id.txtNoidung));
		assertNull(((ImageView) activity.findViewById(R.id.imgicon)).getDrawable());
	}

	/** 31 days forward always cross a month's end; the interstitial shown on the way is reloaded. */
	@Test
	public void arrowsStepOneDayEachWay() {
		ChiTietActivity activity = open(5);
		Calendar day = Calendar.getInstance();
		// The first 31 clicks go forward and the next 32 go back, so the shown day ends one day
		// before the start. Each step moves a Calendar the same way, which handles month and year
		// ends.
		for (int i = 0; i < 63; i++) {
			boolean forward = i < 31;
			activity.findViewById(forward ? R.id.imgnext : R.id.imgback).performClick();
			day.add(Calendar.DAY_OF_MONTH, forward ? 1 : -1);
			assertEquals(dateLine(day), text(activity, R.id.txtNgayThang));
			assertEquals(new LuanTotXau().LuanTotXauTheoCung(5, day.getTime()), text(activity, R.id.txtNoidung));
		}
		// mInterstitialAd is read directly as a field, so it must stay visible to this package.
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void onlyTheMenuExitLeaves() {
		ChiTietActivity activity = open(3);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		shadowOf(activity).clickMenuItem(R.id.action_thoat);
		assertTrue(activity.isFinishing());
	}
}
