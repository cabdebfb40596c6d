// Stand-in for Forge 47 (the host loader), not the mod's code.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

/** An ordered map whose keys compare by a given test; putAfter appends when the anchor is absent. */
public class MutableHashedLinkedMap<K, V> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();
    private final BiPredicate<K, K> same;

    public MutableHashedLinkedMap(BiPredicate<K, K> same) {
        this.same = same;
    }

    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++) if (same.test(entries.get(i).getKey(), key)) return i;
        return -1;
    }

    public void put(K key, V value) {
        int at = indexOf(key);
        if (at >= 0) entries.set(at, Map.entry(key, value));
        else entries.add(Map.entry(key, value));
    }

    public void putAfter(K anchor, K key, V value) {
        remove(key);
        int at = indexOf(anchor);
        if (at < 0) entries.add(Map.entry(key, value));
        else entries.add(at + 1, Map.entry(key, value));
    }

    public void remove(K key) {
        int at = indexOf(key);
        if (at >= 0) entries.remove(at);
    }

    public List<K> keys() { return entries.stream().map(Map.Entry::getKey).toList(); }
}
