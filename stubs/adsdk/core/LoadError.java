// Stand-in for the Google Mobile Ads SDK's load error (adsdk.core.LoadError): the error a failed ad
// load reports.
package adsdk.core;

import adsdk.errors.AdFailure;

public class LoadError extends AdFailure {
    public LoadError(Object message) {
        super(message);
    }
}
