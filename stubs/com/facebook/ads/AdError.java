/* Stand-in for Facebook's Audience Network (com.facebook.ads), an ad service not served here. */
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
