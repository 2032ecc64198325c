package com.google.android.db

import android.content.Context
import app.music.db.PlaylistRecord
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import kotlin.reflect.KClass
import org.bson.types.ObjectId

/**
 * Sets the process-wide default Realm configuration and keeps one instance, which is confined to
 * the creating thread.
 */
class RealmStore(context:Context, schemaVersion: Long = 0, migration: RealmMigration? = null) {

    val realm: Realm
    init {
        Realm.init(context.applicationContext)
        val builder = RealmConfiguration.Builder()
        builder.apply {
            name("theDefault.realm")
            if (schemaVersion < 0) {
                throw IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion")
            } else {
                this.schemaVersion(schemaVersion)
                if (migration != null) {
                    migration(migration)
                }
            }
        }

        // Must follow builder setup, because getDefaultInstance opens with this configuration.
        Realm.setDefaultConfiguration(builder.build())
        realm = Realm.getDefaultInstance()
    }

    fun <T : RealmModel> findAll (kClass: KClass<T>): RealmResults<T> {
        return realm.where(kClass.java).findAll()
    }

    fun <T : RealmModel> query(kClass: KClass<T>): RealmQuery<T> {
        return realm.where(kClass.java)
    }

    /**
     * Creates the object with a fresh ObjectId primary key and lets initializer fill it inside one
     * transaction. An exception from initializer skips the commit.
     * The transaction is then cancelled and the exception rethrown.
     */
    fun <T : RealmModel> createAndInit(kClass:KClass<T>, initializer:T.() ->Unit): T {
        realm.beginTransaction()
        try {
        val objectId = ObjectId()
        val obj = realm.createObject(kClass.java, objectId)
        initializer(obj)
        val result = realm.copyToRealmOrUpdate(obj)
        realm.commitTransaction()
        return result
        } catch (e: Throwable) {
            realm.cancelTransaction()
            throw e
        }
    }
    /**
     * Runs doWhatYouWant inside this transaction, so the caller must not begin another.
     * An exception cancels the transaction and is rethrown; a playlist it deleted is returned as is.
     */
    fun saveObject(obj:PlaylistRecord, doWhatYouWant:Realm.(PlaylistRecord)->Unit): PlaylistRecord {
        realm.beginTransaction()
        try {

        doWhatYouWant(realm, obj)
        val new = if (obj.isValid) realm.copyToRealmOrUpdate(obj) else obj
        realm.commitTransaction()
        return new
        } catch (e: Throwable) {
            realm.cancelTransaction()
            throw e
        }
    }
}
