/*
 * Adapts the platform input-content object to the InputContentSource interface, forwarding each
 * getter and the permission request straight to it. One constructor accepts an already-built
 * platform object. The other builds one from a content URI, a description and a link URI.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo info;

    /**
     * The argument is cast without a check, so anything other than an InputContentInfo fails here
     * with a ClassCastException.
     */
    public InputContentInfoWrapper(Object content) {
        this.info = (InputContentInfo) content;
    }

    @Override // app.input.InputContentSource
    public final Object unwrap() {
        return this.info;
    }

    @Override // app.input.InputContentSource
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override // app.input.InputContentSource
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override // app.input.InputContentSource
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override // app.input.InputContentSource
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
