package vn.ixlenia.game.pikachunew.dc.model;

/**
 * A price's SMS: its type (one of the SMSUtils price ids), the short number and the text.
 */
public class Payment {

    private int mType;

    private String mCode;

    private String mSyntax;

    /**
     * Any int is accepted as type; savePayment only logs one that is no price id and keeps the old
     * price.
     */
    public Payment(int _type, String _code, String _syntax) {
        mType = _type;
        mCode = _code;
        mSyntax = _syntax;
    }

    public int getType() {
        return mType;
    }

    public String getCode() {
        return mCode;
    }

    public String getSyntax() {
        return mSyntax;
    }
}
