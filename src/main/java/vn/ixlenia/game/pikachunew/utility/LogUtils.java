package vn.ixlenia.game.pikachunew.utility;

import android.util.Log;

/**
 * Writes to Android's log as errors, tagged with the class's simple name.
 */
public class LogUtils {

    public static void e(Class _clazz, String content) {
        Log.e(_clazz.getSimpleName(), content);
    }

    public static void exception(Exception e) {
        Log.e(LogUtils.class.getSimpleName(), e.toString(), e);
    }

}
