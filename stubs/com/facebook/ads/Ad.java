/* Stand-in for Facebook's Audience Network (com.facebook.ads), an ad service not served here. */
package com.facebook.ads;

/** An ad, as the listeners receive it. */
public interface Ad {
}
