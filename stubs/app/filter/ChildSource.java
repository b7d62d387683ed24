// Stand-in for the realtime database client's complete child source: where a filter finds
// children the view lacks.
package app.filter;

import app.tree.ChildName;
import app.tree.TreeNode;

public interface ChildSource {
    TreeNode completeChild(ChildName key);
}
