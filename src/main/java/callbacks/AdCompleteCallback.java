package callbacks;

import app.host.AdHost;

/**
 * Handed with an app open ad to its show callback (AdShowCallback keeps it), standing for "the
 * app open ad is done". No step of the ad flow calls back on it, so it holds nothing.
 */
public final class AdCompleteCallback implements AdHost {
}
