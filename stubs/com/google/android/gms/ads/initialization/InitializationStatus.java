// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is not served): the app
// reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * The real interface declares getAdapterStatusMap; this one declares no methods.
 */
public interface InitializationStatus {
}
