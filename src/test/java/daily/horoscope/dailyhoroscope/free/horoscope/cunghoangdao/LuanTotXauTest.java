/*
 * Checks the reading table's rotation without Android. The same day gives the same text at any
 * hour, each sign's text differs from one day to the next, and the twelve signs on one day get
 * distinct texts.
 */
package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class LuanTotXauTest {
	private final LuanTotXau luan = new LuanTotXau();

	private static Calendar at(int year, int month, int day, int hour) {
		Calendar c = Calendar.getInstance();
		// clear() drops the current seconds and milliseconds, so only the given fields set the
		// instant.
		c.clear();
		c.set(year, month, day, hour, 0);
		return c;
	}

	@Test
	public void sameDaySameTextWhateverTheHour() {
		assertEquals(luan.LuanTotXauTheoCung(4, at(2026, Calendar.MARCH, 9, 0).getTime()),
				luan.LuanTotXauTheoCung(4, at(2026, Calendar.MARCH, 9, 23).getTime()));
	}

	/** Day by day over two years' ends (a 365-day year, then a leap year) and every month's end. */
	@Test
	public void eachSignChangesEveryDay() {
		Calendar day = at(2026, Calendar.DECEMBER, 1, 12);
		// Eight hundred steps from December pass two year ends and every month end. Calendar.add
		// rolls the month and year over.
		for (int i = 0; i < 800; i++) {
			Calendar next = (Calendar) day.clone();
			next.add(Calendar.DAY_OF_MONTH, 1);
			for (int id = 1; id <= 12; id++) {
				assertNotEquals(luan.LuanTotXauTheoCung(id, day.getTime()),
						luan.LuanTotXauTheoCung(id, next.getTime()));
			}
			day = next;
		}
	}

	@Test
	public void twelveSignsGetTwelveTexts() {
		Set<String> texts = new HashSet<>();
		for (int id = 1; id <= 12; id++) {
			texts.add(luan.LuanTotXauTheoCung(id, at(2027, Calendar.JULY, 4, 8).getTime()));
		}
		assertEquals(12, texts.size());
	}
}
