/*
 * Shows the sign list: a header with today's date and twelve sign images, each of which opens
 * ChiTietActivity with a fixed sign number. onCreate loads a banner ad, builds the date line once,
 * then attaches one click listener per image. The back key does not close the screen directly. It
 * opens a dialog whose Exit button finishes the activity and whose View button opens a web page.
 */
package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class MainActivity extends Activity {
	private AdView adView;
	private TextView txtTieuDe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Read in the default time zone so the header shows the local date. It is built only in
		// onCreate, so it does not change if the screen stays open past midnight.
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		String ThuTrongTuan = GetNgayTrongTuan(calendar
				.get(Calendar.DAY_OF_WEEK));
		int NgayDuong = calendar.get(Calendar.DAY_OF_MONTH);
		int NamDuong = calendar.get(Calendar.YEAR);
		// MMMM yields the full month name for the default locale, while the weekday name comes
		// from GetNgayTrongTuan in English.
		SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
		String month_name = month_date.format(calendar.getTime());
		
		txtTieuDe = findViewById(R.id.txtTieuDe);
		// The header has two lines: the title, then the weekday, month name, day of month and year
		// joined by spaces.
		txtTieuDe.setText("Daily Horoscope" 
				+ "\n" + ThuTrongTuan + " " + month_name + " "
				+ NgayDuong + " " + NamDuong);

		//Bach Duong
		ImageView image = findViewById(R.id.imgbachduong);
		// Each image sends its sign number under the key CungHoangDaoID, which ChiTietActivity
		// reads. The numbers must follow the order of that activity's arr_images and sign labels,
		// here 1 for Aries.
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 1);
				startActivity(intent);
			}
		});
		//kim nguu
		ImageView image2 = findViewById(R.id.imgkimnguu);
		image2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 2);
				startActivity(intent);
			}
		});
		//song tu
		ImageView image3 = findViewById(R.id.imgsongtu);
		image3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 3);
				startActivity(intent);
			}
		});
		//cu giai
		ImageView image4 = findViewById(R.id.imgcugiai);
		image4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 4);
				startActivity(intent);
			}
		});
		//su tu
		ImageView image5 = findViewById(R.id.imgsutu);
		image5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 5);
				startActivity(intent);
			}
		});
		//xu nu
		ImageView image6 = findViewById(R.id.imgxunu);
		image6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 6);
				startActivity(intent);
			}
		});
		//thien binh
		ImageView image7 = findViewById(R.id.imgthienbinh);
		image7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 7);
				startActivity(intent);
			}
		});
		//bo cap
		ImageView image8 = findViewById(R.id.imgbocap);
		image8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 8);
				startActivity(intent);
			}
		});
		//Nhan ma
		ImageView image9 = findViewById(R.id.imgnhanma);
		image9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 9);
				startActivity(intent);
			}
		});
		//ma ket
		ImageView image10 = findViewById(R.id.imgmaket);
		image10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 10);
				startActivity(intent);
			}
		});
		//Bao binh
		ImageView image11 = findViewById(R.id.imgbaobinh);
		image11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 11);
				startActivity(intent);
			}
		});
		//song ngu
		ImageView image12 = findViewById(R.id.imgsongngu);
		// Pisces is 12, the last valid number. ChiTietActivity indexes arr_images with the ID
		// minus one, so a value above 12 would fall outside that array.
		image12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ChiTietActivity.class);
				intent.putExtra("CungHoangDaoID", 12);
				startActivity(intent);
			}
		});
		
	}
	
	/**
	 * Same mapping as in ChiTietActivity: Calendar.DAY_OF_WEEK 1 through 7 gives Sunday through
	 * Saturday, and anything else gives Sunday.
	 */
	String GetNgayTrongTuan(int NgayTrongTuan){
		String ThuTrongTuan = "Sunday";
		switch(NgayTrongTuan){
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
		return ThuTrongTuan ;
	}
	

	/**
	 * Back never calls the superclass, so the activity closes only through the dialog's Exit
	 * button; dismissing the dialog leaves it open.
	 */
	@Override
	public void onBackPressed() {
		// nextInt(4) returns 0 to 3, so this branch runs about one time in four and puts View on
		// the positive button. Otherwise the buttons swap, with Exit positive and View negative;
		// the title, message and actions are the same either way.
		int n = new Random().nextInt(4);
		if (n == 3) {
			new AlertDialog.Builder(this).setIcon(R.drawable.logo3)
					.setTitle("Hot Horoscope T-Shirts!")
					.setMessage("Cover your body with amazing Horoscope t-shirts.")
					.setPositiveButton("View", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							// ACTION_VIEW with a web URI hands the page to whatever app handles
							// it, and this activity stays open underneath.
							Intent browserIntent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("https://tshirts.example/horoscope"));
							startActivity(browserIntent);
						}  })
					.setNegativeButton("Exit", new DialogInterface.OnClickListener(){
						
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// Qualified with MainActivity.this because inside the anonymous
							// listener, plain this refers to the listener rather than the
							// activity.
							MainActivity.this.finish();
						}})
					.show();
		} else {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.logo3)
					.setTitle("Hot Horoscope T-Shirts!")
					.setMessage(
							"Cover your body with amazing Horoscope t-shirts.")
					.setPositiveButton("Exit",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0,
										int arg1) {
									// Unqualified finish resolves to the enclosing activity, since
									// the listener class has no method of that name.
									finish();
								}

							}).setNegativeButton("View", new DialogInterface.OnClickListener(){
								
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									Intent browserIntent = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("https://tshirts.example/horoscope"));
									startActivity(browserIntent);
								}}).show();
		}

	}

	

}
