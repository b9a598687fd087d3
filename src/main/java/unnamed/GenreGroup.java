/*
 * Groups GenreFilter entries under the heading "Genres" and turns their tri-state choices into two
 * lists of the filters' value strings, one for included genres and one for excluded ones.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class GenreGroup
extends Filter.Group {
    public GenreGroup(List genres) {
        super("Genres", genres);
    }

    public final List getExcluded() {
        // Each state entry is cast to GenreFilter, so the list passed to the constructor must hold
        // only GenreFilter objects or this throws ClassCastException.
        Iterable state = (Iterable) this.getState();
        ArrayList excluded = new ArrayList<>();
        for (Object filter : state) {
            if (((GenreFilter) filter).isExcluded()) {
                excluded.add(filter);
            }
        }
        // Sized from the filtered list; values keep the group's order, and an empty result is an
        // empty list rather than null.
        ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(excluded, 10));
        for (Object filter : excluded) {
            values.add(((GenreFilter) filter).getValue());
        }
        return values;
    }

    public final List getIncluded() {
        Iterable state = (Iterable) this.getState();
        ArrayList included = new ArrayList<>();
        for (Object filter : state) {
            if (((GenreFilter) filter).isIncluded()) {
                included.add(filter);
            }
        }
        ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(included, 10));
        for (Object filter : included) {
            values.add(((GenreFilter) filter).getValue());
        }
        return values;
    }
}
