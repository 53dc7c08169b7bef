// Stand-in for ironSource's IronSourceError (an ad service, not rebuilt here): the stand-in
// raises none.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
