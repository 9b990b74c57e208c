/* Stand-in for Facebook's Audience Network (com.facebook.ads), an ad service not served here. */
package com.facebook.ads;

/** Why an ad did not load; the app reads nothing of it. */
public class AdError {
}
