package app.editor;

import app.dispatch.MultiTypeHandler;

import android.os.Bundle;

/**
 * Receives content an input method commits; returns true when it took the content.
 */
public interface CommitContentHandler {
    boolean onCommitContent(MultiTypeHandler content, int flags, Bundle opts);
}
