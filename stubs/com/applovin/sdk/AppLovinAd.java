// Stand-in for AppLovin's AppLovinAd (an ad service, not rebuilt here): one ad of a zone.
package com.applovin.sdk;

public class AppLovinAd {
}
