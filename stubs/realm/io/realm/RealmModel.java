// Stand-in for realm-java's RealmModel, written for this app (see Realm): the marker of classes
// the store keeps.
package io.realm;

public interface RealmModel {
}
