/*
 * Tests the home-screen widget provider under Robolectric, with a patched AppWidgetManager shadow.
 * Each test starts from a widget placed with the provider's layout, sends broadcast actions
 * through onReceive and reads the inflated view the shadow keeps. The chosen sign is also checked
 * in the app's shared preferences. The arrows step the sign with wrap-around between 1 and 12, but
 * the first click after shownOnce is cleared leaves the sign unchanged.
 */
package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WigetActivityTest.ShadowWidgetManager.class)
public class WigetActivityTest {

	/** Robolectric's shadow ignores updates by ComponentName, the call that the widget makes. */
	@Implements(AppWidgetManager.class)
	public static class ShadowWidgetManager extends ShadowAppWidgetManager {
		/**
		 * Forwards the ComponentName form to the id-array form, so views the provider pushes reach
		 * each widget placed for it.
		 */
		@Implementation
		public void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private Application app;
	private View widget;

	@Before
	public void placeWidget() {
		app = RuntimeEnvironment.getApplication();
		// The first test reads the texts without sending any action, so it relies on placing the
		// widget to run the provider's update.
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WigetActivity.class, R.layout.wigetactivity);
		widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
	}

	private String text(int id) {
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	private static String todayLine() {
		Calendar today = Calendar.getInstance();
		return (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DATE) + "/" + today.get(Calendar.YEAR);
	}

	private int storedSign() {
		// Reads the preference file named after the package, which the widget writes. -1 marks a
		// missing value.
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getInt("cunghoangdaoid", -1);
	}

	private void click(String action) {
		// A new provider instance handles each click, so state kept between clicks must live in
		// statics or preferences, as shownOnce and rview do.
		new WigetActivity().onReceive(app, new Intent(app, WigetActivity.class).setAction(action));
	}

	@Test
	public void updateShowsTodayForAriesAndOpensHome() {
		Calendar today = Calendar.getInstance();
		assertEquals(todayLine(), text(R.id.txtThuDuong));
		assertEquals("Aries (3/21 to 4/19)", text(R.id.txtNhanVat));
		assertEquals(new LuanTotXau().LuanTotXauTheoCung(1, today.getTime()), text(R.id.txtNoiDung));

		widget.findViewById(R.id.rlwidget).performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void backKeepsSignOnFirstClickThenWrapsToPisces() {
		// shownOnce is static and survives across tests, so it is reset before the test relies on
		// the first-click behaviour.
		WigetActivity.shownOnce = "";
		click(WigetActivity.TAG_IMAGE_CLICK);
		assertEquals("Aries (3/21 to 4/19)", text(R.id.txtNhanVat));
		click(WigetActivity.TAG_IMAGE_CLICK);
		assertEquals("Pisces (2/19 to 3/20)", text(R.id.txtNhanVat));
		assertEquals(12, storedSign());
		assertEquals(new LuanTotXau().LuanTotXauTheoCung(12, Calendar.getInstance().getTime()), text(R.id.txtNoiDung));
	}

	@Test
	public void nextKeepsSignOnFirstClickThenWrapsToAries() {
		// commit() writes synchronously, so the next click reads 12.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putInt("cunghoangdaoid", 12).commit();
		WigetActivity.shownOnce = "";
		click(WigetActivity.TAG_IMAGE_CLICK2);
		assertEquals("Pisces (2/19 to 3/20)", text(R.id.txtNhanVat));
		click(WigetActivity.TAG_IMAGE_CLICK2);
		assertEquals("Aries (3/21 to 4/19)", text(R.id.txtNhanVat));
		assertEquals(1, storedSign());
		// A host that lays the widget out afresh shows only what the last views hold.
		View shown = WigetActivity.rview.apply(app, null);
		assertEquals(todayLine(), ((TextView) shown.findViewById(R.id.txtThuDuong)).getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void bitmapsAreDrawn() {
		// Counting pure white pixels in the 300 by 300 bitmap shows that the text was drawn. This
		// needs native graphics mode.
		Bitmap time = new WigetActivity().buildUpdate("12", app);
		assertEquals(300, time.getWidth());
		assertEquals(300, time.getHeight());
		int[] pixels = new int[300 * 300];
		time.getPixels(pixels, 0, 300, 0, 0, 300, 300);
		int white = 0;
		for (int pixel : pixels) {
			if (pixel == Color.WHITE) white++;
		}
		assertNotEquals(0, white);
		// buildToday is expected to return a bitmap 2 pixels wide whose pixel at (1,1) has the
		// given colour.
		Bitmap today = new WigetActivity().buildToday(Color.RED);
		assertEquals(2, today.getWidth());
		assertEquals(Color.RED, today.getPixel(1, 1));
	}
}
