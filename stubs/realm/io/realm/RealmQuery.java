// Stand-in for realm-java's RealmQuery, written for this app (see Realm): conditions on fields,
// read by reflection, all of which an object must meet.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(fieldName);
        conditions.add(o -> java.util.Objects.equals(Realm.read(field, o), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        Field field = field(fieldName);
        conditions.add(o -> {
            Object v = Realm.read(field, o);
            return value == null ? v == null : v instanceof Number && ((Number) v).longValue() == value;
        });
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        Field field = field(fieldName);
        conditions.add(o -> {
            Object v = Realm.read(field, o);
            return v instanceof Number && ((Number) v).longValue() >= value;
        });
        return this;
    }

    /** Case-sensitive, like realm-java's default. */
    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = field(fieldName);
        conditions.add(o -> {
            Object v = Realm.read(field, o);
            return v instanceof String && ((String) v).contains(value);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches(Integer.MAX_VALUE));
    }

    public E findFirst() {
        List<E> found = matches(1);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<E> matches(int limit) {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.table(clazz)) {
            if (found.size() >= limit) break;
            boolean all = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) found.add(clazz.cast(object));
        }
        return found;
    }

    /**
     * Only a direct field name is accepted here. realm-java also takes dotted paths through linked
     * objects, which throw IllegalArgumentException here.
     */
    private Field field(String name) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }
}
