// Stand-in for ironSource's Placement (an ad service, not rebuilt here): the placement a reward
// was earned at.
package com.ironsource.mediationsdk.model;

public class Placement {}
