// Stand-in for the realtime database client's Index: the order children are read in.
package app.tree;

import java.util.Comparator;

public abstract class NodeIndex implements Comparator<NamedChild> {
}
