/*
 * Tests how SMSUtils keeps each price's message: saving a Payment replaces the number and text
 * sent for its type, while an unknown type is only logged. Sending goes through the shadow
 * SmsManager, and the helper returns the last message it recorded.
 */
package vn.ixlenia.game.pikachunew.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import com.nl.pikachu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import vn.ixlenia.game.pikachunew.dc.model.Payment;

@RunWith(RobolectricTestRunner.class)
public class SMSUtilsTest {

    private static TextSmsParams send(int smsID) {
        // Null callbacks are passed, so only the sent message is checked.
        SMSUtils.sendSMS(0, smsID, null, null);
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    @Test
    public void keepsAPricesSms() {
        SMSUtils.savePayment(new Payment(SMSUtils.SMS_15k, "9029", "NAP THE"));
        TextSmsParams sms = send(SMSUtils.SMS_15k);
        assertEquals("9029", sms.getDestinationAddress());
        assertEquals("NAP THE", sms.getText());

        // An unknown type is logged and changes no price.
        SMSUtils.savePayment(new Payment(R.string.app_name, "9029", "X"));
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("error code:" + R.string.app_name)));
        // The 2k price still goes to its default number after the rejected save.
        assertEquals("8285", send(SMSUtils.SMS_2K).getDestinationAddress());

        // An unknown id sends nothing and shows no toast.
        ShadowToast.reset();
        // Clearing the record makes a null result prove this send produced no message.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        assertNull(send(R.string.app_name));
        assertNull(ShadowToast.getLatestToast());
    }
}
