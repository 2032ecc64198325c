package com.google.android.db

import android.content.Context
import app.music.db.PlaylistRecord
import com.google.android.play.core.integrity.w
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
class RealmStore(context:Context, schemaVersion: Long = 0, config: RealmMigration? = null) {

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
                if (config != null) {
                    migration(config)
                }
            }
        }

        // Must follow builder setup, because getDefaultInstance opens with this configuration.
        Realm.setDefaultConfiguration(builder.build())
        realm = Realm.getDefaultInstance()
    }

    fun findAll (clazz: KClass<*>): RealmResults<RealmModel> {
        val realmModel = w.x(clazz) as Class<RealmModel>
        val realm = realm
        return realm.where(realmModel).findAll()
    }

    fun query(kClass: KClass<*>): RealmQuery<RealmModel> {
        val clazz = w.x(kClass) as Class<RealmModel>
        val realm = realm
        return realm.where(clazz)
    }

    /**
     * Creates the object with a fresh ObjectId primary key and lets initializer fill it inside one
     * transaction. An exception from initializer skips the commit.
     */
    fun createAndInit(kClass:KClass<*>, initializer:(RealmModel) ->Unit): RealmModel {
        val realm = realm
        realm.beginTransaction()
        val clazz = w.x(kClass) as Class<RealmModel>
        val objectId = ObjectId()
        val obj = realm.createObject(clazz, objectId)
        initializer(obj)
        val result = realm.P(obj) as RealmModel
        realm.commitTransaction()
        return result
    }
    /**
     * Runs doWhatYouWant inside this transaction, so the caller must not begin another.
     */
    fun saveObject(obj:PlaylistRecord, doWhatYouWant:(Realm, PlaylistRecord)->Unit): RealmModel {
        val realm = realm
        realm.beginTransaction()

        doWhatYouWant(realm, obj)
        val new = realm.P(obj) as RealmModel
        realm.commitTransaction()
        return new
    }
}
