package tls.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: a map bounded to its
 * capacity that drops the least recently used entry.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {
  private static final long serialVersionUID = 1L;
  private final int capacity;

  public LruCache(int capacity) {
    super(16, 0.75f, true);
    this.capacity = capacity;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    return size() > capacity;
  }
}
