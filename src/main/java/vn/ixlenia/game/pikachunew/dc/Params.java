/*
 * Holds one operation's inputs: a Method, an optional Bundle and an arbitrary data object. Every
 * setter returns the same instance so calls chain, as in new
 * Params(Method.SYNC).setInputData(obj). Fields left unset stay null, and nothing checks that they
 * were filled before use.
 */
package vn.ixlenia.game.pikachunew.dc;

import android.os.Bundle;

public class Params {

    private Method mMethod;

    private Bundle mInputBundle;

    private Object mInputData;

    public Params() {

    }

    public Params(Method _method) {
        mMethod = _method;
    }

    public Params(Method _method, Bundle _inputBundle) {
        mMethod = _method;
        mInputBundle = _inputBundle;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Params setMethod(Method _method) {
        mMethod = _method;
        return this;
    }

    public Bundle getInputBundle() {
        return mInputBundle;
    }

    public Params setInputBundle(Bundle _inputBundle) {
        mInputBundle = _inputBundle;
        return this;
    }

    public Object getInputData() {
        return mInputData;
    }

    public Params setInputData(Object _inputData) {
        mInputData = _inputData;
        return this;
    }
}
