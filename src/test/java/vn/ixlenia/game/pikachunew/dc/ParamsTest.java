/*
 * Checks that Params, filled by chained setters, returns the very method, bundle and data objects
 * it was given, compared by identity.
 */
package vn.ixlenia.game.pikachunew.dc;

import static org.junit.Assert.assertSame;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Test
    public void holdsARequest() {
        Bundle bundle = new Bundle();
        Object data = new Object();
        // Each setter returns the Params, which lets the calls chain.
        Params params = new Params().setMethod(Method.USING_CARD).setInputBundle(bundle)
                .setInputData(data);
        assertSame(Method.USING_CARD, params.getMethod());
        assertSame(bundle, params.getInputBundle());
        assertSame(data, params.getInputData());
    }
}
