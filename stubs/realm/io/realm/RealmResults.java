// Stand-in for realm-java's RealmResults, written for this app (see Realm): the objects a query
// matched, in the order the Realm keeps them.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list taken when the query ran, unlike realm-java's results, which update live as the
 * Realm changes.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes every matched object (inside a write transaction). */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean any = !items.isEmpty();
        for (E element : new ArrayList<>(items)) {
            realm.delete((RealmModel) element);
        }
        items.clear();
        modCount++;
        return any;
    }
}
