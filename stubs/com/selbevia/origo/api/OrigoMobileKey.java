// Stand-in for a key of the door-key SDK: the device and readers are not rebuilt; it keeps the
// card number the app shows.
package com.selbevia.origo.api;

public final class OrigoMobileKey {
    private final String cardNumber;

    OrigoMobileKey(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
