/*
 * Small object pools (the event bus reuses its message wrappers).
 */
package net.midanex.sdk.util;

public final class Pools {

  private Pools() {}

  public static class SimplePool<T> {
    /**
     * Stack of free instances: slots 0 to size-1 hold them, and the slots above are null.
     */
    private final Object[] pool;
    private int size;

    public SimplePool(int maxPoolSize) {
      if (maxPoolSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
      pool = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
      // Returns the most recently released instance (LIFO), or null when empty, in which case the
      // caller has to create one.
      if (size > 0) {
        int last = size - 1;
        T instance = (T) pool[last];
        pool[last] = null;
        size--;
        return instance;
      }
      return null;
    }

    public boolean release(T instance) {
      // The identity scan over the stored slots throws on a double release and costs O(size).
      for (int i = 0; i < size; i++) {
        if (pool[i] == instance) throw new IllegalStateException("Already in the pool!");
      }
      // Once all maxPoolSize slots are taken, the instance is not stored and false is returned.
      if (size < pool.length) {
        pool[size++] = instance;
        return true;
      }
      return false;
    }
  }

  /**
   * Same behaviour, with acquire and release serialized on a private lock so that threads can
   * share one pool.
   */
  public static class SynchronizedPool<T> extends SimplePool<T> {
    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
    }

    @Override
    public T acquire() {
      synchronized (lock) {
        return super.acquire();
      }
    }

    @Override
    public boolean release(T element) {
      synchronized (lock) {
        return super.release(element);
      }
    }
  }
}
