/*
 * Sends payment SMS messages and reports the outcome through callbacks. Each price tier is keyed
 * by a string resource ID. savePayment stores a tier's number and syntax in default
 * SharedPreferences under "2k", "5k" or "15k", and getSMSByID reads them back, falling back to the
 * resource text. The public sendSMS resolves the tier, then the private sendSMS registers a
 * one-shot receiver for a randomly named action before handing the text to SmsManager.
 * sendSMSMulti follows the same pattern for text that may span several SMS parts.
 */
package vn.ixlenia.game.pikachunew.utility;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import com.nl.pikachu.CardActivity;
import com.nl.pikachu.KaApp;
import com.nl.pikachu.R;

import java.security.SecureRandom;
import java.util.ArrayList;

import vn.ixlenia.game.pikachunew.dc.model.Payment;

public class SMSUtils {

    /**
     * Destination number and message body, split from one stored "number syntax" string.
     */
    public static class SMSValues {
        public String number;
        public String syntax;
    }

    /**
     * These string resource IDs act as tier keys; the switches below map them to the preference
     * keys "2k", "5k" and "15k".
     */
    public static final int SMS_15k = R.string.sms_15k;
    public static final int SMS_5k = R.string.sms_5k;
    public static final int SMS_2K = R.string.sms_2k;

    /**
     * Shared generator for the random broadcast action suffixes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Builds an action of SMS_SENT_ followed by two random 64-bit values in hex, so each send gets
     * its own action and a receiver reacts only to its own message's result.
     */
    private static String newSentAction() {
        return "SMS_SENT_" + Long.toHexString(RANDOM.nextLong())
                + Long.toHexString(RANDOM.nextLong());
    }

    /**
     * Restricting the intent to this app's package keeps the sent-result broadcast inside the app.
     */
    private static Intent newSentIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(KaApp.getAppContext().getPackageName());
        return intent;
    }

    /**
     * Stores code and syntax joined by one space, the format getSMSByID splits on; an unknown type
     * is logged and nothing is saved.
     */
    public static void savePayment(Payment _payment) {
        int _type = _payment.getType();

        String keyPref = null;
        switch (_type) {
            case SMSUtils.SMS_2K:
                keyPref = "2k";
                break;
            case SMSUtils.SMS_5k:
                keyPref = "5k";
                break;
            case SMSUtils.SMS_15k:
                keyPref = "15k";
                break;
            default:
                LogUtils.e(SMSUtils.class, "error code:" + _type);
                return;
        }
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(KaApp.getAppContext());
        // commit writes synchronously, so a later getSMSByID sees the new value at once.
        pref.edit()
                .putString(keyPref,
                        _payment.getCode() + " " + _payment.getSyntax())
                .commit();
    }

    /**
     * Returns null for an unknown ID; otherwise a saved preference wins over the resource default.
     */
    private static SMSValues getSMSByID(int id) {
        String keyPref = null;
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(KaApp.getAppContext());
        switch (id) {
            case SMSUtils.SMS_2K:
                keyPref = "2k";
                break;
            case SMSUtils.SMS_5k:
                keyPref = "5k";
                break;
            case SMSUtils.SMS_15k:
                keyPref = "15k";
                break;
            default:
                LogUtils.e(SMSUtils.class, "error code:" + id);
                return null;
        }
        String message = KaApp.getAppContext().getString(id);
        message = pref.getString(keyPref, message);

        SMSValues _result = new SMSValues();
        // Only the first space splits: a stored "1234 ABC X" gives number "1234" and syntax "ABC
        // X".
        int index = message.indexOf(" ");
        _result.number = message.substring(0, index);
        _result.syntax = message.substring(index + 1);

        LogUtils.e(SMSUtils.class, "number:" + _result.number + ",syntax:"
                + _result.syntax);

        return _result;
    }

    /**
     * For an unknown ID nothing is sent and no toast appears; otherwise the toast shows as soon as
     * the send is queued, before any result arrives.
     */
    public static void sendSMS(int _user_id, int _smsID,
                               CardActivity.CustomRunnable _success_runnable, Runnable _fail_runnable) {
        SMSValues _value = SMSUtils.getSMSByID(_smsID);

        if (_value != null) {
            SMSUtils.sendSMS(_value.number, _value.syntax, _success_runnable,
                    _fail_runnable);
            KaApp.showToast(R.string.waiting_response_sms);
        }
    }

    private static void sendSMS(final String number, String msg,
                                final CardActivity.CustomRunnable sendSuccess, final Runnable sendFail) {
        LogUtils.e(SMSUtils.class, "send to:" + number + ",text:" + msg
                + ",length:" + msg.length());

        // A fresh action per call keeps this receiver from hearing other messages' results.
        String SENT = newSentAction();

        PendingIntent sentPI = PendingIntent.getBroadcast(
                KaApp.getAppContext(), 0, newSentIntent(SENT), 0);

        // Registered before sending so the result broadcast always has a listener.
        KaApp.getAppContext().registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                // The result code is the outcome the SMS stack set when firing sentPI.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        if (sendSuccess != null) {
                            LogUtils.e(SMSUtils.class,
                                    "Activity.RESULT_OK:" + number);
                            // On success the destination picks sendSuccess.type before it runs:
                            // "8285" gives 2, "8585" gives 5, "8785" gives 20; any other number
                            // leaves type as it was.
                            if (number.equalsIgnoreCase("8285")) {
                                sendSuccess.type = 2;
                            }
                            if (number.equalsIgnoreCase("8585")) {
                                sendSuccess.type = 5;
                            }
                            if (number.equalsIgnoreCase("8785")) {
                                sendSuccess.type = 20;
                            }

                            sendSuccess.run();
                        }

                        break;
                    // The four listed error codes run the fail callback if present; any other code
                    // runs neither callback.
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        LogUtils.e(getClass(), "error:" + getResultCode());
                        if (sendFail != null) {
                            sendFail.run();
                        }
                        break;
                }
                // Unregistering after the first result makes the receiver one-shot, whatever the
                // code was.
                KaApp.getAppContext().unregisterReceiver(this);
            }
        }, new IntentFilter(SENT));

        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(number, null, msg, sentPI, null);
    }

    /**
     * Unlike sendSMS, both callbacks are run without null checks, so callers must pass non-null
     * ones.
     */
    private static void sendSMSMulti(final String number, String msg,
                                     final Runnable sendSuccess, final Runnable sendFail) {
        LogUtils.e(SMSUtils.class, "send to:" + number + ",text:" + msg
                + ",length:" + msg.length());

        String SENT = newSentAction();

        PendingIntent sentPI = PendingIntent.getBroadcast(
                KaApp.getAppContext(), 0, newSentIntent(SENT), 0);

        KaApp.getAppContext().registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        sendSuccess.run();
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        sendFail.run();
                        break;
                }
                KaApp.getAppContext().unregisterReceiver(this);
            }
        }, new IntentFilter(SENT));

        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits the text into SMS-sized parts; the single PendingIntent in pends is
        // the only result source the receiver can hear from.
        ArrayList<String> msgTexts = smsManager.divideMessage(msg);
        ArrayList<PendingIntent> pends = new ArrayList<PendingIntent>();
        pends.add(sentPI);
        smsManager.sendMultipartTextMessage(number, null, msgTexts, pends,
                null);
    }

}
