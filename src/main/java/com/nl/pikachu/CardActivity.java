package com.nl.pikachu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import vn.ixlenia.game.pikachunew.utility.SMSUtils;

/**
 * The launcher: one button a price, each buying a card by SMS.
 */
public class CardActivity extends Activity {

    /**
     * Runs when the SMS is sent; SMSUtils sets type to the card's value first.
     */
    public static abstract class CustomRunnable implements Runnable {
        public int type;
    }

    private TextView mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        mResult = findViewById(R.id.result);
        bind(R.id.button_2k, SMSUtils.SMS_2K);
        bind(R.id.button_5k, SMSUtils.SMS_5k);
        bind(R.id.button_15k, SMSUtils.SMS_15k);
    }

    private void bind(int buttonId, final int smsID) {
        // Each click builds a fresh CustomRunnable, so the type written into one send never
        // reaches another button's callback.
        findViewById(buttonId).setOnClickListener(v -> SMSUtils.sendSMS(0, smsID,
                new CustomRunnable() {
                    @Override
                    public void run() {
                        // The text is formatted with type, so a bought 5k card shows the
                        // card_bought text with 5.
                        mResult.setText(getString(R.string.card_bought, type));
                    }
                }, () -> mResult.setText(R.string.card_failed)));
    }
}
