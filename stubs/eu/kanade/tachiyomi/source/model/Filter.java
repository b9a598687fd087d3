// Stand-in for the reader app's source API: the filters that a source offers for search.
package eu.kanade.tachiyomi.source.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Filter<T> {
    private final String name;
    private T state;

    public Filter(String name, T state) {
        this.name = name;
        this.state = state;
    }

    public final String getName() {
        return this.name;
    }

    public T getState() {
        return this.state;
    }

    public void setState(T state) {
        this.state = state;
    }

    /** One of values, chosen by its index. */
    public abstract static class Select<V> extends Filter<Integer> {
        private final V[] values;

        public Select(String name, V[] values, int state) {
            super(name, state);
            this.values = values;
        }

        /** Kotlin's default-argument form: bit 4 of mask leaves state at its default, 0. */
        public Select(String name, Object[] values, int state, int mask, DefaultConstructorMarker marker) {
            this(name, (V[]) values, (mask & 4) != 0 ? 0 : state);
        }

        public V[] getValues() {
            return this.values;
        }
    }

    /** Ignored, included or excluded. */
    public abstract static class TriState extends Filter<Integer> {
        public static final int STATE_IGNORE = 0;
        public static final int STATE_INCLUDE = 1;
        public static final int STATE_EXCLUDE = 2;

        public TriState(String name, int state) {
            super(name, state);
        }

        /** Kotlin's default-argument form: bit 2 of mask leaves state at STATE_IGNORE. */
        public TriState(String name, int state, int mask, DefaultConstructorMarker marker) {
            this(name, (mask & 2) != 0 ? STATE_IGNORE : state);
        }

        public final boolean isIncluded() {
            return this.getState() == STATE_INCLUDE;
        }

        public final boolean isExcluded() {
            return this.getState() == STATE_EXCLUDE;
        }
    }

    /** A named list of filters. */
    public abstract static class Group<V> extends Filter<List<V>> {
        public Group(String name, List<V> state) {
            super(name, state);
        }
    }
}
