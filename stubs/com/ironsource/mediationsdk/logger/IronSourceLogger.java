// Stand-in for ironSource's IronSourceLogger (an ad service, not rebuilt here): the tags of the
// SDK's log messages.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag { API }
}
