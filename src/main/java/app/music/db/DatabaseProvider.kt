/*
 * A singleton function object: each invoke builds a new RealmStore from the app context, 2L and
 * PlaylistMigration, and runSafely prints and swallows any Throwable.
 */
package app.music.db

import com.google.android.db.RealmStore
import com.google.android.thecore.CoreApp

object DatabaseProvider : () -> RealmStore{
    fun runSafely(action:()->Unit){
        try {
            action();
        }catch (e:Throwable){
            e.printStackTrace();
        }
    }
   override operator fun invoke(): RealmStore {
        val context = CoreApp.context();
        return  RealmStore(context,2L,PlaylistMigration)
    }


}
