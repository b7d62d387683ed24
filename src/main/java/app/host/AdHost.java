package app.host;

/**
 * What an app open ad's show callback (AdShowCallback) is handed along with the ad: the side of the
 * app the ad is shown for.
 */
public interface AdHost {
}
