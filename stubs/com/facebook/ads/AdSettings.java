// Stand-in for Facebook Audience Network's AdSettings (an ad service, not rebuilt here): test
// devices matter only to the real service, so none is kept.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {}
}
