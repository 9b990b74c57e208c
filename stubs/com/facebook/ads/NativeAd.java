/* Stand-in for Facebook's Audience Network (com.facebook.ads), an ad service not served here. */
package com.facebook.ads;

/** A native ad; the app only names the type. */
public class NativeAd {
}
