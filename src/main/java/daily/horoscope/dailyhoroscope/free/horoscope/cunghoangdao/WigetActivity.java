/*
 * Home-screen widget that shows one zodiac sign's label and reading, with back and next arrows
 * that step through the twelve signs. Updates and arrow clicks both go through updateWidgetState.
 * It has buildUpdate create a fresh RemoteViews in the static rview, wire the click intents, and
 * fill the date and sign text via GenLich, then pushes the views to every widget instance. The
 * selected sign lives in shared preferences and is reloaded at the start of every build, so each
 * step must be committed before the next broadcast. The static fields shownOnce and timeChuyen
 * record whether a date has been shown in this process and which date it was.
 */
package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WigetActivity extends AppWidgetProvider {
	TextView txtNgayDuong = null;
	TextView txtNhanVat = null;
	/**
	 * Shared by buildUpdate, GenLich, GenLichThangNay and SetNoiDungClick. buildUpdate replaces it
	 * on each call, so those helpers only write into views built for the current broadcast.
	 */
	public static RemoteViews rview;
	/**
	 * Date shown in txtThuDuong. It is set to now on the first show or an update, and arrow clicks
	 * keep it unchanged.
	 */
	public static Date timeChuyen;

	public static final String TAG_IMAGE_CLICK = "widget.lichviet.lichvansu.lichvannien.moon.calendar.ACTION_ON_ImG_CLICK";
	public static final String TAG_IMAGE_CLICK2 = "widget.lichviet.lichvansu.lichvannien.moon.calendar.ACTION_ON_ImG_CLICK2";
	public static final String TAG_IMAGE_CLICK3 = "widget.lichviet.lichvansu.lichvannien.moon.calendar.ACTION_ON_ImG_CLICK3";
	public static final String TAG_IMAGE_CLICK4 = "widget.lichviet.lichvansu.lichvannien.moon.calendar.ACTION_ON_ImG_CLICK4";

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		// Only the four click actions are intercepted; every other action goes to the base class.
		// TAG_IMAGE_CLICK3 and TAG_IMAGE_CLICK4 reach buildUpdate too, but it has no branch for
		// them, so it sets only the click targets and no text.
		if (intent.getAction().equals(TAG_IMAGE_CLICK) ||
				intent.getAction().equals(TAG_IMAGE_CLICK2) ||
				intent.getAction().equals(TAG_IMAGE_CLICK3) ||
				intent.getAction().equals(TAG_IMAGE_CLICK4)) {
			updateWidgetState(context, action);
			return;
		}
		super.onReceive(context, intent);
	}

	/**
	 * Updates the widget when something changes, or when a button is pushed
	 *
	 * @param ct
	 */
	static void updateWidgetState(Context ct, String action) {
		RemoteViews views = buildUpdate(ct, action);
		// Update all instances of this widget
		final ComponentName appWidgetNameFull = new ComponentName(ct, WigetActivity.class);
		final AppWidgetManager gm = AppWidgetManager.getInstance(ct);
		// Addressing the provider's ComponentName rather than single ids applies the same views to
		// every placed instance, so all copies show the same sign.
		gm.updateAppWidget(appWidgetNameFull, views);
	}

	// Xử lý cho lần đầu tiên xuất hiện ở kích mục Widget
	public static String shownOnce = "";
	static String strNgaySinh = "";
	static String strHoVaTen = "";

	static SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
			"yyyy/MM/dd");

	private static RemoteViews buildUpdate(Context context, String action) {
		rview = new RemoteViews(context.getPackageName(), R.layout.wigetactivity);

		// Create intent broadcast by the back button
		Intent active = new Intent(context, WigetActivity.class);
		active.setAction(TAG_IMAGE_CLICK);

		// Now we have our button, so we finally use our rview to update the
		// button
		PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context, 0, active, 0);
		// Both arrow PendingIntents use request code 0. They stay distinct because their intents
		// differ in action, which PendingIntent matching takes into account.
		rview.setOnClickPendingIntent(R.id.txtBack, actionPendingIntent);

		// Only a stored value above 1 is used; a missing key and a stored 1 both give 1. This runs
		// on every build and overwrites the static field, so the preference, not the field,
		// carries the sign between broadcasts.
		if (context.getSharedPreferences("daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao", Context.MODE_PRIVATE) != null
				&& context.getSharedPreferences(
				"daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao", Context.MODE_PRIVATE).getInt("cunghoangdaoid", 1) > 1) {

			CungHoangDaoID = context.getSharedPreferences(
					"daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao", Context.MODE_PRIVATE).getInt("cunghoangdaoid", 1);

		} else {
			CungHoangDaoID = 1;
		}
		if (action.equals(TAG_IMAGE_CLICK)) {
			// shownOnce is empty only until the first arrow click or update after the process starts.
			// That first click shows today and keeps the stored sign; later clicks step the sign.
			if (shownOnce.length() == 0) {

				Calendar c = Calendar.getInstance();
				timeChuyen = c.getTime();

				// Calendar.MONTH counts from 0, hence the +1. The text is month/day/year without
				// zero padding, so month index 2 with day 5 shows 3/5/ followed by the year.
				String NgayHomNay = String.valueOf(c.get(Calendar.DATE));
				String ThangHomNay = String
						.valueOf(c.get(Calendar.MONTH) + 1);
				String NamHomNay = String.valueOf(c.get(Calendar.YEAR));
				rview.setTextViewText(R.id.txtThuDuong, ThangHomNay + "/"
						+ NgayHomNay + "/" + NamHomNay);
				shownOnce = "OK";
				GenLich(rview);
			} else {
				Log.d("strTimeChuyen:", "strTimeChuyen shownOnce.length()#0 TAG_IMAGE_CLICK");
				// Back steps one sign earlier and wraps: 1 becomes 0, which becomes 12.
				CungHoangDaoID--;
				if (CungHoangDaoID < 1)
					CungHoangDaoID = 12;

				// Persist now, since the next build reloads the sign from preferences and would
				// otherwise undo this step.
				CommitShap(context);
				Calendar c = Calendar.getInstance();
				// timeChuyen is always set wherever shownOnce is set, so it is not null in this branch.
				c.setTime(timeChuyen);
				String NgayHomNay = String.valueOf(c.get(Calendar.DATE));
				String ThangHomNay = String
						.valueOf(c.get(Calendar.MONTH) + 1);
				String NamHomNay = String.valueOf(c.get(Calendar.YEAR));
				rview.setTextViewText(R.id.txtThuDuong, ThangHomNay + "/"
						+ NgayHomNay + "/" + NamHomNay);
				shownOnce = "ok";
				SetNoiDungClick(context);
				GenLich(rview);
			}
		}

		// Next

		// Create intent broadcast by the next button
		Intent active2 = new Intent(context, WigetActivity.class);
		active2.setAction(TAG_IMAGE_CLICK2);

		// Now we have our button, so we finally use our rview to update the
		// button
		PendingIntent actionPendingIntent2 = PendingIntent.getBroadcast(context, 0, active2, 0);
		rview.setOnClickPendingIntent(R.id.txtNext, actionPendingIntent2);
		if (action.equals(TAG_IMAGE_CLICK2)) {
			if (shownOnce.length() == 0) {
				Log.d("strTimeChuyen:", "strTimeChuyen shownOnce.length()==0 TAG_IMAGE_CLICK2");
				Calendar c = Calendar.getInstance();
				timeChuyen = c.getTime();

				String NgayHomNay = String.valueOf(c.get(Calendar.DATE));
				String ThangHomNay = String
						.valueOf(c.get(Calendar.MONTH) + 1);
				String NamHomNay = String.valueOf(c.get(Calendar.YEAR));
				rview.setTextViewText(R.id.txtThuDuong, ThangHomNay + "/"
						+ NgayHomNay + "/" + NamHomNay);
				shownOnce = "OK";
				GenLich(rview);
			} else {
				Log.d("strTimeChuyen:", "strTimeChuyen shownOnce.length()#0 TAG_IMAGE_CLICK2");
				Calendar c = Calendar.getInstance();
				c.setTime(timeChuyen);
				// Reassigning from the same Calendar leaves timeChuyen unchanged, so next keeps
				// the shown date and only changes the sign.
				timeChuyen = c.getTime();
				String NgayHomNay = String.valueOf(c.get(Calendar.DATE));
				String ThangHomNay = String
						.valueOf(c.get(Calendar.MONTH) + 1);
				String NamHomNay = String.valueOf(c.get(Calendar.YEAR));
				rview.setTextViewText(R.id.txtThuDuong, ThangHomNay + "/"
						+ NgayHomNay + "/" + NamHomNay);
				// Next wraps the other way: 12 becomes 13, which becomes 1.
				CungHoangDaoID++;
				if (CungHoangDaoID > 12)
					CungHoangDaoID = 1;

				CommitShap(context);
				shownOnce = "Ok";
				SetNoiDungClick(context);
				GenLich(rview);
			}
		}



		// Runs for every action, so a tap on rlwidget opens MainActivity even after a plain
		// update.
		SetNoiDungClick(context);
		// An empty action comes from onUpdate. It shows today and sets shownOnce, so the next arrow
		// click steps the sign at once.
		if(action.length()==0)
		{
			GenLichThangNay();
		}
		return rview;
	}



	/**
	 * commit writes synchronously, so the new sign is stored before the next broadcast's
	 * buildUpdate reads it.
	 */
	static void CommitShap(Context ct) {
		SharedPreferences pre = ct.getSharedPreferences("daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		editor.putInt("cunghoangdaoid", CungHoangDaoID);
		editor.commit();
	}

	/**
	 * Resets the shown date to now, marks shownOnce, then fills the sign text. It writes into
	 * rview, so buildUpdate must have created it first.
	 */
	public static void GenLichThangNay() {
		Calendar c = Calendar.getInstance();
		timeChuyen = c.getTime();
		String NgayHomNay = String.valueOf(c.get(Calendar.DATE));
		String ThangHomNay = String.valueOf(c.get(Calendar.MONTH) + 1);
		String NamHomNay = String.valueOf(c.get(Calendar.YEAR));
		rview.setTextViewText(R.id.txtThuDuong, ThangHomNay + "/" + NgayHomNay
				+ "/" + NamHomNay);
		shownOnce = "OK";
		GenLich(rview);
	}

	static void SetNoiDungClick(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		// FLAG_UPDATE_CURRENT keeps one matching PendingIntent and updates it, so rebuilding the
		// views on each broadcast does not create new ones.
		PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		rview.setOnClickPendingIntent(R.id.rlwidget, pending);
	}

	/**
	 * Draws the given text in white, 200 px high, in the bundled font. The text is centred
	 * horizontally at x 150 with its baseline at y 260 on a new, transparent 300 by 300 bitmap.
	 */
	public Bitmap buildUpdate(String time, Context ct) {
		Bitmap myBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_4444);
		Canvas myCanvas = new Canvas(myBitmap);
		Paint paint = new Paint();
		Typeface clock = Typeface.createFromAsset(ct.getAssets(), "fonts/VSWISC.TTF");
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTypeface(clock);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setTextSize(200);
		paint.setTextAlign(Paint.Align.CENTER);
		myCanvas.drawText(time, 150, 260, paint);
		return myBitmap;
	}

	/**
	 * Returns a 2 by 2 bitmap filled with bgcolor, or null if creating or drawing it throws.
	 */
	public Bitmap buildToday(int bgcolor) {
		Bitmap bitmap;
		try {
			Bitmap.Config conf = Bitmap.Config.ARGB_8888;
			bitmap = Bitmap.createBitmap(2, 2, conf);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(bgcolor);
		} catch (Exception e) {
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * Updates widget on each update interval, or each time we want to update
	 * the widget
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
						 int[] appWidgetIds) {
		// The empty action skips both arrow branches in buildUpdate and makes it call
		// GenLichThangNay instead.
		updateWidgetState(context, "");

	}

	static ArrayList<Integer> myEditTextList;
	static ArrayList<Integer> myEditTextListAL;
	static ArrayList<Integer> myEditTextListLayout;

	static int CungHoangDaoID = 1;
	/**
	 * The reading text comes from LuanTotXau for the current sign and the current time, not from
	 * timeChuyen, so the body follows the clock rather than the shown date.
	 */
	private static void GenLich(RemoteViews rview) {
		Calendar c = Calendar.getInstance();

		String strNoiDung = new LuanTotXau().LuanTotXauTheoCung(CungHoangDaoID, c.getTime());
		switch (CungHoangDaoID) {
			case 1:
				rview.setTextViewText(R.id.txtNhanVat, "Aries (3/21 to 4/19)");
				break;
			case 2:
				rview.setTextViewText(R.id.txtNhanVat, "Taurus (4/20 to 5/20)");
				break;
			case 3:
				rview.setTextViewText(R.id.txtNhanVat, "Gemini (5/21 to 6/21)");
				break;
			case 4:
				rview.setTextViewText(R.id.txtNhanVat, "Cancer (6/22 to 7/22)");
				break;
			case 5:
				rview.setTextViewText(R.id.txtNhanVat, "Leo (7/23 to 8/22)");
				break;
			case 6:
				rview.setTextViewText(R.id.txtNhanVat, "Virgo (8/23 to 9/22)");
				break;
			case 7:
				rview.setTextViewText(R.id.txtNhanVat, "Libra (9/23 to 10/23)");
				break;
			case 8:
				rview.setTextViewText(R.id.txtNhanVat, "Scorpio (10/24 to 11/21)");
				break;
			case 9:
				rview.setTextViewText(R.id.txtNhanVat, "Sagittarius (11/22 to 12/21)");
				break;
			case 10:
				rview.setTextViewText(R.id.txtNhanVat, "Capricorn (12/22 to 01/19)");
				break;
			case 11:
				rview.setTextViewText(R.id.txtNhanVat, "Aquarius (1/20 to 2/18)");
				break;
			case 12:
				rview.setTextViewText(R.id.txtNhanVat, "Pisces (2/19 to 3/20)");
				break;

			// An id above 12 read from preferences matches no case. The label then keeps whatever
			// the layout holds, while the body text is still written.
			default:
				break;
		}

		rview.setTextViewText(R.id.txtNoiDung, strNoiDung);
	}
}
