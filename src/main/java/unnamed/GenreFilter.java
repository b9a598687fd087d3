/*
 * A three-state genre checkbox whose shown name is kept apart from the value string it carries,
 * which GenreGroup reads.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

final class GenreFilter
extends Filter.TriState {
    private final String value;

    public GenreFilter(String name, String value) {
        super(name, 0, 2, null);
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
