/*
 * A drop-down of sort keys whose getSelectedValue returns the key string at the current selection
 * index.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

final class OrderByFilter
extends Filter.Select<String> {
    public OrderByFilter() {
        super("Order by", new String[]{"author", "date", "id", "include", "modified", "parent", "relevance", "title", "rand"}, 0, 4, null);
    }

    public final String getSelectedValue() {
        return this.getValues()[this.getState()];
    }
}
