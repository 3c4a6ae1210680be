/*
 * Drives CardActivity under Robolectric: it clicks a price button, reads the message the shadow
 * SmsManager recorded, then plays the radio's answer and checks the result text. Success on the 5k
 * button shows the card bought with value 5, and a no-service error on the 2k button shows the
 * failure text.
 */
package com.nl.pikachu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.telephony.SmsManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    /** Plays the radio's answer to the last SMS sent. */
    static void answer(TextSmsParams sms, int code) {
        PendingIntent sent = sms.getSentIntent();
        // Broadcasts the intent saved in the sent PendingIntent, ordered so it carries the given
        // result code as the send outcome.
        KaApp.getAppContext().sendOrderedBroadcast(shadowOf(sent).getSavedIntent(), null, null,
                null, code, null, null);
        // Delivers the queued broadcast now, so the callback has run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    static TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    @Test
    public void buysACardBySms() {
        Activity activity = Robolectric.buildActivity(CardActivity.class).setup().get();
        TextView result = activity.findViewById(R.id.result);

        activity.findViewById(R.id.button_5k).performClick();
        TextSmsParams sms = lastSms();
        assertEquals("8585", sms.getDestinationAddress());
        assertEquals("CARD", sms.getText());
        // The waiting toast appears on the click, before any answer.
        assertEquals(activity.getString(R.string.waiting_response_sms),
                ShadowToast.getTextOfLatestToast());
        answer(sms, Activity.RESULT_OK);
        assertEquals(activity.getString(R.string.card_bought, 5), result.getText().toString());

        activity.findViewById(R.id.button_2k).performClick();
        sms = lastSms();
        assertEquals("8285", sms.getDestinationAddress());
        answer(sms, SmsManager.RESULT_ERROR_NO_SERVICE);
        assertEquals(activity.getString(R.string.card_failed), result.getText().toString());
    }
}
