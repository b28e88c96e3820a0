/*
 * Shows one zodiac sign's reading for a chosen day, starting at today, and lets the user step that
 * day backward or forward. onCreate reads the sign number from the launching intent, wires the
 * views and calls ShowDuLieu. ShowDuLieu rebuilds the icon, sign label, date line and reading text
 * from the shared fields CungHoangDaoID and NgayXem. Each step button moves NgayXem by one day,
 * redraws, and may show a full-screen interstitial ad that is reloaded whenever one is closed.
 */
package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class ChiTietActivity extends Activity {

	private AdView adView;

	/**
	 * Day whose reading is shown. It is set to now in onCreate and moved one day per button tap;
	 * ShowDuLieu draws nothing while it is null.
	 */
	private Date NgayXem = null;
	/**
	 * Sign number 1 to 12 from the intent extra. The value -1 means the extra was absent, and
	 * ShowDuLieu then leaves the screen empty.
	 */
	private int CungHoangDaoID = -1;
	private TextView txtView = null;
	private TextView txtViewNgayThang = null;
	private TextView txtIcon = null;
	private ImageView icon;
	InterstitialAd mInterstitialAd;
	/**
	 * Icons ordered by sign number minus one, so ID 1 maps to index 0 and ID 12 to index 11. The
	 * order must match the switch in ShowDuLieu and the numbers MainActivity sends.
	 */
	int[] arr_images = {R.drawable.bachduong,
			R.drawable.kimnguu,
			R.drawable.songtu,
			R.drawable.cugiai,
			R.drawable.sutu,
			R.drawable.xunu,
			R.drawable.thienbinh,
			R.drawable.bocap,
			R.drawable.nhanma,
			R.drawable.maket,
			R.drawable.baobinh,
			R.drawable.songngu};
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chitiet);

		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		txtView = findViewById(R.id.txtNoidung);
		txtView.setMovementMethod(new ScrollingMovementMethod());

		txtIcon = findViewById(R.id.txticon);

		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		NgayXem = calendar.getTime();

		icon = findViewById(R.id.imgicon);
		// Phần hiện thị ngày tháng
		txtViewNgayThang = findViewById(R.id.txtNgayThang);
		// Lấy dữ liệu cung hoàng đạo
		CungHoangDaoID = getIntent().getIntExtra("CungHoangDaoID", -1);
		// Load dữ liệu bói vào textview
		ShowDuLieu();

		// Sự kiện click nút back
		ImageView imgback = findViewById(R.id.imgback);
		imgback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Stepping through a Calendar makes month and year boundaries roll over, so the
				// first of a month minus one day gives the last day of the previous month.
				Calendar c = Calendar.getInstance();
				c.setTime(NgayXem);
				c.add(Calendar.DAY_OF_MONTH, -1);// Giảm đi 1 ngày
				NgayXem = c.getTime();
				ShowDuLieu();
				
				// nextInt(2) returns 0 or 1, so about half the taps try to show the ad, and it is
				// shown only if one has finished loading.
				int n = new Random().nextInt(2);
				if(n == 1){
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
						}
			}
		});

		// Sự kiện click nút next
		ImageView imgnext = findViewById(R.id.imgnext);
		imgnext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Calendar c = Calendar.getInstance();
				c.setTime(NgayXem);
				c.add(Calendar.DAY_OF_MONTH, 1);// Tăng lên 1 ngày
				NgayXem = c.getTime();
				ShowDuLieu();

				int n = new Random().nextInt(2);
				if(n == 1){
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
						}
			}
		});

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Each time an ad is dismissed, a fresh one is requested so that later taps have one ready
		// to show.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		LoadQuangCaoTrungGian();
	}
	
	/**
	 * Left empty so the back key does not close this screen; the menu's exit item closes it
	 * instead.
	 */
	@Override
	public void onBackPressed() {
	}
	
	void LoadQuangCaoTrungGian() {

		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

	}

	/*
	 * Hàm dùng để hiển thị dữ liệu lên giao diện
	 */
	void ShowDuLieu() {
		// IDs must lie in 1 to 12 because arr_images has twelve entries, and the default -1 fails
		// this test. For ID 3, the icon is arr_images[2] and the label reads Gemini.
		if (CungHoangDaoID > 0 && NgayXem != null) {
			
			icon.setImageResource(arr_images[CungHoangDaoID - 1]);
			switch (CungHoangDaoID) {
			case 1:
				txtIcon.setText("Aries (3/21 to 4/19)");
				break;
			case 2:
				txtIcon.setText("Taurus (4/20 to 5/20)");
				break;
			case 3:
				txtIcon.setText("Gemini (5/21 to 6/21)");
				break;
			case 4:
				txtIcon.setText("Cancer (6/22 to 7/22)");
				break;
			case 5:
				txtIcon.setText("Leo (7/23 to 8/22)");
				break;
			case 6:
				txtIcon.setText("Virgo (8/23 to 9/22)");
				break;
			case 7:
				txtIcon.setText("Libra (9/23 to 10/23)");
				break;
			case 8:
				txtIcon.setText("Scorpio (10/24 to 11/21)");
				break;
			case 9:
				txtIcon.setText("Sagittarius (11/22 to 12/21)");
				break;
			case 10:
				txtIcon.setText("Capricorn (12/22 to 01/19)");
				break;
			case 11:
				txtIcon.setText("Aquarius (1/20 to 2/18)");
				break;
			case 12:
				txtIcon.setText("Pisces (2/19 to 3/20)");
				break;
			default:
				break;

			}

			Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
			calendar.setTime(NgayXem);

			String ThuTrongTuan = GetNgayTrongTuan(calendar
					.get(Calendar.DAY_OF_WEEK));
			int NgayDuong = calendar.get(Calendar.DAY_OF_MONTH);
			int NamDuong = calendar.get(Calendar.YEAR);
			// MMMM gives the full month name in the device's default locale, while the weekday
			// comes from the English table in GetNgayTrongTuan.
			SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
			String month_name = month_date.format(calendar.getTime());
			txtViewNgayThang.setText(ThuTrongTuan + " " + month_name + " "
					+ NgayDuong + " " + NamDuong);

			// A new LuanTotXau is made on each redraw, and its text for this sign and day replaces
			// the whole reading.
			LuanTotXau objLuanTotXau = new LuanTotXau();
			txtView.setText(objLuanTotXau.LuanTotXauTheoCung(CungHoangDaoID,
					NgayXem));
		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to an English name; any
	 * other value falls back to Sunday.
	 */
	String GetNgayTrongTuan(int NgayTrongTuan) {
		String ThuTrongTuan = "Sunday";
		switch (NgayTrongTuan) {
		case 1:
			ThuTrongTuan = "Sunday";
			break;
		case 2:
			ThuTrongTuan = "Monday";
			break;
		case 3:
			ThuTrongTuan = "Tuesday";
			break;
		case 4:
			ThuTrongTuan = "Wednesday";
			break;
		case 5:
			ThuTrongTuan = "Thursday";
			break;
		case 6:
			ThuTrongTuan = "Friday";
			break;
		case 7:
			ThuTrongTuan = "Saturday";
			break;
		default:
			ThuTrongTuan = "Sunday";
			break;

		}
		return ThuTrongTuan;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_thoat) {
			this.finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
