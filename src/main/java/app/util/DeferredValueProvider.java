package app.util;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

/**
 * The value at one place of the database tree, read only when asked, against which
 * AppUtils.resolveServerValue resolves a server value (an increment adds to it).
 */
public final class DeferredValueProvider {
    public final Repo repo;
    public final Path path;

    public DeferredValueProvider(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    public DeferredValueProvider getImmediateChild(ChildKey key) {
        return new DeferredValueProvider(repo, path.child(key));
    }

    public Node node() {
        return repo.rootNode().childAt(path);
    }
}
