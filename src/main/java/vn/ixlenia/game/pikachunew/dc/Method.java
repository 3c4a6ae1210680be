/*
 * Lists the six operation kinds a Params object can carry.
 */
package vn.ixlenia.game.pikachunew.dc;

public enum Method {

    CHECK_UPDATE,
    GET_NOTIFY,
    SYNC,
    GET_RANKING,
    PUBLISH_LEVEL,
    USING_CARD
}
