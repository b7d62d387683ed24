// Stand-in for the realtime database's DataSnapshot: the value at a place when it was read.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final j3.f_2 ref;
    private final IndexedNode node;

    public DataSnapshot(j3.f_2 ref, Node node, Index index) {
        this.ref = ref;
        this.node = new IndexedNode(node, index);
    }

    public j3.f_2 getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return !node.node.isEmpty();
    }

    public Object getValue() {
        return node.node.getValue();
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convert(node.node.getValue(), valueType);
    }

    public long getChildrenCount() {
        return node.node.childCount();
    }

    /** The children in the order of the query's index. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        for (NamedNode child : node.sorted()) {
            list.add(new DataSnapshot(ref.U(child.key.name), child.node, node.index));
        }
        return list;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
