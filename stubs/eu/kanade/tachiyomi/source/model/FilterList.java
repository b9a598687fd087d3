// Stand-in for the reader app's source API: the filters that a source offers, in order.
package eu.kanade.tachiyomi.source.model;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public final class FilterList extends AbstractList<Filter<?>> {
    private final List<Filter<?>> list;

    public FilterList(Filter<?>... filters) {
        this.list = Arrays.asList(filters);
    }

    public Filter<?> get(int index) {
        return this.list.get(index);
    }

    public int size() {
        return this.list.size();
    }
}
