// Stand-in for the realtime database client's Index: the order children of a query come in.
package com.google.firebase.database.snapshot;

import java.util.Comparator;

public abstract class Index implements Comparator<NamedNode> {
}
