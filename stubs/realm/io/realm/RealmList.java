// Stand-in for realm-java's RealmList, written for this app (see Realm). Once its owner is managed,
// objects added to it are managed by the same Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    transient Realm realm;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        manage(element);
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        manage(element);
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        if (realm != null) realm.checkInTransaction();
        modCount++;
        return items.remove(index);
    }

    /** Deletes every object of this list from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        realm.checkInTransaction();
        boolean any = !items.isEmpty();
        for (E element : new ArrayList<>(items)) {
            if (element instanceof RealmModel) realm.delete((RealmModel) element);
        }
        items.clear();
        modCount++;
        return any;
    }

    /**
     * For an unmanaged element, realm-java stores a managed copy in the list. Here the element
     * object itself becomes managed.
     */
    private void manage(E element) {
        if (realm == null) return;
        realm.checkInTransaction();
        if (element instanceof RealmModel) realm.manage((RealmModel) element);
    }
}
