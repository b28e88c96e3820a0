package daily.horoscope.dailyhoroscope.free.horoscope.cunghoangdao;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
