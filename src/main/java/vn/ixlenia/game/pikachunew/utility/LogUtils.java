package vn.ixlenia.game.pikachunew.utility;

/**
 * Both methods have empty bodies, so every call into this class discards its input.
 */
public class LogUtils {

    public static void e(Class _clazz, String content) {
    }

    public static void exception(Exception e) {
    }

}
