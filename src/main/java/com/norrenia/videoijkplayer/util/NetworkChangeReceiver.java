package com.norrenia.videoijkplayer.util;

/**
 * The video player's network-change receiver. This app declares a field of it and registers none.
 */
public class NetworkChangeReceiver {
}
