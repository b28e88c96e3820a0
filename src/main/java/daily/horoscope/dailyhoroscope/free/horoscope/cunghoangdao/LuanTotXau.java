package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The day's reading for a sign. The text depends only on the sign and the calendar day of the
 * date in the default time zone, so the time of day does not change it.
 */
public class LuanTotXau {

	private static final String[] arrLoiBoi = {
			"Work goes well today and an old task is finally done. Keep your spending small, as a purchase may disappoint.",
			"A friend brings good news before noon. Avoid arguments at home in the evening.",
			"Your ideas are heard at work, so speak up. Your health needs rest; do not stay up late.",
			"Money comes in from a place you did not expect. A promise made today may be hard to keep.",
			"Love is warm and a small gesture means a lot. Travel plans may meet delays.",
			"A good day to learn something new. Be careful with paperwork, as a small error could cost you.",
			"Family time brings peace and joy. A colleague may take credit for your work.",
			"Luck favours bold moves in business. Do not lend money to anyone today.",
			"An old friend gets in touch and lifts your mood. Your patience will be tested in traffic or queues.",
			"Your energy is high, so finish what you start. Keep secrets to yourself, as words travel fast.",
			"A calm day that suits planning and saving. Romance is quiet, so do not expect too much.",
			"Help from someone older solves a problem. Stay away from risky games and bets.",
			"Creative work shines and praise follows. A minor cold or headache may slow you down.",
			"Good news about a home or a move arrives. Impatience with a partner could spoil the evening."};

	/**
	 * Returns the reading for sign 1 to 12 (Aries to Pisces) on the calendar day of NgayXem. On one
	 * day the twelve signs get twelve different texts, and each sign's text changes every day.
	 */
	public String LuanTotXauTheoCung(int CungHoangDaoID, Date NgayXem) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTime(NgayXem);
		// Counts days so that consecutive days differ by 1, or by 2 over the end of a year with
		// 365 days; neither is a multiple of the table's length.
		int SoNgay = calendar.get(Calendar.YEAR) * 366
				+ calendar.get(Calendar.DAY_OF_YEAR);
		return arrLoiBoi[(SoNgay + CungHoangDaoID) % arrLoiBoi.length];
	}
}
