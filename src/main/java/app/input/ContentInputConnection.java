/*
 * Wraps an input connection so a content handler gets first say over committed rich content. If
 * the handler declines, the call falls through to the wrapped connection unchanged.
 */
package app.input;

import app.dispatch.MultiTypeHandler;

import app.editor.CommitContentHandler;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentHandler callback;

    public ContentInputConnection(InputConnection base, CommitContentHandler callback) {
        super(base, false);
        this.callback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        MultiTypeHandler r = null;
        // The content is wrapped only when it is non-null and the API level is 25 or later.
        // Otherwise the handler receives null, while the raw info still goes to the fallback.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            r = new MultiTypeHandler(new InputContentInfoWrapper(inputContentInfo), 16);
        }
        if (this.callback.onCommitContent(r, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
