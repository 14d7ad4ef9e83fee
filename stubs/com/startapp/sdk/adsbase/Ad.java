package com.startapp.sdk.adsbase;

// Stand-in for a StartApp ad (an ad service, not rebuilt here).
public class Ad {
}
